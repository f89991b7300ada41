/*
 * Composable callback that draws one of three icon widgets for a stored action text and icon
 * source when invoked with a composer. A variant byte fixed at construction picks the widget, and
 * each call returns the shared unit value.
 */
package unnamed;

public final class ActionDispatcher2 implements Callback2 {
   public final byte variant;
   public final String action;
   public final IconSource payload;

   public ActionDispatcher2(String action, IconSource payload, int changed, byte variant) {
      this.variant = variant;
      this.action = action;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      byte variant = this.variant;
      UnitValue done = UnitValue.INSTANCE;
      IconSource payload = this.payload;
      String action = this.action;
      UiComposer ui = (UiComposer)composer;
      // Variant 0 draws a banner, 1 draws an action card, and any other value draws a plain label.
      // The label path passes 49 rather than 55 to updateChangedFlags.
      switch (variant) {
         case 0:
            FeatureComposables.IconBanner(action, payload, ui, BackHandlerKey.updateChangedFlags(55));
            return done;
         case 1:
            FeatureComposables.IconActionCard(action, payload, ui, BackHandlerKey.updateChangedFlags(55));
            return done;
         default:
            IconLabels.IconLabel(action, payload, ui, BackHandlerKey.updateChangedFlags(49));
            return done;
      }
   }
}
