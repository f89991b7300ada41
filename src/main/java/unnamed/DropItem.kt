package unnamed

import kotlinx.serialization.Serializable

/**
 * A drop as a viewer sees it at "drops" (GET /v1/drops/available), as DropUi's card reads it: its
 * campaign, the item (subtitle), the minutes of watching it asks (goal), the drop's state
 * ("active", "exhausted", ...), the codes left, this viewer's progress on it, when it ends, and the
 * viewer's code once claimed.
 */
@Serializable
data class DropItem(
    @JvmField val id: String,
    @JvmField val campaign: DropCampaign = DropCampaign(),
    @JvmField val subtitle: String = "",
    @JvmField val goal: Int = 0,
    @JvmField val state: String = "active",
    @JvmField val codesLeft: Int = 0,
    @JvmField val progress: StatusItem? = null,
    @JvmField val endsAt: String? = null,
    @JvmField val code: String? = null,
) {
    companion object : DropItemCompanion()
}

/** DropItem's companion under the name DropUi reads it by (it holds DropItem's serializer). */
abstract class DropItemCompanion

@Serializable
class DropItemList(val items: List<DropItem>)
