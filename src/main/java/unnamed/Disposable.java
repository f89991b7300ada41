/*
 * Declares a Resource that is released through a no-argument dispose call.
 */
package unnamed;

public interface Disposable extends Resource {
    void dispose();
}
