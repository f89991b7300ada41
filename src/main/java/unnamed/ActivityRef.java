package unnamed;

import android.app.Activity;

/**
 * The editor's activity as its player's binding asks it (PriceAction kind 5, now
 * EditorPlayerBinding): whether the screen is only being made again (a rotation), so that the
 * player, which the view model keeps, goes on. kind is the first commit's lambda kind (26).
 */
public final class ActivityRef {
    public final Activity activity;
    public final byte kind;

    public ActivityRef(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final boolean isChangingConfigurations() {
        return activity.isChangingConfigurations();
    }
}
