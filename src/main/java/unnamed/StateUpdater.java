/*
 * One callback for several state updates, chosen by kind. Kind 0 takes an index and replaces the
 * held DropState with a copy built from values at that index. Any other kind besides 24, including
 * 1 from the second constructor, runs a tracking action over values inside a scope marked active,
 * then reads the state.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Two behaviours share this class. Which constructor was called, told apart by argument order,
 * sets kind. Kind 24 (the Send Sparks panel's message, SparksSupportContent) keeps the typed text
 * within the catalog's messageMaxChars; it is the text field's Action.
 */
public final class StateUpdater implements UnaryFunction, Action {
    public final byte kind;
    public final MutableValue state;
    public final ArrayList values;
    public final SparksCatalog catalog;

    public StateUpdater(ArrayList values, MutableValue state) {
        this.kind = 0;
        this.values = values;
        this.state = state;
        this.catalog = null;
    }

    public StateUpdater(MutableValue state, ArrayList values) {
        this.kind = 1;
        this.state = state;
        this.values = values;
        this.catalog = null;
    }

    /**
     * values stays null here; the kind 24 branch does not use it.
     */
    public StateUpdater(SparksCatalog catalog, MutableState2 state, byte kind) {
        this.kind = kind;
        this.catalog = catalog;
        this.state = (MutableValue) state;
        this.values = null;
    }

    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ArrayList arrayList = this.values;
        MutableValue target = this.state;
        switch (b) {
            case 0:
                int index = (Integer) obj;
                // An index outside values throws IndexOutOfBoundsException before the state
                // changes.
                target.setValue(DropState.copy$default((DropState) target.getValue(), null, null, null, null, ((Number) arrayList.get(index)).intValue(), null, null, null, null, 0, 0, null, null, 8175));
                return unit;
            case 24:
                String text = (String) obj;
                // With a limit of 200, a 250-character text keeps its first 200 and shorter text
                // is stored as it is. Math.max turns a negative limit into an empty string instead
                // of a substring error.
                target.setValue(text.length() > this.catalog.messageMaxChars ? text.substring(0, Math.max(0, this.catalog.messageMaxChars)) : text);
                return unit;
            default:
                TrackingScope scope = (TrackingScope) obj;
                TaggedAction updateTracker = new TaggedAction(arrayList, (byte) 2);
                // active is true only around the action, so the scope covers that call alone. The
                // state is then read and the value discarded.
                scope.active = true;
                updateTracker.apply(scope);
                scope.active = false;
                target.getValue();
                return unit;
        }
    }
}
