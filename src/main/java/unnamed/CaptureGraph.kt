package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/*
 * The names under which the capture service reads the app graph: the session as its account, the
 * app scope, and the remote config's feature flags.
 */

val AppContainer.account: ConnectivityMonitor get() = session

val AppContainer.appScope: CoroutineScope get() = scope

fun ConnectivityMonitor.isSignedIn(): Boolean = isActive()

/** Feature flags by name. */
class FeatureFlags(private val enabled: Set<String>) {
    fun isEnabled(name: String): Boolean = name in enabled
}

/** The remote config's flags: AppConfig's features, read by name (isEnabled). */
val AppContainer.flags: StateFlow<AppConfig> get() = appConfig

fun AppConfig.isEnabled(name: String): Boolean = isFeatureEnabled(name)
