package unnamed

/**
 * The video encoder as the capture settings' "Video encoder" picker offers it (FilterStateMapper
 * kind 8, its OrientationKind): HEVC where the device has it (CaptureSettings.preferHevc), or H.264.
 */
enum class Encoder(@JvmField val label: String) : OrientationKind {
    H264("H.264"),
    HEVC("HEVC");

    companion object {
        @JvmField
        val ALL: List<Encoder> = entries

        /** ALL under the name the "Video encoder" picker reads (CaptureSettingsSection). */
        @JvmField
        val VALUES: List<Encoder> = ALL
    }
}
