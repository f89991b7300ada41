package unnamed;

import android.content.Context;

/**
 * The app's navigator under the name the overlays screen takes it by (OverlayScreenKt): a link of
 * the chain CohostSink, fw4, ScreenNavigator, ComposeModifier, so the one NavHostController is an
 * instance of each.
 */
public class ScreenNavigator extends fw4 {
    public ScreenNavigator(Context context) {
        super(context);
    }
}
