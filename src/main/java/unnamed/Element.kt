package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The discover list's rows under the name the Java UI calls them by (ActionMenuLambda kinds 25 to 28 and its default). */
object Element {
    /** A section's title ("Live now", "Trending clips"), with See all where onShowAll is given. */
    @JvmStatic
    fun showSectionTitle(title: String, onShowAll: Thunk?, composer: Composer, changed: Int) =
        unnamed.showSectionTitle(title, onShowAll, composer, changed)

    /** A section that is still loading: a spinner in the middle of a 32dp-padded row. */
    @JvmStatic
    fun showLoading(changed: Int, composer: Composer) = ServedCall.run(composer) {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** A section's one line of text in the secondary colour (SingularSnapshotState.title). */
    @JvmStatic
    fun showSection(title: String, composer: Composer, changed: Int) = ServedCall.run(composer) {
        Text(title, Modifier.padding(vertical = 8.dp), color = Color(ColorLocals.COLORS.current.secondaryText.toULong()))
    }
}
