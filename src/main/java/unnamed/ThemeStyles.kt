package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** The app's text styles as the Java UI reads them (the copy's TextStyle), made from TypographyLocals.typography. */
object ThemeStyles {
    @JvmField
    val textStyles: ProvidableCompositionLocal<TextStyle> =
        compositionLocalWithComputedDefaultOf { TextStyle(TypographyLocals.typography.currentValue) }

    /** The same local under the copy's other name, read as TextStyles. */
    @JvmField
    val localTextStyles: ProvidableCompositionLocal<TextStyle> = textStyles
}
