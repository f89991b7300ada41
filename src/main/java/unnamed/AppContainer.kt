package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.braviza.everycord.EveryCordApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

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
    /** A link that waits for sign-in (NavigationSections). */
    val pendingLink = mutableStateOf<LinkResult?>(null)
    val links = FrontendLinks()
    /** How many invite links arrived (DeepLinkHandler). */
    val inviteLinks = InviteCounter(0)

    /** Emits each time an account has signed in (the session's SignInListener). */
    val signIns = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        TwitchAuth.store = SecureStore(app, "twitch")
        session.signInListener = SignInListener { signIns.tryEmit(Unit) }
    }
}

fun appContainer(context: Context): AppContainer = (context.applicationContext as EveryCordApp).graph
