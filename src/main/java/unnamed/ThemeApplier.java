/*
 * Restyles the activity window for the current theme when run. It asks each BarStyle's
 * detectDarkMode action for a Boolean, given the root view's resources, then passes both styles,
 * the window, the view and both answers to WindowStyler.applyStyles.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.braviza.everycord.MainActivity;

public final class ThemeApplier implements Runnable {
    public final WindowStyler updater;
    public final BarStyle lightTheme;
    public final BarStyle darkTheme;
    public final MainActivity activity;
    public final View rootView;

    public ThemeApplier(WindowStyler updater, BarStyle lightTheme, BarStyle darkTheme, MainActivity activity, View rootView) {
        this.updater = updater;
        this.lightTheme = lightTheme;
        this.darkTheme = darkTheme;
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void run() {
        Window window = activity.getWindow();
        // getClass() serves only as a null check: a null window throws NullPointerException before
        // any styling starts.
        window.getClass();
        Action lightCheck = lightTheme.detectDarkMode;
        View v = rootView;
        Resources res = v.getResources();
        res.getClass();
        // The action's result is unboxed to boolean, so it must return a non-null Boolean.
        boolean isLight = (Boolean) lightCheck.apply(res);
        Action darkCheck = darkTheme.detectDarkMode;
        Resources res2 = v.getResources();
        res2.getClass();
        // The resources are fetched again for the second check, so each action gets the view's
        // current resources.
        boolean isDark = (Boolean) darkCheck.apply(res2);
        updater.applyStyles(lightTheme, darkTheme, window, v, isLight, isDark);
    }
}
