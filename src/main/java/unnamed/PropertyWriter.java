/*
 * Single-method sink that stores a value under a PropertyKey.
 */
package unnamed;

public interface PropertyWriter {
    void write(PropertyKey key, Object value);
}
