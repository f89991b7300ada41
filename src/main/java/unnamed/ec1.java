package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The served COROUTINE_SUSPENDED marker under the copy's scrambled name (ec1). */
public final class ec1 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private ec1() {
    }
}
