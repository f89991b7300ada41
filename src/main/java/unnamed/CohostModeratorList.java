package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The moderators of the host's chat on "cohostManage/{id}": "No moderators yet" for none, else a
 * row each (ChatAndMessagingUtils.memberRow) with Remove, dividers between rows (variant 2 of the
 * first commit's GiveawayPanelLambda, moved out; the rest of that file stays out). first is
 * onManage, second the live session, third the kept lists, fourth the context, fifth the
 * navigator (a row's tap opens the person's profile) and sixth the host's id (status).
 */
public final class CohostModeratorList implements ComposableFunction {
    public final Object first;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Object second;
    public final MutableState state;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * state holds the moderator list, which is rendered and
     * handed to every remove action.
     */
    public CohostModeratorList(MutableState moderators, ComposeModifier modifier, Thunk onManage, CoroutineScope scope,
            AppContainer container, LiveSession liveSession, PageCallback callback, String status, Context context) {
        this.state = moderators;
        this.fifth = modifier;
        this.first = onManage;
        this.scope = scope;
        this.container = container;
        this.second = liveSession;
        this.third = callback;
        this.sixth = status;
        this.fourth = context;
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
        ComposeModifier modifier = (ComposeModifier) fifth;
        Thunk onManage = (Thunk) first;
        LiveSession liveSession = (LiveSession) second;
        PageCallback callback = (PageCallback) third;
        String status = (String) sixth;
        Context context = (Context) fourth;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            MutableState moderators = this.state;
            // The placeholder is shown only for an empty list. The else branch opens
            // an empty group with a different key to keep the group structure stable.
            if (((List) moderators.getValue()).isEmpty()) {
                composer.startReplaceGroup(1830822451);
                TextExtensionsKt.text("No moderators yet", null,
                        ((ColorPalette) composer.consume(ThemeLocals.COLORS)).secondaryText, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
            } else {
                composer.startReplaceGroup(920976873);
            }
            composer.endGroup(false);
            Iterator iterator = ((List) moderators.getValue()).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE; that
                // overflow throws here instead of continuing with a wrapped index.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Inviter moderator = (Inviter) item;
                // Dividers go only between rows, so n moderators produce n-1 dividers.
                if (index > 0) {
                    composer.startReplaceGroup(945004627);
                    Dividers.horizontalDivider(VerticalPadding.paddingSymmetric(root, 0.0F, 4.0F, 1), 0.0F,
                            ((ColorPalette) composer.consume(ThemeLocals.COLORS)).divider, composer, 6, 2);
                } else {
                    composer.startReplaceGroup(-769552675);
                }
                composer.endGroup(false);
                String username = moderator.username;
                String label = moderator.label();
                String addedBy = moderator.addedBy;
                String avatarUrl = moderator.avatarUrl;
                CoroutineScope scope = this.scope;
                boolean changedScope = composer.changedInstance(scope);
                AppContainer container = this.container;
                boolean changed = changedScope | composer.changedInstance(container)
                        | composer.changedInstance(liveSession) | composer.changedInstance(moderator)
                        | composer.changedInstance(callback) | composer.changed(status)
                        | composer.changedInstance(context);
                Object remembered = composer.rememberedValue();
                // The remove action captures the moderators state itself, so it can
                // change the list this loop renders.
                if (changed || remembered == empty) {
                    remembered = new RemoveModeratorAction(scope, container, liveSession, moderator,
                            callback, status, context, moderators);
                    composer.updateRememberedValue(remembered);
                }
                // Every row shares the same onManage. Only the remove action differs
                // per moderator.
                ChatAndMessagingUtils.memberRow(username, label, addedBy, avatarUrl, null, "Remove",
                        modifier, onManage, (Thunk) remembered, composer, 221184);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
