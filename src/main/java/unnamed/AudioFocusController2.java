/*
 * Tracks audio focus for a player and talks to the platform AudioManager through a lazily created
 * service and a cached focus request. setAttributes turns focus handling on (focusGain 1) for a
 * non-null spec or off (0) for null. requestFocus takes a player command and a play-when-ready
 * flag, builds the request on first need, asks the platform, and records the outcome through
 * setState. setState also lowers the volume in state 4 and notifies the listener. abandonFocus
 * releases the request only when the state shows focus was held.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusController2 {

  /**
   * Resolved on first get and cast to AudioManager at each use.
   */
  public final LazyValue audioManager;
  public AudioAttributesSpec audioAttributes;
  public float volume = 1.0f;
  public int focusGain = 0;
  /**
   * This class sets only 0 (released), 1 (request refused) and 2 (granted). States 3 and 4 arrive
   * only through calls to the public setState.
   */
  public byte state = 0;

  public final Handler handler;

  public FocusCallback listener;

  public AudioFocusRequestHolder focusRequest;

  public AudioFocusController2(Context context, Looper looper, FocusCallback listener) {
    final AudioManagerProvider provider = new AudioManagerProvider(context, (byte) 0);
    this.audioManager = Lazies.lazy(provider);
    this.listener = listener;
    this.handler = new Handler(looper);
  }

  public final void abandonFocus() {
    byte currentState = this.state;
    // Nothing is released in state 0 or 1, or when no request was ever built.
    if (currentState != 1 && currentState != 0 && this.focusRequest != null) {
      AudioManager audioManager = (AudioManager) this.audioManager.get();
      AudioFocusRequest platformAudioFocusRequest = this.focusRequest.request;
      // getClass acts as a null check and throws NullPointerException if the holder carries no
      // request.
      platformAudioFocusRequest.getClass();
      audioManager.abandonAudioFocusRequest(platformAudioFocusRequest);
    }
  }

  public final void setAttributes(AudioAttributesSpec attributes) {
    if (!Objects.equals(this.audioAttributes, attributes)) {
      this.audioAttributes = attributes;
      int focusGain;
      if (attributes == null) {
        focusGain = 0;
      } else {
        focusGain = 1;
      }
      this.focusGain = focusGain;
      // focusGain is only ever 0 or 1 at this point, so the check passes.
      Assertions2.checkArgument("Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.", focusGain == 1 || focusGain == 0);
    }
  }

  public final void setState(int playerCommand) {
    if (this.state != playerCommand) {
      this.state = (byte) playerCommand;
      // Example: going from state 2 to 4 drops the volume from 1.0 to 0.2 and fires the listener.
      // Going from 1 to 2 leaves the volume at 1.0, so the listener is not called.
      float newVolume = playerCommand == 4 ? 0.2f : 1.0f;
      if (this.volume != newVolume) {
        this.volume = newVolume;
        FocusCallback listener = this.listener;
        if (listener != null) {
          listener.onVolumeChanged();
        }
      }
    }
  }

  public final int requestFocus(int playerCommand, boolean playWhenReady) {
    // Command 1, or focus handling switched off, falls through to release focus, reset to state 0
    // and return 1.
    if (playerCommand != 1 && this.focusGain == 1) {
      byte currentState = this.state;
      if (playWhenReady) {
        if (currentState != 2) {
          if (this.focusRequest == null) {
            PriorityHolder priorityHolder;
            // Inside the outer null check this branch is the one taken, so the gain comes from the
            // controller's own focusGain.
            if (this.focusRequest == null) {
              priorityHolder = new PriorityHolder();
              AudioAttributesSpec spec = AudioAttributesSpec.DEFAULT;
              priorityHolder.focusGain = focusGain;
            } else {
              priorityHolder = new PriorityHolder();
              priorityHolder.focusGain = this.focusRequest.focusGain;
            }
            AudioAttributesSpec audioAttrs = audioAttributes;
            boolean isSpeech = audioAttrs != null && audioAttrs.contentType == 1;
            // focusGain 1 means setAttributes received a non-null spec, so this check holds unless
            // the field was assigned directly.
            audioAttrs.getClass();
            AudioFocusListener focusListener = new AudioFocusListener(this, (byte) 0);
            this.focusRequest = new AudioFocusRequestHolder(priorityHolder.focusGain, focusListener, handler, audioAttrs, isSpeech, true);
          }
          AudioManager manager = (AudioManager) audioManager.get();
          AudioFocusRequest platformAudioFocusRequest = this.focusRequest.request;
          platformAudioFocusRequest.getClass();
          int result = manager.requestAudioFocus(platformAudioFocusRequest);
          // The platform results 1 and 2 count as success and move to state 2. Any other result
          // moves to state 1 and returns -1.
          if (result == 1 || result == 2) {
            setState(2);
          } else {
            setState(1);
            return -1;
          }
        }
      } else if (currentState == 1) {
        return -1;
      } else {
        if (currentState == 3) {
          return 0;
        }
      }
      return 1;
    }
    abandonFocus();
    setState(0);
    return 1;
  }
}
