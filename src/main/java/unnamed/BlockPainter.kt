package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * Draws one block of the stream overlays' bitmap at its top-left corner, as OverlayBitmap.measure
 * sized it: a rounded box in the palette's background, the accent band down its left edge when
 * there is one, the lines one under another (each 1.25 times its text size, a line wider than
 * maxAllowedWidth cut with "…"), and the Sparks goal's progress bar in the space left under them.
 */
class BlockPainter(
    private val width: Float,
    private val height: Float,
    private val cornerRadius: Float,
    private val accentColor: Int?,
    private val indicatorBandWidth: Float,
    private val padding: Float,
    private val values: List<University>,
    private val progress: Rect2Extra?,
    private val unit: Float,
    private val palette: OverlayPalette,
    private val maxAllowedWidth: Float
) {
    fun draw(canvas: Canvas, x: Float, y: Float) {
        val box = RectF(x, y, x + width, y + height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = palette.backgroundColor
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint)
        if (accentColor != null) {
            val clip = Path()
            clip.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clip)
            paint.color = accentColor
            canvas.drawRect(x, y, x + indicatorBandWidth, y + height, paint)
            canvas.restore()
        }
        val left = x + indicatorBandWidth + padding
        var top = y + padding
        for (line in values) {
            val text = line.first as String
            val textPaint = line.second as Paint
            val lineHeight = textPaint.textSize * 1.25f
            val baseline = top + lineHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2
            canvas.drawText(fitted(text, textPaint), left, baseline, textPaint)
            top += lineHeight
        }
        if (progress != null) {
            val right = x + width - padding
            val bottom = y + height - padding
            val barTop = top + (bottom - top - progress.unit) / 2
            val radius = progress.unit / 2
            paint.color = palette.secondaryColor
            canvas.drawRoundRect(RectF(left, barTop, right, barTop + progress.unit), radius, radius, paint)
            val reached = (progress.current.toFloat() / progress.target).coerceIn(0f, 1f)
            if (reached > 0f) {
                paint.color = palette.textColor
                val end = left + (right - left) * reached
                canvas.drawRoundRect(RectF(left, barTop, maxOf(end, left + unit * 0.5f), barTop + progress.unit), radius, radius, paint)
            }
        }
    }

    private fun fitted(text: String, paint: Paint): String {
        if (paint.measureText(text) <= maxAllowedWidth) return text
        val kept = paint.breakText(text, true, maxAllowedWidth - paint.measureText("…"), null)
        return text.take(kept) + "…"
    }
}
