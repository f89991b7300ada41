package unnamed

/** How a capture's picture stands: following the device, or held portrait or landscape. */
enum class OrientationMode {
    AUTOMATIC,
    PORTRAIT,
    LANDSCAPE,
}
