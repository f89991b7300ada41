/*
 * Forwards a call carrying a Composer and a number to ChatAndMessagingUtils.SlowModeSection. It
 * passes the stored tag, flag and handler, the Composer and Bits.changedFlags(1), then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class EventAdapter implements SuspendFunction2 {
    public final int tag;
    public final boolean flag;
    public final Consumer2 handler;

    public EventAdapter(int tag, boolean flag, Consumer2 handler, int unusedMask) {
        this.tag = tag;
        this.flag = flag;
        this.handler = handler;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        ChatAndMessagingUtils.SlowModeSection(this.tag, this.flag, this.handler, composer, Bits.changedFlags(1));
        return Unit.INSTANCE;
    }
}
