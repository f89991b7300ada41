/*
 * Composable body for the "Live now" section. It draws a header, then one of three blocks chosen
 * from the streams and error state, then a fixed 28-unit spacer. Each block's click or content
 * action is kept in the composer's remembered slot and rebuilt only when its inputs change.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LiveNowContent implements ContentFunction {

    public final CoroutineScope viewModel;
    public final AppContainer navigation;
    public final ObservableValue listState;
    public final ComposeModifier followAction;
    public final float padding;
    public final MutableState liveStreams;
    public final MutableState errorMessage;
    public final MutableState streamCallback;
    public final MutableState emptyMessage;

    public LiveNowContent(CoroutineScope viewModel, AppContainer navigation, ObservableValue listState, ComposeModifier followAction,
                   float padding, MutableState liveStreams, MutableState errorMessage, MutableState streamCallback, MutableState emptyMessage) {
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.listState = listState;
        this.followAction = followAction;
        this.padding = padding;
        this.liveStreams = liveStreams;
        this.errorMessage = errorMessage;
        this.streamCallback = streamCallback;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object flags) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer comp = (Composer) composer;
        int flagBits = (Integer) flags;
        scope.getClass();
        // When the composer says this group can be skipped, nothing is drawn and it jumps to the
        // group end.
        if (comp.shouldExecute(flagBits & 1, (flagBits & 0x11) != 16)) {
            SectionUtils.SectionHeader(6, 2, null, comp, "Live now");
            MutableState streamsState = this.liveStreams;
            List streams = (List) streamsState.getValue();
            MutableState callbackState = this.streamCallback;
            ComposerEmpty empty = Defaults3.DEFAULT_CONFIG;
            MutableState errorState = this.errorMessage;
            // The error row is shown only when no stream list is loaded and an error message
            // exists. An empty list with an error, or no list and no error, falls through to the
            // empty-state row.
            if (streams == null && ((String) errorState.getValue()) != null) {
                comp.startReplaceGroup(-986053189);
                ImageVector imgVec = Equality.errorIcon();
                long iconTint = ((AppColors) comp.consume(ThemeLocals.LocalAppColors)).warning;
                String msg = (String) errorState.getValue();
                msg.getClass();
                // All three checks are evaluated and combined with OR, so each input is recorded
                // with the composer even after an earlier one reports a change.
                boolean argsChanged = comp.changedInstance(this.viewModel);
                argsChanged |= comp.changedInstance(this.navigation);
                argsChanged |= comp.changed(this.listState);
                Object next = comp.rememberedValue();
                // The retry action is rebuilt when the view model, navigation or list state
                // changed, or when the slot still holds the empty sentinel on first composition.
                if (argsChanged || next == empty) {
                    LiveNowReload reloadAction = new LiveNowReload(this.viewModel, this.navigation, this.listState, callbackState, streamsState, errorState);
                    comp.updateRememberedValue(reloadAction);
                    next = reloadAction;
                }
                // The remembered value is cast to Thunk, so whatever sits in this slot must be the
                // retry action stored above.
                SectionUtils.TitledIconRow(imgVec, iconTint, "Couldn\u2019t load Live now", msg, "Try again", (Thunk) next, comp, 24960, 0);
                comp.end(false);
            } else {
                ComposeModifier followArg = this.followAction;
                // A non-empty list is drawn inside an outlined card with a 12-unit border.
                if (streams != null && !streams.isEmpty()) {
                    comp.startReplaceGroup(-986031859);
                    CardBorder border = new CardBorder(12.0f, true, new SpacingAlignment((byte) 9));
                    boolean argsChanged = comp.changedInstance(streams) | comp.changed(this.padding) | comp.changedInstance(followArg);
                    Object next = comp.rememberedValue();
                    // The list action is rebuilt when the list instance, the padding or the follow
                    // action changes.
                    if (argsChanged || next == empty) {
                        StreamListAction listAction = new StreamListAction(streams, callbackState, this.padding, followArg, (byte) 1);
                        comp.updateRememberedValue(listAction);
                        next = listAction;
                    }
                    AppUtils.OutlinedSurfaceCard(null, null, null, border, null, null, false, null, (Action) next, comp, 24576, 495);
                    comp.end(false);
                } else {
                    comp.startReplaceGroup(-986046870);
                    ImageVector imgVec = IconLibrary.emptyIcon();
                    long iconTint = ((AppColors) comp.consume(ThemeLocals.LocalAppColors)).accent;
                    MutableState emptyMsg = this.emptyMessage;
                    // The empty-state text depends on whether emptyMessage holds a SignInState.
                    // When it does, the text talks about people you follow; when it is null, a
                    // general message is shown.
                    String bodyText = ((SignInState) emptyMsg.getValue()) != null
                        ? "When people you follow go live, their streams show up here and you get an alert."
                        : "Live streams from Lumora creators show up here.";
                    boolean followChanged = comp.changedInstance(followArg);
                    Object next = comp.rememberedValue();
                    // The follow action depends only on followArg, so only a change there, or the
                    // empty sentinel, rebuilds it.
                    if (followChanged || next == empty) {
                        next = new FollowAction(followArg, (byte) 2);
                        comp.updateRememberedValue(next);
                    }
                    SectionUtils.TitledIconRow(imgVec, iconTint, "No one is live right now", bodyText, "Find people", (Thunk) next, comp, 24960, 0);
                    comp.end(false);
                }
            }
            // Added after whichever block was drawn, so the section always ends with the same
            // vertical gap.
            Spacers.Spacer(comp, LayoutModifiers.verticalPadding(ModifierCompanion.INSTANCE, 28.0f));
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
