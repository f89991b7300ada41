/*
 * Two-argument function object that captures eight rendering arguments. When invoked with a
 * composer, it hands them all to StreamCopier.renderConditional and returns the shared dv7.a
 * value.
 */
package unnamed;

public final class ConditionalComposable implements cw2 {
    public final boolean enabled;
    public final float weight;
    public final u66 layoutDirection;
    public final rp4 shape;
    public final int flags;
    public final ContentSource source;
    public final boolean flag;
    public final long timeoutNanos;

    public ConditionalComposable(ContentSource source, boolean enabled, u66 layoutDirection, boolean flag, long timeoutNanos, float weight, rp4 shape, int flags) {
        this.source = source;
        this.enabled = enabled;
        this.layoutDirection = layoutDirection;
        this.flag = flag;
        this.timeoutNanos = timeoutNanos;
        this.weight = weight;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object o(Object composer, Object flags) {
        ContentSource source = this.source;
        boolean enabled = this.enabled;
        u66 layoutDirection = this.layoutDirection;
        boolean flag = this.flag;
        long timeoutNs = this.timeoutNanos;
        float elevation = this.weight;
        rp4 shape = this.shape;
        ox2 composer2 = (ox2) composer;
        ((Integer) flags).getClass();
        // The stored flags are ORed with 1 before conversion, so bit 0 is always set whatever
        // value was captured.
        int changedFlags = Bits.toChangedFlags(this.flags | 1);
        StreamCopier.renderConditional(source, enabled, layoutDirection, flag, timeoutNs, elevation, shape, composer2, changedFlags);
        return dv7.a;
    }
}
