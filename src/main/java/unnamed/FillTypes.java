package unnamed;

/**
 * The served PathFillType values the copy names, as their ints: NON_ZERO is PathFillType.NonZero
 * (0), the default fill of VectorBuilder.addPath.
 */
public final class FillTypes {
    public static final int NON_ZERO = 0;

    private FillTypes() {
    }
}
