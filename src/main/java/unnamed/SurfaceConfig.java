/*
 * Pairs an Android Surface with a SurfaceFormat and holds both as final fields.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceConfig {
   public final Surface surface;
   public final SurfaceFormat config;

   public SurfaceConfig(Surface surface, SurfaceFormat config) {
      this.surface = surface;
      this.config = config;
   }
}
