/*
 * Runs one shared action whenever spatializer availability or enabled state changes, ignoring
 * which event fired and its new value.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
   public final Runnable action;

   public SpatializerListener(Runnable action) {
      this.action = action;
   }

   public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
      this.action.run();
   }

   public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
      this.action.run();
   }
}
