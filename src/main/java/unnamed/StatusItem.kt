package unnamed

import kotlinx.serialization.Serializable

/** One drop's entry in an earning beat's answer (StatusResponse), kept by its id. */
@Serializable
data class StatusItem(
    @JvmField val id: String,
)
