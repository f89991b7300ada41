package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Draws the stream overlays' widgets over a clear picture: each visible widget a rounded box of
 * its style in its corner, the widgets of one corner stacked from it. The counts, the Sparks goal,
 * the supporters and the chat come from data, in the shape of OverlayScreenKt's sample: followers,
 * viewers, subscribers.count, sparksGoal.received, recentSupporters [{name, sparks}] and chat
 * [{name, text}]. The overlays screen's preview and the live stream's image overlay both use it.
 */
object OverlayRenderer {
    @JvmStatic
    fun render(widgets: List<OverlayWidget>, data: JsonObject, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Sized for 720 lines; a smaller or larger picture scales.
        val unit = height / 720f
        val margin = 24f * unit
        val padding = 12f * unit
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 26f * unit }
        val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val lineHeight = textPaint.fontSpacing
        val used = HashMap<String, Float>()
        for (widget in widgets.filter { it.visible }) {
            val lines = lines(widget, data)
            if (lines.isEmpty()) continue
            val (background, foreground) = colors(widget.theme)
            val boxWidth = lines.maxOf { textPaint.measureText(it) } + 2 * padding
            val boxHeight = lines.size * lineHeight + 2 * padding
            val offset = used[widget.position] ?: margin
            used[widget.position] = offset + boxHeight + padding
            val left = if (widget.position.endsWith("right")) width - margin - boxWidth else margin
            val top = if (widget.position.startsWith("bottom")) height - offset - boxHeight else offset
            boxPaint.color = background
            canvas.drawRoundRect(RectF(left, top, left + boxWidth, top + boxHeight), 10f * unit, 10f * unit, boxPaint)
            textPaint.color = foreground
            lines.forEachIndexed { i, line ->
                canvas.drawText(line, left + padding, top + padding + i * lineHeight - textPaint.ascent(), textPaint)
            }
        }
        return bitmap
    }

    /** What a widget shows, line by line; nothing for a count that data lacks. */
    @JvmStatic
    fun lines(widget: OverlayWidget, data: JsonObject): List<String> {
        val label = widget.text.takeIf { it.isNotBlank() }
        fun count(title: String, value: Int?) = if (value == null) emptyList() else listOf("${label ?: title}: $value")
        return when (widget.type) {
            "lower_third" -> listOf(widget.text, widget.subtitle).filter { it.isNotBlank() }
            "badge" -> listOf(label ?: "Live")
            "follower_count" -> count("Followers", number(data["followers"]))
            "subscriber_count" -> count("Subscribers", number((data["subscribers"] as? JsonObject)?.get("count")))
            "viewer_count" -> count("Viewers", number(data["viewers"]))
            "sparks_goal" -> {
                val received = number((data["sparksGoal"] as? JsonObject)?.get("received")) ?: 0
                listOf("${label ?: "Sparks goal"}: $received / ${widget.goal ?: 1000}")
            }
            "recent_supporters" -> listOf(label ?: "Recent supporters") +
                entries(data["recentSupporters"]).take(3).map { "${it.text("name")} · ${it.text("sparks")} Sparks" }
            "chat" -> entries(data["chat"]).takeLast(4).map { "${it.text("name")}: ${it.text("text")}" }
            else -> emptyList()
        }
    }

    private fun number(value: Any?): Int? = (value as? JsonPrimitive)?.intOrNull

    private fun entries(value: Any?): List<JsonObject> = (value as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()

    private fun JsonObject.text(key: String): String = this[key]?.jsonPrimitive?.content ?: ""

    /** The box and text colours of a style; an unknown style is drawn as the brand's. */
    private fun colors(theme: String): Pair<Int, Int> = when (theme) {
        "dark" -> 0xE6121212.toInt() to 0xFFFFFFFF.toInt()
        "light" -> 0xF2FFFFFF.toInt() to 0xFF111111.toInt()
        else -> 0xE61B2A4A.toInt() to 0xFFFFFFFF.toInt()
    }
}
