/*
 * Adds a readable current value on top of the bq6 contract.
 */
package unnamed;

public interface ObservableValue extends bq6 {
    Object getValue();
}
