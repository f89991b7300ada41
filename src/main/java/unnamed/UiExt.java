/*
 * Forwards clipping a Modifier to a shape to ClipModifiers and coroutine launching to
 * CoroutineLauncher, with every argument passed unchanged.
 */
package unnamed;

/** ClipFeed.kt's names for the served Modifier.clip (ClipModifiers') and the served launch (CoroutineLauncher's). */
public final class UiExt {
    private UiExt() {
    }

    static UiModifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ClipModifiers.clip(modifier, shape);
    }

    /**
     * defaults is handed on as given, and CoroutineLauncher.launch decides its meaning.
     */
    static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                         kotlinx.coroutines.CoroutineStart start, Object block, int defaults) {
        return CoroutineLauncher.launch(scope, context, start, block, defaults);
    }
}
