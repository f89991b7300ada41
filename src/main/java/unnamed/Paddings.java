/*
 * Gives callers that hold a UiModifier handle the served Compose padding modifiers. Each base
 * overload unwraps the incoming Modifier with ModifierHandle.served, applies ServedLayout.padding
 * (or PaddingKt.padding for PaddingValues), and wraps the result again with ModifierHandle.of. The
 * masked overloads zero each side whose bit is set in defaults before delegating. Every other name
 * only forwards to a base or masked overload, so a change to those reaches all of them. Two static
 * content fields are also kept here for UI code elsewhere.
 */
package unnamed;

/**
 * The served Modifier.padding in its shapes: all sides, horizontal and vertical, and start, top,
 * end and bottom; a set bit of defaults (1, 2, 4, 8 in that order) takes the served default, 0.
 */
public final class Paddings {
    /**
     * Private, so the class is used only through its static members.
     */
    private Paddings() {
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float all) {
        // The result is a new UiModifier around the padded chain, so callers must use it and not
        // the handle they passed in.
        return ModifierHandle.of(ServedLayout.padding(ModifierHandle.served(modifier), all));
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return ModifierHandle.of(ServedLayout.padding(ModifierHandle.served(modifier), horizontal, vertical));
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        // Bit 1 zeroes horizontal and bit 2 zeroes vertical, and other bits are ignored. For
        // example, horizontal 16, vertical 8 and defaults 2 pad by (16, 0).
        return padding(modifier, (defaults & 1) != 0 ? 0.0F : horizontal, (defaults & 2) != 0 ? 0.0F : vertical);
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom) {
        return ModifierHandle.of(ServedLayout.padding(ModifierHandle.served(modifier), start, top, end, bottom));
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        // Bits 1, 2, 4 and 8 zero start, top, end and bottom. For example, (8, 4, 8, 4) with
        // defaults 5 pads by (0, 4, 0, 4), because 5 sets bits 1 and 4; higher bits have no
        // effect.
        return padding(modifier, (defaults & 1) != 0 ? 0.0F : start, (defaults & 2) != 0 ? 0.0F : top,
                (defaults & 4) != 0 ? 0.0F : end, (defaults & 8) != 0 ? 0.0F : bottom);
    }

    static UiModifier only(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        // Same as the five-sided masked padding. The names only, padded, paddingEach,
        // paddingEdges, paddingWithDefaults and sides all forward to it unchanged.
        return padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier padded(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingEach(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingEdges(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingWithDefaults(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical);
    }

    static UiModifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        // Forwards to the two-value masked overload, as paddingSymmetricMasked, paddingVertical,
        // symmetric and symmetricPadding below do, so they all follow the same bit rules.
        return padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier paddingSymmetricMasked(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier paddingVertical(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        // Pads both axes, horizontal as well as vertical, under the same mask.
        return padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier symmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier symmetricPadding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, horizontal, vertical, defaults);
    }

    /** The served Modifier.padding of padding values. */
    static UiModifier padding(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        // The PaddingValues pass through Insets.served before they reach the served padding, so
        // the sides come from the converted value.
        return ModifierHandle.of(androidx.compose.foundation.layout.PaddingKt.padding(ModifierHandle.served(modifier), Insets.served(padding)));
    }

    static UiModifier all(androidx.compose.ui.Modifier modifier, float all) {
        // Forwards to the single-value overload; no mask applies.
        return padding(modifier, all);
    }

    static UiModifier symmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        // The unmasked two-value form; paddingSymmetric with two floats forwards the same way.
        return padding(modifier, horizontal, vertical);
    }

    static UiModifier sides(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return padding(modifier, start, top, end, bottom, defaults);
    }

    /**
     * The content of the sign-in screen's Google button (SupportMenuContent), which the copy reads
     * under this name: the Google mark and "Continue with Google" (SheetButtonContent index 14).
     */
    static final ContentFunction DEFAULT = new SheetButtonContent((byte) 14);

    /**
     * The contents of OverlayEditorLambda's buttons of kinds 8 and the default: no file gives what
     * they show, and no app code builds those kinds (compile-only names).
     */
    static ComposableContent defaultIcon;
    /**
     * A second content slot beside defaultIcon with no initializer here, so it reads null until
     * some other code assigns it.
     */
    static ComposableContent defaultIconAlt;
}
