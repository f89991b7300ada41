/*
 * Forwards every communication-device change reported by AudioManager to the tracker's refresh,
 * without passing on which device was reported.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class CommDeviceListener implements AudioManager.OnCommunicationDeviceChangedListener {
   public final AudioDeviceTracker callback;

   public CommDeviceListener(AudioDeviceTracker callback) {
      this.callback = callback;
   }

   @Override
   public final void onCommunicationDeviceChanged(AudioDeviceInfo device) {
      this.callback.refresh();
   }
}
