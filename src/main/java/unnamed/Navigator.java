package unnamed;

import android.content.Context;

/**
 * The app's navigator under the name a dialog's route button and the invite claim take it by
 * (DispatchCallable kind 8: navigate(route, null), the served NavHostController's; CoroutineAction.kt
 * kinds 3 and 4: goBack): a link of the chain CohostSink, fw4, ScreenNavigator, ScreenActions,
 * Navigator, ComposeModifier, so the one NavHostController is an instance of each.
 */
public abstract class Navigator extends ScreenActions {
    public Navigator(Context context) {
        super(context);
    }

    /** Goes back one screen (ComposeModifier's). */
    public abstract void goBack();
}
