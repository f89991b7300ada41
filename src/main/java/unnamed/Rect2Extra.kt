package unnamed

/** The Sparks goal's progress bar under its block: its thickness (unit) and how much of target is reached. */
class Rect2Extra(
    @JvmField val unit: Float,
    @JvmField val current: Int,
    @JvmField val target: Int
)
