package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * The semantics of FeatureComposables.SwitchRow's slider (kind 0): described by its label, its state
 * by the value's text (for example "50 percent").
 */
public final class SwitchRowSemantics implements Action {
    public final String label;
    public final String valueText;
    public final byte kind;

    public SwitchRowSemantics(String label, String valueText, byte kind) {
        this.label = label;
        this.valueText = valueText;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
        SemanticsPropertiesKt.setContentDescription(receiver, this.label);
        SemanticsPropertiesKt.setStateDescription(receiver, this.valueText);
        return kotlin.Unit.INSTANCE;
    }
}
