/*
 * Reruns a video request's load as a resumable step machine. invoke makes a fresh copy through
 * create and starts it with Unit. invokeSuspend moves label from 0 to 1 and accepts only kind 3.
 * That kind calls loadVideoRequest with this object as its continuation, and a later resume
 * re-enters at label 1, where it only rethrows a failure or ends with Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A video request's coroutine body, launched by the request screen's Java pieces. Kind 3 (what
 * ConfirmActionLambda launches once a confirmation is cleared) loads the request again into its
 * states (loadVideoRequest: on a failure the request stays and only the error is set).
 */
public final class VideoRequestTask extends SuspendLambda implements Function2 {
    public final AppContainer container;
    public final String requestId;
    public final MutableState request;
    public final MutableState error;
    public final byte kind;
    /**
     * The resume point: 0 before the load starts, 1 once it has been started; any other value
     * throws.
     */
    private int label;

    public VideoRequestTask(AppContainer container, String requestId, MutableState request, MutableState error, Continuation completion, byte kind) {
        super(2, completion);
        this.container = container;
        this.requestId = requestId;
        this.request = request;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each launch gets its own instance so label starts at 0; the passed scope value is not
        // kept.
        return new VideoRequestTask(container, requestId, request, error, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((VideoRequestTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (kind != 3) {
                    throw new IllegalStateException("VideoRequestTask kind " + kind);
                }
                // label is set before the call, so a resume after suspension enters case 1 and
                // does not start the load a second time.
                label = 1;
                Object loaded = JsonFields.loadVideoRequest(container, requestId, request, error, this);
                // If the load suspended, the marker is handed up so the caller suspends too;
                // otherwise it finished at once and the task ends with Unit.
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                break;
            case 1:
                // On resume, result carries the load's outcome, and a failure is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
