/*
 * Runs one of three app-level actions picked by kind. Kind 0 clears a stored viewer id. Kind 1 and
 * any other value first ensure the recording state is ready, then launch a job on the app scope,
 * with job kind 3 or 5 respectively.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.Unit;

public final class ViewerSessionTask implements NoArgFunction {
    public final byte kind;
    public final AppContainer config;

    public ViewerSessionTask(AppContainer config, byte kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        byte b = this.kind;
        AppContainer appConfig = this.config;
        switch (b) {
            case 0: {
                ViewerIdStore store = appConfig.viewerIdStore;
                // Locking the store makes the check and the clear one step for any other code that
                // locks the same store, so no such writer can slip between them.
                synchronized (store) {
                    // Clears only when a viewerId string is stored; a missing key is left alone.
                    if (((SharedPreferences) store.prefs.value).getString("viewerId", null) != null) {
                        store.clearViewerId();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RecordingStateHolder.ensureReady();
                // The job is built with kind 3; the default branch differs only in using kind 5.
                CoroutineLauncher.launch(appConfig.scope, null, null, new AppConfigJob(appConfig, null, (byte) 3), 3);
                return Unit.INSTANCE;
            }
            default: {
                RecordingStateHolder.ensureReady();
                CoroutineLauncher.launch(appConfig.scope, null, null, new AppConfigJob(appConfig, null, (byte) 5), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
