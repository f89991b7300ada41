/*
 * Mutable holder of a size and a weight. assign sets both, while setSize here ignores its
 * argument.
 */
package unnamed;

public class Sample {
    public int size;
    public double weight;

    public int getSize() {
        return size;
    }

    // No-op in the base class
    public void setSize(int size) {
    }

    public void assign(int size, double weight) {
        this.size = size;
        this.weight = weight;
    }
}
