package unnamed;

import kotlin.ResultKt;

/** The served Result's throwOnFailure under the copy's scrambled name (l04.O), as a resumed coroutine calls it. */
public final class l04 {
    private l04() {
    }

    public static void O(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
