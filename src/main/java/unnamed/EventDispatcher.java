/*
 * Routes values delivered through j to an EventReceiver, choosing by the mode byte fixed at
 * construction: mode 0 unpacks an EventTriple, and any other mode treats the value as an
 * ItemEvent. Both paths return dv7.a.
 */
package unnamed;

public final class EventDispatcher implements so2 {
    public final EventReceiver target;
    public final byte mode;

    public EventDispatcher(EventReceiver target, byte mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object j(Object value, ra1 continuation) {
        byte mode = this.mode;
        dv7 result = dv7.a;
        EventReceiver target = this.target;

        switch (mode){
            case 0:
            {
                EventTriple event = (EventTriple) value;
                // The tracker is marked before the handler runs, so the mark stands even if
                // handling throws.
                target.eventTracker.mark();
                target.handleEvent(event.first, event.second, event.third);
                break;
            }

            default:
            {

                target.itemTracker.mark();
                target.handleItem((ItemEvent) value);
            }
        }

        return result;
    }
}
