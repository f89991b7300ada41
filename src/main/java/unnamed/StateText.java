package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/**
 * Composable content that shows the overlays editor's draft widget, chosen by kind: kind 14 is the
 * editor's title (the widget type's label), kind 15 its fields (OverlayWidgetFields).
 */
public final class StateText implements Function2<Object, Object, Object> {
    public final ValueHolder draft;
    public final byte kind;

    public StateText(ValueHolder draft, byte kind) {
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            if (this.kind == 14) {
                String title = OverlaysScreenKt.overlayWidgetTitle((OverlayWidget) this.draft.getValue());
                TextBlock.text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                OverlaysScreenKt.OverlayWidgetFields((MutableState) this.draft, composer.served, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
