package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The profile's follow change (the task DeferredAction2 kind 10, now ProfileFollowAction, starts):
 * follows or unfollows the profile's user and hands the profile, with the backend's answer and
 * follower count, to onChanged; busy holds while the request runs. A failure leaves the profile
 * as it was.
 */
class UserActionTask(
    private val busy: MutableState<Boolean>,
    private val container: AppContainer,
    private val profile: UserProfile,
    private val onChanged: (UserProfile) -> Any?,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busy.value = true
        runCatching { container.api.setFollowing(profile.id, !profile.isFollowing) }
            .onSuccess { onChanged(profile.copy(isFollowing = it.following, followers = it.followers)) }
        busy.value = false
    }
}
