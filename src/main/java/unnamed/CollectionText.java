package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin's joinToString under the name the Java UI calls: a null prefix or postfix is none. */
public final class CollectionText {
    private CollectionText() {
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Action transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...",
                (Function1) transform);
    }
}
