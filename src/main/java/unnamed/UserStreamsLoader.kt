/*
 * Loads everything a user profile screen shows in one suspend call and writes each result into a
 * Compose state holder passed to the constructor. The profile request comes first; if it fails, a
 * user-facing message goes to errorState and nothing else runs. On success it stores the profile
 * and may launch a view-count request when a signed-in viewer opens someone else's profile. It
 * then loads user content and the current live stream, and fetches past streams and video-request
 * availability only when their feature flags are on. The steps run one after another, and a failed
 * live stream or video request fetch leaves its state unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.ApiClient as ApiService
import unnamed.AppConfig as CachedFeatureFlags
import kotlinx.serialization.json.JsonObject

class UserStreamsLoader(
    private val appContainer: AppContainer,
    private val userId: String,
    private val profileState: androidx.compose.runtime.MutableState<unnamed.UserProfile?>,
    private val usersState: androidx.compose.runtime.MutableState<Boolean>,
    private val userStreamsState: androidx.compose.runtime.MutableState<Boolean>,
    private val userSparksState: androidx.compose.runtime.MutableState<String?>,
    private val clipList: androidx.compose.runtime.snapshots.SnapshotStateList<ClipItem>,
    private val liveStreamState: androidx.compose.runtime.MutableState<LiveStream?>,
    private val flags: androidx.compose.runtime.State<CachedFeatureFlags>,
    private val pastStreamsState: androidx.compose.runtime.MutableState<List<LiveStream>>,
    private val pastStreamsErrorState: androidx.compose.runtime.MutableState<Boolean>,
    private val videoRequestsState: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<String?>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val apiService = appContainer.apiService
        // runCatching turns any Throwable from the request into a failed Result, so the branches
        // below decide what each failure does.
        val userProfileResult = runCatching {
            apiService.get(
                path = "/v1/users/" + ApiService.encodePathSegment(userId),
                serializer = unnamed.UserProfile.Companion.serializer(),
                authentication = unnamed.RequirementLevel.OPTIONAL
            )
        }
        if (userProfileResult.isFailure) {
            // Only errorState is written on this path, so profileState and the other holders keep
            // whatever values they had before.
            reportError(userProfileResult.exceptionOrNull())
        } else {
            val userProfile = userProfileResult.getOrThrow()
            profileState.value = userProfile
            // Later requests use the id from the returned profile, not the userId passed to the
            // constructor.
            val currentUserId = userProfile.id
            if (unnamed.ChatRepository.isSignedIn(appContainer)) {
                val sessionState = appContainer.session.state.currentUser.value
                // A null current user stays null here, which makes the comparison below true and
                // launches the request.
                val sessionInfo = sessionState as unnamed.InviteInfo?
                // Only launched when the profile is not the signed-in user's own
                if (currentUserId != sessionInfo?.id) {
                    val viewerToken = unnamed.ChatRepository.viewerToken(appContainer, true)
                    // Mask 3: default context and start mode
                    unnamed.CoroutineLauncher.launch(
                        appContainer.scope,
                        null,
                        null,
                        unnamed.ViewCountRequest(appContainer, currentUserId, viewerToken, null, 0),
                        3
                    )
                }
            }
            // Runs whether or not the viewer is signed in.
            AppUiUtil.loadUserContent(
                usersState,
                userStreamsState,
                userSparksState,
                appContainer,
                clipList,
                userProfile.id
            )
            val liveStreamId = userProfile.liveId
            // Both checks are needed: a live profile with a null liveId skips the stream fetch.
            if (userProfile.isLive && liveStreamId != null) {
                val liveStreamResult = runCatching {
                    apiService.getLiveStream(liveStreamId)
                }
                if (liveStreamResult.isSuccess) {
                    val liveStream: unnamed.LiveStream = liveStreamResult.getOrThrow()
                    // A stream whose isLive() is false is dropped, and liveStreamState keeps its
                    // previous value.
                    if (liveStream.isLive()) {
                        liveStreamState.value = liveStream
                    }
                }
            }
            if (flags.value.isFeatureEnabled("pastStreams")) {
                val pastStreamsResult = runCatching {
                    apiService.get(
                        path = "/v1/users/" + ApiService.encodePathSegment(currentUserId) + "/past-streams",
                        serializer = unnamed.ChannelList.Companion.serializer(unnamed.LiveSession.serializer()),
                        authentication = unnamed.RequirementLevel.OPTIONAL
                    )
                }
                if (pastStreamsResult.isSuccess) {
                    pastStreamsState.value = pastStreamsResult.getOrThrow().channels
                }
                // The error flag is only ever set to true here, never reset, so a true from an
                // earlier run stays true after a later success.
                if (pastStreamsResult.exceptionOrNull() != null) {
                    pastStreamsErrorState.value = true
                }
            }
            if (flags.value.isFeatureEnabled("videoRequests")) {
                val videoRequestsResult = runCatching {
                    unnamed.getVideoRequestOffers(
                        apiService = apiService,
                        userId = currentUserId
                    )
                }
                if (videoRequestsResult.isSuccess) {
                    val offerMap = videoRequestsResult.getOrThrow()
                    val offerObject = (offerMap.get("offer") as? JsonObject)
                    val availableElement = offerObject?.get("available")
                    // Only a JSON boolean true matches, since its toString() is true; a JSON
                    // string "true" prints with quotes and fails. A missing offer, an offer that
                    // isn't an object, or a missing available field all give false.
                    videoRequestsState.value = availableElement?.toString() == "true"
                }
            }
        }
    }
    private fun reportError(exception: Throwable?) {
        // A null throwable writes nothing; the only caller passes the exception of a failed
        // Result.
        if (exception != null) {
            errorState.value = AppHelpers.userFacingErrorMessage(exception)
        }
    }
}
