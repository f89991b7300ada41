/*
 * Builds Compose content or handles a web page event from one shared object, depending on kind.
 * Kind 5 renders the video-request switch row and, when the settings list blockers, a warning
 * line. Kinds 3 and 2 each render three menu items, and kind 1 records a Sparks result from a
 * finished page. Each branch reads its inputs by casting the same fields and returns Unit. The
 * flag state is touched by all four branches.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.everycord.app.R;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * One function object whose behavior is chosen by kind. The five Object fields hold different
 * types for each kind, and each branch casts them. A caller must fill them in the layout that
 * branch expects, or the cast fails at run time. Kind 1 is a page-finished callback taking (url,
 * Integer, String). Every other kind is composable content taking (unused, Composer, change
 * flags). Kind 0, the capture screen's status card, moved to CaptureStatusCard; kind 4, the
 * Twitch destination, to TwitchDestinationContent; the default, a video request's occasion
 * chips, to OccasionChips.
 */
public final class StreamUiLambda implements ContentFunction {
    /**
     * Selects the branch in invoke. Values other than 1, 2, 3 and 5 match no case, so invoke only
     * returns Unit.
     */
    public final byte kind;
    public final Object context;
    public final Object state;
    public final Object onAction;
    public final Object extra;
    /**
     * Handed to the accept action in kind 5 and to the trailing menu action in kinds 2 and 3. Kind
     * 1 sets it to false on every page finish.
     */
    public final MutableState flag;

    /**
     * Stores each argument in its same-named field with no checks, so a value of the wrong type
     * fails only when invoke casts it for the chosen kind.
     */
    public StreamUiLambda(final Object state, final Object onAction, final Object extra, final Object context, final MutableState flag, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
        this.context = context;
        this.flag = flag;
    }

