package unnamed;

import android.content.Context;
import android.os.Build;
import android.speech.SpeechRecognizer;

/**
 * Starts making a recording's captions on this phone (DispatchTask kind 16, moved out): where the
 * phone recognises speech on the device, clears the error, sets the progress to 0 and launches
 * CaptionsBlock; else says what is missing.
 */
public final class CaptionsStartAction implements Thunk {
  public final Object context;
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object params;

  public CaptionsStartAction(Context context, kotlinx.coroutines.CoroutineScope scope, StateValue stateA, StateValue stateB, CaptionSink repository, Action params) {
    this.context = context;
    this.scope = scope;
    this.stateA = stateA;
    this.stateB = stateB;
    this.repository = repository;
    this.params = params;
  }

  @Override
  public final Object run() {
    Object done = kotlin.Unit.INSTANCE;
    Context appContext = (Context) context;
    TaskScope taskScope = (TaskScope) scope;
    StateValue error = (StateValue) stateA;
    StateValue level = (StateValue) stateB;
    CaptionSink captions = (CaptionSink) repository;
    Action onUpdate = (Action) params;
    appContext.getClass();
    // isOnDeviceRecognitionAvailable exists only from API 33, so the version check must come
    // first; && keeps the call from running on older devices.
    if (Build.VERSION.SDK_INT >= 33 && SpeechRecognizer.isOnDeviceRecognitionAvailable(appContext)) {
      error.setValue(null);
      // Error and level are reset before capture starts, so values from the previous session
      // are not shown.
      level.setValue(0.0F);
      Builders.launch(taskScope, null, null, new CaptionsBlock(appContext, captions, level, onUpdate, error, null), 3);
    } else {
      error.setValue("Captions need Android 13 or later with on-device speech recognition. You can turn it on in Settings, under Speech recognition, by downloading a language.");
    }
    return done;
  }
}
