/*
 * CoroutineAction is one suspend function object that runs one of several coroutine bodies, chosen
 * by kind. Each secondary constructor packs its caller's arguments into the eight untyped slots in
 * its own order, and invoke casts them back by position, so a constructor and its branch must
 * agree on slot layout; the file-wide unchecked-cast suppression covers those casts. Kind 0 races
 * camera-opening jobs with select. Kinds 5, 6, 9 and the fallback branch wrap one API call in
 * runCatching and write the outcome into Compose states. Kind 7 polls a video player, and kinds 1
 * and 8 hand off to other code.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/**
 * Coroutine bodies shared by several screens; [kind] selects which one runs. Kind 2, posting a
 * comment on a clip, is moved out to CommentPostTask, and kind 4, claiming an invite code, to
 * InviteClaimTask.
 */
class CoroutineAction private constructor(
    @JvmField
    val kind: Byte,
    @JvmField
    val arg0: Any?,
    @JvmField
    val arg1: Any?,
    @JvmField
    val arg2: Any?,
    @JvmField
    val arg3: Any?,
    @JvmField
    val arg4: Any?,
    @JvmField
    val arg5: Any?,
    @JvmField
    val arg6: Any?,
    @JvmField
    val arg7: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 5 layout: container in arg0, group in arg1, memberships in arg2, onJoined in arg3, arg4
     * empty, error in arg5, ageRequired in arg6 and loading in arg7.
     */
    constructor(
        container: AppContainer,
        group: Group,
        memberships: GroupMemberships,
        onJoined: () -> Unit,
        error: MutableState<*>,
        ageRequired: MutableState<*>,
        loading: MutableState<*>
    ) : this(5, container, group, memberships, onJoined, null, error, ageRequired, loading)

    /**
     * Kind 6 layout: arg0 to arg3 take container, community, user and roster, and arg4 stays null.
     * Context goes in arg5, key in arg6 and moderators in arg7.
     */
    constructor(
        container: AppContainer,
        community: Community,
        user: UserProfile,
        roster: ModeratorRoster,
        key: String,
        context: Context,
        moderators: MutableState<*>
    ) : this(6, container, community, user, roster, null, context, key, moderators)

    /**
     * The caller supplies the kind. second lands in arg1 and first in arg6, the reverse of
     * parameter order, and both kind 9 and the fallback branch read arg6 as the target id. target
     * and state fill arg2 and arg3, error fills arg5 and loading fills arg7.
     */
    constructor(
        container: AppContainer,
        first: String,
        second: String,
        target: Any?,
        state: Any?,
        error: MutableState<*>,
        loading: MutableState<*>,
        kind: Byte
    ) : this(kind, container, second, target, state, null, error, first, loading)

    /**
     * Kind 0 uses only arg5 to arg7, and the other five slots are null.
     */
    constructor(
        opener: CameraOpener,
        cameraId: String,
        listener: CameraStateListener
    ) : this(0, null, null, null, null, null, opener, cameraId, listener)

    /**
     * Kind 7 layout: tracker in arg1, container in arg2, player in arg3 and reported in arg4.
     * title goes in arg5, ahead of videoId in arg6, and source goes in arg7.
     */
    constructor(
        tracker: WatchTracker,
        container: AppContainer,
        player: MutableState<*>,
        reported: MutableState<*>,
        videoId: String,
        title: String,
        source: String
    ) : this(7, null, tracker, container, player, reported, title, videoId, source)

    /**
     * Arguments go into arg0 to arg7 in the order given, under a kind chosen by the caller; the
     * branch that runs decides what type each slot is cast to.
     */
    constructor(
        first: Any?,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        fifth: Any?,
        state4: MutableState<*>,
        seventh: Any?,
        state5: MutableState<*>,
        kind: Byte
    ) : this(kind, first, state1, state2, state3, fifth, state4, seventh, state5)

    /**
     * Kind 3 layout: service, activity, offer and navigator in arg0 to arg3, then pending in arg4,
     * busy in arg5, code in arg6 and message in arg7.
     */
    constructor(
        service: RewardService,
        activity: Activity,
        offer: RewardOffer,
        code: String,
        navigator: Navigator,
        pending: MutableState<*>,
        busy: MutableState<*>,
        message: MutableState<*>
    ) : this(3, service, activity, offer, navigator, pending, busy, code, message)

    /**
     * Any kind other than 0, 1, 3 and 5 to 9 falls into the last branch, the config update.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind.toInt()) {
            0 -> {
                val opener = arg5 as CameraOpener
                val cameraId = arg6 as String
                val listener = arg7 as CameraStateListener
                try {
                    // Each job sits in a ValueRef so the handlers built below receive the same
                    // holder; select registers a clause only for holders whose value is non-null.
                    val openJob = ValueRef()
                    openJob.value = scope.async(block = CameraOpenTask(opener, cameraId, listener, null, 9))
                    val stateJob = ValueRef()
                    stateJob.value = scope.async(block = CameraStateTask(listener, null, 6))
                    val timeoutJob = ValueRef()
                    timeoutJob.value = scope.launch(block = CameraTimeoutTask(2, null, 0))
                    val watchJob = ValueRef()
                    watchJob.value = scope.launch(block = CameraWatchTask(opener, null, 0))
                    var result: CameraOpenResult? = null
                    // Wait on whichever job finishes first until one of them yields a result
                    while (true) {
                        // Once the scope has been cancelled, no further select runs, and a result
                        // carrying CameraError(12) is returned in its place.
                        if (!scope.isActive) {
                            return CameraOpenResult(null, CameraError(12), 1)
                        }
                        // The first clause to complete wins, and its handler's return value
                        // becomes result. A null return means that clause gave no outcome, so the
                        // loop selects again.
                        result = select<CameraOpenResult?> {
                            (openJob.value as Deferred<*>?)?.let {
                                it.onAwait(OpenOutcomeHandler(openJob, cameraId, null, 0))
                            }
                            (stateJob.value as Deferred<*>?)?.let {
                                it.onAwait(OpenOutcomeHandler(stateJob, cameraId, null, 1))
                            }
                            (timeoutJob.value as Job?)?.let {
                                it.onJoin(TimeoutHandler(timeoutJob, openJob, listener, null))
                            }
                            (watchJob.value as Job?)?.let {
                                it.onJoin(WatchHandler(watchJob, null, 0))
                            }
                        }
                        if (result != null) break
                    }
                    // Once a result arrives, all four jobs are cancelled so that the losing ones
                    // stop; cancelling a job that has already finished has no effect.
                    Log.i("CXCP", "Camera open completed: $result")
                    (openJob.value as Job?)?.cancel()
                    (stateJob.value as Job?)?.cancel()
                    (timeoutJob.value as Job?)?.cancel()
                    (watchJob.value as Job?)?.cancel()
                    result
                } catch (e: Throwable) {
                    // Every throwable is logged and then rethrown, including cancellation, so
                    // callers still see the failure.
                    Log.e("CXCP", "Unexpected throwable during camera opening!", e)
                    throw e
                }
            }
            // arg0 is reset to null before the call and is also passed as performMutation's last
            // argument, so the mutation starts from an empty value there.
            1 -> {
                (arg0 as MutableState<Any?>).value = null
                performMutation(
                    arg1 as MutableState<*>,
                    arg2 as MutableState<*>,
                    arg3 as MutableState<*>,
                    arg4 as AppContainer,
                    arg5 as MutableState<*>,
                    arg6 as ListState,
                    arg7 as MutationCallbacks,
                    arg0 as MutableState<*>
                )
                Unit
            }
            3 -> {
                val pending = arg4 as MutableState<RewardState?>
                val service = arg0 as RewardService
                // The pending state's token is sent when a pending state exists; otherwise null is
                // sent.
                val outcome = service.claimReward(
                    arg1 as Activity,
                    (arg2 as RewardOffer).placement.id,
                    pending.value?.token
                )
                (arg5 as MutableState<Any?>).value = null
                // Both success and failure outcomes may carry a response, and its credit figures
                // are applied either way.
                val response = (outcome as? RewardSuccess)?.response ?: (outcome as? RewardFailure)?.response
                if (response != null) {
                    // Credits are merged only into an existing pending state; if pending is null,
                    // it stays null.
                    pending.value = pending.value?.let { RewardState.withCredits(it, response.credits, response.remaining) }
                }
                val message = RewardMessages.describe(outcome, true, false)
                val granted = (outcome as? RewardSuccess)?.response
                // A claim counts as granted only on success with ok set and a status of credited
                // or already_credited.
                if (granted != null && granted.ok &&
                    (granted.status == "credited" || granted.status == "already_credited")
                ) {
                    if (message != null) {
                        service.messages.show(message)
                    }
                    // Going back happens only when code is non-empty, and the early return leaves
                    // the arg7 message state untouched.
                    if ((arg6 as String).length > 0) {
                        (arg3 as Navigator).goBack()
                    }
                    return Unit
                }
                (arg7 as MutableState<Any?>).value = message
                Unit
            }
            5 -> {
                val error = arg5 as MutableState<Any?>
                val group = arg1 as Group
                val groupId = group.id
                val container = arg0 as AppContainer
                // runCatching also catches cancellation of this coroutine, which then lands in the
                // failure branch.
                val outcome = runCatching {
                    val api = container.api
                    api.joinGroup(groupId)
                }
                val memberships = arg2 as GroupMemberships
                val onJoined = arg3 as () -> Unit
                outcome.onSuccess { joined ->
                    memberships.joined.put(groupId, Membership(joined.memberCount, joined.rank, groupId, joined.role))
                    error.value = null
                    onJoined()
                }
                // An age-required refusal puts the group into the ageRequired state and leaves
                // error as it was; other failures get the error message.
                outcome.onFailure { e ->
                    if (e is ApiException && e.code == "not_eligible" && e.reason == "age_required") {
                        (arg6 as MutableState<Any?>).value = group
                    } else {
                        error.value = ApiClient.errorMessage(e)
                    }
                }
                (arg7 as MutableState<Any?>).value = false
                Unit
            }
            6 -> {
                val context = arg5 as Context
                val user = arg2 as UserProfile
                val container = arg0 as AppContainer
                val community = arg1 as Community
                val outcome = runCatching {
                    val api = container.api
                    // The false argument asks the API to remove the moderator role from this user.
                    api.setModerator(community.id, user.id, false)
                }
                val roster = arg3 as ModeratorRoster
                val key = arg6 as String
                val moderators = arg7 as MutableState<Any?>
                // The local roster is updated first, so the state published next reflects the
                // removal.
                outcome.onSuccess {
                    roster.update(key, user, false)
                    moderators.value = roster.moderators(key)
                    showToast(context, mentionName(user) + " is no longer a moderator", false)
                }
                outcome.onFailure { e ->
                    showToast(context, ApiClient.errorMessage(e), true)
                }
                Unit
            }
            7 -> {
                val videoId = arg6 as String
                val container = arg2 as AppContainer
                val tracker = arg1 as WatchTracker
                val reported = arg4 as MutableState<Boolean>
                // With no player in the state, the branch returns at once and never polls.
                val player = (arg3 as MutableState<*>).value as VideoPlayer? ?: return Unit
                // Polls playback twice a second until the coroutine is cancelled
                while (true) {
                    // Milliseconds become seconds, for example 90500 ms becomes 90.5. A
                    // non-positive duration is passed as NaN rather than zero.
                    val finished = tracker.update(
                        player.currentPosition() / 1000.0,
                        (player as BaseVideoPlayer).isPlaying(),
                        if (player.duration > 0L) player.duration / 1000.0 else Double.NaN
                    )
                    // The view is reported once per reported flag: the flag is set before the
                    // launch, so later polls skip this block.
                    if (!reported.value && tracker.watchedSeconds >= 10.0) {
                        reported.value = true
                        // The report is launched in container.appScope, not this scope, so
                        // cancelling this loop does not cancel a report already launched.
                        container.appScope.launch(
                            block = ViewReportTask(container, videoId, arg5 as String, arg7 as String, null, 1)
                        )
                    }
                    // finishWatch runs on every poll in which update returns true, and the loop
                    // carries on afterwards.
                    if (finished) {
                        finishWatch(tracker, reported, container, videoId, arg5 as String)
                    }
                    // The loop never exits normally; it ends when this delay throws on
                    // cancellation.
                    delay(500L)
                }
            }
            8 -> {
                // coroutineScope waits for DashboardLoadTask and any children it starts before
                // returning, and a failure in them is rethrown here.
                coroutineScope(
                    DashboardLoadTask(
                        arg0 as AppContainer,
                        arg1 as MutableState<*>,
                        arg2 as MutableState<*>,
                        arg3 as MutableState<*>,
                        arg4 as MutableState<*>,
                        arg5 as MutableState<*>,
                        arg6 as MutableState<*>,
                        arg7 as MutableState<*>,
                        null
                    )
                )
                Unit
            }
            9 -> {
                val error = arg5 as MutableState<Any?>
                val container = arg0 as AppContainer
                val targetId = arg6 as String
                val body = arg1 as String
                val outcome = runCatching {
                    val api = container.api
                    // A new random request id is made for each send.
                    val requestId = UUID.randomUUID().toString()
                    api.sendMessage(requestId, targetId, body)
                }
                val messages = arg2 as ListState
                val input = arg3 as MutableState<Any?>
                outcome.onSuccess { sent ->
                    setItems(messages, toMessageList(sent.messages))
                    input.value = ""
                    error.value = null
                }
                outcome.onFailure { e ->
                    error.value = ApiClient.errorMessage(e)
                }
                (arg7 as MutableState<Any?>).value = false
                Unit
            }
            else -> {
                val container = arg0 as AppContainer
                val targetId = arg6 as String
                val section = arg1 as String
                val config = arg2 as kotlinx.serialization.json.JsonObject
                val outcome = runCatching {
                    val api = container.api
                    api.updateConfig(targetId, section, config)
                }
                // The saved config returned by the API goes into arg3, and a failure message goes
                // into arg5.
                outcome.onSuccess { saved ->
                    (arg3 as MutableState<Any?>).value = saved
                }
                outcome.onFailure { e ->
                    (arg5 as MutableState<Any?>).value = ApiClient.errorMessage(e)
                }
                (arg7 as MutableState<Any?>).value = false
                Unit
            }
        }
    }
}
