package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * A person's picture from its address, a circle of size dp (the comments sheet's account,
 * CommentsContent kind 0): the app's RemoteImage on the raised colour, which stays plain as no
 * remote image is loaded. Bits 2 and 3 of defaults keep the modifier's and the description's
 * defaults.
 */
fun Avatar(url: String?, size: Float, modifier: Modifier?, contentDescription: String?, composer: Composer, changed: Int, defaults: Int) {
    ServedCall.run(composer) {
        val base = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        RemoteImage(
            url.orEmpty(), if (defaults and 8 != 0) null else contentDescription,
            base.size(size.dp).clip(CircleShape).background(Color(ColorLocals.COLORS.current.raised.toULong())),
            ContentScale.Crop,
        )
    }
}
