/*
 * Adapts a Disposable2 block into a pointer input handler. invoke wraps the scope and the block in
 * an h40 and runs it through AppUtils.runInScope; mode 0 passes flag 0, and any other mode passes
 * flag 1.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final byte mode;
    public final Disposable2 block;

    public SuspendPointerHandler(Disposable2 disposable2, byte b) {
        this.mode = b;
        this.block = disposable2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(im5 scope, ra1 continuation) {
        byte b = this.mode;
        Object unit = dv7.a;
        ec1 coroutineSingletons = ec1.COROUTINE_SUSPENDED;
        Disposable2 disposable2 = this.block;
        switch (b) {
            case 0:
                Object runInScope = AppUtils.runInScope(new h40(scope, disposable2, null, (byte) 0), continuation);
                // If runInScope returns the COROUTINE_SUSPENDED marker, it is passed up so the
                // caller suspends; any other result is replaced by unit.
                return runInScope == coroutineSingletons ? runInScope : unit;
            default:
                Object runInScope2 = AppUtils.runInScope(new h40(scope, disposable2, null, (byte) 1), continuation);
                return runInScope2 == coroutineSingletons ? runInScope2 : unit;
        }
    }
}
