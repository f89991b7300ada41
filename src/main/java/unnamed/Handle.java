/*
 * Marker type: a Stream that adds no members of its own.
 */
package unnamed;

public interface Handle extends Stream {
}
