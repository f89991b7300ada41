/*
 * Record holding a count and head and tail nodes; obtain reuses an instance from the pool when one
 * is available and otherwise allocates a new one.
 */
package unnamed;

public final class PooledRecord {
    public static final BitReader2 POOL = new BitReader2(20, (byte) 14);
    public int count;
    public Node head;
    public Node tail;

    public static PooledRecord obtain() {
        PooledRecord record = (PooledRecord) POOL.acquire();
        return record != null ? record : new PooledRecord();
    }
}
