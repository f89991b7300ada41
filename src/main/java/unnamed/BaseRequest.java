/*
 * Abstract base that always builds its CloseHelper parent with 0.
 */
package unnamed;

public abstract class BaseRequest extends CloseHelper {
    protected BaseRequest() {
        super(0);
    }
}
