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

}
