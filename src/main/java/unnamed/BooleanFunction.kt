package unnamed

/**
 * The capture options' setters under ScreenOptionsContent's name for them: the first commit's
 * FilterStateMapper of the same kind (2 the camera switch's new value, 3 the index of the chosen
 * shape, 0 the index of the chosen orientation), which hands onChange a copy of the settings with
 * that value changed.
 */
class BooleanFunction(@JvmField val kind: Byte, @JvmField val state: CaptureSettings, @JvmField val onChange: Consumer2<Any?>) : Consumer2<Any?> {
    private val mapper = FilterStateMapper(kind, state, onChange)

    override fun invoke(value: Any?): Any? = mapper.invoke(value)
}
