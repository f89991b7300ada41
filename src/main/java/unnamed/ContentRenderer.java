/*
 * Deferred call to SupportRow.render. The constructor captures every render argument, and each
 * invoke replays them with the composer it is given, so one captured instance can be rerun
 * whenever it is called again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final Thunk scope;
    public final Modifier modifier;
    public final boolean enabled;
    public final RenderHandler handler;
    public final LayoutState layoutState;
    public final Function2 next;
    public final int flags;
    public final byte mode;

    public ContentRenderer(final Thunk scope, final Modifier modifier, final boolean enabled,
                           final RenderHandler handler, final LayoutState layoutState,
                           final Function2 next, final int flags, final int mode) {
        this.scope = scope;
        this.modifier = modifier;
        this.enabled = enabled;
        this.handler = handler;
        this.layoutState = layoutState;
        this.next = next;
        this.flags = flags;
        // mode is narrowed to a byte, keeping only its low eight bits: 300 becomes 44.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(final Object composer, final Object intParam) {
        final Composer c = (Composer) composer;
        ((Integer) intParam).getClass();
        // Bit 0 of the stored flags is set before BackHandlerKey.computeChanged derives the
        // changed value passed to render.
        final int changed = BackHandlerKey.computeChanged(this.flags | 1);
        SupportRow.render(this.scope, this.modifier, this.enabled, this.handler,
                this.layoutState, this.next, c, changed, this.mode);
        return Unit.INSTANCE;
    }
}
