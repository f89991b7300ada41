/*
 * List over the first length slots of a shared array, with a shared empty instance.
 */
package unnamed;

import java.util.Objects;

public final class ObjectArrayList extends lf3 {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ObjectArrayList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int d(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        // Copies all length elements into objArr starting at offset i and returns the next free
        // index; for example, i=3 with length 4 fills slots 3 to 6 and returns 7.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final boolean l() {
        return false;
    }

    public final Object get(int i) {
        q04.l(i, this.length);
        Object obj = this.elements[i];
        // A null slot is rejected with NullPointerException rather than returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int i() {
        return 0;
    }

    @Override
    public final int g() {
        return this.length;
    }

    @Override
    public final Object[] e() {
        return this.elements;
    }

    public final int size() {
        return this.length;
    }
}
