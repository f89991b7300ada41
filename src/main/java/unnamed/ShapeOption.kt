package unnamed

/**
 * The camera bubble's shape: a circle, or a rectangle 4:3 tall. The first commit names it
 * ShapeOption (ScreenOptionsContent's picker: each by its label, ALL in order); the capture's code
 * names it FacecamShape.
 */
enum class ShapeOption(@JvmField val label: String) : FormatKind {
    CIRCLE("Circle"),
    RECTANGLE("Rectangle");

    companion object {
        @JvmField
        val ALL: List<ShapeOption> = entries
    }
}

typealias FacecamShape = ShapeOption
