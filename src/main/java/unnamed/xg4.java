package unnamed;

/**
 * SupporterScreen's restart (kind 13, the one kind the build's callers make): replays the call with
 * its arguments when invoked with a composer.
 */
public final class xg4 implements cw2 {
    public final byte kind;
    public final int changed;
    public final Thunk onDismiss;
    public final Thunk onDone;

    public xg4(byte kind, int changed, Thunk onDismiss, Thunk onDone) {
        this.kind = kind;
        this.changed = changed;
        this.onDismiss = onDismiss;
        this.onDone = onDone;
    }

    @Override
    public final Object o(final Object o, final Object o2) {
        ((Integer) o2).getClass();
        SupporterBadges.SupporterScreen(onDismiss, onDone, (ox2) o, BackHandlerKey.updateFlags(changed | 0x1));
        return dv7.a;
    }
}
