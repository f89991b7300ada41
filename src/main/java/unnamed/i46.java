/*
 * Read-only list over a flat array of pairs that exposes either the first or the second element of
 * each pair.
 */
package unnamed;

import java.util.Objects;

public final class i46 extends lf3 {
    public final transient Object[] Z;
    public final transient boolean d0;
    public final transient int e0;

    public i46(Object[] values, int offset, int size) {
        Z = values;
        // Only whether offset is nonzero matters. Offset 1 makes get(2) read Z[5], and offset 0
        // makes it read Z[4].
        this.d0 = offset != 0;
        this.e0 = size;
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override
    public final int size() {
        return e0;
    }

    @Override
    public final Object get(int index) {
        q04.l(index, e0);
        // Entries come in pairs; the flag picks the second element of each pair.
        int position = index * 2 + (d0 ? 1 : 0);
        Object element = Z[position];
        // A null stored element throws NullPointerException.
        Objects.requireNonNull(element);
        return element;
    }
}
