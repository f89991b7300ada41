/*
 * Chain link: next returns the link that follows this one.
 */
package unnamed;

public interface ChainLink {
    ChainLink next();
}
