package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** The served Spacer under the copy's scrambled name (rv3.c): composer first, then the modifier. */
public final class rv3 {
    /** The Filled.Shield icon, built on first use by the code that shows it (the copy's name covers its cache too). */
    static re3 c;

    private rv3() {
    }

    public static void c(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.served, 0);
    }
}
