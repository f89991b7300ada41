/*
 * Abstract base that fixes the superclass constructor argument at zero for every subclass.
 */
package unnamed;

public abstract class DefaultSourceBase extends StreamUtils {
    protected DefaultSourceBase() {
        super(0);
    }
}
