/*
 * Immutable record of an end, a count and an offset, with UNSET as a shared placeholder. The
 * constructor takes end first.
 */
package unnamed;

public final class TimeInterval {
    public static final TimeInterval UNSET = new TimeInterval(-9223372036854775807L, -3, -1L);
    public final int count;
    public final long end;
    public final long offset;

    public TimeInterval(long end, int count, long offset) {
        this.count = count;
        this.end = end;
        this.offset = offset;
    }
}
