package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The clip feed's fixed pieces: the arrangements its columns and rows take, and its buttons' labels
 * (the first commit's ActionDispatcher kinds 22 "Go back", 23 "Try again" and 24 "Back to the first clip").
 */
object FeedDefaults {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val center: Arrangement.Vertical = Arrangement.Center

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val backButtonContent: @Composable RowScope.() -> Unit = { FeedButtonLabel(22) }

    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { FeedButtonLabel(23) }

    @JvmField
    val restartButtonContent: @Composable RowScope.() -> Unit = { FeedButtonLabel(24) }
}

/** The first commit's label of this kind (ActionDispatcher) as a button's content. */
@Composable
private fun RowScope.FeedButtonLabel(kind: Byte) {
    ActionDispatcher(kind).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}
