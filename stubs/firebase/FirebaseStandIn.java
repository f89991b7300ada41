// Stand-in for Firebase Cloud Messaging's servers, in the start and the tests: it issues this install's
// token and makes a tapped notification's intent (see the class comment below).
package com.braviza.everycord.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for Firebase Cloud Messaging's servers, which can't be had here; the start and the
 * tests run with it (src/test/resources/robolectric.properties). As a Robolectric shadow of the
 * served FirebaseMessaging, it issues this install's registration token (a new one after
 * deleteToken or rotateToken, which tells the app's messaging service), and it makes the intent that a tapped notification starts, as
 * firebase-messaging makes it for a notification message.
 */
@Implements(FirebaseMessaging.class)
public class FirebaseStandIn {
    private static String token;

    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(currentToken());
    }

    @Implementation
    protected Task<Void> deleteToken() {
        rotateToken();
        return Tasks.forResult(null);
    }

    /** The token of this install, issued on first use. */
    public static synchronized String currentToken() {
        if (token == null) {
            token = "fcm-" + UUID.randomUUID();
        }
        return token;
    }

    /** Forgets the token, as when Firebase expires it: the next request gets a new one. */
    public static synchronized void rotateToken() {
        token = null;
    }

    /**
     * Issues this install a new token and tells the app's messaging service, as Firebase does: the
     * service that takes com.google.firebase.MESSAGING_EVENT gets the new-token intent.
     */
    public static String rotateToken(Context context) {
        rotateToken();
        String newToken = currentToken();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(event, 0);
        Class<? extends FirebaseMessagingService> type;
        try {
            type = Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        FirebaseMessagingService messaging = Robolectric.buildService(type).create().get();
        messaging.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", newToken));
        return newToken;
    }

    @Resetter
    public static synchronized void reset() {
        token = null;
    }

    /**
     * The intent that tapping a notification message with this data starts: the app's launcher
     * activity, with the data and the message's own keys as extras.
     */
    public static Intent tap(Context context, Map<String, String> data) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("google.message_id", "0:" + UUID.randomUUID());
        intent.putExtra("google.sent_time", System.currentTimeMillis());
        intent.putExtra("from", "stand-in");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
