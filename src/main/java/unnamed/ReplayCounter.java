/*
 * Abstract base giving subclasses one mutable int counter, count, which starts at 0.
 */
package unnamed;

public abstract class ReplayCounter {
    public int count;
}
