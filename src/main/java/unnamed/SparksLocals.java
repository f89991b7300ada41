package unnamed;

/** The app's colours local (ColorLocals.COLORS) under the name the Sparks pieces read it by. */
public final class SparksLocals {
    private SparksLocals() {
    }

    public static final h42<EcColors> LocalSparksColors = ColorLocals.COLORS;
}
