@file:JvmName("sv3")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The served material3 SegmentedButton of a single-choice row under the copy's scrambled name
 * (sv3.c). The copy's calls carry no default mask: an argument left at its default comes as null
 * (or false for enabled) and takes the served default.
 */
fun c(
    scope: SingleChoiceSegmentedButtonRowScope,
    selected: Boolean,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier?,
    enabled: Boolean,
    colors: SegmentedButtonColors?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    icon: Any?,
    label: Any,
    composer: Composer,
    changed: Int,
) {
    // The labels and icons come as served ComposableLambdas (Dimens.X).
    @Suppress("UNCHECKED_CAST")
    val labelContent = label as @Composable () -> Unit
    @Suppress("UNCHECKED_CAST")
    val iconContent = icon as (@Composable () -> Unit)?
    ServedCall.run(composer) {
        with(scope) {
            if (border == null) {
                SegmentedButton(
                    selected = selected,
                    onClick = onClick,
                    shape = shape,
                    modifier = modifier ?: Modifier,
                    colors = colors ?: SegmentedButtonDefaults.colors(),
                    interactionSource = interactionSource,
                    icon = iconContent ?: { SegmentedButtonDefaults.Icon(selected) },
                    label = labelContent,
                )
            } else {
                SegmentedButton(
                    selected = selected,
                    onClick = onClick,
                    shape = shape,
                    modifier = modifier ?: Modifier,
                    colors = colors ?: SegmentedButtonDefaults.colors(),
                    border = border,
                    interactionSource = interactionSource,
                    icon = iconContent ?: { SegmentedButtonDefaults.Icon(selected) },
                    label = labelContent,
                )
            }
        }
    }
}
