package unnamed

/**
 * The edit as the editor's info rows show it (SettingsScreenLambda kind 6): its length in
 * microseconds at its speed, the size of its picture (turned upright) and its speed.
 */
data class EditSummary(
    @JvmField val durationUs: Long,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val speed: Double,
)
