package unnamed

import androidx.compose.runtime.Composable

/**
 * Runs served composable content with the served composer behind the Java UI's Composer. The
 * hand-ons of the copy's composables (wi7, ic3, sv3 and others) call the served composables
 * through it.
 */
object ServedCall {
    @JvmStatic
    fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.served, 0)
    }

    /** The copy's packed colour: 0 with its default bit set is the served Color.Unspecified. */
    @JvmStatic
    fun color(value: Long, isDefault: Boolean): androidx.compose.ui.graphics.Color =
        if (isDefault) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(value.toULong())
}
