package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * A click that launches work in the screen's scope, chosen by kind: kind 7 saves the overlays
 * screen's widgets to the account (OverlayClient.save): the widgets as kept replace the list, the
 * error clears, the list counts as saved and the count of widgets that show is kept.
 */
public final class ScopedActions implements Callback0 {
    public final TaskScope scope;
    public final OverlayClient client;
    public final List list;
    public final IntCell shown;
    public final ValueHolder widgets;
    public final ValueHolder saved;
    public final ValueHolder error;
    public final byte kind;

    public ScopedActions(TaskScope scope, OverlayClient client, List list, IntCell shown, ValueHolder widgets, ValueHolder saved, ValueHolder error, byte kind) {
        this.scope = scope;
        this.client = client;
        this.list = list;
        this.shown = shown;
        this.widgets = widgets;
        this.saved = saved;
        this.error = error;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        this.client.save(this.scope, this.list, (MutableState) this.widgets, (MutableState) this.saved, (MutableState) this.error, count -> {
            this.shown.setIntValue(count);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
