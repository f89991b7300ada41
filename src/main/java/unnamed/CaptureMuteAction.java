package unnamed;

import android.content.Context;
import android.content.Intent;

import com.braviza.everycord.capture.CaptureService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The capture status card's mute button: asks the capture service to mute or unmute the
 * microphone, the opposite of the snapshot's state (kind 24 of the first commit's TaskRunner).
 */
public final class CaptureMuteAction implements Thunk {
   public final Object arg1;
   public final Object arg2;

   public CaptureMuteAction(Context context, CaptureSnapshot state) {
      this.arg1 = context;
      this.arg2 = state;
   }

   @Override
   public final Unit invoke() {
      Unit unit = Unit.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      Context context = (Context) first;
      CaptureSnapshot state = (CaptureSnapshot) second;
      int defaultState = CaptureService.$stable;
      boolean muted = state.muted;
      context.getClass();
      // Toggles: a muted state sends UNMUTE, and an unmuted one sends MUTE.
      context.startService(new Intent(context, CaptureService.class)
              .setAction(!muted ? "com.braviza.everycord.capture.MUTE" : "com.braviza.everycord.capture.UNMUTE"));
      return unit;
   }
}
