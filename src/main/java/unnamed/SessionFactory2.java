/*
 * Builds a Session from a Config and a long; onFinish does nothing unless overridden.
 */
package unnamed;

public interface SessionFactory2 {
    default void onFinish() {}

    Session createSession(Config config, long value);
}
