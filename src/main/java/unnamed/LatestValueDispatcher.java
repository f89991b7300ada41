package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers the latest value of the source reference to the listener on the executor,
 * with at most one delivery task pending at a time.
 */
public final class LatestValueDispatcher implements Runnable {

   public static final Object UNSET = new Object();
   public final AtomicReference source;
   public final Executor executor;
   public final ValueObserver listener;
   public final AtomicBoolean active = new AtomicBoolean(true);
   public Object lastValue = LatestValueDispatcher.UNSET;
   /**
    * Starts at -1 so that the first version, 0, is accepted.
    */
   public int version = -1;
   public boolean dispatchPending = false;

   public LatestValueDispatcher(AtomicReference source, Executor executor, ValueObserver listener) {
      this.source = source;
      this.executor = executor;
      this.listener = listener;
   }

   // Starts one handoff for a newer version; later versions are picked up by the running task.
   public final void postVersion(int version) {
      synchronized (this) {
         if(!this.active.get()) {
            return;
         }

         // Stale or repeated versions are dropped.
         if (version <= this.version) {
            return;
         }

         this.version = version;

         // A pending task will see the raised version when it loops, so no second task is queued.
         if(this.dispatchPending) {
            return;
         }

         this.dispatchPending = true;
      }

      try {
         this.executor.execute(this);
      } catch (Throwable e) {
         synchronized (this) {
            this.dispatchPending = false;
         }
      }
   }

   // Publishes the newest value when it differs from the previously delivered one.
   @Override
   public final void run() {
      Object refreshedValue;
      int refreshedVersion;
      synchronized (this) {
         if(!this.active.get()) {
            this.dispatchPending = false;
            return;
         }

         refreshedValue = this.source.get();
         refreshedVersion = this.version;
      }

      while(true) {
         // Equal values are not delivered again. UNSET as the start value makes sure the first
         // value is delivered, even when it is null.
         if(!Objects.equals(this.lastValue, refreshedValue)) {
            this.lastValue = refreshedValue;
            if(refreshedValue instanceof ErrorValue) {
               this.listener.onError(((ErrorValue) refreshedValue).getError());
            } else {
               this.listener.onValue(refreshedValue);
            }
         }

         synchronized (this) {
            // The loop continues while newer versions arrived. The pending flag is cleared under
            // the lock, so a concurrent post either sees it set or gets picked up here.
            if(refreshedVersion != this.version && this.active.get()) {
               refreshedValue = this.source.get();
               refreshedVersion = this.version;
               continue;
            }

            this.dispatchPending = false;
            return;
         }
      }
   }
}
