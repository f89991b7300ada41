/*
 * Contract for a clock that can also open sessions. It carries a shared default timeout of 6000
 * and a flag that is set once the interface's static setup has run.
 */
package unnamed;

public interface TimeProvider {
    public static final Timeout DEFAULT_TIMEOUT = new Timeout(6000L, (byte) 0);
    public static final boolean initialized = initialize();

    static boolean initialize() {
        new Timeout(6000L, (byte) 1);
        return true;
    }

    long now();

    TimeSession open(OpenRequest request);
}
