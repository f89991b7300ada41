/*
 * Keeps a back callback registered with the dispatcher, at the given priority, only while it is
 * enabled. The callback object is made once in the constructor and reused for each register and
 * unregister.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

// Registers its back callback with the dispatcher while enabled
public final class BackCallbackHandler extends BackCallbackBase {
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public boolean registered;
    public final int priority;

    public BackCallbackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        super();
        this.dispatcher = dispatcher;
        this.priority = priority;
        // Only API level 33 gets LegacyBackCallback, built with tag 1; every other level gets
        // DefaultBackCallback.
        if (Build.VERSION.SDK_INT == 33) {
            callback = new LegacyBackCallback(this, (byte) 1);
        } else {
            callback = new DefaultBackCallback(this);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // The registered flag turns repeated calls with the same value into no-ops, so this method
        // never registers the callback twice or unregisters it when absent.
        if (enabled && !registered) {
            dispatcher.registerOnBackInvokedCallback(priority, callback);
            registered = true;
        } else if (!enabled && registered) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            registered = false;
        }
    }
}
