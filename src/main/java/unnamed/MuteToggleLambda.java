package unnamed;

import android.content.SharedPreferences;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

/**
 * The clip feed's mute button (ClipFeed.kt builds it under this name): kind 3 of the first
 * commit's ActionRunner2, moved out; the rest of that file stays out. It flips muted, keeps it as
 * "social.clips.muted" and sets the player's volume (the copy's PlayerControls is the served
 * ExoPlayer). first is the preferences, second the player, third the muted state.
 */
public final class MuteToggleLambda implements Thunk {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MuteToggleLambda(SharedPreferences preferences, ExoPlayer player, MutableValue<Boolean> muted, byte kind) {
        this.kind = kind;
        this.first = preferences;
        this.second = player;
        this.third = muted;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SharedPreferences preferences = (SharedPreferences) first;
        ExoPlayer player = (ExoPlayer) second;
        MutableState muted = (MutableState) third;
        // Preference and volume both read the toggled value, so muted true always means
        // volume 0; apply() writes to disk asynchronously.
        muted.setValue(!(Boolean) muted.getValue());
        preferences.edit().putBoolean("social.clips.muted", (Boolean) muted.getValue()).apply();
        float volume = ((Boolean) muted.getValue()).booleanValue() ? 0.0F : 1.0F;
        ((ExoPlayer) player).setVolume(volume);
        return unit;
    }
}
