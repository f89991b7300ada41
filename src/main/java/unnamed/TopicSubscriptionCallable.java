/*
 * When called, gets the process-wide SubscriptionStore, or builds it from the shared preferences
 * and the executor if none is alive. It returns a new TopicSubscriber that combines the app
 * metadata, that store, a new MessagingRpc over the app handle, Firebase Messaging and the
 * installations provider, the context and the executor. Only the store is shared between calls.
 * Every other object passed to the subscriber is either one of this callable's fields or created
 * fresh.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicSubscriptionCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final AppMetadata tokenStore;
    public final AppHandle registrar;
    public final FirebaseMessaging messaging;
    public final InstallationsProvider client;

    public TopicSubscriptionCallable(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, AppMetadata appMetadata, AppHandle appHandle, FirebaseMessaging firebaseMessaging, InstallationsProvider installationsProvider) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.tokenStore = appMetadata;
        this.registrar = appHandle;
        this.messaging = firebaseMessaging;
        this.client = installationsProvider;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        AppMetadata appMetadata = this.tokenStore;
        AppHandle appHandle = this.registrar;
        FirebaseMessaging firebaseMessaging = this.messaging;
        InstallationsProvider installationsProvider = this.client;
        SubscriptionStore store;
        // The store is shared process-wide and recreated only after it was collected.
        synchronized (SubscriptionStore.class) {
            Reference reference = SubscriptionStore.storeReference;
            // The store is held only weakly. Once it has been collected, the next call builds a
            // new one from the preferences.
            if (reference != null) {
                store = (SubscriptionStore) reference.get();
            } else {
                store = null;
            }
            if (store == null) {
                // Mode 0 opens the preferences file as private to the app.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new SubscriptionStore();
                synchronized (store) {
                    // The queue is assigned while holding the store's own monitor, not only the
                    // class lock.
                    store.queue = MessagingRpc.createQueue(sharedPreferences, scheduledThreadPoolExecutor);
                }
                // The store is published only after its queue is set, so callers that read it
                // under the class lock get a ready store.
                SubscriptionStore.storeReference = new WeakReference<>(store);
            }
        }
        return new TopicSubscriber(appMetadata, store, new MessagingRpc(appHandle, firebaseMessaging, installationsProvider), context, scheduledThreadPoolExecutor);
    }
}
