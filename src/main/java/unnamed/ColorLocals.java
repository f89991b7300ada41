package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local of the app's colours (EcColors), which the app's root provides. */
public final class ColorLocals {
    private ColorLocals() {
    }

    public static final ProvidableCompositionLocal<EcColors> COLORS = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No EcColors here: the app's root (AppTheme) provides them");
    });
}
