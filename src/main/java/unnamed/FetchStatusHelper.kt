@file:JvmName("FetchStatusHelper")

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState

// One's own invites at "invites" (ActionHandler kind 1), under the name that ActionHandler calls
// (a guessed name: the first commit has no screen for this route). It shows what the first
// commit's pieces show: the invites card (SettingsScreenLambda kind 8: "Your code", the code, the
// link, the share button, the counts), MenuLabels' "Share an invite link", DispatchCallable kind
// 17's share sheet, and the people one invited. loadInvites is moved out of RoomCoroutine.kt;
// InvitedEntry, toInvitedEntry, jsonArrayOf and getInvitedInvites are written from it.

/** The invites screen, under the name and arguments that ActionHandler's call at "invites" uses. */
fun StatusScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { InvitesContent(navigator) }

/**
 * The drops one can earn by watching, at "drops" (ActionHandler kind 2), under the name that
 * ActionHandler's call uses (a guessed name: the first commit has no screen for this route). The
 * first commit's DropUi.dropsList shows them; this frame loads them, makes the list's requests and
 * adds the claim of an earned drop's code, which the list leaves out.
 */
fun StatusListScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { EarnDropsContent(navigator) }

/** One's boosts at "boosts" (ActionHandler kind 8), under the name that its call uses (BoostScreens.kt). */
fun StatusHistoryScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { BoostsContent(navigator) }

