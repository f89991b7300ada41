package unnamed;

import android.content.Context;

import androidx.navigation.NavHostController;

/**
 * The app's navigator under the name that the Java UI passes it by (the chat's settings and
 * moderation, the invite screens, the settings' rows): the served NavHostController, of which
 * ComposeModifier, the navigator that the app makes, is the most derived name.
 */
public class CohostSink extends NavHostController {
    public CohostSink(Context context) {
        super(context);
    }
}
