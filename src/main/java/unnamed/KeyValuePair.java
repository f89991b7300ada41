package unnamed;

/**
 * A key and its value, as MapUtils.mapOfPairs takes them (kotlin.Pair for Java callers).
 */
public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public kotlin.Pair toPair() {
        return new kotlin.Pair(first, second);
    }
}
