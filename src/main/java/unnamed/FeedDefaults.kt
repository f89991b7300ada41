package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The clip feed's fixed pieces: the arrangements its columns and rows take, and its buttons' labels. */
object FeedDefaults {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val center: Arrangement.Vertical = Arrangement.Center

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val backButtonContent: @Composable RowScope.() -> Unit = { Text("Go back") }

    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Retry") }

    @JvmField
    val restartButtonContent: @Composable RowScope.() -> Unit = { Text("Start again") }
}
