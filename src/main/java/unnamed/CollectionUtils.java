/*
 * Wraps kotlin's listOf and collectionSizeOrDefault as static calls for Java code: three methods
 * build a list from an array, two from a single item, sizeOrDefault reports a size, and
 * throwIndexOverflow throws.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List listOfItems(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List listOfSingle(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static List F(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List singletonList(Object item) {
        return CollectionsKt.listOf(item);
    }

    /**
     * A Collection gives its own size, for example 3 for a three-item List; any other Iterable
     * gives the fallback, such as 10 for sizeOrDefault(it, 10).
     */
    public static int sizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    /** The failure of an index that has passed Int.MAX_VALUE (forEachIndexed and the like). */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
