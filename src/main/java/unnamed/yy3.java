package unnamed;

/**
 * kotlin.LazyThreadSafetyMode under its scrambled name; hands on to LazyMode.
 */
public final class yy3 {
    public static final LazyMode PUBLICATION = LazyMode.PUBLICATION;

    private yy3() {
    }
}
