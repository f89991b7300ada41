/*
 * Singleton function that turns a Context into a connectivity checker. It returns a NetworkChecker
 * only when the ConnectivityManager service exists and the network-state permission check returns
 * 0; otherwise it returns UnavailableChecker.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityCheckerFactory extends ClickAction2 implements Action {

    public static final ConnectivityCheckerFactory INSTANCE =
        new ConnectivityCheckerFactory(1, KeyEvents.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    public ConnectivityCheckerFactory(int arity, Class target, String name, String signature, int flags) {
        super(arity, target, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // Works from the application context, so the checker does not hold on to whatever narrower
        // context was passed in.
        Context context = ((Context)obj).getApplicationContext();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        if (cm != null && Stacks.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            // If building the NetworkChecker throws, the exception is dropped and the unavailable
            // checker is returned instead.
            try {
                return new NetworkChecker(cm);
            } catch (Exception ignored) {
            }
        }
        return UnavailableChecker.INSTANCE;
    }
}
