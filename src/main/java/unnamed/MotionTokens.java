/*
 * Shared animation constants: two cubic Bézier easing curves, each given as two control points' x
 * and y values, plus a corner size.
 */
package unnamed;

public abstract class MotionTokens {
    public static final CubicBezier EASING_STANDARD = new CubicBezier(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CubicBezier EASING_EMPHASIZED;
    public static final CornerSize LARGE_CORNER;

    static {
        CubicBezier cubicBezier = new CubicBezier(0.0f, 0.0f, 0.2f, 1.0f);
        EASING_EMPHASIZED = new CubicBezier(0.4f, 0.0f, 1.0f, 1.0f);
        LARGE_CORNER = new CornerSize((byte) 10);
    }
}
