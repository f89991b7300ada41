/*
 * Checked exception carrying only a message, which is passed unchanged to Exception.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
