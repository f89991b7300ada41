/*
 * Captures the badge arguments and, when invoked with a composer and an Integer, forwards them all
 * to SupporterBadges.TierBadge, then returns dv7.a.
 */
package unnamed;

public final class CaptionRenderer implements cw2 {
    public final String label;
    public final BadgeTier tier;
    public final boolean selected;
    public final rp4 modifier;
    public final boolean compact;
    public final Color2 fontWeight;
    public final short togglePos;
    /**
     * Keeps the full int, so bits above the low 16 still reach updateFlags even though togglePos
     * holds only a short copy.
     */
    private final int togglePosBits;
    public final byte defaultFlags;

    public CaptionRenderer(final String label, final BadgeTier tier, final boolean selected, final rp4 modifier, final boolean compact, final Color2 fontWeight, final int togglePos, final int defaultFlags) {
        super();
        this.label = label;
        this.tier = tier;
        this.selected = selected;
        this.modifier = modifier;
        this.compact = compact;
        this.fontWeight = fontWeight;
        // The cast keeps only the low 16 bits, e.g. 0x10001 becomes 1.
        this.togglePos = (short) togglePos;
        this.togglePosBits = togglePos;
        // Only the low 8 bits survive, and these are what TierBadge receives.
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object o(final Object o, final Object o2) {
        final ox2 composer = (ox2) o;
        ((Integer) o2).getClass();
        // Bit 0 is always set before updateFlags, e.g. togglePosBits 6 becomes 7.
        final int updated = BackHandlerKey.updateFlags(togglePosBits | 0x1);
        SupporterBadges.TierBadge(label, tier, selected, modifier, compact, fontWeight, composer, updated, defaultFlags);
        return dv7.a;
    }
}
