package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SensorsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A served Material icon under the copy's scrambled name: r is the start button's icon for going
 * live, Icons.Filled.Sensors (the broadcast waves).
 */
public final class wx3 {
    private wx3() {
    }

    public static ImageVector r() {
        return SensorsKt.getSensors(Icons.Filled.INSTANCE);
    }
}
