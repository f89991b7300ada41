package unnamed

/**
 * The capture options' setters (ScreenOptionsContent): each hands onChange a copy of the settings
 * with one value changed. Kind 2 takes the camera switch's new value, kind 3 the index of the
 * chosen shape (ShapeOption.ALL) and kind 0 the index of the chosen orientation
 * (OrientationOption.ALL).
 */
class BooleanFunction(@JvmField val kind: Byte, @JvmField val state: CaptureSettings, @JvmField val onChange: Consumer2<Any?>) : Consumer2<Any?> {
    override fun invoke(value: Any?): Any? = onChange.invoke(
        when (kind.toInt()) {
            2 -> state.copy(facecam = value as Boolean)
            3 -> state.copy(facecamShape = ShapeOption.ALL[value as Int])
            else -> state.copy(orientation = OrientationOption.ALL[value as Int])
        },
    )
}
