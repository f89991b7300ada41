package unnamed;

/**
 * Hands the copy's name for kotlin.math's functions (MathKt, scrambled as ni4) on to the served
 * ones: the owner of the function reference ::max (IntMaxFunction), and Q, roundToLong. k is the
 * copy's compiled placeholder of the uppercase code field (StreamScreenContent2 block 9), whose text
 * no file gives: the field shows none.
 */
public final class ni4 {
    public static final Object k = null;

    private ni4() {
    }

    public static long Q(double value) {
        return kotlin.math.MathKt.roundToLong(value);
    }
}
