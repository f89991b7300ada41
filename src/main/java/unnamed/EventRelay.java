/*
 * Adapts an EventSource to EventSink by forwarding each event and its callback to target.handle
 * together with the fixed payload.
 */
package unnamed;

public final class EventRelay
    implements EventSink {
  public final EventSource target;
  public final Object payload;

  public EventRelay(EventSource source, Object object) {
    this.target = source;
    this.payload = object;
  }

  @Override
  public final void onEvent(EventData event, Completion callback) {
    this.target.handle(this.payload, event, callback);
  }
}
