/*
 * CancellationException whose message states the wait in milliseconds. fillInStackTrace installs
 * the shared empty stack trace instead of capturing one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimedOutCancellationException extends CancellationException {
    public TimedOutCancellationException(long j) {
        super(Strings.format(j, "Timed out waiting for ", " ms"));
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(Stacks.emptyStackTrace);
        return this;
    }
}
