package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * What a Kotlin when without a matching branch does (RoutePathProvider's unknown action,
 * ChatEventReducer's unknown close).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
