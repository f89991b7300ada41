package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Selecting a segment of the capture screen's mode selector: stores the mode in the screen's mode
 * state (kind 22 of the first commit's TaskRunner).
 */
public final class CaptureModeAction implements Function0<Unit> {
   public final Object arg1;
   public final Object arg2;

   public CaptureModeAction(CaptureMode mode, MutableState state) {
      this.arg1 = mode;
      this.arg2 = state;
   }

   @Override
   public final Unit invoke() {
      Unit unit = Unit.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      CaptureMode mode = (CaptureMode) first;
      ((MutableState) second).setValue(mode);
      return unit;
   }
}
