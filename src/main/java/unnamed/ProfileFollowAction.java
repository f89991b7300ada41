package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

/**
 * The profile's Follow / Following (kind 10 of the first commit's DeferredAction2, moved out; the
 * rest of that file stays out): without a signed-in account it opens "signin"; else, unless a
 * change is already under way, it runs UserActionTask, which follows or unfollows the profile's
 * user and hands the changed profile to the callback.
 */
public final class ProfileFollowAction implements Thunk {
    public final Object input;
    public final Object scope;
    public final Object payload;
    public final Object state;
    public final Object target;
    public final Object extra;
    public final Object callback;

    public ProfileFollowAction(ComposeModifier input, CoroutineScope scope, State payload, MutableState state, AppContainer container, UserProfile extra, kotlin.jvm.functions.Function1 callback) {
        this.input = input;
        this.scope = scope;
        this.payload = payload;
        this.state = state;
        this.target = container;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object run() {
        ComposeModifier navigator = (ComposeModifier)input;
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        State userValue = (State)payload;
        MutableState busyState = (MutableState)state;
        AppContainer container = (AppContainer)target;
        UserProfile profile = (UserProfile)extra;
        kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1)callback;
        // Without a user this navigates to signin. While busy, no second task is launched,
        // so repeated triggers are ignored.
        if(((InviteInfo)userValue.getValue()) == null) {
            ComposeModifier.navigate(navigator, "signin");
        }
        else if(!((Boolean)busyState.getValue())) {
            Launchers.launch(coroutineScope, null, null, new UserActionTask(busyState, container, profile, action, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
