package unnamed

import androidx.navigation.NavOptionsBuilder

/** Navigation options by kind: 25, the Twitch sign-in's route opens once on top of the stack. */
class CallbackGroup(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        if (kind == 25) {
            options.launchSingleTop = true
        }
    }
}
