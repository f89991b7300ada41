package unnamed;

/** The app's colours local (ColorLocals.COLORS) under the copy's scrambled name. */
public final class jk7 {
    private jk7() {
    }

    public static final h42<EcColors> c = ColorLocals.COLORS;
}
