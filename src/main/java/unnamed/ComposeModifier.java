package unnamed;

import android.content.Context;

import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/**
 * The app's navigator: the served NavHostController with the compose and dialog navigators, as
 * the served rememberNavController makes it. CohostSink, fw4, ScreenNavigator, ScreenActions and Navigator are its other names.
 */
public class ComposeModifier extends Navigator {
    public ComposeModifier(Context context) {
        super(context);
        getNavigatorProvider().addNavigator(new ComposeNavigator());
        getNavigatorProvider().addNavigator(new DialogNavigator());
    }

    /** Opens route on top of the back stack. */
    public static void navigateTo(ComposeModifier navigator, String route) {
        navigator.navigate(route, null, null);
    }

    /** Opens route with the served navigate's default options. */
    public static void navigate$default(ComposeModifier navigator, String route) {
        navigateTo(navigator, route);
    }

    /**
     * Opens the route that the Send Sparks panel's route callback was handed (StreamUiLambda kind
     * 1, whose comments call it a page's finish), once that callback has kept what it needs.
     */
    public static void onPageFinished(ComposeModifier navigator, String route) {
        navigateTo(navigator, route);
    }

    /** Goes back one screen. */
    public void goBack() {
        popBackStack();
    }

    /** Opens route on top of the back stack (NavigateAction's entries). */
    public static void navigate(ComposeModifier navigator, String route) {
        navigateTo(navigator, route);
    }

    /** Opens route on top of the back stack (SwitchingAction's "clips", whose feed reads ClipCache anew). */
    public static void requestRefresh(ComposeModifier navigator, String route) {
        navigateTo(navigator, route);
    }

    /** Goes back one screen (NavigateAction's back entries). */
    public void navigateBack() {
        goBack();
    }

    /** Opens route on top of the back stack (RetryTask, the boost button's "Get Sparks"). */
    public static void open(ComposeModifier navigator, String route) {
        navigateTo(navigator, route);
    }

    /** Opens route on top of the back stack (TaskRunner's kinds: the comments sheet's sign-in, CommentsInputAction). */
    public static void openRoute(ComposeModifier navigator, String route) {
        navigateTo(navigator, route);
    }
}
