package unnamed;

import java.io.Closeable;

/** Closing a stream after a failure without losing the failure. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes closeable; a failure in closing is added to cause, which the caller rethrows. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
