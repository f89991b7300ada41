package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The served Function0 (OverlayScreenKt's onSave, onDismiss, onConfirm; the editor preview's tap,
 * DrawAction). Public in a file of its own, as Kotlin (EditorScreen) names it.
 */
public interface Callback0 extends Function0<Object> {
}
