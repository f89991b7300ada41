package unnamed;

/**
 * A pass that tracks the state reads made inside it (StateUpdater kind 1): active while its
 * tracker runs, so that the reads made then are the pass's.
 */
public final class TrackingScope {
    public boolean active;
}
