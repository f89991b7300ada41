/*
 * Wraps a CoroutineScope so that one object can be handed on under each interface this class
 * implements. The factory reuses an existing wrapper. Context, equality, hash and text all come
 * from the wrapped scope, so a handle behaves like the scope it holds.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** The served scope under every copy name: its context is the served scope's. */
public final class CoroutineScopeHandle implements cc1, TaskScope, LaunchScope, UiScope {
    final CoroutineScope served;

    private CoroutineScopeHandle(CoroutineScope served) {
        this.served = served;
    }

    /**
     * Passing in a handle returns that handle unchanged. Since the constructor is private and only
     * called here, handles never nest and served is never itself a handle.
     */
    static CoroutineScopeHandle of(CoroutineScope served) {
        return served instanceof CoroutineScopeHandle ? (CoroutineScopeHandle) served : new CoroutineScopeHandle(served);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return served.getCoroutineContext();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoroutineScopeHandle ? served.equals(((CoroutineScopeHandle) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}
