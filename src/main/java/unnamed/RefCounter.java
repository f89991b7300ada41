/*
 * Integer counter in the volatile field a, decremented atomically; toString prints its current
 * value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCounter {
     /**
      * The updater finds the field by the string "a", so renaming that field breaks it.
      */
     public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(RefCounter.class, "a");
    public volatile int a;

    public final int decrementAndGet() {
        return updater.decrementAndGet(this);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
