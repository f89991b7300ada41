package unnamed;

import android.content.Context;

/**
 * Sharing a profile: the system's share sheet with the profile's link (kind 3 of the first
 * commit's TaskDispatcher, moved out; the rest of that file stays out). first is the context,
 * second the profile shared.
 */
public final class ProfileShareAction implements Thunk {
    public final Object first;
    public final Object second;

    public ProfileShareAction(Context context, UserProfile profile) {
        this.first = context;
        this.second = profile;
    }

    @Override
    public final Object compute() {
        Object prev;
        Context ctx2 = (Context) first;
        UserProfile profile = (UserProfile) second;
        AppUiUtil.shareProfile(ctx2, profile);
        prev = UnitValue.INSTANCE;
        return prev;
    }
}
