package unnamed;

/** The served Color's value equality, under the copy's name: two packed colours are the same colour when their values are equal. */
public final class LongFormatter {
    private LongFormatter() {
    }

    public static boolean sameValue(long first, long second) {
        return first == second;
    }
}
