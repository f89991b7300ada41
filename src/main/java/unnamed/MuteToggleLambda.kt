package unnamed

import android.content.SharedPreferences
import androidx.media3.exoplayer.ExoPlayer

/** The feed's mute button (kind 3): flips muted, keeps it as "social.clips.muted" and sets the player's volume. */
class MuteToggleLambda(
    private val preferences: SharedPreferences,
    private val player: ExoPlayer,
    private val muted: MutableValue<Boolean>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        muted.value = !muted.value
        preferences.edit().putBoolean("social.clips.muted", muted.value).apply()
        player.volume = if (muted.value) 0f else 1f
    }
}
