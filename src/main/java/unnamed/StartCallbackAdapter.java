/*
 * Bridges a start callback to a completion target: onStart ignores the provider and completes
 * target with dv7.VALUE.
 */
package unnamed;

public final class StartCallbackAdapter implements OnStartListener {
    public final OnStartTarget target;

    public StartCallbackAdapter(OnStartTarget target) {
        this.target = target;
    }

    @Override
    public final void onStart(Provider2 provider2) {
        target.complete(dv7.VALUE);
    }
}
