/*
 * Ties a LifecycleController to a lifecycle owner. Start and stop events start and stop the
 * controller unless the binding is released. Pause and resume flip the controller state's active
 * flag, and destroy removes all items. mergeResult accumulates results, hands effects and range to
 * the controller under its configLock, and starts a session for the new items. release and resume
 * suspend and restore lifecycle-driven start and stop.
 */
package unnamed;

import android.util.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class LifecycleBinding implements LifecycleAware, ScopeProvider {
   public final Object lock = new Object();
   public final Provider2 lifecycleOwner;
   public final LifecycleController controller;
   public boolean suspended = false;
   public ResultBundle pendingResult = null;

   public LifecycleBinding(Provider2 owner, LifecycleController controller, StartOptions options) {
      this.lifecycleOwner = owner;
      this.controller = controller;
      // The controller is brought in line with the owner's current state before observing, so a
      // binding made at STARTED or later starts at once.
      if (owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
         controller.start();
      } else {
         controller.stop();
      }

      owner.getLifecycle().addObserver(this);
   }

   @Override
   public final Scope getScope() {
      return this.controller.state.scope;
   }

   public final void mergeResult(ResultBundle result) throws ResultException {
      synchronized (this.lock) {
         // The first result is kept as it is. Later ones become a new bundle with the old items
         // plus the new ones, but with effects from the newest result only.
         if (this.pendingResult == null) {
            this.pendingResult = result;
         } else {
            ArrayList merged = new ArrayList<>((List) this.pendingResult.items);
            merged.addAll((List) result.items);
            this.pendingResult = new ResultBundle(merged, (List) result.effects);
         }

         synchronized (this.controller.configLock) {
         }
         LifecycleController effectsTarget = this.controller;
         List effects = (List) result.effects;
         synchronized (effectsTarget.configLock) {
            effectsTarget.effects = effects;
         }

         synchronized (this.controller.configLock) {
         }
         LifecycleController rangeTarget = this.controller;
         Range range = (Range) result.range;
         synchronized (rangeTarget.configLock) {
            rangeTarget.range = range;
         }

         // A session is built from this binding's scope and the result and submitted to the
         // result's executor as a SessionTask. The result's items are attached with it, all under
         // lock.
         ScopeInternal scope = (ScopeInternal) getScope();
         Session session = SessionFactory.create(scope, result);
         ((ScheduledExecutorService) result.executor).execute(new SessionTask(session, result, (byte) 25));
         this.controller.attach((List) result.items, session);
      }
   }

   public final Provider2 getLifecycle() {
      synchronized (this.lock) {
         return this.lifecycleOwner;
      }
   }

   @LifecycleEventHandler(LifecycleEvent.ON_DESTROY)
   public void onDestroy(Provider2 owner) {
      synchronized (this.lock) {
         LifecycleController target = this.controller;
         // Every current item is removed. getItems must return an ArrayList, or the cast fails.
         target.removeItems((ArrayList) target.getItems());
      }
   }

   @LifecycleEventHandler(LifecycleEvent.ON_PAUSE)
   public void onPause(Provider2 owner) {
      this.controller.state.setActive(false);
   }

   @LifecycleEventHandler(LifecycleEvent.ON_RESUME)
   public void onResume(Provider2 owner) {
      this.controller.state.setActive(true);
   }

   @LifecycleEventHandler(LifecycleEvent.ON_START)
   public void onStart(Provider2 owner) {
      synchronized (this.lock) {
         // While released, start and stop events from the lifecycle are ignored.
         if (!this.suspended) {
            this.controller.start();
         }
      }
   }

   @LifecycleEventHandler(LifecycleEvent.ON_STOP)
   public void onStop(Provider2 owner) {
      synchronized (this.lock) {
         if (!this.suspended) {
            this.controller.stop();
         }
      }
   }

   public final List getPending() {
      synchronized (this.lock) {
         return Collections.unmodifiableList(this.controller.getItems());
      }
   }

   public final void release() {
      synchronized (this.lock) {
         if (!this.suspended) {
            // onStop runs before suspended is set, because the other order would make onStop skip
            // the stop. The nested lock is reentrant, and repeated calls do nothing.
            onStop(this.lifecycleOwner);
            this.suspended = true;
         }
      }
   }

   public final void clearPending() {
      synchronized (this.lock) {
         // All items are removed and the merged result is forgotten. For each LockedItem, entering
         // and leaving its itemLock waits until any thread holding that lock lets go.
         List items = this.controller.getItems();
         this.controller.removeItems((ArrayList) items);
         ArrayList itemList = (ArrayList) items;
         int size = itemList.size();
         int index = 0;
         while (index < size) {
            Object item = itemList.get(index);
            index++;
            BoundItem bound = (BoundItem) item;
            if (bound instanceof LockedItem) {
               synchronized (bound.itemLock) {
               }
            }
         }
         this.pendingResult = null;
      }
   }

   public final void resume() {
      synchronized (this.lock) {
         if (this.suspended) {
            // suspended is cleared first so that onStart really starts the controller, which
            // happens only when the owner is at least STARTED.
            this.suspended = false;
            if (this.lifecycleOwner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
               onStart(this.lifecycleOwner);
            }
         }
      }
   }
}
