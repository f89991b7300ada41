package unnamed

import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

// Co-hosting's requests, under the names that the first commit's co-host pieces call (the paths
// are the stand-in's; the first commit names none), and its actions, moved out of the merged files
// that hold them: requestCohostLink out of ApiRequest.kt, openCohost out of BackgroundAction (case
// 3), inviteCohost and submitCohostInvite out of SuspendLambdaTask.kt and shareCohostLink out of
// SuspendStateMachine.kt.
// Their types point at the served ones and at the graph (qt4 -> MutableState, session.apiClient and
// config.api -> the graph's api, fw4 -> ComposeModifier, BaseRecord -> LiveSession).

private fun live(id: String) = "/v1/live/" + ApiClient.encodePathSegment(id)

private fun ApiClient.liveSession(reply: String) = ApiClient.decodeJson(reply, LiveSession.serializer())

/** The live session's LiveKit room: its server's address ("url") and this account's "token". */
suspend fun ApiClient.createLiveRoom(roomId: String): JsonObject =
    ApiClient.decodeJson(request("POST", live(roomId) + "/room", null, RequestPolicy.REQUIRED), JsonObject.serializer())

suspend fun ApiClient.postLiveCohost(liveId: String, userId: String): LiveSession =
    liveSession(request("POST", live(liveId) + "/cohosts", ApiClient.buildJsonObject { put("userId", userId) }, RequestPolicy.REQUIRED))

/** Removes a co-host, or cancels the invitation of one who has not joined (DispatchTask kind 4). */
suspend fun ApiClient.removeCohost(liveId: String, userId: String): LiveSession =
    liveSession(request("DELETE", live(liveId) + "/cohosts/" + ApiClient.encodePathSegment(userId), null, RequestPolicy.REQUIRED))

suspend fun ApiClient.respondCohostInvite(liveId: String, accept: Boolean): LiveSession =
    liveSession(request("POST", live(liveId) + "/cohosts/respond", ApiClient.buildJsonObject { put("accept", accept) }, RequestPolicy.REQUIRED))

/** A new co-host link of the live session: its "url" and "token". */
suspend fun ApiClient.cohostLink(liveId: String): JsonObject =
    ApiClient.decodeJson(request("POST", live(liveId) + "/cohost-link", null, RequestPolicy.REQUIRED), JsonObject.serializer())

/** The live session that a co-host link invites to: its "id", "title" and "host". */
suspend fun ApiClient.getCohostLink(token: String?): JsonObject = ApiClient.decodeJson(
    request("GET", "/v1/cohost-links/" + ApiClient.encodePathSegment(token.orEmpty()), null, RequestPolicy.OPTIONAL),
    JsonObject.serializer(),
)

suspend fun ApiClient.joinCohost(token: String): JsonObject = ApiClient.decodeJson(
    request("POST", "/v1/cohost-links/" + ApiClient.encodePathSegment(token) + "/join", null, RequestPolicy.REQUIRED),
    JsonObject.serializer(),
)

/** A string field of a JSON object, or null. */
fun jsonString(json: JsonObject?, name: String): String? = json?.get(name)?.let { runCatching { it.jsonPrimitive.contentOrNull }.getOrNull() }

internal suspend fun requestCohostLink(
    api: ApiClient,
    link: String?,
    onRefresh: (JsonObject) -> Unit,
    onError: (String) -> Unit,
) {
    // Exactly one of onRefresh or onError runs per call.
    val result = runCatching { api.getCohostLink(link) }
    if (result.isSuccess) onRefresh(result.getOrThrow())
    result.exceptionOrNull()?.let { throwable -> onError(AppHelpers.userFacingErrorMessage(throwable)) }
}

/** Joins by the link's code and opens the co-host screen in the link screen's place. */
internal suspend fun openCohost(code: String, api: ApiClient, navigator: NavController, invite: JsonObject, errorState: MutableState<String?>) {
    val result = runCatching { api.joinCohost(code) }
    result.onSuccess {
        navigator.navigate("cohost/" + jsonString(invite, "id")) { popUpTo("cohostLink/$code") { inclusive = true } }
    }
    result.onFailure { errorState.value = AppHelpers.userFacingErrorMessage(it) }
}

// Invites the user as a co-host of the channel and reports the outcome.
internal suspend fun inviteCohost(
    container: AppContainer,
    channelId: String,
    user: UserProfile,
    liveSession: MutableState<LiveSession?>,
    message: MutableState<String?>,
    error: MutableState<String?>,
) {
    runCatching { container.api.postLiveCohost(channelId, user.id) }
        .onSuccess { session ->
            liveSession.value = session
            message.value = "Invited ${user.displayName}."
        }
        .onFailure { throwable -> error.value = AppHelpers.userFacingErrorMessage(throwable) }
}

// Opens the co-host screen, accepting the invite first when the status is "invited".
internal suspend fun submitCohostInvite(
    status: String,
    navController: ComposeModifier,
    record: LiveSession,
    container: AppContainer,
    sessionHolder: MutableState<LiveSession?>,
    error: MutableState<String?>,
) {
    val id = record.id
    // Any status other than "invited" opens the screen without calling the API.
    if (status != "invited") {
        NavigationHelper.navigateToPath("cohost/", id, navController)
        return
    }
    runCatching { container.api.respondCohostInvite(id, true) }
        .onSuccess { session ->
            sessionHolder.value = session
            ComposeModifier.navigateTo(navController, "cohost/$id")
        }
        .onFailure { throwable -> error.value = AppHelpers.userFacingErrorMessage(throwable) }
}

internal suspend fun shareCohostLink(
    container: AppContainer,
    liveId: String,
    context: Context,
    message: MutableState<String?>,
) {
    runCatching { container.api.cohostLink(liveId) }
        .onSuccess { response ->
            val url = jsonString(response, "url")
            // A response without a `url` string shows no chooser and leaves `message` unchanged.
            if (url != null) {
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, url),
                        "Share co-host link",
                    ),
                )
            }
        }
        .onFailure { message.value = AppHelpers.userFacingErrorMessage(it) }
}

/**
 * A listed co-host's button on "cohostManage/{id}" (DispatchTask kind 4, moved out as
 * CohostRemoveAction): takes them off the session, invited or joined; the session comes back, or
 * the error shows.
 */
internal suspend fun removeCohostRow(
    container: AppContainer,
    liveId: String,
    membership: ChannelMembership,
    session: MutableState<LiveSession?>,
    error: MutableState<String?>,
) {
    runCatching { container.api.removeCohost(liveId, membership.user.id) }
        .onSuccess { session.value = it; error.value = null }
        .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
}

/**
 * "Show co-hosts in my stream" turned on (CohostBubbleAction kind 2): the host joins the session's
 * room with the microphone only; a failure's message shows.
 */
internal suspend fun showCohostBubbles(context: Context, container: AppContainer, liveId: String, error: MutableState<String?>) {
    error.value = RoomManager.connect(context, container.api, liveId, false, true) as String?
}
