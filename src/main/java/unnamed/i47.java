/*
 * Single-slot claim: a() sets the reference to lu4.M only while it is null and reports success;
 * b() resets it to null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class i47 extends z3 {
    public final AtomicReference a = new AtomicReference<>(null);

    // The slot is free while its state is null.
    @Override
    public final boolean a(y3 owner) {
        AtomicReference state = this.a;
        if (state.get() != null) {
            return false;
        }
        state.set(lu4.M);
        return true;
    }

    @Override
    public final ra1[] b(y3 owner) {
        a.set(null);
        return ta0.a;
    }
}
