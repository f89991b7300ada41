package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * A semantics block that names its node by a label, chosen by kind: kind 5 is
 * FeatureComposables.SelectableOptionList's group, described by its label when it has one.
 */
public final class LabelSemantics implements Action {
    public final String label;
    public final byte kind;

    public LabelSemantics(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.label != null) {
            SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) value, this.label);
        }
        return kotlin.Unit.INSTANCE;
    }
}
