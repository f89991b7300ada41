package unnamed;

import java.util.ArrayList;

/**
 * Two behaviours share this class. Which constructor was called, told apart by argument order,
 * sets kind.
 */
public final class StateUpdater implements UnaryFunction {
    public final byte kind;
    public final MutableValue state;
    public final ArrayList values;

    public StateUpdater(ArrayList values, MutableValue state) {
        this.kind = 0;
        this.values = values;
        this.state = state;
    }

    public StateUpdater(MutableValue state, ArrayList values) {
        this.kind = 1;
        this.state = state;
        this.values = values;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ArrayList arrayList = this.values;
        MutableValue target = this.state;
        switch (b) {
            case 0:
                // obj must be an Integer index into values. An out-of-range index throws.
                int index = (Integer) obj;
                // Mask 8175 leaves only bit 4 clear, so only the fifth argument is taken and every
                // other field keeps its current value.
                target.setValue(DropState.copy$default((DropState) target.getValue(), null, null, null, null, ((Number) arrayList.get(index)).intValue(), null, null, null, null, 0, 0, null, null, 8175));
                return unit;
            default:
                TrackingScope scope = (TrackingScope) obj;
                TaggedAction updateTracker = new TaggedAction(arrayList, (byte) 2);
                // active is true only while the tracker runs.
                scope.active = true;
                updateTracker.apply(scope);
                scope.active = false;
                target.getValue();
                return unit;
        }
    }
}
