package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResolver {
    private ViewResolver() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
