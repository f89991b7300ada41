package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The profile's block dialog's confirm (kind 9 of the first commit's DeferredAction2, moved out;
 * the rest of that file stays out): closes the dialog, then blocks or unblocks the profile's user
 * (BackgroundAction kind 9, ProfileScreen.kt's toggleProfileBlock): unblocking updates the shown
 * profile, blocking leaves the screen, a failure is kept in the error state.
 */
public final class ProfileBlockAction implements Thunk {
    public final Object scope;
    public final Object state;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object input;
    public final Object callback;

    public ProfileBlockAction(CoroutineScope scope, MutableState state, AppContainer container, UserProfile payload, ComposeModifier extra, MutableState input, MutableState callback) {
        this.scope = scope;
        this.state = state;
        this.target = container;
        this.payload = payload;
        this.extra = extra;
        this.input = input;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        MutableState visibleState = (MutableState)state;
        AppContainer container = (AppContainer)target;
        UserProfile profile = (UserProfile)payload;
        ComposeModifier navigator = (ComposeModifier)extra;
        MutableState firstState = (MutableState)input;
        MutableState secondState = (MutableState)callback;
        visibleState.setValue(Boolean.FALSE);
        Launchers.launch(coroutineScope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                ProfileScreenKt.toggleProfileBlock(profile, container, navigator, firstState, secondState, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
