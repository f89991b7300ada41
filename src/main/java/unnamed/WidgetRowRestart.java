/*
 * Reruns the widget editor row during recomposition. It keeps WidgetRow's arguments and its
 * original changed flags, and when the runtime calls it with a composer, it calls WidgetRow again
 * with them.
 */
package unnamed;

/** The restart lambda of the overlays screen's widget editor (OverlayScreenKt.WidgetRow). */
public final class WidgetRowRestart implements ComposableFunction {
    public final OverlayWidget widget;
    public final Callback0 onDismiss;
    public final Callback0 onConfirm;
    public final Callback1 onChange;
    public final int changed;

    public WidgetRowRestart(OverlayWidget widget, Callback0 onDismiss, Callback0 onConfirm, Callback1 onChange, int changed) {
        this.widget = widget;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Bit 1 is ORed into the stored flags before updateChangedFlags. The changed value passed
        // in is read and not used.
        OverlayScreenKt.WidgetRow(this.widget, this.onDismiss, this.onConfirm, this.onChange, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
