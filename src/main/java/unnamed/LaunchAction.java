/*
 * Wraps a callback: invoking it first runs the wrapped Thunk, then launches a
 * ChatCooldownCoroutine in the stored scope. The coroutine is built from the data container, live
 * session, inviter, mode and context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Thunk {

   public final Thunk inner;
   public final CoroutineScope scope;
   public final AppContainer store;
   public final LiveSession liveSession;
   public final Inviter inviter;
   public final int mode;
   public final Context appContext;

   public LaunchAction(Thunk innerCallback, CoroutineScope scope, AppContainer persistentStore, LiveSession liveSession,
           Inviter inviter, int mode, Context appContext) {
      this.inner = innerCallback;
      this.scope = scope;
      this.store = persistentStore;
      this.liveSession = liveSession;
      this.inviter = inviter;
      this.mode = mode;
      this.appContext = appContext;
   }

   // Runs the wrapped callback, then launches the follow-up coroutine.
   @Override
   public final Object invoke() {
      // If the wrapped callback throws, the exception propagates and no coroutine is launched.
      this.inner.invoke();
      ChatCooldownCoroutine coroutine = new ChatCooldownCoroutine(this.store, this.liveSession, this.inviter,
         this.mode, this.appContext, null);
      Builders.launch(this.scope, null, null, coroutine, 3);
      return Unit.INSTANCE;
   }
}
