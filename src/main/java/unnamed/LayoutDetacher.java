/*
 * A static helper casts the owner to SuspendLatch and cancels it with null.
 */
package unnamed;

public interface LayoutDetacher {
    static void detachOwner(LayoutDetacher owner) {
        ((SuspendLatch)owner).cancel(null);
    }
}
