package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The local of the app's AppTypography (TypographyLocals.typography) under the name the boost panel reads it by. */
public final class Typographies {
    private Typographies() {
    }

    public static final ProvidableCompositionLocal<AppTypography> current = TypographyLocals.typography;
}
