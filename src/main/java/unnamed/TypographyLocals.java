package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local of the app's text styles (AppTypography), which the app's root provides. */
public final class TypographyLocals {
    private TypographyLocals() {
    }

    public static final ProvidableCompositionLocal<AppTypography> typography = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No AppTypography here: the app's root (AppTheme) provides it");
    });
}
