package unnamed;

/**
 * One callback under both of the copy's names for its method: onAction and Runnable's run
 * (NoOpCallback implements run).
 */
public interface ActionCallback extends Runnable {
    /**
     * Single callback with no arguments and no result.
     */
    default void onAction() {
        run();
    }
}
