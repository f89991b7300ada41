/*
 * A two-argument suspend lambda; each invoke builds a fresh copy bound to the given continuation
 * and runs its state machine. The first step calls ChatSettingsTasks.syncHostSettings once,
 * passing the host flag, container, session and the three states, and returns the suspended marker
 * if that call suspends. On resumption it only rethrows a failure and finishes with Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The chat settings sheet's load for the host (ChatAndMessagingUtils.ChatSettingsContent, keyed on
 * whether the viewer is the host): the banned viewers and the chat's settings as kept, or the
 * failure's message (ChatSettingsTasks.syncHostSettings).
 */
public final class HostSettingsSync extends SuspendLambda implements SuspendFunction2 {
    public final boolean isHost;
    public final AppContainer container;
    public final LiveSession session;
    public final MutableState2 banned;
    public final MutableState2 settings;
    public final MutableState2 error;
    /**
     * 0 before the first step, 1 once the sync has started; any other value means a resume without
     * an invoke.
     */
    private int label;

    public HostSettingsSync(boolean isHost, AppContainer container, LiveSession session, MutableState2 banned, MutableState2 settings, MutableState2 error, Continuation completion) {
        // Arity 2 matches invoke's (scope, continuation) pair.
        super(2, completion);
        this.isHost = isHost;
        this.container = container;
        this.session = session;
        this.banned = banned;
        this.settings = settings;
        this.error = error;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new HostSettingsSync(isHost, container, session, banned, settings, error, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance per invoke starts with label 0, so repeated launches do not share
        // progress.
        return ((HostSettingsSync) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension takes case 1 rather than
                // starting the sync again.
                label = 1;
                Object synced = ChatSettingsTasks.syncHostSettings(isHost, container, session, (MutableState) banned, (MutableState) settings, (MutableState) error, this);
                if (synced == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return synced;
                }
                break;
            case 1:
                // A failed sync is thrown here; a successful result is discarded.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
