package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chat settings sheet's body (ChatAndMessagingUtils.ChatSettingsContent's bottom sheet): its
 * title with the host's name; the settings rows (ChatSettingsContent, editable only for the host);
 * for the host, the blocked words (at most 50; where the host may edit them, CommentsContent kind
 * 1's list, each word with its remove button, and "Add word"), the moderators made on this device,
 * each with "Remove", and the banned viewers, each with "Unban", or why they could not be loaded;
 * then "Done".
 */
public final class ChatSettingsSheetContent implements ContentFunction {
    public final boolean isHost;
    public final String hostName;
    public final boolean canEdit;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final LiveSession session;
    public final PageCallback store;
    public final String hostId;
    public final Consumer2 onSessionChanged;
    public final Context context;
    public final MutableState2 sessionState;
    public final MutableState2 pendingKeys;
    public final MutableState2 blockedWords;
    public final MutableState2 pendingReplacement;
    public final MutableState2 showAddWord;
    public final MutableState2 moderators;
    public final CohostSink navigator;
    public final Thunk onDismiss;
    public final MutableState2 bannedUsers;
    public final PlaybackClock clock;
    public final MutableState2 loadError;
    public final MutableState2 chatSettings;

    public ChatSettingsSheetContent(boolean isHost, String hostName, boolean canEdit, CoroutineScope scope, AppContainer container, LiveSession session, PageCallback store, String hostId,
            Consumer2 onSessionChanged, Context context, MutableState2 sessionState, MutableState2 pendingKeys, MutableState2 blockedWords, MutableState2 pendingReplacement,
            MutableState2 showAddWord, MutableState2 moderators, CohostSink navigator, Thunk onDismiss, MutableState2 bannedUsers, PlaybackClock clock, MutableState2 loadError,
            MutableState2 chatSettings) {
        this.isHost = isHost;
        this.hostName = hostName;
        this.canEdit = canEdit;
        this.scope = scope;
        this.container = container;
        this.session = session;
        this.store = store;
        this.hostId = hostId;
        this.onSessionChanged = onSessionChanged;
        this.context = context;
        this.sessionState = sessionState;
        this.pendingKeys = pendingKeys;
        this.blockedWords = blockedWords;
        this.pendingReplacement = pendingReplacement;
        this.showAddWord = showAddWord;
        this.moderators = moderators;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
        this.bannedUsers = bannedUsers;
        this.clock = clock;
        this.loadError = loadError;
        this.chatSettings = chatSettings;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ChatAndMessagingUtils.TitleWithDescription("Chat settings", this.hostName, composer, 6);
        new ChatSettingsContent(this.canEdit, (cc1) this.scope, this.container, this.session, this.store, this.hostId, (Action) this.onSessionChanged, this.context, true,
                this.sessionState, this.pendingKeys, this.blockedWords).invoke(receiver, composer, 0);
        if (this.isHost) {
            composer.startReplaceGroup(-1838662601);
            List words = (List) this.blockedWords.getValue();
            ChatAndMessagingUtils.SubtitleText("Blocked words (" + words.size() + " of " + LiveChatKt.MAX_BLOCKED_WORDS + ")", composer, 0);
            if (this.canEdit) {
                // The first commit's blocked-words list (CommentsContent kind 1): each word with its
                // remove button, then "Add word".
                composer.startReplaceGroup(-1838662602);
                new CommentsContent(this.container, (cc1) this.scope, (ov2) this.onSessionChanged, this.store, this.session, this.pendingKeys, this.blockedWords,
                        this.sessionState, this.pendingReplacement, this.showAddWord, this.context, this.hostId).d(receiver, composer, 0);
                composer.endGroup(false);
            } else {
                for (int index = 0; index < words.size(); index++) {
                    composer.startReplaceGroup(index);
                    ChatAndMessagingUtils.TitleWithDescription(String.valueOf(words.get(index)), "", composer, 6);
                    composer.endGroup(false);
                }
            }
            List moderatorList = (List) this.moderators.getValue();
            if (!moderatorList.isEmpty()) {
                ChatAndMessagingUtils.SubtitleText("Moderators", composer, 0);
            }
            for (int index = 0; index < moderatorList.size(); index++) {
                Inviter user = (Inviter) moderatorList.get(index);
                composer.startReplaceGroup(user.id.hashCode());
                ChatAndMessagingUtils.UserIdentityRow(user.id, user.displayName, user.username, user.avatarUrl, null, "Remove", this.navigator, this.onDismiss, new Act(this, 1, user), composer, 0);
                composer.endGroup(false);
            }
            String error = (String) this.loadError.getValue();
            List banned = (List) this.bannedUsers.getValue();
            if (error != null) {
                ChatAndMessagingUtils.SubtitleText(error, composer, 0);
            } else if (banned != null && !banned.isEmpty()) {
                ChatAndMessagingUtils.SubtitleText("Banned", composer, 0);
                for (int index = 0; index < banned.size(); index++) {
                    Inviter user = ((BanEntry) banned.get(index)).user;
                    composer.startReplaceGroup(user.id.hashCode());
                    ChatAndMessagingUtils.UserIdentityRow(user.id, user.displayName, user.username, user.avatarUrl, null, "Unban", this.navigator, this.onDismiss, new Act(this, 2, user), composer, 0);
                    composer.endGroup(false);
                }
            }
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1838662603);
            composer.endGroup(false);
        }
        ActionButton.button(this.onDismiss, null, true, null, null, null, ComposableLambdas.lambda(-1838662604, new ActionLabel("Done", (byte) 8), composer), composer, 805306368, 510);
        return Unit.INSTANCE;
    }

    /**
     * The sheet's buttons by kind: 1 takes the moderator role back from user, 2 lifts user's ban
 * (UnbanTask, BackgroundAction kind 6 moved out).
     */
    static final class Act implements Thunk {
        final ChatSettingsSheetContent sheet;
        final int kind;
        final Inviter user;

        Act(ChatSettingsSheetContent sheet, int kind, Inviter user) {
            this.sheet = sheet;
            this.kind = kind;
            this.user = user;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object run() {
            ChatSettingsSheetContent sheet = this.sheet;
            switch (this.kind) {
                case 1:
                    sheet.moderators.setValue(kotlin.collections.CollectionsKt.minus((Iterable) sheet.moderators.getValue(), this.user));
                    ChatModeration.setModerator(sheet.scope, sheet.container, sheet.session, this.user, false, sheet.store, sheet.hostId, sheet.context);
                    break;
                default:
                    Launchers.launch(sheet.scope, null, null, new UnbanTask(sheet.container, sheet.session, this.user, sheet.context, sheet.bannedUsers, (byte) 6), 3);
                    break;
            }
            return Unit.INSTANCE;
        }
    }
}
