package unnamed

/** The camera bubble's shape: a circle, or a rectangle 4:3 tall. */
enum class FacecamShape(@JvmField val label: String) {
    CIRCLE("Circle"),
    RECTANGLE("Rectangle"),
}
