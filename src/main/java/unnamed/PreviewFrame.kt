package unnamed

/**
 * The editor's shown preview (VideoEditorViewModel.previewFrame): the video to play, a still of
 * the edit's first frame (null when none could be read), the edit's length and its overlay text.
 */
data class PreviewFrame(
    @JvmField val path: String,
    @JvmField val imagePath: String?,
    @JvmField val durationMs: Long,
    @JvmField val text: String,
)
