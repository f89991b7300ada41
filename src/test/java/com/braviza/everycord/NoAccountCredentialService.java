package com.braviza.everycord;

import android.content.Context;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's credential service (Google's accounts among its providers), which
 * Robolectric lacks: it offers no account, so a request for a credential ends as a phone without
 * one ends it.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class NoAccountCredentialService {
    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")));
    }
}
