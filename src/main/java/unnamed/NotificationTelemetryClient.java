/*
 * Fills in the one-letter hooks of a Play services base client for the client notification
 * telemetry service. The overrides return the service interface descriptor, the start action
 * string, a feature list, a fixed int and true. The binder hook wraps a binder in a
 * NotificationTelemetryProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class NotificationTelemetryClient extends com.google.android.gms.common.internal.a {

   @Override
   public final IInterface a(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
         // The local interface is reused only when it is already a NotificationTelemetryProxy; any
         // other result, including null, leads to a new proxy around the binder with the same
         // descriptor string that i returns.
         return (IInterface)(local instanceof NotificationTelemetryProxy?(NotificationTelemetryProxy)local:new NotificationTelemetryProxy(binder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", (byte)0));
      }
   }

   @Override
   public final ApiFeature[] d() {
      return TelemetryFeatures.FEATURES;
   }

   @Override
   public final int f() {
      return 253600000;
   }

   @Override
   public final String i() {
      return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
   }

   @Override
   public final String j() {
      return "com.google.android.gms.common.telemetry.notification.service.START";
   }

   @Override
   public final boolean k() {
      return true;
   }

   public NotificationTelemetryClient(Context context, Looper looper, int id, OverlayState settings, ClientCallbacks callbacks, EventHandler handler) {
      super(context, looper, id, settings, callbacks, handler);
   }
}
