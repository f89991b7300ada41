package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Inviting a co-host by search on "cohostManage/{id}": the query field, the first six people found,
 * each with Invite, then sharing the co-host link (variant 1 of the first commit's
 * GiveawayPanelLambda, moved out; the rest of that file stays out). sixth is the live session's id,
 * first the context, second the people found, third the live session's state, fourth the message
 * and fifth the error that the invite and the link show.
 */
public final class CohostSearchPanel implements ComposableFunction {
    public final Object first;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Object second;
    public final MutableState state;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /** state is the query text. */
    public CohostSearchPanel(AppContainer container, CoroutineScope scope, MutableState query, MutableState results,
            MutableState links, MutableState text, MutableState deadlineDays, Context context, String myId) {
        this.scope = scope;
        this.container = container;
        this.sixth = myId;
        this.first = context;
        this.state = query;
        this.second = results;
        this.third = links;
        this.fourth = text;
        this.fifth = deadlineDays;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        SentinelValue empty = Defaults3.DEFAULT_CONFIG;
        ModifierCompanion root = ModifierCompanion.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        String myId = (String) sixth;
        Context context = (Context) first;
        State results = (MutableState) second;
        MutableState links = (MutableState) third;
        MutableState text = (MutableState) fourth;
        MutableState deadlineDays = (MutableState) fifth;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            MutableState query = this.state;
            String value = (String) query.getValue();
            Modifier fieldModifier = LayoutModifiers.fillMaxWidth(root, 1.0F);
            // This is remembered without keys, so it is created once for this slot. It
            // writes straight into the query state.
            Object onChange = composer.rememberedValue();
            if (onChange == empty) {
                onChange = new StateUpdater2(query, (byte) 12);
                composer.updateRememberedValue(onChange);
            }
            MediaTypeFactory.textField(value, (Action) onChange, fieldModifier, false, null,
                    StreamCopier.LINK_FIELD_LABEL, null, null, null, null, null, null, null, null, true, 0,
                    0, null, null, composer, 1573296, 12582912, 8257464);
            composer.startReplaceGroup(-914149747);
            // At most the first six results are shown, and fewer if the list is
            // shorter. The value must be a non-null List.
            Iterator iterator = CollectionsKt.take((List) results.getValue(), 6).iterator();
            CoroutineScope scope;
            AppContainer container;
            // scope and container are assigned before the exit check so both are
            // definitely set after the loop, where the submit action uses them.
            while (true) {
                boolean hasNext = iterator.hasNext();
                scope = this.scope;
                container = this.container;
                if (!hasNext) {
                    break;
                }
                UserProfile profile = (UserProfile) iterator.next();
                Modifier rowModifier = VerticalPadding.paddingSymmetric(
                        LayoutModifiers.fillMaxWidth(root, 1.0F), 0.0F, 4.0F, 1);
                RowAlignment verticalAlignment = BiasAlignment.CENTER_VERTICALLY;
                MeasurePolicy measurePolicy = MeasureLayouts.rowMeasurePolicy(Alignment.START,
                        verticalAlignment, composer, 48);
                int hash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.currentLocalMap();
                Modifier materialized = StreamUtils.materializeModifier(composer, rowModifier);
                // When inserting, a new row node is created; otherwise the existing
                // one is reused. Measure policy, locals, composite hash and modifier
                // are then set on it. endGroup(true) closes the node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ThemeTokens.NODE_FACTORY);
                } else {
                    composer.useNode();
                }
                RandomSource.set(BiasAlignment.SET_MEASURE_POLICY, composer, measurePolicy);
                RandomSource.set(BiasAlignment.SET_LOCALS, composer, locals);
                Integer hashValue = hash;
                RandomSource.set(BiasAlignment.SET_COMPOSITE_HASH, composer, hashValue);
                RandomSource.syncCompositeHash(composer);
                RandomSource.set(BiasAlignment.SET_MODIFIER, composer, materialized);
                String name = profile.displayName;
                String username = profile.username;
                // A blank display name falls back to the username. For example, a
                // blank name with username "ana" shows "ana  @ana".
                if (StringChecks.isBlank(name)) {
                    name = username;
                }
                // Weight 1 gives the text the remaining row width, which keeps the
                // button at the row end.
                TextExtensionsKt.text(name + "  @" + username, new WeightModifier(1.0F, true), 0L, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                boolean changed = composer.changedInstance(scope) | composer.changedInstance(container)
                        | composer.changed(myId) | composer.changedInstance(profile);
                Object remembered = composer.rememberedValue();
                // Each row's action is keyed on its own profile, so a button never
                // keeps acting on a previous row's user.
                if (changed || remembered == empty) {
                    CohostInviteAction action = new CohostInviteAction(scope, container, myId, profile, links,
                            text, deadlineDays);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                ActionButton.textButton((Thunk) remembered, null, false, null, null, null,
                        StreamCopier.ROW_BUTTON_CONTENT, composer, 805306368, 510);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            Spacers.spacer(composer, LayoutModifiers.height(root, 8.0F));
            // The submit action is rebuilt only when scope, container, myId or context
            // changes.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(container)
                    | composer.changed(myId) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                SubmitWorkAction action = new SubmitWorkAction(scope, container, myId, context,
                        deadlineDays);
                composer.updateRememberedValue(action);
                remembered = action;
            }
            ActionButton.outlinedButton((Thunk) remembered, LayoutModifiers.fillMaxWidth(root, 1.0F),
                    false, null, null, null, null, StreamCopier.SUBMIT_BUTTON_CONTENT, composer, 805306416,
                    508);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
