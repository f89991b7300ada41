/*
 * Packs one UI action into a single Thunk: each constructor puts its arguments into six Object
 * slots plus a kind byte, and run switches on kind, casts the slots back to what that case needs
 * and performs the action. Most kinds hand their work to a block launched on the task scope
 * through Builders.launch, often right after raising or clearing a state value. Others copy a link
 * to the clipboard, re-register a saved value or return a built group. Slot meanings differ per
 * kind, so a constructor and its matching case must agree on which argument lands in which field.
 * Any throwable from run is rethrown unwrapped.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.speech.SpeechRecognizer;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Runs one of several UI actions, chosen by {@link #kind}. */
public final class DispatchTask
    implements Thunk {
  /**
   * Picks the case in run; eight constructors fix it (to 0, 2, 5, 6, 11, 14, 18 or 20) and the
   * other four take it as an argument.
   */
  public final byte kind;
  /**
   * What each slot holds depends on kind: scope is the TaskScope for most kinds, but the link
   * string for kind 2, the SavedValueHolder for kind 17 and the GroupBuilder for kind 19.
   */
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object context;
  public final Object params;

  /**
   * General form with an explicit kind; its argument order differs from the field order, so
   * callers must pass repository before scope.
   */
  public DispatchTask(byte kind, AppContainer repository, TaskScope scope, StateValue stateA, StateValue stateB, Object context, Object params) {
    this.kind = kind;
    this.scope = scope;
    this.stateA = stateA;
    this.repository = repository;
    this.context = context;
    this.params = params;
    this.stateB = stateB;
  }

  /**
   * Kind 5: stateA is the flag cleared and stateB the busy flag raised before launch; params is
   * the result state.
   */
  public DispatchTask(TaskScope scope, StateValue stateA, StateValue stateB, AppContainer repository, Context context, StateValue params) {
    this.kind = 5;
    this.scope = scope;
    this.stateA = stateA;
    this.stateB = stateB;
    this.repository = repository;
    this.context = context;
    this.params = params;
  }

  /**
   * Kind 6: stateA is the enabled flag checked in run, and stateB and context are the two states
   * handed to NavBlock.
   */
  public DispatchTask(TaskScope scope, StateValue stateA, ComposeModifier params, AppContainer repository, StateValue stateB, StateValue context) {
    this.kind = 6;
    this.scope = scope;
    this.stateA = stateA;
    this.params = params;
    this.repository = repository;
    this.stateB = stateB;
    this.context = context;
  }

  /**
   * Explicit-kind form whose first argument is a DialogState, matching cases 9 and 10, which clear
   * one of its dialogs.
   */
  public DispatchTask(DialogState stateA, TaskScope scope, AppContainer repository, Object stateB, Object params, Context context, byte kind) {
    this.kind = kind;
    this.stateA = stateA;
    this.scope = scope;
    this.repository = repository;
    this.stateB = stateB;
    this.params = params;
    this.context = context;
  }

  /**
   * Explicit-kind form with all three state slots typed as StateValue and context left untyped.
   */
  public DispatchTask(StateValue stateA, AppContainer repository, Object context, TaskScope scope, StateValue stateB, StateValue params, byte kind) {
    this.kind = kind;
    this.stateA = stateA;
    this.repository = repository;
    this.context = context;
    this.scope = scope;
    this.stateB = stateB;
    this.params = params;
  }

  /**
   * Kind 18: stateA holds the input text, stateB the busy flag and params the result state.
   */
  public DispatchTask(StateValue stateA, TaskScope scope, StateValue stateB, AppContainer repository, MessageHost context, StateValue params) {
    this.kind = 18;
    this.stateA = stateA;
    this.scope = scope;
    this.stateB = stateB;
    this.repository = repository;
    this.context = context;
    this.params = params;
  }

  /**
   * Kind 0: stateA is the busy flag and stateB the result state given to StartTask.
   */
  public DispatchTask(ComposeModifier params, AppContainer repository, StateValue stateA, TaskScope scope, Context context, StateValue stateB) {
    this.kind = 0;
    this.scope = scope;
    this.stateA = stateA;
    this.context = context;
    this.repository = repository;
    this.params = params;
    this.stateB = stateB;
  }

  /**
   * Kind 14: stateB holds the profile to toggle, context the update callback and stateA the
   * signed-in user state.
   */
  public DispatchTask(ComposeModifier params, UserProfile stateB, Action context, TaskScope scope, StateValue stateA, AppContainer repository) {
    this.kind = 14;
    this.params = params;
    this.stateB = stateB;
    this.context = context;
    this.scope = scope;
    this.stateA = stateA;
    this.repository = repository;
  }

  /**
   * Kind 2: scope carries the link text to copy, stateA the dialog visibility state and params the
   * message callback.
   */
  public DispatchTask(Context context, String scope, AppContainer repository, ClipInfo stateB, Action params, StateValue stateA) {
    this.kind = 2;
    this.context = context;
    this.scope = scope;
    this.repository = repository;
    this.stateB = stateB;
    this.params = params;
    this.stateA = stateA;
  }

  /**
   * Fully untyped explicit-kind form; its Serializable context fits cases 17 and 19, whose context
   * is a String key or a LinkedHashMap.
   */
  public DispatchTask(Object scope, Object stateA, Object stateB, Serializable context, Object repository, Object params, byte kind) {
    this.kind = kind;
    this.scope = scope;
    this.stateA = stateA;
    this.stateB = stateB;
    this.context = context;
    this.repository = repository;
    this.params = params;
  }

  public DispatchTask(Set context, String params, TaskScope scope, AppContainer repository, StateValue stateA, StateValue stateB) {
    this.kind = 20;
    this.context = context;
    this.params = params;
    this.scope = scope;
    this.repository = repository;
    this.stateA = stateA;
    this.stateB = stateB;
  }

  /**
   * Kind 11: stateA is the result state passed to RequestBlock.
   */
  public DispatchTask(TaskScope scope, AppContainer repository, LiveSession stateB, UserProfile params, Context context, StateValue stateA) {
    this.kind = 11;
    this.scope = scope;
    this.repository = repository;
    this.stateB = stateB;
    this.params = params;
    this.context = context;
    this.stateA = stateA;
  }

  @Override
  public final Object run() {
    try {
      // Every case except 19 returns this same value, as does any kind with no matching case.
      VoidResult done = VoidResult.INSTANCE;
      switch (this.kind) {
        case 0: {
          TaskScope taskScope = (TaskScope) scope;
          StateValue busy = (StateValue) stateA;
          Context appContext = (Context) context;
          AppContainer app = (AppContainer) repository;
          ComposeModifier navigator = (ComposeModifier) params;
          StateValue result = (StateValue) stateB;
          // Busy is raised before the launch, and StartTask receives the same busy state.
          busy.setValue(Boolean.TRUE);
          Builders.launch(taskScope, null, null, new StartTask(appContext, app, navigator, result, busy, null), 3);
          return done;
        }
        // Kind 1, a destination added at "addDestination", moved to AddDestinationAction.
        case 2: {
          Context appContext = (Context) context;
          String link = (String) scope;
          AppContainer app = (AppContainer) repository;
          ClipInfo clip = (ClipInfo) stateB;
          Action onMessage = (Action) params;
          // The dialog is hidden before the clipboard write.
          ClipDialogs.setVisible((StateValue) stateA, false);
          // The link goes onto the clipboard as plain text; a "clip" share is then recorded for
          // the clip's id and "Link copied" reported through onMessage.
          appContext.getSystemService(ClipboardManager.class)
              .setPrimaryClip(ClipData.newPlainText("StreamNest clip", link));
          ShareLog.record(app, "clip", clip.id);
          onMessage.call("Link copied");
          return done;
        }
        case 3: {
          TaskScope taskScope = (TaskScope) scope;
          StateValue error = (StateValue) stateA;
          AppContainer app = (AppContainer) repository;
          ClipInfo clip = (ClipInfo) context;
          MessageHost messages = (MessageHost) params;
          StateValue result = (StateValue) stateB;
          // Any earlier error is cleared first; ClipTask gets the same error state along with the
          // result.
          error.setValue(null);
          Builders.launch(taskScope, null, null, new ClipTask(app, clip, messages, result, error, null, (byte) 1), 3);
          return done;
        }
        case 5: {
          TaskScope taskScope = (TaskScope) scope;
          StateValue first = (StateValue) stateA;
          StateValue busy = (StateValue) stateB;
          AppContainer app = (AppContainer) repository;
          Context appContext = (Context) context;
          StateValue result = (StateValue) params;
          // The first flag turns off and busy turns on before AppBlock variant 8 starts.
          first.setValue(Boolean.FALSE);
          busy.setValue(Boolean.TRUE);
          Builders.launch(taskScope, null, null, new AppBlock(app, appContext, result, busy, null, (byte) 8), 3);
          return done;
        }
        case 6: {
          TaskScope taskScope = (TaskScope) scope;
          StateValue enabled = (StateValue) stateA;
          ComposeModifier navigator = (ComposeModifier) params;
          AppContainer app = (AppContainer) repository;
          StateValue first = (StateValue) stateB;
          StateValue second = (StateValue) context;
          // Launches only when enabled holds true; the Boolean cast unboxes, so a null value there
          // throws.
          if ((Boolean) enabled.getValue()) {
            Builders.launch(taskScope, null, null, new NavBlock(navigator, app, first, second, null, (byte) 15), 3);
          }
          return done;
        }
        // Kind 7, a prize claim's submit, moved to PrizeClaimAction.
        // Kind 8, the giveaway join form's "Join the giveaway", moved to GiveawayJoinAction.
        case 9: {
          DialogState dialogs = (DialogState) stateA;
          TaskScope taskScope = (TaskScope) scope;
          AppContainer app = (AppContainer) repository;
          LiveSession session = (LiveSession) stateB;
          Inviter inviter = (Inviter) params;
          Context appContext = (Context) context;
          // The primary dialog is dismissed before the invite block starts.
          dialogs.primaryDialog.setValue(null);
          Builders.launch(taskScope, null, null, new AppBlock(app, session, inviter, appContext, null, (byte) 10), 3);
          return done;
        }
        case 10: {
          DialogState dialogs = (DialogState) stateA;
          TaskScope taskScope = (TaskScope) scope;
          AppContainer app = (AppContainer) repository;
          Inviter inviter = (Inviter) stateB;
          Action onMessage = (Action) params;
          Context appContext = (Context) context;
          // Same pattern as kind 9 but dismisses the secondary dialog and passes the message
          // callback instead of a session.
          dialogs.secondaryDialog.setValue(null);
          Builders.launch(taskScope, null, null, new AppBlock(app, inviter, onMessage, appContext, null), 3);
          return done;
        }
        case 11: {
          TaskScope taskScope = (TaskScope) scope;
          AppContainer app = (AppContainer) repository;
          LiveSession session = (LiveSession) stateB;
          UserProfile profile = (UserProfile) params;
          Context appContext = (Context) context;
          StateValue result = (StateValue) stateA;
          // Unlike its neighbours, nothing is reset before launching; the result state goes
          // straight to RequestBlock.
          Builders.launch(taskScope, null, null, new RequestBlock(app, session, profile, appContext, result, null, (byte) 6), 3);
          return done;
        }
        // Kind 12, a session menu's Copy link, moved to CopyLinkAction.
        case 13: {
          StateValue error = (StateValue) stateA;
          AppContainer app = (AppContainer) repository;
          SessionRef session = (SessionRef) context;
          TaskScope taskScope = (TaskScope) scope;
          StateValue first = (StateValue) stateB;
          StateValue second = (StateValue) params;
          // The error is cleared, then EffectRunner.runGuarded runs the session block with the two
          // extra states.
          error.setValue(null);
          EffectRunner.runGuarded(taskScope, first, app, second, new SessionBlock(app, session, null, (byte) 2));
          return done;
        }
        case 14: {
          ComposeModifier navigator = (ComposeModifier) params;
          UserProfile profile = (UserProfile) stateB;
          Action onUpdate = (Action) context;
          TaskScope taskScope = (TaskScope) scope;
          StateValue user = (StateValue) stateA;
          AppContainer app = (AppContainer) repository;
          // With no signed-in user the action navigates to "signin" and leaves the profile
          // untouched.
          if ((SignedInUser) user.getValue() == null) {
            ComposeModifier.navigate(navigator, "signin");
          } else {
            // The flipped flag is sent to onUpdate at once, before ProfileToggleBlock runs; for
            // example enabled true becomes false, and both the copied profile and the block get
            // false.
            boolean enabled = !profile.enabled;
            onUpdate.call(UserProfile.copy(profile, null, 0, enabled, 31743));
            Builders.launch(taskScope, null, null, new ProfileToggleBlock(app, profile, enabled, onUpdate, null, (byte) 5), 3);
          }
          return done;
        }
        case 15: {
          TaskScope taskScope = (TaskScope) scope;
          StateValue error = (StateValue) stateA;
          AppContainer app = (AppContainer) repository;
          UserProfile profile = (UserProfile) context;
          Action onUpdate = (Action) params;
          StateValue result = (StateValue) stateB;
          // The error is cleared before ProfileUpdateBlock starts with the profile, callback and
          // result state.
          error.setValue(null);
          Builders.launch(taskScope, null, null, new ProfileUpdateBlock(app, profile, onUpdate, result, null), 3);
          return done;
        }
        // Kind 16, making a recording's captions, moved to CaptionsStartAction.
        case 17: {
          SavedValueHolder holder = (SavedValueHolder) scope;
          ValueSaver saver = (ValueSaver) stateA;
          SaveRegistry registry = (SaveRegistry) stateB;
          String key = (String) context;
          Object[] inputs = (Object[]) params;
          // Re-register only when the registry or the key has changed.
          boolean changed = false;
          if (holder.registry != registry) {
            holder.registry = registry;
            changed = true;
          }
          // Null-safe comparison, so a null key matching a stored null counts as unchanged.
          if (!EffectRunner.equalsNullSafe(holder.key, key)) {
            holder.key = key;
            changed = true;
          }
          // Saver, value and inputs are replaced on every run, changed or not; value comes from
          // the repository slot.
          holder.saver = saver;
          holder.value = repository;
          holder.inputs = inputs;
          RegistryEntry entry = holder.entry;
          // Re-registration needs both an existing entry and a change; with no entry yet nothing
          // is registered here, and with an entry but the same registry and key the entry is kept.
          if (entry != null && changed) {
            ((RegistryEntryImpl) entry).unregister();
            holder.entry = null;
            holder.register();
          }
          return done;
        }
        case 18: {
          StateValue input = (StateValue) stateA;
          TaskScope taskScope = (TaskScope) scope;
          StateValue busy = (StateValue) stateB;
          AppContainer app = (AppContainer) repository;
          MessageHost messages = (MessageHost) context;
          StateValue result = (StateValue) params;
          // The trimmed text, not the raw input, is what SubmitBlock sends; busy is raised before
          // the launch.
          String text = TextOps.trim((String) input.getValue()).toString();
          busy.setValue(Boolean.TRUE);
          Builders.launch(taskScope, null, null, new SubmitBlock(app, text, null, messages, input, result, busy, null, (byte) 9), 3);
          return done;
        }
        case 19:
          // Kind 19 returns the GroupBuilder's result instead of the shared done value.
          return ((GroupBuilder) scope).build((GroupSpec) stateA, (ArrayList) stateB, (LinkedHashMap) context, (List) repository, (ArrayList) params);
        // Kind 20, the default kind (a video request occasion chip's tap), moved to StreamScreenContent17.
      }
      return done;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without a throws clause; it never
   * returns normally, and the RuntimeException return type only lets callers write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
