package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * The profile menu's share (moved out of ActionRunner2 kind 24): closes the menu, then shares the
 * profile's link.
 */
public final class ProfileMenuShare implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public ProfileMenuShare(Context context, UserProfile profile, MutableState2 menuOpen) {
        this.first = context;
        this.second = profile;
        this.third = menuOpen;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = (Context) first;
        UserProfile profile = (UserProfile) second;
        ((MutableState2) third).setValue(Boolean.FALSE);
        AppUiUtil.open(context, profile);
        return unit;
    }
}
