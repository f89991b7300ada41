package unnamed;

import java.util.List;

/** The served listOf under the scrambled name that SizeCandidateSupplier calls. */
public final class wp {
    private wp() {
    }

    public static List F(Object[] items) {
        return CollectionUtils.F(items);
    }

    /** Kotlin's throwIndexOverflow, which the copy's name also stands for: an index past Integer.MAX_VALUE. */
    public static void c0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
