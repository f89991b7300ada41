package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A tapped notification's data (its type and ids) mapped to a link into the app, which then opens
 * (kind 2 of the first commit's EventRouter). tapped is the slot that held the data; it is
 * cleared first.
 */
class NotificationLinkRouter(
    val tapped: MutableState<Map<String, Any?>?>,
    val navigator: ComposeModifier,
    val graph: AppContainer
) : FlowCollector<Map<String, Any?>> {

    override suspend fun emit(value: Map<String, Any?>) {
        val source = value
        tapped.value = null
        val liveSessionId = CaptureState.state.value.broadcastId
        // An unknown or missing type gives no link. So does a type whose required id is
        // absent. In both cases nothing opens.
        val link: LinkResult? = when (source["type"] as String?) {
            "support" -> LinkResult(4, "support", listOf("support"))
            "payout_setup", "payout", "payout_security" ->
                LinkResult(4, "earnings", listOf("sparks", "sparksPayouts"))
            "follow" -> NotificationRoutes.readString("userId", source)?.let { LinkResult(6, "user/$it", null) }
            "video_request" -> {
                val requestId = NotificationRoutes.readString("videoRequestId", source)
                if (requestId != null) {
                    LinkResult(4, "videoRequest/$requestId", listOf("sparks"))
                } else {
                    LinkResult(4, "videoRequests", listOf("sparks", "videoRequests"))
                }
            }
            "past_stream" -> NotificationRoutes.readString("sessionId", source)?.let { LinkResult(6, "past/$it", null) }
            "like", "comment" -> NotificationRoutes.readString("clipId", source)?.let { LinkResult(6, "clip/$it", null) }
            "live", "cohost_invite" ->
                NotificationRoutes.readString("sessionId", source)?.let { LinkResult(6, "live/$it", null) }
            "news" -> {
                val target = when (source["target"] as String?) {
                    "clip" -> NotificationRoutes.readString("clipId", source)?.let { LinkResult(6, "clip/$it", null) }
                    "live" -> NotificationRoutes.readString("sessionId", source)?.let { LinkResult(6, "live/$it", null) }
                    "user" -> NotificationRoutes.readString("userId", source)?.let { LinkResult(6, "user/$it", null) }
                    else -> null
                }
                // News without a resolvable target opens the social screen.
                target ?: LinkResult(6, "social", null)
            }
            "cohost_joined" -> {
                // A co-host joining the session that is live here opens capture. Otherwise
                // the co-host's profile opens.
                if (liveSessionId != null && source["sessionId"] == liveSessionId) {
                    LinkResult(6, "capture", null)
                } else {
                    NotificationRoutes.readString("userId", source)?.let { LinkResult(6, "user/$it", null) }
                }
            }
            "boost" -> LinkResult(4, "boosts", listOf("sparks", "boosts"))
            "giveaway" -> LinkResult(4, "giveaway", listOf("giveaways"))
            else -> null
        }
        if (link != null) {
            NavigationSections.navigateToSection(navigator, graph, link)
        }
    }
}
