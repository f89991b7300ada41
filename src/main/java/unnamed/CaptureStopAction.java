package unnamed;

import android.content.Context;
import android.content.Intent;

import com.braviza.everycord.capture.CaptureService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The capture status card's stop button: asks the capture service to stop the capture (its STOP
 * command ends the recording and every stream). The first commit makes it as the missing
 * ExternalLinkAction's kind 5.
 */
public final class CaptureStopAction implements Thunk {
   public final Context context;

   public CaptureStopAction(Context context) {
      this.context = context;
   }

   @Override
   public final Unit invoke() {
      this.context.startService(new Intent(this.context, CaptureService.class).setAction("com.braviza.everycord.capture.STOP"));
      return Unit.INSTANCE;
   }
}
