/*
 * Iterator over exactly one value: hasNext is true until next returns that value, and any later
 * next calls Assertions.noSuchElement().
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    /**
     * Set by the first next() and never reset.
     */
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super((byte) 0);
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (this.consumed) {
            Assertions.noSuchElement();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
