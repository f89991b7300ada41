/*
 * Header list stored as one flat array of alternating names and values; index accessors, lookup,
 * iteration, equality, hashing and the builder all read that same array, and the printed form
 * masks values whose names HeaderUtils flags as sensitive.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class Headers implements Iterable, IterableMarker {
    /**
     * Entry i has its name at 2i and its value at 2i+1, so size is length / 2.
     */
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public final String get(String name) {
        // Throws NullPointerException for a null name before any search.
        name.getClass();
        String[] strArr = this.namesAndValues;
        // Search from the last header so later values win
        for (int length = strArr.length - 2; length >= 0; length -= 2) {
            if (StringUtils.stringEquals(name, strArr[length], true)) {
                return strArr[length + 1];
            }
        }
        return null;
    }

    public final String name(int index) {
        return this.namesAndValues[index * 2];
    }

    public final boolean equals(Object other) {
        return (other instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) other).namesAndValues);
    }

    public final HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder((byte) 0);
        // Seeds the fresh builder with every name and value of this list, in stored order.
        ArrayUtils.addAll(builder.namesAndValues, this.namesAndValues);
        return builder;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    public final String value(int index) {
        return this.namesAndValues[(index * 2) + 1];
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Iteration walks a snapshot of KeyLabelPair objects built up front, one per entry, in
        // stored order.
        KeyLabelPair[] pairArr = new KeyLabelPair[size()];
        for (int i = 0; i < pairArr.length; i++) {
            String name = name(i);
            String value = value(i);
            pairArr[i] = new KeyLabelPair(name, value);
        }
        return new ArrayIterator(pairArr);
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i);
            String value = value(i);
            sb.append(name);
            sb.append(": ");
            // Sensitive values are masked
            if (HeaderUtils.isSensitive(name)) {
                value = "██";
            }
            sb.append(value);
            sb.append("\n");
        }
        return sb.toString();
    }
}
