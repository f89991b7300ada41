package unnamed;

import android.os.Build;

/**
 * MUTABLE_FLAG is 0 before API 31, so it can always be ORed into other flags.
 */
public abstract class PendingIntentFlags {

   // PendingIntent.FLAG_MUTABLE on API 31 and later, no flag before
   public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
