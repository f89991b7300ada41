package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResolver {
    private ViewResolver() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Launches a recording's post or unpost in scope (SwitchingAction kinds 0 and 1): busy while it runs, then its error or null. */
    public static void launchCoroutine(LaunchScope scope, ValueState busy, AppContainer container, ValueState error, ReferenceRequestContinuation request) {
        request.launch(scope, busy, error);
    }
}
