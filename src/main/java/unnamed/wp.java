package unnamed;

import java.util.List;

/** The served listOf under the scrambled name that SizeCandidateSupplier calls. */
public final class wp {
    private wp() {
    }

    public static List F(Object[] items) {
        return CollectionUtils.F(items);
    }
}
