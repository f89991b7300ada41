/*
 * Abstract base whose only constructor always passes 0 to the StreamUtils constructor.
 */
package unnamed;

public abstract class BaseStateHolder extends StreamUtils {
    protected BaseStateHolder() {
        super(0);
    }
}
