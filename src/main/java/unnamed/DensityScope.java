/*
 * Density that reads density and font scale through a replaceable delegate, and can hand out a
 * PendingDensity carrying a callback.
 */
package unnamed;

public final class DensityScope implements Density {
    public DensityDelegate delegate;
    public PendingDensity pending;

    public DensityScope() {
        this.delegate = SrtClipper.KIND_26;
    }

    @Override
    public final float getDensity() {
        // Both getters call delegate.current() on each read, so assigning a new delegate changes
        // later results at once.
        return this.delegate.current().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.current().getFontScale();
    }

    public final PendingDensity createPending(final Action callback) {
        final PendingDensity pending = new PendingDensity((byte) 15, false);
        pending.callback = callback;
        // Only the latest pending object is kept; a second call replaces the first.
        this.pending = pending;
        return pending;
    }
}
