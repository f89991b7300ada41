package unnamed;

/** Receives a value or the error that stopped it (DeferredAction kind 1 hands it a file's URI). */
public interface UriCallback {
    void deliver(Object value, Throwable error);
}
