/*
 * Abstract random-access list whose BaseList is built with false; subclasses implement setMutable.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class MutableListBase extends BaseList implements RandomAccess, MutabilityAware {
    public abstract void setMutable(boolean z);

    protected MutableListBase() {
        super(false);
    }
}
