package unnamed

/**
 * The video's quality as the capture settings' "Quality" picker offers it (FilterStateMapper kind 5,
 * its SizePreset): the picture's short side in pixels (CaptureSettings.size).
 */
enum class Quality(@JvmField val label: String, @JvmField val size: Int) : SizePreset {
    P1080("1080p", 1080),
    P720("720p", 720),
    P480("480p", 480);

    companion object {
        @JvmField
        val ALL: List<Quality> = entries

        /** ALL under the name the "Quality" picker reads (CaptureSettingsSection). */
        @JvmField
        val VALUES: List<Quality> = ALL

        /** The preset of a short side; a size no preset has reads as the largest. */
        @JvmStatic
        fun of(size: Int): Quality = entries.firstOrNull { it.size == size } ?: P1080
    }
}
