/*
 * A Function2 that, when invoked with a Composer and an int, calls one of two card functions in
 * AppUtils. actionType 0 selects OutlinedSurfaceCard, reading first and second as RowCoordinates
 * and VerticalBias. Any other value selects SurfaceCard, reading them as ColumnCoordinates and
 * CardEntity. In both branches modifier, style, textStyle, source, enabled, arrangement and
 * callback are passed through unchanged, and the call returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSetupAction implements Function2 {
    public final byte actionType;
    public final Modifier modifier;
    public final CardStyle style;
    public final CardTextStyle textStyle;
    public final Object first;
    public final Object second;
    public final CardSource source;
    public final boolean enabled;
    public final CardArrangement arrangement;
    public final Action callback;
    public final short flags;
    public final short extraFlags;
    private final int fullFlags;
    private final int fullExtraFlags;

    /**
     * The flags and extraFlags fields are narrowed to short, so only their low 16 bits survive:
     * 0x10001 is stored as 1. The full int values are kept separately and used when invoked.
     */
    public PlayerSetupAction(Modifier modifier, CardStyle style, CardTextStyle textStyle, Object first, Object second, CardSource source, boolean enabled, CardArrangement arrangement, Action callback, int flags, int extraFlags, byte actionType) {
        this.actionType = actionType;
        this.modifier = modifier;
        this.style = style;
        this.textStyle = textStyle;
        this.first = first;
        this.second = second;
        this.source = source;
        this.enabled = enabled;
        this.arrangement = arrangement;
        this.callback = callback;
        this.flags = (short) flags;
        this.extraFlags = (short) extraFlags;
        this.fullFlags = flags;
        this.fullExtraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object input, Object input2) {
        Composer composer;
        int changed;
        switch (actionType) {
            case 0: {
                // If first or second does not hold the type this branch expects, the casts throw
                // ClassCastException before any card function is called.
                RowCoordinates coords = (RowCoordinates) first;
                VerticalBias density = (VerticalBias) second;
                composer = (Composer) input;
                // input2 must be an Integer; unboxing it throws ClassCastException for other types
                // and NullPointerException for null.
                int num = (int) input2;
                // The low bit is forced on before updateChangedFlags, using the full int rather
                // than the narrowed short field: fullFlags 6 becomes 7.
                changed = fullFlags | 1;
                int extra = fullExtraFlags;
                int changedBits = BackHandlerKey.updateChangedFlags(changed);
                AppUtils.OutlinedSurfaceCard(
                        modifier,
                        style,
                        textStyle,
                        coords,
                        density,
                        source,
                        enabled,
                        arrangement,
                        callback,
                        composer,
                        changedBits,
                        extra);
                break;
            }
            default: {
                ColumnCoordinates coords = (ColumnCoordinates) first;
                CardEntity entity = (CardEntity) second;
                composer = (Composer) input;
                int num = (int) input2;
                changed = fullFlags | 1;
                // extraFlags are passed as given, with no low bit forced and no update step.
                int extra = fullExtraFlags;
                int changedBits = BackHandlerKey.updateChangedFlags(changed);
                AppUtils.SurfaceCard(
                        modifier,
                        style,
                        textStyle,
                        coords,
                        entity,
                        source,
                        enabled,
                        arrangement,
                        callback,
                        composer,
                        changedBits,
                        extra);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
