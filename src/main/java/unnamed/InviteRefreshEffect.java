package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * The first commit's invite check (ClipboardInviteCheck) under the name InviteClaimKt's status
 * effect builds it by, with the arguments as that effect holds them: the sink is the app's
 * navigator, the last checked code a saved state, the last checked link count a saved int state.
 * Started, it runs the check itself.
 */
public final class InviteRefreshEffect implements EffectBlock, cw2 {
    public final ClipboardInviteCheck check;

    @SuppressWarnings("unchecked")
    public InviteRefreshEffect(String userId, boolean invitesEnabled, int count, AppContainer container, InviteViewModel viewModel, android.content.Context context,
                               CohostSink sink, MutableStateValue requestState, IntState attemptState, ra1 continuation) {
        this.check = new ClipboardInviteCheck(userId, invitesEnabled, count, container, viewModel, context, (ComposeModifier) sink,
                (MutableState<String>) (MutableState<?>) requestState, (MutableIntState) (Object) attemptState.served, continuation);
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        return this.check.o(scope, continuation);
    }
}