/** Boosting a clip or a stream at "boost/{type}/{id}" (ActionHandler kind 9), under the name that its call uses. */
fun StatusDetailScreen(type: String, id: String, navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { BoostContent(type, id, navigator) }

/** The drops a viewer can earn, with their watch progress (GET /v1/drops/available). */
suspend fun loadViewerDrops(api: ApiClient): List<DropItem> =
    api.get("/v1/drops/available", DropItemList.serializer(), RequestPolicy.REQUIRED).items

/** Claims an earned drop's code ("Accept prize"): POST /v1/drops/{id}/claim; the drop comes back with its code. */
suspend fun claimDrop(api: ApiClient, dropId: String): DropItem = dropRequest(api, dropId, "claim")

/** A request on a drop as its viewer (POST /v1/drops/{id}/{what}: claim, earn); the drop comes back. */
private suspend fun dropRequest(api: ApiClient, dropId: String, what: String): DropItem =
    ApiClient.decodeJson(
        api.request("POST", "/v1/drops/${ApiClient.encodePathSegment(dropId)}/$what", JsonObject(emptyMap()), RequestPolicy.REQUIRED),
        DropItem.serializer(),
    )

/**
 * The drop list's requests (DropCallbacks), made in the app's scope: "Start earning" (POST
 * /v1/drops/{id}/earn) and the age panel's range, saved to the account (PATCH /v1/me).
 */
class ViewerDropRequests(private val container: AppContainer) : DropCallbacks {
    override fun startEarning(drop: DropItem, done: (String?) -> Unit) = request(done) { dropRequest(container.api, drop.id, "earn") }

    override fun saveAgeRange(range: String, done: (String?) -> Unit) =
        request(done) { container.api.updateProfile(ApiClient.buildJsonObject { put("ageRange", range) }) }

    private fun request(done: (String?) -> Unit, call: suspend () -> Unit) {
        container.scope.launch {
            val error = runCatching { call() }.exceptionOrNull()?.let { AppHelpers.userFacingErrorMessage(it) }
            withContext(Dispatchers.Main) { done(error) }
        }
    }
}

/** One person who joined with the account's code. */
class InvitedEntry(val user: Inviter)

/** Whether a state that holds a flag is set (ConditionalHideAction reads its hide flag so). */
fun isSet(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

/** The objects of the array under key in obj; none when it is missing. */
fun jsonArrayOf(obj: JsonObject, key: String): List<JsonObject> = obj[key]?.jsonArray?.map { it.jsonObject } ?: emptyList()

fun toInvitedEntry(obj: JsonObject): InvitedEntry =
    InvitedEntry(ApiClient.decodeJson(obj.getValue("user").toString(), Inviter.serializer()))

/** The people who claimed the account's invite code, newest first (GET /v1/invites/invited). */
suspend fun getInvitedInvites(api: ApiClient): JsonObject =
    api.get("/v1/invites/invited", JsonObject.serializer(), RequestPolicy.REQUIRED)

/**
 * The two fetches are independent. A failed invite call sets error but the invited list still
 * loads, while a failed list call is dropped silently and leaves invited unchanged.
 */
suspend fun loadInvites(
    container: AppContainer,
    inviteMe: MutableState<InviteMe?>,
    error: MutableState<String?>,
    invited: MutableState<List<InvitedEntry>>,
) {
    val api = container.api
    val inviteResult = runCatching {
        api.get("/v1/invites/me", InviteMe.serializer(), RequestPolicy.REQUIRED)
    }
    inviteResult.onSuccess { inviteMe.value = it }
    inviteResult.exceptionOrNull()?.let { error.value = AppHelpers.userFacingErrorMessage(it) }

    runCatching { getInvitedInvites(api) }.onSuccess { invitedRaw ->
        invited.value = jsonArrayOf(invitedRaw, "items").map { toInvitedEntry(it) }
    }
}

/**
 * The first commit's invite card (SettingsScreenLambda kind 8), in a group of its own: "Your code",
 * the code, its link, "Share an invite link" (InviteShareAction), how many joined with the code and
 * downloaded the app, and, while a friend's code may still be entered, the button to the claim screen.
 */
@Composable
private fun ColumnScope.InviteCard(invite: InviteMe, context: Context, navigator: ComposeModifier) {
    SettingsScreenLambda(invite, context, navigator, 8.toByte()).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}

@Composable
private fun InvitesContent(navigator: ComposeModifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val colors = ColorLocals.COLORS.current
    val inviteMe = remember { mutableStateOf<InviteMe?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val invited = remember { mutableStateOf<List<InvitedEntry>>(emptyList()) }
    LaunchedEffect(Unit) { loadInvites(container, inviteMe, error, invited) }
    val secondary = Color(colors.secondaryText.toULong())
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Invite friends", onBack = { navigator.popBackStack() })
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            error.value?.let { Text(it, color = Color(colors.warning.toULong())) }
            val invite = inviteMe.value
            if (invite != null) {
                InviteCard(invite, context, navigator)
            }
            if (invited.value.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text("People you invited", fontWeight = FontWeight.Medium)
                for (entry in invited.value) {
                    Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                        Text(entry.user.displayName())
                        Text("@${entry.user.username}", color = secondary, style = TypographyLocals.typography.current.caption)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun EarnDropsContent(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val colors = ColorLocals.COLORS.current
    val drops = remember { mutableStateOf<List<DropItem>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val loads = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    val config = container.appConfig.collectAsState().value.drops
    val callbacks = remember { ViewerDropRequests(container) }
    val reload = remember { object : Thunk { override fun invoke(): Any { loads.value++; return Unit } } }
    // The app's earning beats: nothing plays at "drops", so no beat is sent while it shows (the list
    // then shows the "hidden" hint while a started drop earns); they go on in the app's scope.
    val sync = container.earningSync
    LaunchedEffect(loads.value) {
        runCatching { loadViewerDrops(container.api) }
            .onSuccess { drops.value = it; error.value = null }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Drops", onBack = { navigator.popBackStack() })
        Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
            val list = drops.value
            Column(Modifier.padding(horizontal = 16.dp)) {
                ErrorBanner(error.value)
                when {
                    list == null && error.value == null -> LoadingIndicator()
                    list != null && list.isEmpty() -> EmptyState("No drops to earn", "Drops appear here while a stream runs one.")
                }
            }
            if (!list.isNullOrEmpty()) {
                DropUi.dropsList(list, sync, config, callbacks, reload, Composer.of(currentComposer), 0)
            }
            // The claim of an earned drop's code, which DropUi's card leaves out.
            for (drop in list.orEmpty().filter { it.progress?.status == "earned" || it.progress?.status == "claimed" }) {
                Text(drop.subtitle, Modifier.padding(start = 16.dp, top = 8.dp), fontWeight = FontWeight.Medium)
                when (drop.progress?.status) {
                    "claimed" -> Text("Your code: ${drop.code}", Modifier.padding(horizontal = 16.dp), fontWeight = FontWeight.SemiBold)
                    else -> Button(
                        {
                            busy.value = true
                            scope.launch {
                                error.value = null
                                runCatching { claimDrop(container.api, drop.id) }
                                    .onSuccess { claimed -> drops.value = drops.value?.map { if (it.id == claimed.id) claimed else it } }
                                    .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                                busy.value = false
                            }
                        },
                        Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                        enabled = !busy.value,
                    ) { Text("Accept prize") }
                }
            }
        }
    }
}

/** The boost flow's start (Options.start) under the name that its prompt's confirm, SessionRefreshAction, calls. */
fun deserializeFromStream(
    type: String, id: String, useEarned: Boolean, clientId: Array<String>, scope: kotlinx.coroutines.CoroutineScope,
    budget: InviteCounter, bid: InviteCounter, hours: InviteCounter,
    busy: MutableState<Boolean>, failure: MutableState<String?>, error: MutableState<String?>,
    container: AppContainer, context: Context, navigator: ComposeModifier, limits: BoostKey,
    attempts: InviteCounter, sparks: MutableState<SparksMe?>, activeBoosts: MutableState<Int?>,
) = Options.start(type, id, useEarned, clientId, scope, budget, bid, hours, busy, failure, error, container, context, navigator, limits, attempts, sparks, activeBoosts)
