/*
 * Holds an owner and two equal-length parallel arrays, values and slots, with a count that starts
 * at zero.
 */
package unnamed;

public final class BufferHolder {
    public int count;
    public final Object[] values;
    public final BufferOwner parent;
    public final BufferSlot[] segments;

    public BufferHolder(int size, BufferOwner owner) {
        this.parent = owner;
        this.values = new Object[size];
        this.segments = new BufferSlot[size];
    }
}
