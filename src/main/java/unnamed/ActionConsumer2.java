/*
 * Holds the arguments of one load notification so that accept can replay it on whatever listener
 * object it is given. The flag decides between the completed and the canceled callback.
 */
package unnamed;

// Forwards each event to the listener with the target, load info and media data fixed at construction.
public final class ActionConsumer2 implements ValueConsumer {
    /**
     * Zero selects onLoadCompleted; any other value, not just 1, selects onLoadCanceled.
     */
    public final byte flag;
    public final MediaLoadInfo handler;
    public final LoadInfo sink;
    public final DispatchTarget source;

    public ActionConsumer2(DispatchTarget dispatchTarget, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo, byte b) {
        this.flag = b;
        this.source = dispatchTarget;
        this.sink = loadInfo;
        this.handler = mediaLoadInfo;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        byte b = this.flag;
        MediaLoadInfo mediaLoadInfo = this.handler;
        LoadInfo loadInfo = this.sink;
        DispatchTarget dispatchTarget = this.source;
        // The argument must be a SourceEventListener; anything else fails with ClassCastException
        // before any callback runs.
        SourceEventListener listener = (SourceEventListener) obj;
        switch (b) {
            case 0:
                listener.onLoadCompleted(dispatchTarget.windowIndex, dispatchTarget.periodId, loadInfo, mediaLoadInfo);
                return;
            default:
                listener.onLoadCanceled(dispatchTarget.windowIndex, dispatchTarget.periodId, loadInfo, mediaLoadInfo);
                return;
        }
    }
}
