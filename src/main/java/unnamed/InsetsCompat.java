/*
 * Insets implementation that forwards each query to the platform WindowInsets held in
 * platformInsets. It first converts the type mask with InsetTypes.toPlatformType and wraps
 * returned insets with InsetValues.from. copyRootViewBounds does nothing at this level.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompat extends InsetsImplBase {
    /**
     * Shared wrapper around the platform's consumed insets, created with a null second argument.
     */
    public static final InsetsWrapper CONSUMED_INSETS = InsetsWrapper.wrap(WindowInsets.CONSUMED, null);

    public InsetsCompat(InsetsWrapper host, InsetsCompat other) {
        super(host, other);
    }

    public InsetsCompat(InsetsWrapper host, WindowInsets value) {
        super(host, value);
    }

    @Override
    public InsetValues getInsets(int typeMask) {
        return InsetValues.from(this.platformInsets.getInsets(InsetTypes.toPlatformType(typeMask)));
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return InsetValues.from(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformType(typeMask)));
    }

    @Override
    public void copyRootViewBounds(View view) {
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(InsetTypes.toPlatformType(typeMask));
    }
}
