/*
 * Forwards each button call to ActionButton while keeping these signatures for callers; no method
 * adds logic of its own, and each returns nothing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** The served material3 Button (button) and TextButton (textButton) under the copy's name. */
public final class Buttons {
    private Buttons() {
    }

    /**
     * changed and defaults go through untouched, so their bit meanings are ActionButton's, not
     * this class's.
     */
    static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void textButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    /**
     * Overload that also accepts a border; border is not forwarded, so it ends in the same call as
     * the overload above.
     */
    static void textButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    /**
     * elevation is accepted but not forwarded; border is, unlike in the text button overloads.
     */
    static void outlinedButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }
}
