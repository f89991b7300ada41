package unnamed

/** A stream overlay's block as OverlayBitmap.measure sizes it: its box and the painter that draws it there. */
class MeasuredBlock(
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val painter: BlockPainter
)
