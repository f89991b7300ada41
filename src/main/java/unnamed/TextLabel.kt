/*
 * Exposes one text-drawing entry point under two names, TextLabel and its nested Request. Each
 * takes the same nineteen parameters and hands them, in the same order, to b. Neither adds logic
 * of its own, so the two names draw the same text for the same arguments.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle

/** The served material3 Text under the copy's name (TextLabel.show), as wi7.b. */
object TextLabel {
    @JvmStatic
    @JvmName("show")
    fun show(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: Any?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Every argument is forwarded positionally and unchanged, including changed, changed1 and
        // defaults. Reordering these parameters would silently shift what every caller passes.
        b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
    }

    /**
     * The same Text under the copy's name Request (Request.show), which the copied OkHttp
     * Request.java holds as a top-level name; its callers import it (ProfileActionLabels).
     */
    object Request {
        /**
         * Same static exposure on the nested object, so Java reaches it as Request.show once
         * Request is imported.
         */
        @JvmStatic
        @JvmName("show")
        fun show(
            text: String,
            modifier: Modifier?,
            color: Long,
            fontSize: Long,
            fontStyle: FontStyle?,
            fontWeight: Any?,
            fontFamily: FontFamily?,
            letterSpacing: Long,
            textAlign: Any?,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            style: Any?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            // Identical forward to the outer show. The two bodies must change together, or the two
            // names stop drawing alike.
            b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
        }
    }
}
