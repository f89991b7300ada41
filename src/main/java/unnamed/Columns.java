/*
 * Gives a column's measure policy under two names, both handing arrangement, alignment, composer
 * and changed flags on to MeasurePolicyHandle.rowOrColumn.
 */
package unnamed;

/** The served columnMeasurePolicy under the copy's name. */
public final class Columns {
    private Columns() {
    }

    static MeasurePolicyHandle columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    /**
     * Returns the same handle typed as the served MeasurePolicy, which compiles because
     * MeasurePolicyHandle is one.
     */
    static androidx.compose.ui.layout.MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
