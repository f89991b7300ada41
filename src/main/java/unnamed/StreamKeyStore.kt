package unnamed

import android.content.SharedPreferences
import com.braviza.everycord.EveryCordApp

/**
 * The destinations' store, moved out of CompatHelper kind 18 (its constructor is all the first
 * commit holds of that kind): the `capture` prefs and the `stream_keys` store, encrypted
 * (KeyValueStore there is SecureStore here). A destination is kept under its platform's id, as
 * AddDestinationAction (DispatchTask kind 1) keeps it: the server URL at "server.<id>" in the
 * `capture` prefs and the stream key in the `stream_keys` store. The capture settings that a screen
 * sets (the camera bubble, its shape and the orientation, ScreenOptionsContent's; the quality, frame
 * rate, size, encoder, sound, sample rate and channels, CaptureSettingsSection's) are kept in the
 * `capture` prefs, and so is the settings' "Advanced options" switch.
 */
class StreamKeyStore(app: EveryCordApp) {
    @JvmField
    val prefs: SharedPreferences = app.getSharedPreferences("capture", 0)

    @JvmField
    val secrets: SecureStore = SecureStore(app, "stream_keys")

    /** The kept destination of [platform], or null when none was added. */
    fun load(platform: StreamingPlatform): SavedDestination? {
        val server = prefs.getString("server." + platform.id, null) ?: return null
        return SavedDestination(platform.label, platform.id, server, secrets.getKey(platform.id).orEmpty())
    }

    fun save(platform: StreamingPlatform, server: String, streamKey: String) {
        prefs.edit().putString("server." + platform.id, server).apply()
        secrets.putKey(platform.id, streamKey)
    }

    /** The settings' "Advanced options" switch: "Run drops" among the settings' rows, the video encoder among the capture settings. */
    var advanced: Boolean
        get() = prefs.getBoolean("advanced", false)
        set(on) = prefs.edit().putBoolean("advanced", on).apply()

    /** The capture settings kept so far, over CaptureSettings' defaults. */
    fun settings(): CaptureSettings = CaptureSettings(
        size = prefs.getInt("size", 1080),
        fps = prefs.getInt("fps", 30),
        quality = prefs.getInt("quality", 100),
        preferHevc = prefs.getBoolean("preferHevc", true),
        audioMode = AudioMode.valueOf(prefs.getString("audioMode", null) ?: AudioMode.MICROPHONE.name),
        sampleRate = prefs.getInt("sampleRate", 44100),
        stereo = prefs.getBoolean("stereo", true),
        facecam = prefs.getBoolean("facecam", false),
        facecamShape = FacecamShape.valueOf(prefs.getString("facecamShape", null) ?: FacecamShape.CIRCLE.name),
        orientation = OrientationMode.valueOf(prefs.getString("orientation", null) ?: OrientationMode.AUTOMATIC.name),
    )

    /** The options that ScreenOptionsContent and CaptureSettingsSection set. */
    fun saveOptions(settings: CaptureSettings) {
        prefs.edit().putInt("size", settings.size).putInt("fps", settings.fps).putInt("quality", settings.quality)
            .putBoolean("preferHevc", settings.preferHevc).putString("audioMode", settings.audioMode.name)
            .putInt("sampleRate", settings.sampleRate).putBoolean("stereo", settings.stereo)
            .putBoolean("facecam", settings.facecam).putString("facecamShape", settings.facecamShape.name)
            .putString("orientation", settings.orientation.name).apply()
    }
}
