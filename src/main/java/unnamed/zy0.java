package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The served Kotlin collection functions under the scrambled names that SizeCandidateSupplier calls. */
public final class zy0 {
    private zy0() {
    }

    /** The first element, or null for an empty list. */
    public static Object z0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The first element; an empty list throws. */
    public static Object x0(List list) {
        return CollectionsKt.first(list);
    }

    /** The list with one more element at its end (Kotlin's plus; DeferredAction2 kind 6's new widget). */
    public static List L0(Collection list, Object element) {
        return CollectionsKt.plus(list, element);
    }
}
