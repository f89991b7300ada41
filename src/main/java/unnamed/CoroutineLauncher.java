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
}
