package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** A count that screens observe: the served mutableIntStateOf under the callers' name. */
public final class InviteCounter {
    private final MutableIntState state;

    public InviteCounter(int count) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(count);
    }

    public int getCount() {
        return state.getIntValue();
    }

    public void setCount(int count) {
        state.setIntValue(count);
    }

    /** The Sparks summary's name for getCount. */
    public int intValue() {
        return getCount();
    }

    /** The chat's name for setCount (ChatEventReducer). */
    public void update(int count) {
        setCount(count);
    }
}
