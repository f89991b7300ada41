/*
 * Keeps one animation's type, interpolator, duration and current raw progress. Callers set
 * progress through setProgress and read it through getInterpolatedProgress, which maps it through
 * the interpolator when there is one. getMinScale returns 1 unless a subclass overrides it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimatedValue {
    public final Interpolator interpolator;
    public final long duration;
    public float progress;
    public final int type;

    public AnimatedValue(int type, Interpolator interpolator, long j) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = j;
    }

    public float getMinScale() {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * When the interpolator is null, the raw progress comes back unchanged, so a null interpolator
     * behaves as linear.
     */
    public float getInterpolatedProgress() {
        float f;
        f = this.progress;
        TimeInterpolator timeInterpolator = this.interpolator;
        if (timeInterpolator != null) {
            f = timeInterpolator.getInterpolation(f);
        }
        return f;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float f) {
        this.progress = f;
    }
}
