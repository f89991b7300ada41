/*
 * Performs one small action on a MutableState when run, with the action chosen by a numeric kind
 * so that one class can stand for many callbacks. When a target is given, the kind is ignored and
 * the two states are switched. Otherwise the switch sets, toggles, clears or reads the state, runs
 * a stored callback, or adjusts a DropState draft.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public class StateAction implements Thunk {
    public final byte actionType;

    public final MutableState state;

    /** The state that the two-state kinds set to true; null for the other kinds. */
    public final MutableState target;

    /**
     * Single-state form. Only this constructor leaves target null, so run goes on to the switch.
     */
    public StateAction(MutableState mutableState, byte b) {
        this.actionType = b;
        this.state = mutableState;
        this.target = null;
    }

    /**
     * The live session menu's items that open a dialog (DebugSettingsContent, kinds 7 to 10): the
     * menu's expanded state and the dialog's state.
     */
    public StateAction(MutableState mutableState, MutableState target, byte b) {
        this.actionType = b;
        this.state = mutableState;
        this.target = target;
    }

    @Override
    public Object run() {
        byte b = this.actionType;
        MutableState mutableState = this.state;
        Label label = null;
        if (this.target != null) {
            // The menu closes, then the item's dialog opens.
            mutableState.setValue(Boolean.FALSE);
            this.target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        switch (b) {
            // Kinds 0, 1, 8 and 17 set true; kinds 2, 3, 9, 12 to 15, 24 and 26 set false; kinds
            // 10, 11, 23, 25 and 27 store null. Each of them returns Unit.
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 16 toggle the value. The state must already hold a Boolean, since a
                // null value throws NullPointerException on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 return the stored Label itself, calling
                // Preconditions.throwIllegalStateNothing with the message below when it is null.
                Label label2 = (Label) mutableState.getValue();
                if (label2 == null) {
                    Preconditions.throwIllegalStateNothing("Required value was null.");
                    NothingUtils.unreachable();
                }
                label = label2;
                return label;
            case 6:
                Label label3 = (Label) mutableState.getValue();
                if (label3 == null) {
                    Preconditions.throwIllegalStateNothing("Required value was null.");
                    NothingUtils.unreachable();
                }
                label = label3;
                return label;
            case 7:
                // Unlike the other kinds, this one tolerates a null state and returns null instead
                // of the list.
                if (mutableState != null) {
                    return (List) mutableState.getValue();
                }
                return null;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 and 19 pass the state to ClipFeedKt.updateState, with true and false
                // respectively.
                ClipFeedKt.updateState(mutableState, true);
                return Unit.INSTANCE;
            case 19:
                ClipFeedKt.updateState(mutableState, false);
                return Unit.INSTANCE;
            case 20:
                TextStyle2 ignoredStyle = ClipFeedKt.defaultStyle;
                ((Thunk) mutableState.getValue()).run();
                return Unit.INSTANCE;
            case 21:
                TextStyle2 ignoredStyle2 = ClipFeedKt.defaultStyle;
                ((Thunk) mutableState.getValue()).run();
                return Unit.INSTANCE;
            case 22:
                // Returns the held Boolean unchanged instead of Unit.
                return (Boolean) mutableState.getValue();
            case 23:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 28:
                DropState dropDraft = (DropState) mutableState.getValue();
                // Kind 28 lowers requiredMinutes by 5 in a copy made with DropState.copy$default.
                // Any kind not listed, including 29, raises it by 5 instead: 30 becomes 25 or 35.
                // Nothing here clamps the value, so 3 becomes -2.
                mutableState.setValue(DropState.copy$default(dropDraft, null, null, null, null, 0, null, null, null, null, ((DropState) mutableState.getValue()).requiredMinutes - 5, 0, null, null, 7679));
                return Unit.INSTANCE;
            default:
                DropState dropDraft2 = (DropState) mutableState.getValue();
                mutableState.setValue(DropState.copy$default(dropDraft2, null, null, null, null, 0, null, null, null, null, ((DropState) mutableState.getValue()).requiredMinutes + 5, 0, null, null, 7679));
                return Unit.INSTANCE;
        }
    }
}
