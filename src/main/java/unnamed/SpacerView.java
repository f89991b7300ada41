package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** The served Spacer under the copy's name (SpacerView.show): composer first, then the modifier. */
public final class SpacerView {
    private SpacerView() {
    }

    public static void show(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.served, 0);
    }
}
