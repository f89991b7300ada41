/*
 * Routes window-insets callbacks through listeners kept in view tags.
 * setCompatWindowInsetsListener wraps a listener and installs it unless a compat dispatch tag is
 * present, and dispatchApplyWindowInsets forwards insets to the listener kept under the
 * animation-callback tag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import net.everycord.app.R;

public abstract class WindowInsetsHelper {
    public static void dispatchApplyWindowInsets(WindowInsets windowInsets, View view) {
        // Does nothing when no listener is stored under that tag.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static void setCompatWindowInsetsListener(View view, InsetsListener listener) {
        CompatInsetsListener compatInsetsListener;
        if (listener != null) {
            compatInsetsListener = new CompatInsetsListener(view, listener);
        } else {
            compatInsetsListener = null;
        }
        // Only below API 30 is the wrapper also remembered in a tag; passing a null listener
        // clears that tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, compatInsetsListener);
        }
        // When the compat dispatch tag is set, the view's own listener is left as it is.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (compatInsetsListener != null) {
            view.setOnApplyWindowInsetsListener(compatInsetsListener);
        } else {
            // Clearing the listener falls back to the one stored for the animation callback, which
            // may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
