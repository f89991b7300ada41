package unnamed

/** Who may watch a new YouTube broadcast: the key YouTube takes and its label (the "Go live on YouTube" dialog's radio list). */
object ChannelOptions {
    @JvmField
    val items: List<Pair<String, String>> = listOf("public" to "Public", "unlisted" to "Unlisted", "private" to "Private")
}
