package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** The served launch under another copy name (see Builders); public, since Kotlin files call it. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return Builders.launch(scope, context, start, block, defaults);
    }

    /** The served Modifier.clip under this copy name too (ComposeRenderer kind 4's thumbnail): ClipModifiers.clip. */
    public static UiModifier clip(UiModifier modifier, ShapeSpec shape) {
        return ClipModifiers.clip(modifier, shape);
    }
}
