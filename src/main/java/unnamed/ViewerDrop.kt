package unnamed

import kotlinx.serialization.Serializable

// A drop as a viewer sees it at "drops" (GET /v1/drops/available): the creator's drop with this
// viewer's watch minutes, where the earning stands ("earning", "earned", "claimed") and, once
// claimed, the code. Written from what DropUi's card shows (item, game, codes left, the status).
@Serializable
data class ViewerDrop(
    val id: String,
    val itemName: String = "",
    val itemDescription: String = "",
    val gameName: String = "",
    val codeType: String = "",
    val relationship: String = "",
    val status: String = "active",
    val requiredMinutes: Int = 0,
    val codesTotal: Int = 0,
    val codesLeft: Int = 0,
    val endsAt: String? = null,
    val watchedMinutes: Int = 0,
    val progressStatus: String = "earning",
    val code: String? = null,
)

@Serializable
class ViewerDropList(val items: List<ViewerDrop>)
