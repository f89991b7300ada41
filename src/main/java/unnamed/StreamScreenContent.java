/*
 * Casts its arguments, fills in change bits for each one through composer checks, and then either
 * calls OverlayRenderer.render with a remapped flag word or calls composer.V when composer.S
 * returns false.
 */
package unnamed;

public final class StreamScreenContent implements jw2 {
    @Override
    public final Object n(final Object text, final Boolean enabled, final Object overlay, final Object content, final Object action, final ox2 composer, final Integer changed) {
        final String s = (String) text;
        final boolean booleanValue = enabled;
        final OverlayState overlayState = (OverlayState) overlay;
        final ContentFunction function0 = (ContentFunction) content;
        final Thunk thunk = (Thunk) action;
        final int changedFlags = changed;
        final ModifierCompanion modifier = ModifierCompanion.instance;
        // Record for each argument whether it changed, unless the caller already did
        int flags;
        // Each argument owns a three-bit field starting at bit 1 (modifier), then bits 4, 7, 10,
        // 13 and 16. When the caller left a field zero, the check sets its upper bit (e.g. 4) if
        // true, or else its lower bit (e.g. 2).
        if ((changedFlags & 0x6) == 0) {
            flags = (composer.g(modifier) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            flags |= (composer.g(s) ? 32 : 16);
        }
        if ((changedFlags & 0x180) == 0) {
            flags |= (composer.h(booleanValue) ? 256 : 128);
        }
        if ((changedFlags & 0xC00) == 0) {
            flags |= (composer.g(overlayState) ? 2048 : 1024);
        }
        if ((changedFlags & 0x6000) == 0) {
            flags |= (composer.i(function0) ? 16384 : 8192);
        }
        if ((changedFlags & 0x30000) == 0) {
            flags |= (composer.i(thunk) ? 131072 : 65536);
        }
        // The second argument to S is false only when bit 0 is clear and every masked lower bit is
        // set, e.g. for flags 0x92492.
        if (composer.S(flags & 0x1, (0x92493 & flags) != 599186)) {
            // Reorders the fields to match render's argument order: bits 4 to 12 shift down by 3,
            // the modifier field at bits 1 to 3 moves to 10 to 12, bits 13 to 18 stay put, and bit
            // 0 is dropped.
            OverlayRenderer.render(s, booleanValue, overlayState, modifier, function0, thunk, composer, flags & 0x70000 | (flags >> 3 & 0x3FE | flags << 9 & 0x1C00 | 0xE000 & flags));
        }
        else {
            composer.V();
        }
        return dv7.a;
    }
}
