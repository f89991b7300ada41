/*
 * A timestamped double reading fixed at construction, plus a previousTimestamp that stays null
 * until assigned and a handled flag that starts false.
 */
package unnamed;

public final class Measurement
{
    public final double value;
    public final long timestamp;
    public Long previousTimestamp;
    public boolean handled;
    
    public Measurement(final long timestamp, final double value) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
