package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

/**
 * What a disposable effect hands back (the copy's Callback2 where it is constructed, the served
 * DisposableEffectResult): when the effect leaves the composition, kind 2 (StateUpdater2's effect,
 * which marked its state true) sets the state back to false.
 */
public final class DisposeCallback implements DisposableEffectResult {
    public final DisposableEffectScope scope;
    public final Object target;
    public final byte kind;

    public DisposeCallback(DisposableEffectScope scope, Object target, byte kind) {
        this.scope = scope;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        ((MutableState2) this.target).setValue(Boolean.FALSE);
    }
}
