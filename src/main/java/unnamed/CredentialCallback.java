/*
 * Wraps a Boolean-taking Action around a CredentialProviderPlayServicesImpl helper. The helper
 * receives the cancellation signal, executor and callback fixed at construction.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CredentialCallback implements Action {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final od1 callback;

    public CredentialCallback(CancellationSignal cancellationSignal, Executor executor, od1 callback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, so any other non-null type throws ClassCastException.
        return CredentialProviderPlayServicesImpl.$r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(this.cancellationSignal, this.executor, this.callback, (Boolean) obj);
    }
}
