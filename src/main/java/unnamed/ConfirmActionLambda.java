/*
 * Runs one of three confirmation actions chosen by kind, each using the same repository, source
 * and error and loading states. Kind 0 clears pendingState and launches a VideoRequestTask in
 * scope. Kind 1 submits accept through VideoRequestKt.submitRequest, and every other kind submits
 * cancel.
 */
package unnamed;

public final class ConfirmActionLambda implements Thunk {
    public final byte kind;
    public final cc1 scope;
    public final qt4 pendingState;
    public final AppContainer repository;
    public final String source;
    public final qt4 errorState;
    public final qt4 loadingState;

    public ConfirmActionLambda(cc1 scope, qt4 pendingState, AppContainer repository, String source, qt4 errorState, qt4 loadingState, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.pendingState = pendingState;
        this.repository = repository;
        this.source = source;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // pendingState is already null when the launch call is made.
                pendingState.setValue(null);
                BuildExtKt.launch$default(scope, null, null, new VideoRequestTask(repository, source, errorState, loadingState, null, (byte) 3), 3);
                return dv7.a;
            case 1:
                VideoRequestKt.submitRequest(scope, pendingState, repository, source, errorState, loadingState, "accept", null);
                return dv7.a;
            // Any kind other than 0 or 1 takes this cancel path.
            default:
                VideoRequestKt.submitRequest(scope, pendingState, repository, source, errorState, loadingState, "cancel", null);
                return dv7.a;
        }
    }
}
