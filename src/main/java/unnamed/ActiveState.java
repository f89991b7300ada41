/*
 * Stateless singleton marker for the active state; toString reports "Active".
 */
package unnamed;

public final class ActiveState implements StateMarker {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override // java.lang.Object
    public String toString() {
        return "Active";
    }
}
