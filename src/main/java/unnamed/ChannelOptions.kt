package unnamed

/**
 * Who may watch a new YouTube broadcast: the key YouTube takes and its label (the "Go live on
 * YouTube" dialog's radio list), as the copy's KeyLabelPair that ChannelLiveInfoContent reads.
 */
object ChannelOptions {
    @JvmField
    val items: List<KeyLabelPair> =
        listOf(KeyLabelPair("public", "Public"), KeyLabelPair("unlisted", "Unlisted"), KeyLabelPair("private", "Private"))
}
