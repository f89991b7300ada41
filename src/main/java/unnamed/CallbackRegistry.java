package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * The observers of the editor screen's lifecycle, as the player's binding registers its
 * PlayerListener there and its EditorBinding takes it off (EditorPlayerBinding): the served
 * Lifecycle's addObserver and removeObserver.
 */
public final class CallbackRegistry {
    public final Lifecycle lifecycle;

    public CallbackRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void register(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    public final void unregister(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }
}
