package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    /**
     * Kotlin's mapOf(vararg pairs): insertion order is kept and a later pair wins for a key.
     */
    public static Map mapOfPairs(KeyValuePair[] pairs) {
        kotlin.Pair[] kotlinPairs = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = pairs[i].toPair();
        }
        return MapsKt.mapOf(kotlinPairs);
    }

    /** Kotlin's Map.getValue: the key's value, or NoSuchElementException when it has none. */
    public static Object getOrFail(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
