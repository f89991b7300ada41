package unnamed;

/**
 * The copy's pointer input node, the im5 that a pointer input block runs in: y0 is its size packed
 * as the served IntSize (width high, height low), as ProgressTapAction reads it. Kotlin files build
 * it from the served PointerInputScope's size, so public in a file of its name.
 */
public final class jc7 implements im5 {
    public final long y0;

    public jc7(long y0) {
        this.y0 = y0;
    }
}
