package unnamed;

import android.content.Context;

/**
 * The app's navigator under the copy's scrambled name (the share-clip form's submit, the drops
 * creator's actions): the served NavHostController as CohostSink, of which ComposeModifier is the
 * most derived name. b opens a route on top of the back stack.
 */
public class fw4 extends CohostSink {
    public fw4(Context context) {
        super(context);
    }

    /** Opens route on top of the back stack (the served navigate with its default options). */
    public static void b(fw4 navigator, String route) {
        navigator.navigate(route, null, null);
    }
}
