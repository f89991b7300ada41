package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The served CoroutineScope as TaskRunner and SwitchingAction name it. */
public interface LaunchScope extends CoroutineScope {
}
