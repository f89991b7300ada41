package unnamed

import android.content.Context
import com.braviza.everycord.EveryCordApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app graph: the objects that screens, services and receivers share, made once by
 * [EveryCordApp].
 */
class AppContainer(app: EveryCordApp) {
    val session = ConnectivityMonitor(SecureStore(app, "session"))
    val api = ApiClient(session, ApiClient.DEVICE_NAME)
    /**
     * Work that outlives a screen or a broadcast. One failed job does not cancel the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val supportService = SupportService(session, api)
    /** The state that the Kotlin screens collect; the remote config's load (startup) fills it. */
    val appState = MutableStateFlow(AppState())
}

fun appContainer(context: Context): AppContainer = (context.applicationContext as EveryCordApp).graph
