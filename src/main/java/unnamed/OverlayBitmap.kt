package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import java.text.NumberFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.min
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import unnamed.OverlayPalette as Palette

/** The first commit's name for a stream overlay's widget here (visible, theme, position, type, text, subtitle, goal). */
typealias KidVersion = OverlayWidget

/** A block's line: its text (first) and the Paint it is drawn with (second). */
typealias University = Pair<Any?, Any?>

/**
 * The stream overlays' bitmap, moved out of SparkOverlay.kt's companion unchanged: each visible
 * widget a block of its style in its corner, the blocks of one corner stacked from it, with the
 * counts, the Sparks goal, the recent supporters and the chat read from the data. The overlays
 * screen's preview and the live stream's image overlay draw through [canvas] (OverlayRenderer.render).
 */
class OverlayBitmap private constructor() {
    companion object {
        @JvmStatic
        fun connect(data: JsonObject?, name: String): Int? {
            val element = data?.get(name)
            val primitive = element as? JsonPrimitive
            return primitive?.intOrNull
        }

        // Bits 0x40, 0x80 and 0x100 of defaultsMask drop the accent color, the extra height and the progress bar.
        @JvmStatic
        fun measure(
            size: Int,
            unit: Float,
            padding: Float,
            cornerRadius: Float,
            palette: Palette,
            values: List<University>,
            extraHeight: Float,
            progress: Rect2Extra?,
            defaultsMask: Int
        ): MeasuredBlock {
            var accentColor: Int? = -11756801
            if ((defaultsMask and 0x40) != 0) {
                accentColor = null
            }
            val bottomSpace = if ((defaultsMask and 0x80) != 0) 0.0f else extraHeight
            val resolvedProgress = if ((defaultsMask and 0x100) != 0) null else progress

            // No line may be wider than 45% of size. With size 1000, the widest line counts as at
            // most 450.
            val maxAllowedWidth = size * 0.45f

            // maxOf throws on an empty list, so values must hold at least one line. Every caller
            // in canvas passes one or more.
            val widestLineAdvance = values.maxOf { line ->
                min((line.second as Paint).measureText(line.first as String), maxAllowedWidth)
            }

            // The accent band is 0.8 * unit wide, and only when bit 0x40 is clear. With unit 10,
            // padding 22 and a widest line of 300, width = 300 + 44 + 8 = 352.
            val indicatorBandWidth = if (accentColor != null) unit * 0.8f else 0.0f
            val horizontalPadding = 2.0f * padding
            val totalContentWidth = widestLineAdvance + horizontalPadding + indicatorBandWidth

            // Each line takes 1.25 times its text size. Two lines of size 32 with padding 22 give
            // 80 + 44 = 124, plus bottomSpace.
            val linesHeight = values.sumOf { line -> ((line.second as Paint).textSize * 1.25f).toDouble() }
            val totalContentHeight = linesHeight.toFloat() + horizontalPadding + bottomSpace

            return MeasuredBlock(
                totalContentWidth,
                totalContentHeight,
                BlockPainter(
                    totalContentWidth,
                    totalContentHeight,
                    cornerRadius,
                    accentColor,
                    indicatorBandWidth,
                    padding,
                    values,
                    resolvedProgress,
                    unit,
                    palette,
                    maxAllowedWidth
                )
            )
        }

        @JvmStatic
        fun boost(synchronizedStatsEnabled: Int?): String =
            if (synchronizedStatsEnabled == null) {
                "-"
            } else {
                NumberFormat.getIntegerInstance()
                    .format(synchronizedStatsEnabled)
            }

        @JvmStatic
        fun textPaint(textSize: Float, textColor: Int, isBold: Boolean): Paint =
            Paint(1).apply {
                this.textSize = textSize
                color = textColor
                typeface = if (isBold) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }

        @JvmStatic
        fun canvas(
            overlays: List<KidVersion>,
            worldState: JsonObject?,
            size: Int,
            x: Int
        ): Bitmap {
            val bitmap = Bitmap.createBitmap(
                size,
                x,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            // Sizes scale with the smaller side. A 1920x1080 bitmap gives ratio 10.8 and margin
            // 32.4.
            val ratio = minOf(size, x) / 100.0f
            val margin = ratio * 3.0f

            // Blocks sharing a position stack away from their anchored edge.
            val stackHeights = LinkedHashMap<String, Float>()

            val activeOverlays = ArrayList<KidVersion>()
            // Hidden overlays take no space in any stack.
            for (overlay in overlays) {
                if (overlay.visible) {
                    activeOverlays.add(overlay)
                }
            }

            for (overlay in activeOverlays) {
                val theme = overlay.theme
                val position = overlay.position
                val type = overlay.type
                val textContent = overlay.text

                val palette = when (theme) {
                    "dark" -> Palette(-435351273, -1, -6576462)
                    "light" -> Palette(-218103809, -15722456, -12102553)
                    else -> Palette(-301262285, -1, -3549981)
                }
                val secondaryColor = palette.secondaryColor
                val textColor = palette.textColor
                val cornerRadius = 1.6f * ratio
                var title = textContent.trim()
                val padHorizontalPx = 2.2f * ratio

                // Most blocks pass mask 448 (0x1c0): no accent, no extra height, no progress.
                // lower_third passes 384 and keeps the accent. sparks_goal passes 64 and keeps the
                // height and the progress bar.
                val block: MeasuredBlock = when (type) {
                    "follower_count" -> {
                        if (title.isBlank()) {
                            title = "Followers"
                        }
                        val valueText = boost(connect(worldState, "followers"))
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            listOf(University("$title  $valueText", textPaint(ratio * 3.2f, textColor, true))),
                            0.0f,
                            null,
                            448
                        )
                    }

                    "lower_third" -> {
                        val titleLine = University(textContent, textPaint(4.2f * ratio, textColor, true))
                        val subtitleText = overlay.subtitle
                        val subtitle: String? = if (subtitleText.isBlank()) null else subtitleText
                        val subtitleLine = if (subtitle != null) {
                            University(subtitle, textPaint(margin, secondaryColor, false))
                        } else {
                            null
                        }
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            listOfNotNull(titleLine, subtitleLine),
                            0.0f,
                            null,
                            384
                        )
                    }

                    "recent_supporters" -> {
                        val supporters = (worldState?.get("recentSupporters") as? JsonArray) ?: emptyList()
                        // Only the first three supporters are shown. A non-object entry throws in
                        // jsonObject, and a missing name shows as an empty string.
                        val supporterLines: List<University> = supporters.take(3).map { element ->
                            val entry = element.jsonObject
                            val username = (entry["name"] as? JsonPrimitive)?.content ?: ""
                            val sparks = entry["sparks"] as? JsonPrimitive
                            University(
                                username + "  " + boost(sparks?.intOrNull),
                                textPaint(ratio * 2.8f, textColor, false)
                            )
                        }
                        if (title.isBlank()) {
                            title = "Recent supporters"
                        }
                        val headerLines = listOf(University(title, textPaint(margin, -673731, true)))
                        val bodyLines = if (supporterLines.isEmpty()) {
                            listOf(
                                University(
                                    "Send Sparks to show up here",
                                    textPaint(ratio * 2.6f, secondaryColor, false)
                                )
                            )
                        } else {
                            supporterLines
                        }
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            headerLines + bodyLines,
                            0.0f,
                            null,
                            448
                        )
                    }

                    "chat" -> {
                        val messages = (worldState?.get("chat") as? JsonArray) ?: emptyList()
                        // The last four messages are shown, in their original order.
                        val chatLines: List<University> = messages.takeLast(4).map { element ->
                            val entry = element.jsonObject
                            val username = (entry["name"] as? JsonPrimitive)?.content ?: ""
                            val chatText = (entry["text"] as? JsonPrimitive)?.content ?: ""
                            University(
                                username + ": " + chatText,
                                textPaint(ratio * 2.6f, textColor, false)
                            )
                        }
                        if (title.isBlank()) {
                            title = "Chat"
                        }
                        val headerLines = listOf(University(title, textPaint(ratio * 2.8f, secondaryColor, true)))
                        val bodyLines = if (chatLines.isEmpty()) {
                            listOf(University("No messages yet", textPaint(ratio * 2.6f, secondaryColor, false)))
                        } else {
                            chatLines
                        }
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            headerLines + bodyLines,
                            0.0f,
                            null,
                            448
                        )
                    }

                    "badge" -> {
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            listOf(University(textContent, textPaint(ratio * 3.2f, textColor, true))),
                            0.0f,
                            null,
                            448
                        )
                    }

