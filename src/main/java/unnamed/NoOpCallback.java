package unnamed;

/**
 * Callback whose run does nothing.
 */
public final class NoOpCallback implements ActionCallback {
    @Override
    public final void run() {}
}
