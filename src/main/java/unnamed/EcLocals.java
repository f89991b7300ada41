package unnamed;

/** The composition local of the app's colours (ColorLocals.COLORS) under the name that a dialog reads it by. */
public final class EcLocals {
    private EcLocals() {
    }

    public static final h42<EcColors> LOCAL_COLORS = ColorLocals.COLORS;
}
