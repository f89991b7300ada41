package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * A recording's captions (ContentLambda kind 3, moved out): while they are made, the progress; once
 * made, their count, the first three lines and the button that shares them as SRT; before, the
 * hint and the button that makes them on this phone. The status text (an error) shows under each.
 */
public final class RecordingCaptionsContent implements ContentFunction {
    public final Object data;
    public final Object settingsState;
    public final Object account;
    public final Object host;
    public final Object state;
    public final MutableState levelState;
    public final MutableState textState;

    /**
     * account holds the nullable caption list, state the Context, data the recording (a
     * DropFormState), settingsState the CoroutineScope and host the Action that takes the new
     * captions; levelState the progress (null while none are being made) and textState the status.
     */
    public RecordingCaptionsContent(List account, Context state, DropFormState data, CoroutineScope settingsState, Action host, MutableState levelState, MutableState textState) {
        this.account = account;
        this.state = state;
        this.data = data;
        this.settingsState = settingsState;
        this.host = host;
        this.levelState = levelState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list;
        ColumnScope groupScope3 = (ColumnScope) obj;
        Composer composer3 = (Composer) obj2;
        int br3 = ((Integer) obj3).intValue();
        if (composer3.S(br3 & 1, (br3 & 0x11) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The account field holds the caption list here; null means no captions have
            // been made yet.
            list = (List) this.account;
            Context state3 = (Context) this.state;
            DropFormState form = (DropFormState) this.data;
            CoroutineScope host3 = (CoroutineScope) this.settingsState;
            Action action = (Action) this.host;
            MutableState levelState3 = this.levelState;
            MutableState textState3 = this.textState;
            ComposerEmpty composerEmpty3 = Defaults3.DEFAULT_CONFIG;
            // A non-null Float in levelState takes priority over existing captions and
            // shows the progress view.
            if (((Float) levelState3.getValue()) != null) {
                composer3.b0(-57169528);
                Request2.text("Making captions on this phone", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                Spacers.spacer(composer3, LayoutModifiers.verticalPadding(modifierCompanion, 8.0f));
                Object rememberedValue3 = composer3.rememberedValue();
                // Not keyed on anything: the action is built once per slot and keeps the
                // levelState3 it first captured.
                if (rememberedValue3 == composerEmpty3) {
                    CaptionAction captionAction = new CaptionAction(levelState3, (byte) 23);
                    composer3.updateRememberedValue(captionAction);
                    rememberedValue3 = captionAction;
                }
                Spinner.show((Thunk) rememberedValue3, LayoutModifiers.fillWidth(modifierCompanion, 1.0f), 0L, 0L, 0, 0.0f, null, composer3, 54, 124);
                composer3.q(false);
            } else if (list != null) {
                composer3.b0(-56910678);
                Request2.text(HashMix.formatCount(list.size(), " caption lines"), null, 0L, 0L, null, BodyStyle.mediumWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1572864, 0, 262078);
                // The preview loop sits in its own group because the number of rows varies
                // between 0 and 3.
                composer3.b0(413809391);
                // The count shows every caption line, but only the first three are
                // previewed.
                Iterator it = ListUtils.takeFirst(list, 3).iterator();
                while (it.hasNext()) {
                    Request2.text(((Caption) it.next()).text, null, ((ThemeColors) composer3.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer3, 0, 24576, 245754);
                }
                composer3.q(false);
                Spacers.spacer(composer3, LayoutModifiers.verticalPadding(modifierCompanion, 8.0f));
                boolean changedInstance3 = composer3.changedInstance(state3) | composer3.changedInstance(form);
                Object rememberedValue4 = composer3.rememberedValue();
                if (changedInstance3 || rememberedValue4 == composerEmpty3) {
                    FileShareAction fileShareAction = new FileShareAction(state3, form, (byte) 0);
                    composer3.updateRememberedValue(fileShareAction);
                    rememberedValue4 = fileShareAction;
                }
                Stacks.secondaryButton((Thunk) rememberedValue4, LayoutModifiers.fillWidth(modifierCompanion, 1.0f), false, null, null, null, null, AppUiUtil.keyEleven, composer3, 805306416, 508);
                composer3.q(false);
            } else {
                composer3.b0(-56125975);
                Request2.text("Make captions from the speech in this recording. It runs on this phone; nothing is uploaded.", null, ((ThemeColors) composer3.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262138);
                Spacers.spacer(composer3, LayoutModifiers.verticalPadding(modifierCompanion, 8.0f));
                // The start action is rebuilt when the context, scope, form or action
                // changes; textState3 and levelState3 are captured but not compared.
                boolean changedInstance4 = composer3.changedInstance(state3) | composer3.changedInstance(host3) | composer3.changedInstance(form) | composer3.changed(action);
                Object rememberedValue5 = composer3.rememberedValue();
                if (changedInstance4 || rememberedValue5 == composerEmpty3) {
                    CaptionsStartAction dispatchTask = new CaptionsStartAction(state3, host3, textState3, levelState3, form, action);
                    composer3.updateRememberedValue(dispatchTask);
                    rememberedValue5 = dispatchTask;
                }
                Stacks.iconButton((Thunk) rememberedValue5, LayoutModifiers.fillWidth(modifierCompanion, 1.0f), false, null, null, null, null, null, AppUiUtil.keyTwelve, composer3, 805306416, 508);
                composer3.q(false);
            }
            // Runs after all three branches, so the status text from textState3 is shown
            // in every state.
            TextField.label((String) textState3.getValue(), composer3, 0);
        } else {
            composer3.V();
        }
        return Unit.INSTANCE;
    }
}