    /**
     * Same mapping as the other constructor, but typed for the layout kind 2 reads: a Context in
     * context and MutableStates in onAction and extra.
     */
    public StreamUiLambda(final Context context, final Object state, final MutableState onAction, final MutableState extra, final MutableState flag, final byte kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * For the composable kinds, o2 is the Composer and o3 the Integer change flags. For kind 1, o
     * is the URL, o2 an Integer and o3 a String.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Kinds 1 to 5 have their own branch. Any other value falls to default and renders the
        // occasion chips (moved to OccasionChips).
        switch (this.kind) {
            case 5: {
                final kotlinx.serialization.json.JsonObject requestSettings = (kotlinx.serialization.json.JsonObject)this.state;
                final CoroutineScope coroutineScope2 = (CoroutineScope)this.onAction;
                final AppContainer container2 = (AppContainer)this.extra;
                final MutableState mutableState2 = (MutableState)this.context;
                final Composer composer2 = (Composer)o2;
                final int intValue2 = (Integer)o3;
                // The second argument is false exactly when (flags & 0x11) == 0x10, so flags 16
                // give false and 17 give true. When shouldExecute declines, the branch calls
                // skipToGroupEnd instead of emitting anything.
                if (composer2.shouldExecute(intValue2 & 0x1, (intValue2 & 0x11) != 0x10)) {
                    final boolean boolean1 = VideoRequestKt.getBoolean(requestSettings, "accepting");
                    // The non-short-circuit | makes both changedInstance calls run even when the
                    // first already reports a change.
                    final boolean changed2 = composer2.changedInstance(coroutineScope2) | composer2.changedInstance(container2);
                    Object p3 = composer2.rememberedValue();
                    // Reuses the stored action unless the scope or container instance changed or
                    // nothing was stored yet. Otherwise it builds a new AcceptRequestsAction and
                    // stores it for the next pass.
                    if (changed2 || p3 == ComposerSlots.EMPTY) {
                        p3 = new AcceptRequestsAction(coroutineScope2, container2, mutableState2, this.flag, (byte)3);
                        composer2.updateRememberedValue(p3);
                    }
                    FutureFactory.switchRow("Take video requests", "People pay Sparks for a short personal video. Sparks are held until you deliver.", boolean1, (Action)p3, composer2, 54);
                    List list = VideoRequestKt.getJsonArray(requestSettings, "blockers");
                    // An empty blockers list becomes null, so the warning text appears only when
                    // at least one blocker exists.
                    if (list.isEmpty()) {
                        list = null;
                    }
                    if (list != null) {
                        // Each outcome of the blocker check opens and closes its own replace group
                        // with a distinct key, so the two outcomes give the Composer different
                        // group structure.
                        composer2.startReplaceGroup(-1173032112);
                        Object p4 = composer2.rememberedValue();
                        // The formatter takes no inputs, so it is created only when the slot is
                        // empty and reused afterwards.
                        if (p4 == ComposerSlots.EMPTY) {
                            p4 = new BlockerFormatter((byte)13);
                            composer2.updateRememberedValue(p4);
                        }
                        // Joins the blockers with ", " after passing each through the formatter
                        // and draws the line in the theme's warning colour and small style. If the
                        // formatter returns blockers a and b unchanged, the text reads "Before you
                        // can turn this on: a, b".
                        TextBlock.text("Before you can turn this on: ".concat(CollectionText.joinToString(list, ", ", null, null, (Action)p4, 30)), null, ((EcColors)composer2.consume(ThemeLocals.COLORS)).warning, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle)composer2.consume(ThemeStyles.TYPOGRAPHY)).small, composer2, 0, 0, 131066);
                        composer2.endGroup(false);
                        break;
                    }
                    // The empty group keeps the group layout balanced when there are no blockers.
                    composer2.startReplaceGroup(-1173032113);
                    composer2.endGroup(false);
                    break;
                }
                composer2.skipToGroupEnd();
                break;
            }
            case 3: {
                // Kind 3 layout: state is a modifier, onAction the form state, and extra and
                // context are MutableStates.
                final ComposeModifier t2 = (ComposeModifier)this.state;
                final DropFormState dropFormState = (DropFormState)this.onAction;
                final MutableState mutableState5 = (MutableState)this.extra;
                final MutableState mutableState6 = (MutableState)this.context;
                final Composer composer4 = (Composer)o2;
                final int intValue4 = (Integer)o3;
                if (composer4.shouldExecute(intValue4 & 0x1, (intValue4 & 0x11) != 0x10)) {
                    final Effect leadingLabel = DropMenuLabels.LEADING_LABEL;
                    // The first item's action also captures extra, and it is rebuilt whenever the
                    // modifier or form state instance changes.
                    final boolean changed4 = composer4.changedInstance(t2) | composer4.changedInstance(dropFormState);
                    Object p8 = composer4.rememberedValue();
                    if (changed4 || p8 == ComposerSlots.EMPTY) {
                        p8 = new RecordingEditAction(t2, dropFormState, mutableState5);
                        composer4.updateRememberedValue(p8);
                    }
                    MenuItems.item(leadingLabel, (Thunk)p8, null, null, null, false, null, null, composer4, 6, 508);
                    final Effect middleLabel = DropMenuLabels.MIDDLE_LABEL;
                    // The middle and trailing actions capture only states, so each is created once
                    // when its slot is empty and then reused.
                    Object p9 = composer4.rememberedValue();
                    if (p9 == ComposerSlots.EMPTY) {
                        p9 = new StateToggleAction(mutableState5, mutableState6, (byte)15);
                        composer4.updateRememberedValue(p9);
                    }
                    MenuItems.item(middleLabel, (Thunk)p9, null, null, null, false, null, null, composer4, 54, 508);
                    final Effect trailingLabel = DropMenuLabels.TRAILING_LABEL;
                    Object p10 = composer4.rememberedValue();
                    if (p10 == ComposerSlots.EMPTY) {
                        p10 = new StateToggleAction(mutableState5, this.flag, (byte)16);
                        composer4.updateRememberedValue(p10);
                    }
                    MenuItems.item(trailingLabel, (Thunk)p10, null, null, null, false, null, null, composer4, 54, 508);
                    break;
                }
                composer4.skipToGroupEnd();
                break;
            }
            case 2: {
                // Kind 2 layout, matching the second constructor: a Context, a UserProfile and two
                // MutableStates.
                final Context context2 = (Context)this.context;
                final UserProfile userProfile = (UserProfile)this.state;
                final MutableState mutableState7 = (MutableState)this.onAction;
                final MutableState mutableState8 = (MutableState)this.extra;
                final Composer composer5 = (Composer)o2;
                final int intValue5 = (Integer)o3;
                if (composer5.shouldExecute(intValue5 & 0x1, (intValue5 & 0x11) != 0x10)) {
                    final Effect leadingLabel2 = ProfileMenuLabels.LEADING_LABEL;
                    // The share action depends on the context and profile, so a new instance of
                    // either builds a new action.
                    final boolean changed5 = composer5.changedInstance(context2) | composer5.changedInstance(userProfile);
                    Object p11 = composer5.rememberedValue();
                    if (changed5 || p11 == ComposerSlots.EMPTY) {
                        p11 = new ProfileMenuShare(context2, userProfile, mutableState7);
                        composer5.updateRememberedValue(p11);
                    }
                    MenuItems.item(leadingLabel2, (Thunk)p11, null, null, null, false, null, null, composer5, 6, 508);
                    // The middle label is composed from the profile, while the other two items use
                    // fixed labels.
                    final Effect profileLabel = Dimens.composableLambda(1809342849, new AlignmentSpec(userProfile, (byte)2), composer5);
                    Object p12 = composer5.rememberedValue();
                    if (p12 == ComposerSlots.EMPTY) {
                        p12 = new StateToggleAction(mutableState7, mutableState8, (byte)13);
                        composer5.updateRememberedValue(p12);
                    }
                    MenuItems.item(profileLabel, (Thunk)p12, null, null, null, false, null, null, composer5, 54, 508);
                    final Effect trailingLabel2 = ProfileMenuLabels.TRAILING_LABEL;
                    Object p13 = composer5.rememberedValue();
                    if (p13 == ComposerSlots.EMPTY) {
                        p13 = new StateToggleAction(mutableState7, this.flag, (byte)14);
                        composer5.updateRememberedValue(p13);
                    }
                    MenuItems.item(trailingLabel2, (Thunk)p13, null, null, null, false, null, null, composer5, 54, 508);
                    break;
                }
                composer5.skipToGroupEnd();
                break;
            }
            case 1: {
                // Kind 1 layout: state is the modifier that receives page finishes, and onAction,
                // extra and context are MutableStates for the Integer, the String and a Boolean.
                final ComposeModifier t3 = (ComposeModifier)this.state;
                final MutableState mutableState13 = (MutableState)this.onAction;
                final MutableState mutableState14 = (MutableState)this.extra;
                final MutableState mutableState15 = (MutableState)this.context;
                final String s3 = (String)o;
                final Integer i15 = (Integer)o2;
                final String s4 = (String)o3;
                // Only URLs containing getSparks update the three states. The Integer and String
                // arguments are stored as given, and then the third state is set to true.
                if (StringSearch.contains(s3, "getSparks", false)) {
                    mutableState13.setValue(i15);
                    mutableState14.setValue(s4);
                    mutableState15.setValue(Boolean.TRUE);
                }
                // Runs for every finished page, whether or not the URL matched, before the event
                // is forwarded to the modifier.
                this.flag.setValue(Boolean.FALSE);
                ComposeModifier.onPageFinished(t3, s3);
                break;
            }
        }
        // Kinds that match no case come straight here.
        return Unit.INSTANCE;
    }
}
