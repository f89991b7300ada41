package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * The served weight of a Row or Column child (RowScope/ColumnScope weight on the empty modifier,
 * a LayoutWeightElement) under the copy's scrambled name: new tu3(weight, fill).
 */
public class tu3 extends ModifierHandle {
    tu3(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
