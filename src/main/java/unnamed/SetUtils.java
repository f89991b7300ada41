package unnamed;

import java.util.Set;

/** The served kotlin.collections plus of a set and one element (a new set; the given one is left as it is). */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set plus(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
