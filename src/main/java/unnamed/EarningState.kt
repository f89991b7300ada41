package unnamed

/**
 * What a viewer's player shows when an earning beat is sent (EarningStatusSync): whether the stream
 * is visible, the playback's source and state, the stream's program date time (epoch millis) if
 * known, and the seconds since the viewer's last input.
 */
class EarningState(
    @JvmField val visible: Boolean,
    @JvmField val source: String,
    @JvmField val playbackState: String,
    @JvmField val pdt: Long?,
    @JvmField val inputAge: Long,
)
