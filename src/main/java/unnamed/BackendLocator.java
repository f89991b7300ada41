package unnamed;

import android.content.Context;

import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;

/**
 * Finds the credential provider that answers GoogleIdSignIn's request: androidx.credentials'
 * CredentialProviderFactory (Kotlin-internal to that library, so reached from Java here), which
 * picks the framework's credential service from Android 14 and Play services' before it.
 */
public final class BackendLocator {
    private final Context context;

    public BackendLocator(Context context) {
        this.context = context;
    }

    /** The best provider on this phone for request, or null when there is none. */
    public static CredentialProvider find(BackendLocator locator, Object request) {
        return new CredentialProviderFactory(locator.context).getBestAvailableProvider(request, true);
    }
}
