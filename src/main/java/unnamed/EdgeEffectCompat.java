package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    // Falls back to 0 when the platform call is unavailable.
    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            return 0.0F;
        }
    }

    // Falls back to the older onPull call when onPullDistance is unavailable.
    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            edgeEffect.onPull(deltaDistance, displacement);
            // The older onPull gives no consumed distance, so 0 is returned.
            return 0.0F;
        }
    }

}
