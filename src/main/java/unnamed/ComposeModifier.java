package unnamed;

import android.content.Context;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/**
 * The app's navigator: the served NavHostController with the compose and dialog navigators, as
 * the served rememberNavController makes it.
 */
public class ComposeModifier extends NavHostController {
    public ComposeModifier(Context context) {
        super(context);
        getNavigatorProvider().addNavigator(new ComposeNavigator());
        getNavigatorProvider().addNavigator(new DialogNavigator());
    }
}
