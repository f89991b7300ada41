/*
 * Keeps longs in the values buffer, with size counting the slots in use.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ListAccumulator {
    public long[] values;
    public int size;

    @Override
    public final Object toImmutable() {
        // Copies only the first size slots, so spare capacity is dropped.
        final long[] copy = Arrays.copyOf(this.values, this.size);
        return new ImmutableLongArray(copy);
    }

    @Override
    public final void ensureCapacity(final int minCapacity) {
        final long[] current;
        // Grows to the larger of twice the length and minCapacity: length 4 with minCapacity 5
        // gives 8, while minCapacity 20 gives 20.
        if ((current = this.values).length < minCapacity) {
            final int doubled = current.length * 2;
            this.values = Arrays.copyOf(current, (minCapacity < doubled) ? doubled : minCapacity);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
