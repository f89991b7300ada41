package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The devices screen's fixed content: the sign-out button's label of a device's row. */
object DeviceContent {
    @JvmField
    val signOutLabel: @Composable RowScope.() -> Unit = { Text("Sign out") }
}
