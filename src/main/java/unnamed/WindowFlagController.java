/*
 * Turns each boolean into a bit value, 16 for C through s78.q and 8 for D through s78.t, and
 * passes it with field b.
 */
package unnamed;

import android.view.Window;

public final class WindowFlagController extends r88 {
    public WindowFlagController(Window window) {
        super(window);
    }

    @Override
    public final void C(boolean z) {
        s78.q(b, z ? 16 : 0);
    }

    @Override
    public final void D(boolean z) {
        s78.t(b, z ? 8 : 0);
    }
}
