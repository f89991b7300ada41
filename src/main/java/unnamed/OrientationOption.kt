package unnamed

/**
 * How a capture's picture stands: following the device, or held portrait or landscape. The first
 * commit names it OrientationOption (ScreenOptionsContent's picker: each by its label, ALL in
 * order); the capture's code names it OrientationMode.
 */
enum class OrientationOption(@JvmField val label: String) : QualityPreset {
    AUTOMATIC("Automatic"),
    PORTRAIT("Portrait"),
    LANDSCAPE("Landscape");

    companion object {
        @JvmField
        val ALL: List<OrientationOption> = entries
    }
}

typealias OrientationMode = OrientationOption
