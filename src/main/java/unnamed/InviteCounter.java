package unnamed;

/**
 * A count that screens observe: the served mutableIntStateOf under the callers' name, the same
 * state as ab5 (the boost form's budget is ClipAudioContent kind 1's amount).
 */
public final class InviteCounter extends ab5 {
    public InviteCounter(int count) {
        super(count);
    }

    public int getCount() {
        return f();
    }

    public void setCount(int count) {
        h(count);
    }

    /** The Sparks summary's name for getCount. */
    public int intValue() {
        return getCount();
    }

    /** The chat's name for setCount (ChatEventReducer). */
    public void update(int count) {
        setCount(count);
    }

    /** RetryTask's names for getCount and setCount (the boost button's blocked attempts). */
    public int getIntValue() {
        return getCount();
    }

    public void setIntValue(int count) {
        setCount(count);
    }
}
