package unnamed;

/** The composition local of the app's colours (ColorLocals.COLORS) under the name that the editor reads it by. */
public final class ThemeStyles2 {
    private ThemeStyles2() {
    }

    public static final h42<EcColors> localColors = ColorLocals.COLORS;
}
