package unnamed

import android.content.SharedPreferences
import com.braviza.everycord.EveryCordApp

/**
 * The destinations' store, moved out of CompatHelper kind 18 (its constructor is all the first
 * commit holds of that kind): the `capture` prefs and the `stream_keys` store, encrypted
 * (KeyValueStore there is SecureStore here). A destination is kept under its platform's id: the
 * server URL at "<id>.server" and the stream key at "<id>.key". The capture settings that a screen
 * sets (the camera bubble, its shape and the orientation, ScreenOptionsContent's; the quality, frame
 * rate, size, encoder, sound, sample rate and channels, CaptureSettingsSection's) are kept in the
 * `capture` prefs.
 */
class StreamKeyStore(app: EveryCordApp) {
    @JvmField
    val primary: SharedPreferences = app.getSharedPreferences("capture", 0)

    @JvmField
    val secondary: SecureStore = SecureStore(app, "stream_keys")

    /** The kept destination of [platform], or null when none was added. */
    fun load(platform: StreamingPlatform): SavedDestination? {
        val server = secondary.getString(platform.id + ".server") ?: return null
        return SavedDestination(platform.label, platform.id, server, secondary.getString(platform.id + ".key").orEmpty())
    }

    fun save(platform: StreamingPlatform, server: String, streamKey: String) {
        secondary.putString(platform.id + ".server", server)
        secondary.putString(platform.id + ".key", streamKey)
    }

    /** The capture settings kept so far, over CaptureSettings' defaults. */
    fun settings(): CaptureSettings = CaptureSettings(
        size = primary.getInt("size", 1080),
        fps = primary.getInt("fps", 30),
        quality = primary.getInt("quality", 100),
        preferHevc = primary.getBoolean("preferHevc", true),
        audioMode = AudioMode.valueOf(primary.getString("audioMode", null) ?: AudioMode.MICROPHONE.name),
        sampleRate = primary.getInt("sampleRate", 44100),
        stereo = primary.getBoolean("stereo", true),
        facecam = primary.getBoolean("facecam", false),
        facecamShape = FacecamShape.valueOf(primary.getString("facecamShape", null) ?: FacecamShape.CIRCLE.name),
        orientation = OrientationMode.valueOf(primary.getString("orientation", null) ?: OrientationMode.AUTOMATIC.name),
    )

    /** The options that ScreenOptionsContent and CaptureSettingsSection set. */
    fun saveOptions(settings: CaptureSettings) {
        primary.edit().putInt("size", settings.size).putInt("fps", settings.fps).putInt("quality", settings.quality)
            .putBoolean("preferHevc", settings.preferHevc).putString("audioMode", settings.audioMode.name)
            .putInt("sampleRate", settings.sampleRate).putBoolean("stereo", settings.stereo)
            .putBoolean("facecam", settings.facecam).putString("facecamShape", settings.facecamShape.name)
            .putString("orientation", settings.orientation.name).apply()
    }
}
