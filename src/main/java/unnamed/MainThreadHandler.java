/*
 * Pairs a Bootstrap with a Looper; MAIN_INSTANCE, created once at class load, pairs a new
 * Bootstrap with the application's main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHandler {
   public static final MainThreadHandler MAIN_INSTANCE;
   public final Bootstrap executor;
   public final Looper looper;

   static {
      Bootstrap executor = new Bootstrap((byte) 7);
      Looper mainLooper = Looper.getMainLooper();
      MAIN_INSTANCE = new MainThreadHandler(executor, mainLooper);
   }

   public MainThreadHandler(Bootstrap executor, Looper looper) {
      this.executor = executor;
      this.looper = looper;
   }
}
