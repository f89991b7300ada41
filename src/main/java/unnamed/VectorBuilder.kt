package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * The served ImageVector.Builder under the copy's name: the icon's name, default size in dp,
 * viewport and tint, with the served default mask (bit 5 the tint colour, bit 6 its blend mode;
 * the copy's icons leave both at their defaults). ImageVectorBuilder, VectorIconBuilder and qe3 are
 * the same builder under the copy's other names (ComposeIconNames.kt); build gives the copy's
 * ImageVector (re3, the most derived of its names).
 */
open class VectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    val builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        ServedCall.color(tintColor, defaults and 32 != 0),
        BlendMode.SrcIn,
        autoMirror,
    )

    fun build(): re3 = re3(builder.build())

    companion object {
        /**
         * Adds a path of the nodes (served PathNodes or the copy's, ie5) filled with the brush,
         * with the served defaults otherwise.
         */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: java.util.ArrayList<*>, fill: Any) {
            builder.builder.addPath(nodes.map { if (it is ie5) it.served else it as PathNode }, fill = servedBrush(fill))
        }
    }
}
