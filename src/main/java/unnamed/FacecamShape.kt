package unnamed

/** The camera bubble's shape: a circle, or a rectangle 4:3 tall. */
enum class FacecamShape {
    CIRCLE,
    RECTANGLE,
}
