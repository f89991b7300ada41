package unnamed;

/** The served Box policy under the copy's name. */
public final class Boxes {
    private Boxes() {
    }

    static MeasurePolicyHandle boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return MeasurePolicyHandle.box(alignment, propagateMinConstraints);
    }

    static androidx.compose.ui.layout.MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The served Box with a modifier and no content (Box(modifier)). */
    static void emptyBox(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(ModifierHandle.served(modifier), composer.served, changed & 14);
    }
}
