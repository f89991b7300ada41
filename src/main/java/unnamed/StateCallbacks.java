package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A callback of one value that updates the overlays screen's states, chosen by kind: kind 27 takes
 * the edited widget (the editor's Done): the editor closes, the widget of the same id takes its
 * place in the list and the list counts as not saved.
 */
public final class StateCallbacks implements Callback1 {
    public final ValueHolder editing;
    public final ValueHolder widgets;
    public final ValueHolder saved;
    public final byte kind;

    public StateCallbacks(ValueHolder editing, ValueHolder widgets, ValueHolder saved, byte kind) {
        this.editing = editing;
        this.widgets = widgets;
        this.saved = saved;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        OverlayWidget edited = (OverlayWidget) value;
        this.editing.setValue(null);
        List<OverlayWidget> list = (List<OverlayWidget>) this.widgets.getValue();
        List<OverlayWidget> changed = new ArrayList<>();
        if (list != null) {
            for (OverlayWidget item : list) {
                changed.add(item.id.equals(edited.id) ? edited : item);
            }
        }
        this.widgets.setValue(changed);
        this.saved.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
