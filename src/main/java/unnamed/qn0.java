package unnamed;

/**
 * TierLabel's restart (kind 18, the one kind the build's callers make): replays the call with its
 * tier when invoked with a composer.
 */
public final class qn0 implements cw2 {
    public final String tier;
    public final int changed;
    public final byte kind;

    public qn0(String tier, int changed, byte kind) {
        this.tier = tier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object o(final Object o, final Object o2) {
        ((Integer) o2).getClass();
        SupporterBadges.TierLabel(tier, (ox2) o, BackHandlerKey.updateFlags(changed | 0x1));
        return dv7.a;
    }
}
