/*
 * A plain View that runs its ThemeApplier on every configuration change. The new configuration is
 * only null-checked and is never read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
   public final ThemeApplier onChange;

   public ConfigChangeView(ThemeApplier onChange, Context context) {
      super(context);
      this.onChange = onChange;
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      newConfig.getClass();
      this.onChange.run();
   }
}
