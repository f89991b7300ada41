package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The served CoroutineScope under the copy's scrambled name (CoroutineNames says how it is handed
 * on). Public, as Kotlin files (LiveStartContinuation, CaptureCoroutine) cast to it.
 */
public interface cc1 extends CoroutineScope {
}
