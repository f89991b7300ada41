package unnamed

/** The comments' news about their clip (kind 15): a new comment count updates it in the feed; anything else (the clip gone) takes it out. */
class RemoveClipLambda(private val clips: ObservableList<ClipItem>, private val clip: ClipItem, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(change: Any?) {
        val index = clips.indexOfFirst { it.id == clip.id }
        if (index < 0) return
        if (change is Int) clips[index] = clips[index].copy(commentCount = change) else clips.removeAt(index)
    }
}
