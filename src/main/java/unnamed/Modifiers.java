package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/** The served materializeModifier and window-inset paddings under the copy's name. */
public final class Modifiers {
    private Modifiers() {
    }

    static UiModifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    /** The modifier followed by element (then). */
    static UiModifier withElement(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier element) {
        return ModifierHandle.of(ModifierHandle.served(modifier).then(ModifierHandle.served(element)));
    }

    /** The served systemBarsPadding. */
    static UiModifier systemBarsPadding(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(WindowInsetsPadding_androidKt.systemBarsPadding(ModifierHandle.served(modifier)));
    }

    /** The served imePadding: the keyboard's inset. */
    static UiModifier windowPadding(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(WindowInsetsPadding_androidKt.imePadding(ModifierHandle.served(modifier)));
    }

    /** The served statusBarsPadding: the top system bar's inset. */
    static UiModifier systemTopPadding(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(WindowInsetsPadding_androidKt.statusBarsPadding(ModifierHandle.served(modifier)));
    }

    /** The served navigationBarsPadding: the bottom system bar's inset. */
    static UiModifier systemBottomPadding(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(WindowInsetsPadding_androidKt.navigationBarsPadding(ModifierHandle.served(modifier)));
    }
}
