/*
 * Single-method contract that maps any input object to an ap8.
 */
package unnamed;

public interface Transformer2 {
    ap8 transform(Object input);
}
