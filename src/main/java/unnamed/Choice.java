package unnamed;

/** One entry of a picker as SettingsUpdater reads it: the value that the pick stores (a key). */
public final class Choice {
    public final Object value;

    public Choice(Object value) {
        this.value = value;
    }
}
