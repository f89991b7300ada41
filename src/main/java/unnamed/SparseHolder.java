/*
 * Mutable record with two fixed int identifiers, a replaceable z32 and o25 reference, and five
 * int-keyed SparseArray tables, each created empty with the holder.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseHolder {
    public final int sessionId;
    public final int trackIndex;

    public z32 currentRoot;

    public o25 currentSlot;
    public final SparseArray pendingItems = new SparseArray<>();
    public final SparseArray activeItems = new SparseArray<>();
    public final SparseArray cachedItems = new SparseArray<>();
    public final SparseArray closedItems = new SparseArray<>();
    public final SparseArray ownerItems = new SparseArray<>();

    public SparseHolder(int i, int i2) {
        this.sessionId = i;
        this.trackIndex = i2;
    }
}
