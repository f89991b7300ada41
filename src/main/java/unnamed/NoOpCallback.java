package unnamed;

/**
 * Callback whose run does nothing.
 */
public final class NoOpCallback implements ActionCallback, Consumer2 {
    @Override
    public final void run() {}

    public NoOpCallback() {
    }

    /** Kind 6: the result callback that ChatAndMessagingUtils' rememberContextBoundState uses when none is given; it drops the result. */
    public NoOpCallback(byte kind) {
    }

    @Override
    public final Object accept(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
