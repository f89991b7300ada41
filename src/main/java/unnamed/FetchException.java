/*
 * Checked IOException subtype carrying a message and optionally an underlying cause.
 */
package unnamed;

import java.io.IOException;

public class FetchException extends IOException {
    public FetchException(String message) {
        super(message);
    }

    public FetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
