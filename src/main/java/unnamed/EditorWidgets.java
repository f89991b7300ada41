package unnamed;

/**
 * The editor panels' widgets under the first commit's name (ClipSourcesContent): a value row,
 * action and remove buttons with their icons, the gap between groups, a labelled slider and a hint,
 * handed on to EditorPanelRows.kt on the served Compose. The copy's changed and default words are
 * taken and not needed there.
 */
public final class EditorWidgets {
    private EditorWidgets() {
    }

    public static void valueRow(String label, String value, boolean emphasized, Composer composer, int changed, int defaults) {
        EditorPanelRows.editorValueRow(label, value, composer);
    }

    public static void actionButton(String label, Object icon, boolean destructive, boolean busy, Thunk onClick, Composer composer, int changed, int defaults) {
        EditorPanelRows.editorButton(label, icon, !busy, onClick, composer);
    }

    public static void removeButton(String label, Object icon, boolean destructive, boolean enabled, Thunk onClick, Composer composer, int changed, int defaults) {
        EditorPanelRows.editorButton(label, icon, enabled, onClick, composer);
    }

    public static void sectionSpacer(int changed, Composer composer) {
        EditorPanelRows.editorSpacer(composer);
    }

    public static void labeledSlider(float value, FloatRange range, String label, String valueText, androidx.compose.ui.Modifier modifier, boolean enabled,
                                     boolean stepped, ValueCallback onChange, Composer composer, int changed, int defaults) {
        EditorPanelRows.editorSlider(value, range.start, range.end, label, valueText, modifier, enabled, onChange, composer);
    }

    public static void hintText(String text, Composer composer, int changed) {
        EditorPanelRows.editorHint(text, composer);
    }
}
