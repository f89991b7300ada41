package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * What the Kotlin screens read of the app's state (`appContainer.appState`): the remote config as
 * JSON, null until it is loaded. With null each screen takes its own defaults (the video request
 * screens' Sparks split sentence and their 5 to 60 seconds).
 */
class AppState(val config: JsonObject? = null)
