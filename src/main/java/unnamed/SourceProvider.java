/*
 * Supplies a Stream through its single method.
 */
package unnamed;

public interface SourceProvider {
    Stream getSource();
}
