/*
 * Interface for a sequence of long values with copy and peek.
 */
package unnamed;

public interface LongIterator {
    LongIterator copy();

    boolean hasNext();

    long next();

    long peek();
}
