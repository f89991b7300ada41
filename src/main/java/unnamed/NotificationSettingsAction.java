package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * The notice "Notifications are off" (ContentLambda kind 1, the settings' notifications): asks for
 * the notification permission again where that is still possible, else opens the app's
 * notification settings (kind 3 of the first commit's TaskRunner, moved out; the rest of that file
 * stays out). first is the context, second the permission request.
 */
public final class NotificationSettingsAction implements Thunk {
   public final Object arg1;
   public final Object arg2;

   public NotificationSettingsAction(Context context, Thunk requestPermission) {
      this.arg1 = context;
      this.arg2 = requestPermission;
   }

   @Override
   public final Object invoke() {
      Activity activity = null;
      Object result = null;
      int rationale = 0;
      UnitValue unit = UnitValue.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      // On API 33 and above this asks for the notification permission when that is still
      // possible. Every other path opens the app's notification settings.
      Context context = (Context) first;
      Thunk requestPermission = (Thunk) second;
      if (Build.VERSION.SDK_INT >= 33) {
         Context current = context;
         // Walks down the ContextWrapper chain to the hosting Activity. If none is found,
         // result stays null and the settings screen opens.
         while (true) {
            if (current instanceof Activity) {
               activity = (Activity) current;
               result = activity;
               break;
            }
            if (!(current instanceof ContextWrapper)) {
               break;
            }
            current = ((ContextWrapper) current).getBaseContext();
            current.getClass();
         }
         if (result != null) {
            // The first time through, the "permissionAsked" preference is false, so the
            // request runs without checking the rationale.
            if (!context.getSharedPreferences("notifications", 0).getBoolean("permissionAsked", false)) {
               requestPermission.invoke();
               return unit;
            }
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                    "android.permission.POST_NOTIFICATIONS")) {
               if (sdk >= 32) {
                  rationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                          ? 1 : 0;
               } else if (sdk == 31) {
                  try {
                     PackageManager packageManager = activity.getApplication().getPackageManager();
                     Class[] parameterTypes = {String.class};
                     rationale = ((Boolean) PackageManager.class
                             .getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                             .invoke(packageManager, "android.permission.POST_NOTIFICATIONS"))
                             .booleanValue() ? 1 : 0;
                  } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                     rationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                             ? 1 : 0;
                  }
               } else {
                  rationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                          ? 1 : 0;
               }
            }
            // The request runs again only when a rationale is due. Otherwise control falls
            // through to the settings screen.
            if (rationale != 0) {
               requestPermission.invoke();
               return unit;
            }
         }
      }
      // Any failure to start the settings screen is ignored, and the call still returns
      // unit.
      try {
         context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                 .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } catch (Throwable e) {
      }
      return unit;
   }
}

