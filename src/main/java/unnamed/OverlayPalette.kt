package unnamed

/**
 * The colours of a stream overlay's style (OverlayBitmap.canvas names it Palette): the block's
 * box, its text, and its secondary text (a subtitle, an empty list's line, the progress track).
 */
class OverlayPalette(
    @JvmField val backgroundColor: Int,
    @JvmField val textColor: Int,
    @JvmField val secondaryColor: Int
)
