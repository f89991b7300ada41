package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The social hub's section pieces under the name the Java UI calls them by (LiveNowContent). */
object SectionUtils {
    /** A section's title ("Live now"). */
    @JvmStatic
    fun SectionHeader(changed: Int, defaults: Int, modifier: Modifier?, composer: Composer, title: String) =
        ServedCall.run(composer) {
            Text(title, modifier ?: Modifier.padding(top = 16.dp, bottom = 8.dp), fontWeight = FontWeight.SemiBold)
        }

    /** A card with an icon in its tint, a title, a body and one action (a section's error or empty state). */
    @JvmStatic
    fun TitledIconRow(icon: Any, tint: Long, title: String, body: String, actionLabel: String, onAction: Thunk, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) {
            SectionCard {
                Row(verticalAlignment = Alignment.Top) {
                    Icon(servedIcon(icon), null, Modifier.padding(end = 12.dp).size(24.dp), Color(tint.toULong()))
                    Column {
                        Text(title, fontWeight = FontWeight.Medium)
                        Text(body, color = Color(ColorLocals.COLORS.current.secondaryText.toULong()))
                        TextButton({ onAction.invoke() }) { Text(actionLabel) }
                    }
                }
            }
        }

    /** A card of width dp for each live stream of a row (StreamListAction kind 1): it opens "live/{id}". */
    @JvmStatic
    fun liveStreamItems(scope: LazyListScope, streams: List<*>, width: Float, navigator: ComposeModifier) {
        @Suppress("UNCHECKED_CAST")
        scope.items(streams as List<LiveSession>, key = { it.id }) { stream ->
            Box(Modifier.width(width.dp)) {
                // The first commit's row action: notes the stream's promotion, then opens "live/{id}".
                LiveStreamRow(stream) { LiveChannelAction(0, stream, navigator).a() }
            }
        }
    }
}
