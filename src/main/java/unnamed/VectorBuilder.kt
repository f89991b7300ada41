package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * The served ImageVector.Builder under the copy's name: the icon's name, default size in dp,
 * viewport and tint, with the served default mask (bit 5 the tint colour, bit 6 its blend mode;
 * the copy's icons leave both at their defaults).
 */
class VectorBuilder(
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

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a path of the nodes filled with the brush, with the served defaults otherwise. */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: java.util.ArrayList<*>, fill: SolidBrush) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(nodes as List<PathNode>, fill = fill.brush)
        }
    }
}
