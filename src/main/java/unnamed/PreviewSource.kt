package unnamed

/** The editor's preview to play (VideoEditorViewModel.pendingPreview), with the load it came from. */
data class PreviewSource(
    @JvmField val preview: AndroidMediaEngine.Preview,
    @JvmField val generation: Int,
)
