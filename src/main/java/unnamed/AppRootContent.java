/*
 * Adapts AppRoot to ComposableFunction so that ComposeHostView can call it with a composer object
 * and a changed value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** ComposeHostView's content: the app's root (AppRoot) with the activity's navigator. */
public final class AppRootContent implements ComposableFunction {
    public final ComposeModifier navigator;
    public final MutableState<String> twitchSignIn;

    public AppRootContent(ComposeModifier navigator, MutableState<String> twitchSignIn) {
        this.navigator = navigator;
        this.twitchSignIn = twitchSignIn;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts composer to Composer and changed to Integer, then passes the composer's served
        // value and changed after AppRoot's two parameters.
        AppRootKt.AppRoot(this.navigator, this.twitchSignIn, ((Composer) composer).served, (Integer) changed);
        return Unit.INSTANCE;
    }
}
