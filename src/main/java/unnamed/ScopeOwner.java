/*
 * Marker interface that adds no members to Call; ReferenceAdapter implements it.
 */
package unnamed;

public interface ScopeOwner extends Call {
}
