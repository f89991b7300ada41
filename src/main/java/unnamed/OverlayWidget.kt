package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * One widget of the stream overlays: what it shows (type), its corner (position), its style
 * (theme), whether it shows, its text (the lower third's name, the badge's text, else an optional
 * label), the lower third's second line, where a subscriber count is counted (platform) and the
 * Sparks goal. The first commit names it OverlayWidget (OverlayScreenKt), OverlayConfig
 * (DeferredAction2 kind 6, which makes one, moved out as AddWidgetAction), OverlayState (OverlayEditorLambda's editor) and
 * StreamSettings (SettingsUpdater's setters of its fields).
 */
@Serializable
data class OverlayWidget(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val position: String = "top_right",
    @JvmField val theme: String = "brand",
    @JvmField val visible: Boolean = true,
    @JvmField val text: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val platform: String? = null,
    @JvmField val goal: Int? = null,
) : StreamSettings {
    /** The text as the editor takes it: up to 40 characters for a lower third, 24 for the others. */
    fun withText(value: String): OverlayWidget = copy(text = value.take(if (type == "lower_third") 40 else 24))

    companion object {
        /** The widget types, kept key first and shown label second (OverlayScreenKt.widgetOptions). */
        @JvmField
        val widgetOptions = listOf(
            "lower_third" to "Lower third (your name)", "badge" to "Badge", "follower_count" to "Follower count",
            "subscriber_count" to "Subscriber count", "viewer_count" to "Viewer count", "sparks_goal" to "Sparks goal",
            "recent_supporters" to "Recent supporters", "chat" to "Chat",
        )

        /** The four corners (OverlayScreenKt.positions). */
        @JvmField
        val positions = listOf("top_left" to "Top left", "top_right" to "Top right", "bottom_left" to "Bottom left", "bottom_right" to "Bottom right")

        /** The styles (OverlayScreenKt.themes). */
        @JvmField
        val themes = listOf("brand" to "EveryCord navy", "dark" to "Dark", "light" to "Light")

        /** At most this many widgets ("Widgets (up to 8)"). */
        const val MAX_WIDGETS = 8
    }
}

private val overlayJson = Json { ignoreUnknownKeys = true }

@Serializable
private class OverlayWidgets(val items: List<OverlayWidget> = emptyList())

/** The account's widgets, as the backend keeps them. */
suspend fun ApiClient.fetchOverlayWidgets(): List<OverlayWidget> =
    overlayJson.decodeFromString(OverlayWidgets.serializer(), request("GET", "/v1/me/overlays", null, RequestPolicy.REQUIRED)).items

/** Keeps the account's widgets; the backend answers them as kept. */
suspend fun ApiClient.saveOverlayWidgets(widgets: List<OverlayWidget>): List<OverlayWidget> {
    val items = overlayJson.encodeToJsonElement(ListSerializer(OverlayWidget.serializer()), widgets) as JsonArray
    val reply = request("PUT", "/v1/me/overlays", JsonObject(mapOf("items" to items)), RequestPolicy.REQUIRED)
    return overlayJson.decodeFromString(OverlayWidgets.serializer(), reply).items
}
