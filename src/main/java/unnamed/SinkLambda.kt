package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

/**
 * A composable body on the navigator (the sink), chosen by kind. Kind 16 is the invite claim
 * screen's back button in its top bar: a tap goes back.
 */
class SinkLambda(@JvmField val sink: CohostSink, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServedCall.run(composer as Composer) {
            IconButton({ sink.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        }
        return Unit
    }
}
