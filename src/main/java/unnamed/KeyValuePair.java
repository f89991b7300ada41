package unnamed;

/**
 * A key and its value, as MapUtils.mapOfPairs takes them: the copy's kotlin.Pair (see
 * KotlinNames.Pair), whose toPair() gives the served one.
 */
public final class KeyValuePair extends KotlinNames.Pair {
    public KeyValuePair(Object first, Object second) {
        super(first, second);
    }
}
