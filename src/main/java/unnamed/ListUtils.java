package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Kotlin's Collection.plus(Iterable): first's items, then second's, in a new ArrayList.
     */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }
}
