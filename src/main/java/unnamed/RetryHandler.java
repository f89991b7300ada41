package unnamed;

/** What a failed load's "Try again" runs (the retry that ComposeRenderer's error panel is given). */
public interface RetryHandler {
    void retry();
}
