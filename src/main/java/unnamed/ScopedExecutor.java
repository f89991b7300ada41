/*
 * Executor that forwards each command unchanged to the ExecutorService given at construction, and
 * carries an AssertionScope alongside it in a public field.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ScopedExecutor implements Executor {
    public final Executor delegate;
    public final AssertionScope assertions;

    public ScopedExecutor(ExecutorService service, AssertionScope scope) {
        this.delegate = service;
        this.assertions = scope;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
