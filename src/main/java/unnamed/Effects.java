package unnamed;

import androidx.compose.ui.Modifier;

/** The served material3 DropdownMenuItem under the copy's name Effects (the live session menu's items). */
public final class Effects {
    private Effects() {
    }

    static void item(Object text, Object onClick, Modifier modifier, Object leadingIcon, Object trailingIcon, boolean enabled, Object colors, Object contentPadding, Composer composer, int changed, int defaults) {
        MenuItems.item(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, composer, changed, defaults);
    }

    // ClipFeed.kt's names for the served effects (EffectRunner's) and RectangleShape.
    static final ShapeSpec rectangleShape = EffectRunner.rectangleShape;

    static void launchedEffect(Object block, Composer composer, Object key) {
        EffectRunner.launchedEffect(block, composer, key);
    }

    static void disposableEffect(Object key, Object effect, Composer composer) {
        EffectRunner.rememberCallback(key, effect, composer);
    }

    static UiScope rememberScope(Composer composer) {
        return (UiScope) EffectRunner.rememberScope(composer);
    }
}
