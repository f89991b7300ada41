/*
 * Offers the row measure-policy lookup under two names, and both reach
 * MeasurePolicyHandle.rowOrColumn with their arguments untouched.
 */
package unnamed;

/** The served rowMeasurePolicy under the copy's name. */
public final class Rows {
    private Rows() {
    }

    static MeasurePolicyHandle rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    /**
     * This returns the handle typed as Compose's MeasurePolicy, which compiles only because
     * MeasurePolicyHandle is one.
     */
    static androidx.compose.ui.layout.MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
