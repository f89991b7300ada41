package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import com.braviza.everycord.EveryCordApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * The app graph: the objects that screens, services and receivers share, made once by
 * [EveryCordApp].
 */
class AppContainer(app: EveryCordApp) {
    /**
     * The app, for what opens a page or a screen from outside one (the giveaway's Official Rules,
     * CreatorAction kind 5) or shows outside one (a failed comment's toast).
     */
    @JvmField
    val context: android.content.Context = app

    @JvmField
    val session = ConnectivityMonitor(SecureStore(app, "session"))

    /** The session for the Java callers that read it through its getter. */
    fun getSession(): ConnectivityMonitor = session
    /** The same session, under the name the Java UI reads it by as a field (InviteClaimKt). */
    @JvmField
    val accountStore: ConnectivityMonitor = session
    val api = ApiClient(session, ApiClient.DEVICE_NAME)
    /** The same ApiClient, under the name SupporterBadges reads as a field (its session's account). */
    @JvmField
    val users: ApiClient = api
    /** The same ApiClient, under the name JsonFileLoader calls. */
    val apiKey: ApiClient get() = api
    /** The same ApiClient, under the name PageLoadContinuation calls. */
    val client: ApiClient get() = api
    /** The same ApiClient, under the name the Send Sparks panel's load calls (SparksAccountLoad). */
    val apiClient: ApiClient get() = api
    /** The same ApiClient, under the name UserStreamsLoader calls. */
    val apiService: ApiClient get() = api
    /** The same ApiClient, under the name the clip feed calls (ClipFeed.kt). */
    val clipsApi: ApiClient get() = api
    /**
     * Work that outlives a screen or a broadcast. One failed job does not cancel the others.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The app scope for the Java callers that read it through its getter. */
    fun getScope(): CoroutineScope = scope
    val supportService = SupportService(session, api)
    /**
     * The remote config, which screens collect: its defaults until the startup's load replaces
     * them.
     */
    @JvmField
    val appConfig = MutableStateFlow(AppConfig())

    /** The remote config for the Java callers that read it through its getter. */
    fun getAppConfig(): MutableStateFlow<AppConfig> = appConfig
    /** The same remote config, under the name the live chat reads it by (ChatAndMessagingUtils). */
    @JvmField
    val featureFlags: MutableStateFlow<AppConfig> = appConfig
    /** The same remote config, under the name the Send Sparks panel reads it by (SparksSupportPanel). */
    @JvmField
    val configState: MutableStateFlow<AppConfig> = appConfig
    /**
     * The remote config's features, as the free plan banner reads them (FeatureComposables). Its
     * collector runs outside [scope], whose children are work that ends.
     */
    @JvmField
    val features: StateFlow<FeatureSet> = appConfig.map { FeatureSet(it) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, FeatureSet(appConfig.value))
    /** The device's viewer id, kept per day in the "viewer" preferences. */
    @JvmField
    val viewerIdStore = ViewerIdStore(AppContext(app.getSharedPreferences("viewer", Context.MODE_PRIVATE)))
    /** The state that the Kotlin screens collect; the remote config's load fills it. */
    val appState = MutableStateFlow(AppState())
    /** The startup's load of the remote config, as AppConfig and as JSON; when it fails, the defaults stay. */
    val configLoad = scope.launch {
        runCatching { api.request("GET", "/v1/config", null, RequestPolicy.OPTIONAL) }
            .mapCatching {
                ApiClient.decodeJson(it, AppConfig.Companion.serializer()) to AppState(Json.parseToJsonElement(it).jsonObject)
            }
            .onSuccess { (config, state) ->
                appConfig.value = config
                appState.value = state
            }
    }
    /** A link that waits for sign-in (NavigationSections). */
    val pendingLink = mutableStateOf<LinkResult?>(null)
    val links = FrontendLinks()
    /** How many invite links arrived (DeepLinkHandler). */
    val inviteLinks = InviteCounter(0)

    /** Emits each time an account has signed in (the session's SignInListener). */
    val signIns = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Keeps the backend's copy of this device's push token up to date. */
    val tokenSync = TokenSyncManager(app, api, session, scope)
    /**
     * The purchase path over Play's BillingClient (made on its first use), which SupporterBadges
     * reads and the Sparks screen buys through (`billing`).
     */
    @JvmField
    val purchaseManager = SparksPurchaseManager(app, api, session, appConfig, scope)
    /** The purchase path under the type that the Sparks screen calls. */
    val billing = SparksBilling(purchaseManager, api, session)
    /** The live player's state while the live screen shows it (LivePlayer), else null. */
    @Volatile
    var livePlayback: EarningState? = null
    /** When the viewer last touched the screen (MainActivity.onUserInteraction), on SystemClock.elapsedRealtime. */
    @Volatile
    var lastInputMs = SystemClock.elapsedRealtime()
    /**
     * The app's one earning sync, which the drops list, its Start earning, Keep earning and Earn
     * here reach: its beats (POST /v1/drops/beat) tell the live player's state and the seconds since
     * the last touch; with no live stream on the screen it is not visible, and no beat is sent.
     */
    val earningSync = EarningStatusSync(api, "/v1/drops/beat", StateProvider {
        val inputAge = (SystemClock.elapsedRealtime() - lastInputMs) / 1000L
        livePlayback?.run { EarningState(true, source, playbackState, pdt, inputAge) } ?: EarningState(false, "", "idle", null, inputAge)
    })

    /**
     * Signs this device out: the backend ends the session and forgets this device's push token,
     * and the token sync starts afresh for the next account.
     */
    suspend fun signOut() {
        api.logout(tokenSync.cachedToken)
        tokenSync.resetAndWait()
    }

    init {
        TwitchAuth.store = SecureStore(app, "twitch")
        TwitchAuth.keys = StreamKeyStore(app)
        TwitchAuth.restoreSession()
        session.signInListener = SignInListener {
            signIns.tryEmit(Unit)
            scope.launch { tokenSync.syncToken() }
        }
        // A session kept from before sends the token once the app starts (it may have changed).
        scope.launch { tokenSync.syncToken() }
        scope.launch { uploadClientInfo(api, true) }
    }
}

fun appContainer(context: Context): AppContainer = (context.applicationContext as EveryCordApp).graph
