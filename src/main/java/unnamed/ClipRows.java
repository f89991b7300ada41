package unnamed;

/** The edit's clips as the sources panel lists them (ClipSourcesContent): number, name, length. */
public final class ClipRows {
    private ClipRows() {
    }

    public static void clipRow(int index, String name, long durationUs, Composer composer, int changed) {
        EditorPanelRows.editorClipRow(index, name, durationUs, composer);
    }
}
