package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

/** One stat of the earnings summary (PayoutContentLambda's row): the amount over its label. */
object EarningsStat {
    @JvmStatic
    fun show(label: String, cents: Int, composer: Composer, changed: Int) {
        ServedCall.run(composer) {
            Column {
                Text(MoneyFormat.formatCents(cents), fontWeight = FontWeight.SemiBold)
                Text(label, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption)
            }
        }
    }
}
