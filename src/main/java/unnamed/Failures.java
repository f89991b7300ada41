package unnamed;

public abstract class Failures {
    /**
     * Both helpers always throw, so neither returns normally.
     */
    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }
}
