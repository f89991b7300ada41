/*
 * One Action type whose behaviour is picked by the kind byte given at construction. Each kind
 * casts payload and the invoke argument to the types it expects, so a wrong pairing fails with
 * ClassCastException. Kinds 0 and 2 set enabled state and wrap the request in a Callback2. Kind 1
 * builds a ScreenSession from a view's window, and kind 3 sets a volume. Any other kind writes a
 * rounded value through PropertyHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import kotlin.Unit;

public final class ActionFunction implements Action {
   public final byte kind;
   public final boolean flag;
   public final Object payload;

   /**
    * The two constructors differ only in argument order and store the same three fields.
    */
   public ActionFunction(boolean flag, Object payload, byte kind) {
      this.kind = kind;
      this.flag = flag;
      this.payload = payload;
   }

   public ActionFunction(Object payload, boolean flag, byte kind) {
      this.kind = kind;
      this.payload = payload;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      byte kind = this.kind;
      Object payload = this.payload;
      boolean flag = this.flag;
      switch (kind) {
         case 0: {
            // Both controllers of the pair get the same enabled flag before a Callback2 of kind 1
            // is built over the request and the pair.
            ControllerPair pair = (ControllerPair)payload;
            Request request = (Request)input;
            pair.first.setEnabled(flag);
            pair.second.setEnabled(flag);
            return new Callback2(request, pair, (byte)1);
         }
         case 1: {
            View view = (View)payload;
            ((ShowConfig)input).getClass();
            Context context = view.getContext();
            AppContext appContext = null;
            Activity activity;
            if (context instanceof Activity) {
               activity = (Activity)context;
            } else {
               activity = null;
            }

            Window window;
            if (activity != null) {
               window = activity.getWindow();
            } else {
               window = null;
            }

            // A window exists only when the view's context is an Activity. The controller class is
            // chosen by SDK level: 35 and up, 30 to 34, or older. Without a window appContext
            // stays null and the session is built with null.
            if (window != null) {
               appContext = new AppContext();
               int sdk = Build.VERSION.SDK_INT;
               if (sdk >= 35) {
                  appContext.controller = new WindowFlagController(window);
               } else if (sdk >= 30) {
                  appContext.controller = new WindowFlagControllerV30(window);
               } else {
                  appContext.controller = new WindowFlagControllerLegacy(window);
               }
            }

            if (appContext != null) {
               appContext.setKeepScreenOn(false);
            }

            return new ScreenSession(appContext, flag);
         }
         case 2: {
            // Same pattern as kind 0, but for a single Ticket, which is wrapped in a Callback2 of
            // kind 3.
            Toggleable toggleable = (Ticket)payload;
            Request request = (Request)input;
            toggleable.setEnabled(flag);
            return new Callback2(request, toggleable, (byte)3);
         }
         case 3: {
            Thunk thunk = (Thunk)payload;
            ((VolumeSetter)input).setVolume(flag ? 1.0F : ((Number)thunk.get()).floatValue());
            return unit;
         }
         default: {
            ValueHolder holder = (ValueHolder)payload;
            PropertyWriter writer = (PropertyWriter)input;
            // When flag is false, DEFAULT_VALUE is written first. In both cases the holder's value
            // is scaled by 100, passed through AbstractCoroutineOp.round and divided by 100. It is
            // then written as a string, followed by a ValueSupplier callback of kind 1.
            if (!flag) {
               ScopeOwner[] entries = PropertyHelper.entries;
               writer.write(PropertyDefaults.DEFAULT_VALUE, unit);
            }

            PropertyHelper.writeString(writer, String.valueOf(AbstractCoroutineOp.round(holder.state.getValue() * 100.0F) / 100.0F));
            PropertyHelper.writeCallback(writer, new ValueSupplier(holder, (byte)1));
            return unit;
         }
      }
   }
}
