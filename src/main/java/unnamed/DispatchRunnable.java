/*
 * Defers a request to its owner's dispatcher: run looks up owner.dispatcher() at that moment and
 * passes it the request. The kind byte is stored and switched on, but kind 0, kind 1 and every
 * other value make the same dispatch call.
 */
package unnamed;

public final class DispatchRunnable implements java.lang.Runnable {
    public final byte kind;
    public final DispatchOwner owner;
    public final DispatchRequest request;

    public DispatchRunnable(DispatchOwner owner, DispatchRequest request, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        DispatchRequest request = this.request;
        DispatchOwner owner = this.owner;
        switch (kind) {
            case 0:
                owner.dispatcher().dispatch(request);
                return;
            case 1:
                owner.dispatcher().dispatch(request);
                return;
            default:
                owner.dispatcher().dispatch(request);
                return;
        }
    }
}
