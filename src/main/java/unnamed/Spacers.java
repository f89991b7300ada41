package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/** The served Spacer under the copy's name: the composer, then the modifier. */
public final class Spacers {
    private Spacers() {
    }

    static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerKt.Spacer(ModifierHandle.served(modifier), composer.served, 0);
    }

    static void Spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        spacer(composer, modifier);
    }
}
