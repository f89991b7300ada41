/*
 * Holds audio-focus settings and state for one AudioManager: the context, the focus-change
 * listener, current and last focus modes, delay and resume flags, duck and restore volumes, and a
 * request that starts null. The constructor stores the context, manager and listener and sets the
 * starting modes and volumes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusController {
    public final Context context;
    public int focusState;
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public byte currentFocusMode;
    public byte lastFocusMode;
    public boolean delayedFocus;
    public int duckVolume;
    public boolean resumeOnFocus;
    public int restoreVolume;
    public AudioFocusRequest focusRequest;

    public AudioFocusController(Context context, Encoder2 controller, AudioManager audioManager, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.context = context;
        this.audioManager = audioManager;
        this.focusListener = focusListener;
        this.lastFocusMode = 3;
        this.currentFocusMode = 2;
        this.duckVolume = 2;
        this.restoreVolume = 1;
    }
}
