/*
 * Holds one shared composable lambda that draws the Clear icon as a text field's clear-button
 * content; the class only carries that static value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The clear button's content of a text field (OverlayEditorLambda kind 19): the served Icons.Filled.Clear, "Clear". */
final class ButtonSlots {
    private ButtonSlots() {
    }

    static final ComposableContent defaultShape = new ComposableContent(-269455082, false, (Function2<Object, Object, Object>) (first, second) -> {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        // Draws only when the flags' low two bits are not exactly 2; for flags 2 the check
        // receives (0, false) and the group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            IconKt.Icon(new re3(androidx.compose.material.icons.filled.ClearKt.getClear(androidx.compose.material.icons.Icons.Filled.INSTANCE)), "Clear", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    });
}
