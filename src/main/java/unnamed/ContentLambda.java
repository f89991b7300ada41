/*
 * Implements a three-argument content function whose behaviour is chosen by kind. Only kind 0
 * renders anything; every other kind returns Unit at once. For kind 0 it takes a box scope, a
 * composer and a flags integer. It sizes an icon grid from the available width and draws an action
 * button with a PreviewAction remembered in the composer.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda implements ContentFunction {
    // Selects which block of content invoke() renders.
    public final byte kind;
    public final Object data;
    public final Object settingsState;
    public final Object account;
    public final Object host;
    public final Object state;
    public final MutableState levelState;
    public final MutableState textState;

    /**
     * Fields are stored untyped, and invoke casts them back to the types its case expects, so the
     * arguments must match the chosen kind.
     */
    public ContentLambda(Object account, Context state, Object data, Object settingsState, Object host, MutableState levelState, MutableState textState, byte kind) {
        this.kind = kind;
        this.account = account;
        this.state = state;
        this.data = data;
        this.settingsState = settingsState;
        this.host = host;
        this.levelState = levelState;
        this.textState = textState;
    }

    /**
     * Sets kind 0 and takes the exact types case 0 casts to; the last two MutableState arguments
     * become settingsState and host.
     */
    public ContentLambda(AppContainer account, ComposeModifier state, ClipList2 data, MutableState levelState, MutableState textState, MutableState settingsState, MutableState host) {
        this.kind = (byte) 0;
        this.account = account;
        this.state = state;
        this.data = data;
        this.levelState = levelState;
        this.textState = textState;
        this.settingsState = settingsState;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list;
        switch (this.kind) {
            case 0:
                BoxConstraintsScope buttonScope = (BoxConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int br = ((Integer) obj3).intValue();
                // When neither bit 2 nor bit 4 is set, it asks the composer whether buttonScope
                // changed and records 4 if it did or 2 if not.
                if ((br & 6) == 0) {
                    br |= composer.changed(buttonScope) ? 4 : 2;
                }
                // Because 0x13 keeps bits 1, 2 and 16, the second argument is false only when bits
                // 2 and 16 are set and bit 1 is clear. The body runs only when S returns true;
                // otherwise V is called instead.
                if (composer.S(br & 1, (br & 0x13) != 18)) {
                    AppContainer account = (AppContainer) this.account;
                    ComposeModifier state = (ComposeModifier) this.state;
                    ClipList2 data = (ClipList2) this.data;
                    MutableState levelState = this.levelState;
                    MutableState textState = this.textState;
                    MutableState settingsState = (MutableState) this.settingsState;
                    MutableState host = (MutableState) this.host;
                    // Example: maxWidth 500 gives 512/220, truncated to 2, and maxWidth 1200 gives
                    // 5. A width of 100 gives 0, which is raised to the floor of 2.
                    int columns = RangeUtils.coerceIn((int) ((buttonScope.maxWidth() + 12.0f) / 220.0f), 2, 5);
                    IconSpec spec = new IconSpec(columns);
                    FillWeight fill = LayoutModifiers.fillBoth;
                    Insets insets = new Insets(16.0f, 16.0f, 16.0f, 16.0f);
                    Spacing spacing1 = new Spacing(12.0f, true, new Errors((byte) 9));
                    Spacing spacing2 = new Spacing(20.0f, true, new Errors((byte) 9));
                    // The action is rebuilt only when account or state is a different instance, or
                    // when the slot holds Defaults3.DEFAULT_CONFIG; otherwise the stored action is
                    // reused.
                    boolean changedInstance = composer.changedInstance(account) | composer.changedInstance(state);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Defaults3.DEFAULT_CONFIG) {
                        PreviewAction previewAction = new PreviewAction(data, account, state, levelState, textState, settingsState, host, (byte) 1);
                        composer.updateRememberedValue(previewAction);
                        rememberedValue = previewAction;
                    }
                    Stacks.actionButton(spec, fill, null, insets, spacing2, spacing1, null, false, null, (Action) rememberedValue, composer, 1772592, 916);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            // Kind 1, the settings' notification toggles, moved to NotificationToggles.
            // Kind 2, the giveaway's entries and free entry, moved to FreeEntryContent.
            // Kind 3, a recording's captions, moved to RecordingCaptionsContent.
            // Kind 4, the Sparks home's info, moved to SparksInfoContent.
            default:
                return Unit.INSTANCE;
        }
    }
}
