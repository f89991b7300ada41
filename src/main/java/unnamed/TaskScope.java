package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The served CoroutineScope as the Java UI's remembered scopes are named. */
public interface TaskScope extends CoroutineScope {
}
