/*
 * A cancellation listener that acts on target according to type. Type 0 cancels target as a
 * coroutine Job. Any other type treats target as a StateHolder, finishing and then releasing its
 * SparksState with CancelReason.CANCELLED.
 */
package unnamed;

import android.os.CancellationSignal;
import kotlinx.coroutines.Job;

public final class CancelCallback2 implements CancellationSignal.OnCancelListener {

    @Override
    public final void onCancel() {
        switch (this.type) {
            case 0:
                ((Job)this.target).cancel(null);
                break;
            default:
                StateHolder holder = (StateHolder)this.target;
                if (holder != null) {
                    SparksState state = holder.sparksState;
                    if (state != null) {
                        state.finish(CancelReason.CANCELLED);
                    }

                    // sparksState is read again after finish, so release acts on whatever state
                    // the holder has by then. A null holder or null state is skipped.
                    SparksState latest = holder.sparksState;
                    if (latest != null) {
                        latest.release(CancelReason.CANCELLED);
                    }
                }
        }
    }

        public CancelCallback2(Object target, byte b) {
            this.type   = b;
            this.target = target;
        }

    public final Object target;
    public final byte type;
}
