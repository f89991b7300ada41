package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlags implements LayoutSink {
    public final AtomicBits flags = new AtomicBits(0);

    /**
     * True when any bit of i is set, not only when all of them are.
     */
    public final boolean hasFlag(int i) {
        return (this.flags.get() & i) != 0;
    }

    // Sets the given bits atomically; stops as soon as any of them is already set.
    public final void addFlag(int i) {
        AtomicInteger integer;
        int current;
        do {
            integer = this.flags;
            current = integer.get();
        } while ((current & i) == 0 && !integer.compareAndSet(current, current | i));
    }
}
