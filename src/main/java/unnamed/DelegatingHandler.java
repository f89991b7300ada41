/*
 * Adapts an event target to the callback and sink interfaces: every dispatched event is passed
 * straight to that target.
 */
package unnamed;

public final class DelegatingHandler implements Callback, EventSink {
    public final byte tag;
    public final EventTarget delegate;

    public DelegatingHandler(EventTarget target, byte b) {
        this.tag = b;
        this.delegate = target;
    }

    @Override
    public final void dispatch(Event event) {
        byte b = this.tag;
        this.delegate.handle(event);
    }
}
