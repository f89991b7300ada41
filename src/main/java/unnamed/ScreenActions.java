package unnamed;

import android.content.Context;

/**
 * The app's navigator under the name the giveaway's join form and a session's menu take it by
 * (JoinFormLambda): a link of the chain CohostSink, fw4, ScreenNavigator, ScreenActions,
 * ComposeModifier, so the one NavHostController is an instance of each.
 */
public class ScreenActions extends ScreenNavigator {
    public ScreenActions(Context context) {
        super(context);
    }
}
