package unnamed;

/** The composition local of the app's colours (ColorLocals.COLORS) under the name that the supporter badges read it by. */
public final class EcThemeLocals {
    private EcThemeLocals() {
    }

    public static final h42<EcColors> colors = ColorLocals.COLORS;
}
