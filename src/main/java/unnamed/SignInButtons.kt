package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A sign-in with another service (the Twitch destination's "Sign in with Twitch"): its mark and the label, across the width. */
object SignInButtons {
    @Composable
    fun providerButton(@DrawableRes icon: Int, label: String, busy: Boolean = false, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = !busy) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text(label)
        }
    }

    /** providerButton under the Java UI's composer; bit 4 of defaults leaves busy at its default. */
    @JvmStatic
    fun providerButton(@DrawableRes icon: Int, label: String, busy: Boolean, onClick: Thunk, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) { providerButton(icon, label, if (defaults and 4 != 0) false else busy) { onClick.invoke() } }
}
