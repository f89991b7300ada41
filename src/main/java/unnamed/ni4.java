package unnamed;

/**
 * Hands the copy's name for kotlin.math's functions (MathKt, scrambled as ni4) on to the served
 * ones: the owner of the function reference ::max (IntMaxFunction), and Q, roundToLong.
 */
public final class ni4 {
    private ni4() {
    }

    public static long Q(double value) {
        return kotlin.math.MathKt.roundToLong(value);
    }
}
