/*
 * Two-argument composable callback that draws one settings row, chosen by kind. The list
 * constructor sets kind 0 and invoke renders SettingsRows.choiceRow with the list and action. The
 * other constructor sets kind 1 and invoke renders SettingsRows.customRow with the nested function
 * and content. Target and callback hold differently typed objects per kind, so invoke casts them
 * by kind. Only the first invoke argument, the composer, is read.
 */
package unnamed;

import java.util.List;

public final class ComposableLambda2 implements ComposableFunction2 {

   public final byte kind;
   public final Object target;
   public final String title;
   public final String subtitle;
   public final UiFunction callback;
   public final short flags;

   public ComposableLambda2(String str, String str2, List list, Action action, int i) {
      this.kind = 0;
      this.title = str;
      this.subtitle = str2;
      this.target = list;
      this.callback = action;
      this.flags = (short)i;
   }

   public ComposableLambda2(ComposableFunction2 function2, String str, String str2, ComposableContent content, int i) {
      this.kind = 1;
      this.target = function2;
      this.title = str;
      this.subtitle = str2;
      this.callback = content;
      this.flags = (short)i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      byte kind = this.kind;
      UnitValue unit = UnitValue.instance;
      short flags = this.flags;
      UiFunction callback = this.callback;
      Object target = this.target;
      // Any kind other than 0 takes the custom-row path, so the casts there hold only for objects
      // built by the second constructor.
      switch(kind) {
      case 0:
         {
            List list = (List) target;
            Action action = (Action) callback;
            UiComposer composer = (UiComposer) obj;
            // Sets the lowest bit of the stored flags before ChangedFlags.update, so a stored 6 is
            // passed as 7.
            int updated = ChangedFlags.update(flags | 1);
            SettingsRows.choiceRow(title, subtitle, list, action, composer, updated);
            return unit;
         }
      default:
         {
            ComposableFunction2 function2 = (ComposableFunction2) target;
            ComposableContent content = (ComposableContent) callback;
            UiComposer composer = (UiComposer) obj;
            int updated = ChangedFlags.update(flags | 1);
            SettingsRows.customRow(function2, title, subtitle, content, composer, updated);
            return unit;
         }
      }
   }
}
