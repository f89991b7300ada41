package unnamed;

import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.graphics.Shape;

/**
 * The served SegmentedButtonDefaults.itemShape under the copy's scrambled name (hk6.c): the shape
 * of the segment at index among count, from the theme's base shape.
 */
public final class hk6 {
    private hk6() {
    }

    public static Shape c(int index, int count, Composer composer) {
        return SegmentedButtonDefaults.INSTANCE.itemShape(index, count, null, composer.served, 0, 4);
    }
}
