package unnamed

import kotlinx.serialization.Serializable

/**
 * The backend's answer to an earning beat (EarningStatusSync.syncStatus): the nonce to send with the
 * next beat, the viewer's earning status, the drops' items and the seconds until the next beat.
 */
@Serializable
data class StatusResponse(
    @JvmField val nonce: String? = null,
    @JvmField val status: String,
    @JvmField val items: List<StatusItem> = emptyList(),
    @JvmField val interval: Int,
)
