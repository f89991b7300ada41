package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A click that updates the overlays screen's states, chosen by kind: kind 12 removes the widget
 * being edited (the editor's Remove): the editor closes, the widget leaves the list and the list
 * counts as not saved.
 */
public final class StateUpdates implements Callback0 {
    public final ValueHolder editing;
    public final ValueHolder widgets;
    public final OverlayWidget widget;
    public final ValueHolder saved;
    public final byte kind;

    public StateUpdates(ValueHolder editing, ValueHolder widgets, OverlayWidget widget, ValueHolder saved, byte kind, byte unused) {
        this.editing = editing;
        this.widgets = widgets;
        this.widget = widget;
        this.saved = saved;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        this.editing.setValue(null);
        List<OverlayWidget> list = (List<OverlayWidget>) this.widgets.getValue();
        List<OverlayWidget> kept = new ArrayList<>();
        if (list != null) {
            for (OverlayWidget item : list) {
                if (!item.id.equals(this.widget.id)) {
                    kept.add(item);
                }
            }
        }
        this.widgets.setValue(kept);
        this.saved.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
