package unnamed;

/**
 * The editor's panels under the first commit's name. drawPreviewFrame: the preview, the still of
 * the trim's start that the view model renders (PreviewFrame), at the height given and with the
 * overlay text under it; a tap runs onClick. It restarts through the first commit's DrawAction.
 * The trim panel's (TimerIconPainter): drawRangeInfo, the trim's start and end; drawTimeline, the
 * sequence as a bar with the trim marked; drawTrimHandles, the trim's two handles over the
 * sequence, whose drag, once it ends, trims through the view model (setTrim).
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

    public static void drawRangeInfo(AudioState range, Composer composer, int changed) {
        EditorPanelRows.editorValueRow("Range", ClipList.formatSeconds(range.start) + " to " + ClipList.formatSeconds(range.end), composer);
    }

    public static void drawTimeline(double start, double end, double total, Composer composer, int changed) {
        EditorPanelRows.editorTimeline((float) start, (float) end, (float) total, composer);
    }

    public static void drawTrimHandles(VideoEditorViewModel viewModel, AudioState range, double total, Composer composer, int changed) {
        EditorPanelRows.editorTrimHandles((float) range.start, (float) range.end, (float) total, new Consumer2<Object>() {
            @Override
            public Object invoke(Object value) {
                kotlin.Pair<?, ?> trim = (kotlin.Pair<?, ?>) value;
                viewModel.setTrim(((Float) trim.getFirst()).doubleValue(), ((Float) trim.getSecond()).doubleValue());
                return kotlin.Unit.INSTANCE;
            }
        }, composer);
    }

    /** An info row of the edit: its icon and "label: value"; spoken (unless bit 3 of defaults keeps it unset) says the value to accessibility. */
    public static void infoRow(String label, ImageVector icon, String value, String spoken, Composer composer, int changed, int defaults) {
        EditorPanelRows.editorInfoRow(label, icon, value, (defaults & 8) != 0 ? null : spoken, composer);
    }

    /** The edit's sound as an info row (the view model's audioEnabled). */
    public static void statusRow(Boolean audioEnabled, Composer composer, int changed) {
        EditorPanelRows.editorAudioRow(Boolean.TRUE.equals(audioEnabled), composer);
    }
}
