package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The social and search lists' shared pieces that the first commit calls as SearchFunctionsKt.

/** A list section's title with its "See all" button where onShowAll is given (SocialSignInCard kind 1's "Suggested people"). */
fun showSectionTitle(title: String, onShowAll: Thunk?, composer: Composer, changed: Int) = ServedCall.run(composer) {
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
        if (onShowAll != null) TextButton({ onShowAll.invoke() }) { Text("See all") }
    }
}
