package unnamed;

public interface ActionCallback {
    /**
     * Single callback with no arguments and no result.
     */
    void onAction();
}
