package unnamed;

import java.util.ArrayList;

/**
 * An action over a list, by kind. Kind 2 (StateUpdater kind 1's tracker) reads each state of the
 * list inside the tracking pass it is given, while that pass is active.
 */
public final class TaggedAction implements UnaryFunction {
    public final ArrayList values;
    public final byte kind;

    public TaggedAction(ArrayList values, byte kind) {
        this.values = values;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        if (kind != 2) {
            throw new IllegalStateException("TaggedAction kind " + kind);
        }
        TrackingScope scope = (TrackingScope) obj;
        if (scope.active) {
            for (Object value : values) {
                if (value instanceof androidx.compose.runtime.State) {
                    ((androidx.compose.runtime.State) value).getValue();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
