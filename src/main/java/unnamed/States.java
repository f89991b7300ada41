package unnamed;

public final class States {
    private States() {
    }

    static MutableState mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    static <T> MutableValue<T> mutableValueOf(T value) {
        return StateFactory.mutableStateOf(value);
    }

    /** The served rememberUpdatedState: a state that always holds the latest value. */
    static <T> MutableValue<T> rememberLatest(T value, Composer composer) {
        return StateFactory.rememberUpdatedState(value, composer);
    }
}
