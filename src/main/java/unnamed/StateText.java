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

    /** A widget's title as the editor shows it (kind 14), for the rows of the widgets' list. */
    public static void title(OverlayWidget widget, Composer composer) {
        new OverlayEditorLambda(StateFactory.mutableStateOf(widget), (byte) 14).invoke(composer, 0);
    }
}
