package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SensorsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A served Material icon under the copy's scrambled name: r is the start button's icon for going
 * live, Icons.Filled.Sensors (the broadcast waves); w the verified badge's, Icons.Filled.Verified;
 * c keeps the Filled.Timer icon that the chat's moderation menu builds on first use.
 */
public final class wx3 {
    private wx3() {
    }

    public static ImageVector r() {
        return SensorsKt.getSensors(Icons.Filled.INSTANCE);
    }

    static re3 c;

    static re3 w() {
        return new re3(androidx.compose.material.icons.filled.VerifiedKt.getVerified(Icons.Filled.INSTANCE));
    }
}
