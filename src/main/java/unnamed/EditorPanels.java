package unnamed;

/**
 * The editor's panels under the first commit's name. drawPreviewFrame: the preview, the still of
 * the trim's start that the view model renders (PreviewFrame), at the height given and with the
 * overlay text under it; a tap runs onClick. It restarts through the first commit's DrawAction.
 */
public final class EditorPanels {
    private EditorPanels() {
    }

    public static void drawPreviewFrame(VideoEditorViewModel viewModel, float height, ClipCallbacks callbacks, PreviewFrame frame, Callback0 onClick, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1420736421);
        EditorPanelRows.editorPreviewFrame(frame.imagePath, frame.text, height, onClick, group);
        Key key = group.endRestartGroup();
        if (key != null) {
            key.block = new DrawAction(viewModel, height, callbacks, frame, onClick, changed);
        }
    }
}
