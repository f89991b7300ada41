package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * The overlays screen's widgets card (OverlayScreenKt): each widget with its corner, Edit and its
 * switch, and "Add widget" with its choice of types (OverlayWidgetList), over the screen's states.
 * It takes no part of the card's column scope, so the card runs it without one.
 */
public final class WidgetListContent implements ComposableFunction {
    public final List list;
    public final ValueHolder widgets;
    public final ValueHolder saved;
    public final ValueHolder editing;
    public final ValueHolder picking;
    public final OverlayClient client;

    public WidgetListContent(List list, ValueHolder widgets, ValueHolder saved, ValueHolder editing, ValueHolder picking, OverlayClient client) {
        this.list = list;
        this.widgets = widgets;
        this.saved = saved;
        this.editing = editing;
        this.picking = picking;
        this.client = client;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            OverlaysScreenKt.OverlayWidgetList(this.list, (MutableState) this.widgets, (MutableState) this.saved, (MutableState) this.editing,
                    (MutableState) this.picking, composer.served, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
