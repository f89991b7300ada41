/*
 * Holds StandardCharsets.UTF_8 as one shared constant; the private constructor blocks instances.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8Charset {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Utf8Charset() {
    }
}
