/*
 * Replays one format or discard notification on whatever TargetBinder is passed to invoke, using
 * the snapshot and load info captured at construction.
 */
package unnamed;

// Forwards each event to the listener with the snapshot and load info fixed at construction.
public final class ConsumerAdapter implements ActionConsumer {
    /**
     * Zero calls onDownstreamFormatChanged; every other value calls onUpstreamDiscarded.
     */
    public final byte flag;
    public final MediaLoadInfo handler;
    public final OverlaySnapshot source;

    public ConsumerAdapter(OverlaySnapshot overlaySnapshot, MediaLoadInfo loadInfo, byte b) {
        this.flag = b;
        this.source = overlaySnapshot;
        this.handler = loadInfo;
    }

    @Override // unnamed.ActionConsumer
    public final void invoke(Object obj) {
        byte b = this.flag;
        MediaLoadInfo loadInfo = this.handler;
        OverlaySnapshot overlaySnapshot = this.source;
        // A non-TargetBinder argument fails with ClassCastException.
        TargetBinder targetBinder = (TargetBinder) obj;
        switch (b) {
            case 0:
                targetBinder.onDownstreamFormatChanged(overlaySnapshot, loadInfo);
                return;
            default:
                targetBinder.onUpstreamDiscarded(overlaySnapshot, loadInfo);
                return;
        }
    }
}
