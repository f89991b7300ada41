package unnamed;

/**
 * Steps of a data class's hashCode: (acc + field hash) * multiplier.
 */
public final class Constants {
    private Constants() {
    }

    public static int mixLong(int acc, int multiplier, long value) {
        return HashSupport.mixLong(acc, multiplier, value);
    }
}
