/*
 * Pairs an empty SparseArray of entries with a selected index that starts at -1.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseSelection {
    public final SparseArray entries;
    public int selectedIndex;

    public SparseSelection() {
        SparseArray sparseArray = new SparseArray();
        this.entries = sparseArray;
        this.selectedIndex = -1;
    }
}
