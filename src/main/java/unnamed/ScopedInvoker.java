/*
 * Stores every argument of one ContentRenderer.render call. Calling o with a RenderContext makes
 * that call with the given context, ignores o's second argument, and returns dv7.a.
 */
package unnamed;

public final class ScopedInvoker implements cw2 {

    public final ContentRenderer renderer;
    public final RenderState state;
    public final rp4 modifier;
    public final RenderStyle style;
    public final boolean enabled;
    public final long value;
    public final int flags;

    public ScopedInvoker(ContentRenderer renderer, RenderState state, rp4 modifier, RenderStyle style, boolean enabled, long value, int flags) {
        this.renderer = renderer;
        this.state = state;
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object o(Object object0, Object object1) {
        RenderContext context = (RenderContext)object0;
        // Bit 0 is set on the stored flags before BackHandlerKey.updateFlags transforms them for
        // this call.
        this.renderer.render(this.state, this.modifier, this.style, this.enabled, this.value, context, BackHandlerKey.updateFlags(this.flags | 1));
        return dv7.a;
    }
}
