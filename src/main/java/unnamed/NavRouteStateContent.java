package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

/**
 * The content of the graph's routes that also receive a state of the root (AppNavGraph), chosen
 * by routeIndex. Only "twitch" (0) is one; its state is the message of the last Twitch sign-in,
 * which DeepLinkHandler sets before it navigates to "twitch".
 *
 * Its screen is not in the first commit; TwitchScreen is written from its content (StreamUiLambda
 * kind 4).
 */
public final class NavRouteStateContent implements RouteContent {
    public final byte routeIndex;
    public final ComposeModifier composeView;
    public final MutableState state;

    public NavRouteStateContent(ComposeModifier composeModifier, MutableState mutableState, byte by) {
        this.routeIndex = by;
        this.composeView = composeModifier;
        this.state = mutableState;
    }

    @Override
    public final Object dispatch(Object object, Object object2, Object object3, Object object4) {
        AnimatedContentScope scope = (AnimatedContentScope) object;
        NavBackStackEntry entry = (NavBackStackEntry) object2;
        scope.getClass();
        entry.getClass();
        // "twitch": no screen in the first commit; TwitchScreen is written.
        TwitchScreenKt.TwitchScreen(this.composeView, this.state, ((Composer) object3).served, 0);
        return Unit.INSTANCE;
    }
}
