/*
 * Callers chain one call per field, feeding each result back in as the next acc; mixMap alone
 * takes its value first.
 */
package unnamed;

import java.util.Map;

/**
 * Steps of a data class's hashCode: (acc + field hash) * multiplier.
 */
public final class HashSupport {
    private HashSupport() {
    }

    public static int mixString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int mixMap(Map value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    /**
     * Long value 1 hashes to 1, so acc 2 and multiplier 31 give 93.
     */
    public static int mixLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
