package unnamed;

/**
 * The editor's error state when an export is asked for while edits are unsaved
 * (VideoEditorViewModel.togglePlayback): the edits are to be saved first.
 */
public final class ExportRequest extends EditorError {
    public static final ExportRequest INSTANCE = new ExportRequest();

    private ExportRequest() {
        super(null);
    }
}
