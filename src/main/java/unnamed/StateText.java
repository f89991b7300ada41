package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The overlays editor's draft widget shown by the first commit's OverlayEditorLambda under the name
 * OverlayScreenKt builds it by: kind 14 is the editor's title (the widget type's label), kind 15 its
 * fields.
 */
public final class StateText implements Function2<Object, Object, Object> {
    public final ValueHolder draft;
    public final byte kind;
    private final OverlayEditorLambda editor;

    public StateText(ValueHolder draft, byte kind) {
        this.draft = draft;
        this.kind = kind;
        this.editor = new OverlayEditorLambda((MutableState) draft, kind);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return this.editor.invoke(first, second);
    }
}
