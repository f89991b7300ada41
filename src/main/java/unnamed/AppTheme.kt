package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private fun color(argb: Long): Long = Color(argb).value.toLong()

/**
 * The app's colours, a SparksTheme (the most derived of the names the Java UI casts them to:
 * EcColors, AppColors, ThemeColors, ColorPalette, i52): dark text on light
 * surfaces. The states each have a hue of their own: accent
 * blue, action teal, success green, warning amber, record red, Sparks gold; every text colour
 * reads on background, surface and raised.
 */
@JvmField
val AppPalette: EcColors = SparksTheme(
    color(0xFF1F5FD6), // accent
    color(0xFF00796B), // action
    color(0xFFFFFFFF), // background
    color(0xFFF3F5F8), // surface
    color(0xFFFFFFFF), // raised
    color(0xFFD3D8DF), // border
    color(0xFFDCE7FB), // selection
    color(0xFF14171C), // text
    color(0xFF474E57), // secondaryText
    color(0xFF676F79), // tertiaryText
    color(0xFF1E7B34), // success
    color(0xFF9A5B00), // warning
    color(0xFFD32F2F), // record
    color(0xFF14213D), // brandNavy
    color(0xFF0B1426), // brandNavyDeep
    color(0xFFB26A00), // sparks
    color(0xFFFFE9B8), // sparksHighlight
    false
)

/** The app's text styles. */
@JvmField
val AppTextStyles = AppTypography(
    TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold), // title
    TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium), // label
    TextStyle(fontSize = 12.sp, lineHeight = 16.sp), // caption
    TextStyle(fontSize = 11.sp, lineHeight = 14.sp) // small
)

/**
 * The theme the screens read: the app's colours through ColorLocals.COLORS, its text styles
 * through TypographyLocals.typography, the Material theme made from the same colours, and the
 * styles of both under the copy's names through ThemeStyles.TYPOGRAPHY, over a background that
 * fills the screen.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colors = AppPalette
    val scheme = lightColorScheme(
        primary = Color(colors.accent.toULong()),
        onPrimary = Color(colors.background.toULong()),
        secondary = Color(colors.action.toULong()),
        onSecondary = Color(colors.background.toULong()),
        background = Color(colors.background.toULong()),
        onBackground = Color(colors.text.toULong()),
        surface = Color(colors.surface.toULong()),
        onSurface = Color(colors.text.toULong()),
        surfaceVariant = Color(colors.raised.toULong()),
        onSurfaceVariant = Color(colors.secondaryText.toULong()),
        outline = Color(colors.border.toULong()),
        error = Color(colors.record.toULong()),
        onError = Color(colors.background.toULong())
    )
    CompositionLocalProvider(
        ColorLocals.COLORS provides colors,
        TypographyLocals.typography provides AppTextStyles
    ) {
        MaterialTheme(colorScheme = scheme) {
            CompositionLocalProvider(ThemeStyles.TYPOGRAPHY provides TypeScale(AppTextStyles, MaterialTheme.typography)) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color(colors.background.toULong()),
                    contentColor = Color(colors.text.toULong()),
                    content = content
                )
            }
        }
    }
}