                    "sparks_goal" -> {
                        // A missing count reads as 0. A missing, zero or negative goal becomes 1.
                        val currentValue = connect(worldState?.get("sparksGoal") as? JsonObject, "received") ?: 0
                        var targetValue = overlay.goal ?: 1
                        if (targetValue < 1) {
                            targetValue = 1
                        }
                        if (title.isBlank()) {
                            title = "Sparks goal"
                        }
                        val valueText = "${boost(currentValue)} / ${boost(targetValue)}"
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            listOf(University("$title  $valueText", textPaint(ratio * 3.2f, textColor, true))),
                            2.5f * ratio,
                            Rect2Extra(ratio, currentValue, targetValue),
                            64
                        )
                    }

                    "viewer_count" -> {
                        if (title.isBlank()) {
                            title = "Watching"
                        }
                        val valueText = boost(connect(worldState, "viewers"))
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            listOf(University("$title  $valueText", textPaint(ratio * 3.2f, textColor, true))),
                            0.0f,
                            null,
                            448
                        )
                    }

                    "subscriber_count" -> {
                        if (title.isBlank()) {
                            title = "Subscribers"
                        }
                        val valueText = boost(connect(worldState?.get("subscribers") as? JsonObject, "count"))
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            listOf(University("$title  $valueText", textPaint(ratio * 3.2f, textColor, true))),
                            0.0f,
                            null,
                            448
                        )
                    }

                    else -> {
                        // Unknown types show the text, or the type name when the text is blank.
                        val label = if (!textContent.isBlank()) textContent else type
                        measure(
                            size,
                            ratio,
                            padHorizontalPx,
                            cornerRadius,
                            palette,
                            listOf(University(label, textPaint(margin, textColor, false))),
                            0.0f,
                            null,
                            448
                        )
                    }
                }

                val measuredHeight = block.height
                val previousOffset = stackHeights[position] ?: 0.0f

                // Any position not ending in "left" goes on the right, and any not starting with
                // "top" goes at the bottom.
                val x1 = if (position.endsWith("left")) {
                    margin
                } else {
                    size - margin - block.width
                }

                val y1 = if (position.startsWith("top")) {
                    margin + previousOffset
                } else {
                    x - margin - previousOffset - measuredHeight
                }

                block.painter.draw(canvas, x1, y1)
                // The next block at the same position moves by this height plus a 1.5 * ratio gap.
                // With ratio 10, blocks of height 84 then 60 at "top-left" land at y = 30 and y =
                // 129.
                stackHeights[position] = 1.5f * ratio + (previousOffset + measuredHeight)
            }

            return bitmap
        }
    }
}
