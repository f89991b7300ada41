package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Tapping a platform's row of the platform list (StreamScreenContent2 block 0): stores the platform
 * in the list's picked state (kind 5 of the first commit's TaskRunner, which read the platform as a
 * PendingValue and stored its value: the preset is the value picked).
 */
public final class PlatformPickAction implements Thunk {
   public final Object arg1;
   public final Object arg2;

   public PlatformPickAction(StreamKey platform, MutableState state) {
      this.arg1 = platform;
      this.arg2 = state;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      StreamKey pending = (StreamKey) first;
      ((MutableState) second).setValue(pending);
      return unit;
   }
}
