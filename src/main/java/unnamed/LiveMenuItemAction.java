package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * An item of the live session's menu (LiveSessionMenu, the "More" button of "live/{id}"): the
 * menu's open flag is cleared, then the item's action runs (kind 27 of the first commit's
 * TaskRunner, moved out; the rest of that file stays out). first is the action, second the flag.
 */
public final class LiveMenuItemAction implements Thunk {
   public final Object arg1;
   public final Object arg2;

   public LiveMenuItemAction(Thunk action, MutableState<Boolean> expanded) {
      this.arg1 = action;
      this.arg2 = expanded;
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      Thunk action = (Thunk) first;
      // The flag is cleared before the action runs.
      StateUtil.setFlag((ValueState) second, false);
      action.invoke();
      return unit;
   }
}
