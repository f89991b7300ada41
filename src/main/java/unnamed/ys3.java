package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FiberManualRecordKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A served Material icon under the copy's scrambled name: A0 is the start button's icon for
 * recording, Icons.Filled.FiberManualRecord (the record dot).
 */
public final class ys3 {
    private ys3() {
    }

    public static ImageVector A0() {
        return FiberManualRecordKt.getFiberManualRecord(Icons.Filled.INSTANCE);
    }
}
