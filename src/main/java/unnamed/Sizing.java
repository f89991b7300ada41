/*
 * Static helpers that apply size modifiers to a Compose Modifier and return the app's UiModifier.
 * Two hand the work to LayoutModifiers; the others unwrap the modifier with ModifierHandle.served,
 * apply the layout call, and wrap the result again with ModifierHandle.of.
 */
package unnamed;

/** The served size modifiers under the copy's name; fillMaxSize is the empty modifier's. */
public final class Sizing {
    static final UiModifier fillMaxSize = LayoutModifiers.fillBoth;

    private Sizing() {
    }

    static UiModifier fillMaxWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return LayoutModifiers.fillMaxWidth(modifier, fraction);
    }

    static UiModifier height(androidx.compose.ui.Modifier modifier, float height) {
        return LayoutModifiers.height(modifier, height);
    }

    /**
     * The fraction goes unchanged to Compose's fillMaxHeight, where 1 fills the whole height and
     * 0.5 fills half.
     */
    static UiModifier fillMaxHeight(androidx.compose.ui.Modifier modifier, float fraction) {
        return ModifierHandle.of(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(ModifierHandle.served(modifier), fraction));
    }

    static UiModifier size(androidx.compose.ui.Modifier modifier, float size) {
        return ModifierHandle.of(ServedLayout.size(ModifierHandle.served(modifier), size));
    }

    static UiModifier widthHeight(androidx.compose.ui.Modifier modifier, float width, float height) {
        return ModifierHandle.of(ServedLayout.size(ModifierHandle.served(modifier), width, height));
    }
}
