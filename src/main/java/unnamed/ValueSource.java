/*
 * Joins ScopeOwner and Action with a refresh step and a get that reads a value for a given object.
 */
package unnamed;

public interface ValueSource extends ScopeOwner, Action {
    void refresh();

    Object get(Object obj);
}
