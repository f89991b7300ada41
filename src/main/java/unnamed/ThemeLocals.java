package unnamed;

/** The composition local of the app's colours (ColorLocals.COLORS) under the name that the Java UI reads it by. */
public final class ThemeLocals {
    private ThemeLocals() {
    }

    public static final h42<EcColors> colors = ColorLocals.COLORS;
    public static final h42<EcColors> COLORS = ColorLocals.COLORS;
    public static final h42<EcColors> LocalAppColors = ColorLocals.COLORS;
    public static final PaletteLocal<EcColors> LOCAL_PALETTE = (PaletteLocal<EcColors>) ColorLocals.COLORS;
}
