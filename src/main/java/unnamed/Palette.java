package unnamed;

/** The copy's default colour names: the served Color.White (its packed value) as DEFAULT_COLOR, MenuLabels kind 22's box. */
public final class Palette {
    private Palette() {
    }

    public static final long DEFAULT_COLOR = 0xFFFFFFFF00000000L;

    /** The served Color.Black (its packed value): the label of the drop card's Start earning button (DropUi). */
    public static final long contentColor = 0xFF00000000000000L;
}
