package unnamed

import kotlinx.serialization.Serializable

/**
 * One drop's progress for this viewer, kept by its id: an entry of an earning beat's answer
 * (StatusResponse), and a drop's own progress in the list (DropItem.progress). Its status
 * ("earning", "earned", "claimed", "stopped"), the percent watched and the minutes watched.
 */
@Serializable
data class StatusItem(
    @JvmField val id: String = "",
    @JvmField val status: String? = null,
    @JvmField val percent: Int = 0,
    @JvmField val minutes: Int = 0,
)
