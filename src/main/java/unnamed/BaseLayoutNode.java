/*
 * Abstract node with two public layout slots; subclasses report their kind.
 */
package unnamed;

public abstract class BaseLayoutNode extends LayoutNodeBase {

    public LayoutSlot primary;
    public LayoutSlot secondary;

    protected BaseLayoutNode() {
        super(null, null);
    }

    public abstract int kind();
}
