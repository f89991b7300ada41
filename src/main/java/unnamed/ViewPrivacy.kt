package unnamed

import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Whether the feed may send how a clip was watched with its view: the remote config's analytics
 * "watchStats" switch, on unless the config turns it off.
 */
class ViewPrivacy private constructor(@JvmField val enabled: Boolean) {
    companion object {
        @JvmStatic
        fun of(container: AppContainer): ViewPrivacy =
            ViewPrivacy(runCatching { container.appConfig.value.analytics?.get("watchStats")?.jsonPrimitive?.booleanOrNull }.getOrNull() ?: true)
    }
}
