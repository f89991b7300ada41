package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.Comparator;
import kotlin.jvm.functions.Function1;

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

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static boolean contains(Iterable items, Object item) {
        return CollectionsKt.contains(items, item);
    }

    /** The list without its last item. */
    public static List dropLast(List items) {
        return CollectionsKt.dropLast(items, 1);
    }

    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    /** The first item (first()). */
    public static Object head(List items) {
        return CollectionsKt.first(items);
    }

    /** The list without its first item (drop(1)). */
    public static List tail(List items) {
        return CollectionsKt.drop(items, 1);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    /** The first count items (take). */
    public static List limit(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    /** The first count items (take). */
    public static List takeFirst(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Kotlin's Collection.plus(element): first's items, then item, in a new ArrayList. */
    public static ArrayList plus(Collection first, Object item) {
        ArrayList result = new ArrayList(first);
        result.add(item);
        return result;
    }

    /**
     * Kotlin's joinToString; a set bit of defaults leaves that argument (separator, prefix,
     * postfix, and bit 5 the transform) to its default. No limit is taken.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
