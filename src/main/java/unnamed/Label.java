package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * The served LayoutCoordinates (a laid-out node's size and place) under the copy's name: the state
 * that a node's placement callback fills (StateUpdater2 kinds 3 and 4) and StateAction kinds 5 and 6
 * read back; DispatchFunction2 measures how much of it is visible.
 */
public final class Label {
    public final LayoutCoordinates served;

    public Label(LayoutCoordinates served) {
        this.served = served;
    }

    /** The served size, packed: the width in the high 32 bits, the height in the low (LayoutBounds.packedSize). */
    public long getSize() {
        return LayoutBounds.packedSize(served);
    }
}
