/*
 * Makes a window lay out its content into the display cutout region on every call.
 */
package unnamed;

import android.view.Window;

public class CutoutWindowConfigurer extends BaseWindowConfigurer {
    @Override
    public void configure(Window window) {
        // 3 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
