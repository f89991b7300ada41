/*
 * Ties a coroutine job to a pair of lifecycle events. On startEvent it launches a job in scope and
 * keeps its handle in jobRef. On stopEvent it cancels that handle and clears it, and on ON_DESTROY
 * it completes target.
 */
package unnamed;

public final class ScopedJobObserver implements EventObserver {
    public final LifecycleEvent startEvent;
    public final ListState jobRef;
    public final cc1 scope;
    public final LifecycleEvent stopEvent;
    public final OnStartTarget target;
    public final SuspendLatch latch;
    public final ReceiveLoop loop;

    public ScopedJobObserver(LifecycleEvent startEvent, ListState jobRef, cc1 scope, LifecycleEvent stopEvent, OnStartTarget target, SuspendLatch latch, ReceiveLoop loop) {
        this.startEvent = startEvent;
        this.jobRef = jobRef;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.target = target;
        this.latch = latch;
        this.loop = loop;
    }

    @Override
    public final void onEvent(Provider2 owner, LifecycleEvent event) {
        LifecycleEvent start = this.startEvent;
        ListState listState = this.jobRef;
        if (event == start) {
            listState.value = Builders.launchJob(this.scope, null, null, new SuspendBlock(this.latch, this.loop, null, (byte) 11), 3);
            return;
        }
        // Stop and destroy are checked independently, so one event can both cancel the job and
        // complete the target.
        if (event == this.stopEvent) {
            ClientSession clientSession = (ClientSession) listState.value;
            if (clientSession != null) {
                clientSession.cancel(null);
            }
            listState.value = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.target.complete(dv7.a);
        }
    }
}
