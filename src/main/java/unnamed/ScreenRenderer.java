/*
 * Stores the fourteen arguments of one ComposerInput.render call. Each call to o replays that
 * render with the composer passed in and returns dv7.a, so the captured values stay the same
 * across repeated calls.
 */
package unnamed;

public final class ScreenRenderer implements cw2
{
    public final boolean enabled;
    public final rp4 modifier;
    public final Thunk onAction;
    public final boolean readOnly;
    public final FieldColors colors;
    public final TextStyle2 textStyle;
    public final ShapeStyle shape;
    public final InputOptions inputOptions;
    public final InputActions inputActions;
    public final CursorStyle cursorStyle;
    public final float size;
    public final PaddingSpec padding;
    public final int changed;
    public final int defaultFlags;
    
    public ScreenRenderer(final boolean enabled, final rp4 modifier, final Thunk onAction, final boolean readOnly, final FieldColors colors, final TextStyle2 textStyle, final ShapeStyle shape, final InputOptions inputOptions, final InputActions inputActions, final CursorStyle cursorStyle, final float size, final PaddingSpec padding, final int changed, final int defaultFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onAction = onAction;
        this.readOnly = readOnly;
        this.colors = colors;
        this.textStyle = textStyle;
        this.shape = shape;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.cursorStyle = cursorStyle;
        this.size = size;
        this.padding = padding;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    
    @Override
    public final Object o(final Object o, final Object o2) {
        final ox2 composer = (ox2)o;
        ((Integer)o2).getClass();
        // Only changed gets its low bit forced on before BackHandlerKey.updateChangedFlags, and
        // defaultFlags passes through unchanged. For example, changed 6 becomes 7, while 7 stays
        // 7.
        ComposerInput.render(this.enabled, this.modifier, this.onAction, this.readOnly, this.colors, this.textStyle, this.shape, this.inputOptions, this.inputActions, this.cursorStyle, this.size, this.padding, composer, BackHandlerKey.updateChangedFlags(this.changed | 0x1), BackHandlerKey.updateChangedFlags(this.defaultFlags));
        return dv7.a;
    }
}
