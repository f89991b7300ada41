/*
 * Renders an action sheet for one chat user and message as a scrollable column: a header row with
 * avatar, name badge and message preview, then a divider and action items. Each item appears only
 * when its ChannelPermissions flag is set. The fixed order is view profile, delete, one timeout
 * per TIMEOUT_STEPS entry, ban, one make-or-remove-moderator item, report and block. Dividers open
 * the moderation group and the report/block group only when that group has an item. Each item's
 * click action is kept through composer.P() and composer.k0() and rebuilt when an input check
 * fires.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds fixed references for one sheet; d reads them on every call and passes subsets of them to
 * the action objects it creates.
 */
public final class MessageActionsContent implements ew2 {
    /**
     * Each flag gates one item or group in d; canMakeModerator also picks between the make and
     * remove variants of the moderator item.
     */
    public final ChannelPermissions permissions;
    /**
     * Passed first to every action object, and checked with composer.g in every item's rebuild
     * test.
     */
    public final Thunk onProfileClick;
    /**
     * Given only to the view-profile and report actions.
     */
    public final CohostSink navigator;
    /**
     * The user whose avatar, display name and badge fill the header, and who is passed to the
     * profile, timeout, ban, moderator and block actions.
     */
    public final Inviter targetUser;
    /**
     * Coroutine scope handed to the delete, timeout and moderator actions.
     */
    public final kotlinx.coroutines.CoroutineScope moderationState;
    /**
     * Passed together with scope and context to the delete, timeout and moderator actions.
     */
    public final AppContainer repository;
    public final LiveSession scope;
    /**
     * Message whose removed flag, sparks and text decide the header preview; it is also given to
     * the delete and report actions.
     */
    public final ShareItem messageState;
    /**
     * Used only by the delete action and its rebuild test.
     */
    public final Consumer2 reportCallback;
    /**
     * Passed to the delete, timeout and moderator actions.
     */
    public final Context context;
    /**
     * Read into the local moderation in d and shared by the ban, report and block actions.
     */
    public final ModerationState banCallback;
    /**
     * Used only by the moderator toggle action, together with channelName.
     */
    public final PageCallback moderatorCallback;
    public final String channelName;
    /**
     * Handed only to the report action.
     */
    public final qt4 reportNavigator;

    /**
     * Stores all fourteen arguments unchanged; nothing is checked or copied here.
     */
    public MessageActionsContent(ChannelPermissions permissions, Thunk onProfileClick, CohostSink navigator, Inviter targetUser, kotlinx.coroutines.CoroutineScope moderationState, AppContainer repository, LiveSession scope, ShareItem messageState, Consumer2 reportCallback, Context context, ModerationState banCallback, PageCallback moderatorCallback, String channelName, qt4 reportNavigator) {
        this.permissions = permissions;
        this.onProfileClick = onProfileClick;
        this.navigator = navigator;
        this.targetUser = targetUser;
        this.moderationState = moderationState;
        this.repository = repository;
        this.scope = scope;
        this.messageState = messageState;
        this.reportCallback = reportCallback;
        this.context = context;
        this.banCallback = banCallback;
        this.moderatorCallback = moderatorCallback;
        this.channelName = channelName;
        this.reportNavigator = reportNavigator;
    }

    // User header with the message preview, followed by one item per action the permissions allow.
    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        // The body runs only when composer.S accepts the change bits. Its second argument is true
        // unless the 0x11 bits of changed equal exactly 16: changed 16 gives false, while 0 or 17
        // give true. When S returns false, composer.V() is called instead and nothing is emitted.
        // In both cases dv7.a is returned.
        ox composer = (ox) composerArg;
        int changed = (Integer) changedArg;
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            // Scroll state read from the composer and folded into the outer column modifier on the
            // next line.
            og6 scrollState = t36.f0(composer);
            op4 modifier = op4.b;
            rp4 columnModifier = vk1.L(xs7.W(t36.m0(modifier, scrollState)), 0.0F, 0.0F, 0.0F, 12.0F, 7);
            zo verticalArrangement = l7.d;
            e50 horizontalAlignment = b73.o0;
            a01 columnPolicy = yz0.a(verticalArrangement, horizontalAlignment, composer, 0);
            // Each of the three layout levels repeats this sequence: outer column, header row and
            // text column. It takes a key hash from composer.T, the local map and the materialized
            // modifier. It then calls composer.e0() and either l(nodeFactory) or n0(), depending
            // on composer.S. Finally it runs the four setters for policy, local map, key hash and
            // modifier.
            int keyHash = Long.hashCode(composer.T);
            dh5 localMap = composer.m();
            rp4 materialized = xs7.T(composer, columnModifier);
            composer.e0();
            // composer.S is read after e0 and chooses between creating a node with nodeFactory and
            // calling n0; the row and text column read it again at the same point.
            boolean inserting = composer.S;
            a53 nodeFactory = cu3.S0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            u41 policySetter = b73.J0;
            dz3.r(policySetter, composer, columnPolicy);
            u41 localMapSetter = b73.I0;
            dz3.r(localMapSetter, composer, localMap);
            // The outer level sets the key hash through dz3.r followed by dz3.q; the row and text
            // column pass the same setter to pd0.r instead.
            Integer keyHashBoxed = keyHash;
            u41 keyHashSetter = b73.K0;
            dz3.r(keyHashSetter, composer, keyHashBoxed);
            dz3.q(composer);
            u41 modifierSetter = b73.H0;
            dz3.r(modifierSetter, composer, materialized);
            // Header row padding of 20 and 4 on the base modifier, with its policy built from l7.b
            // and b73.m0.
            rp4 rowModifier = vk1.I(modifier, 20.0F, 4.0F);
            f50 verticalAlignment = b73.m0;
            ga6 rowPolicy = fa6.a(l7.b, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            dh5 rowLocalMap = composer.m();
            rp4 rowMaterialized = xs7.T(composer, rowModifier);
            composer.e0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            dz3.r(policySetter, composer, rowPolicy);
            dz3.r(localMapSetter, composer, rowLocalMap);
            pd0.r(rowKeyHash, composer, keyHashSetter, composer);
            dz3.r(modifierSetter, composer, rowMaterialized);
            Inviter user = this.targetUser;
            String avatarUrl = user.avatarUrl;
            // Locale.ROOT keeps the case mapping independent of the device locale, so a Turkish
            // locale cannot turn i into a dotted capital. When w67.n0(initial) is true, the avatar
            // gets "?" instead.
            String initial = w67.H0(1, user.displayName()).toUpperCase(Locale.ROOT);
            Avatar.render(null, 32.0F, avatarUrl, w67.n0(initial) ? "?" : initial, composer, 54, 0);
            rv3.c(composer, zt6.q(modifier, 10.0F));
            // The text column uses this weight object as its whole modifier rather than a padded
            // chain.
            tu3 weight = new tu3(1.0F, true);
            a01 textColumnPolicy = yz0.a(verticalArrangement, horizontalAlignment, composer, 0);
            int textKeyHash = Long.hashCode(composer.T);
            dh5 textLocalMap = composer.m();
            rp4 textMaterialized = xs7.T(composer, weight);
            composer.e0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            dz3.r(policySetter, composer, textColumnPolicy);
            dz3.r(localMapSetter, composer, textLocalMap);
            pd0.r(textKeyHash, composer, keyHashSetter, composer);
            dz3.r(modifierSetter, composer, textMaterialized);
            String name = user.displayName();
            // The shown name falls back to "Viewer" when w67.n0(name) is true; badge and badge
            // color come straight from the user.
            SupporterBadges.TierBadge(w67.n0(name) ? "Viewer" : name, user.badge, user.badgeColor, null, false, null, composer, 0, 56);
            ShareItem message = this.messageState;
            String preview;
            // Preview precedence: a removed message shows "Message removed" even when it carries
            // sparks. Otherwise a sparks message shows sparks.message, or "" when sparks or its
            // message is null. Any other message shows its text.
            if (message.removed) {
                preview = "Message removed";
            } else if (message.hasSparks()) {
                SparksInfo sparks = message.sparks;
                if (sparks != null) {
                    preview = sparks.message;
                } else {
                    preview = null;
                }
                // Turns a null sparks message into "", so the check below receives a string in the
                // sparks case.
                if (preview == null) {
                    preview = "";
                }
            } else {
                preview = message.text;
            }
            // Both branches call b0 with their own key and meet at the q(false) below, so preview
            // text is emitted only when w67.n0(preview) is false.
            if (!w67.n0(preview)) {
                composer.b0(2127817928);
                // Preview text uses the secondaryText color from LocalColors and the style read
                // from kt7.a.
                wi7.b(preview, null, ((EcColors) composer.k(LocalColors.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0,
                        ((it7) composer.k(kt7.a)).l, composer, 0, 24960, 110586);
            } else {
                composer.b0(2127950546);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
            // Divider under the header in the border color; colorsLocal is kept for the moderation
            // divider later.
            rp4 dividerModifier = vk1.J(modifier, 0.0F, 8.0F, 1);
            h42 colorsLocal = LocalColors.colors;
            ul3.h(dividerModifier, 0.0F, ((EcColors) composer.k(colorsLocal)).border, composer, 6, 2);
            // Flags are read once here, and later tests use these locals, except the moderator
            // item, which rereads permissions.canMakeModerator.
            ChannelPermissions permissions = this.permissions;
            boolean canViewProfile = permissions.canViewProfile;
            boolean canBlock = permissions.canBlock;
            boolean canReport = permissions.canReport;
            boolean canRemoveModerator = permissions.canRemoveModerator;
            boolean canMakeModerator = permissions.canMakeModerator;
            boolean canBan = permissions.canBan;
            boolean canTimeout = permissions.canTimeout;
            boolean canDelete = permissions.canDelete;
            Thunk onProfileClick = this.onProfileClick;
            CohostSink navigator = this.navigator;
            // Sentinel compared with composer.P(): an item's action is rebuilt when its slot holds
            // this value or when any input check returns true.
            tl0 empty = u51.a;
            if (canViewProfile) {
                composer.b0(-20320072);
                re3 profileIcon = qc8.J();
                // The checks are joined with | rather than ||, so every composer.g and composer.i
                // call runs even after an earlier one returns true.
                boolean invalid = composer.g(onProfileClick) | composer.i(navigator) | composer.i(user);
                Object action = composer.P();
                if (invalid || action == empty) {
                    // The new action is stored with k0 so later calls can read it back through P()
                    // while onProfileClick, navigator and user pass their checks.
                    action = new ViewProfileAction(onProfileClick, navigator, user, (byte) 13);
                    composer.k0(action);
                }
                ChatAndMessagingUtils.DisplayLabeledItem(profileIcon, "View profile", false, (mv2) action, composer, 48, 4);
            } else {
                composer.b0(-629828052);
            }
            composer.q(false);
            // The divider opening the moderation group appears only if delete, timeout, ban or
            // either moderator flag is allowed. A user with only canReport and canBlock skips it
            // and gets the report/block divider instead.
            if (!canDelete && !canTimeout && !canBan && !canMakeModerator && !canRemoveModerator) {
                composer.b0(-629710004);
                composer.q(false);
            } else {
                composer.b0(-20315644);
                ul3.h(vk1.J(modifier, 0.0F, 4.0F, 1), 0.0F, ((EcColors) composer.k(colorsLocal)).border, composer, 6, 2);
                composer.q(false);
            }
            kotlinx.coroutines.CoroutineScope moderationState = this.moderationState;
            AppContainer repository = this.repository;
            LiveSession scopeRecord = this.scope;
            Context context = this.context;
            // The delete icon is built once into l7.l0 and reused while that field is non-null.
            // The timer, block, shield, remove-moderator, flag and hand icons below follow the
            // same lazy pattern.
            if (canDelete) {
                composer.b0(-20311659);
                re3 deleteIcon = l7.l0;
                if (deleteIcon == null) {
                    qe3 builder = new qe3("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = uz7.a;
                    cz6 fill = new cz6(gz0.b);
                    fe5 path = qb1.i(6.0F, 19.0F);
                    path.n(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.r(8.0F);
                    path.n(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.C(7.0F);
                    path.q(6.0F);
                    path.D(12.0F);
                    path.j();
                    path.v(19.0F, 4.0F);
                    path.r(-3.5F);
                    path.u(-1.0F, -1.0F);
                    path.r(-5.0F);
                    path.u(-1.0F, 1.0F);
                    path.q(5.0F);
                    path.D(2.0F);
                    path.r(14.0F);
                    path.C(4.0F);
                    path.j();
                    qe3.a(builder, (ArrayList) path.Y, fill);
                    deleteIcon = builder.b();
                    l7.l0 = deleteIcon;
                }
                // The rebuild test covers every one of the seven values the delete action
                // receives.
                boolean invalid = composer.g(onProfileClick) | composer.i(moderationState) | composer.i(repository) | composer.i(scopeRecord) | composer.i(message);
                Consumer2 reportCallback = this.reportCallback;
                boolean invalidAll = invalid | composer.g(reportCallback) | composer.i(context);
                Object action = composer.P();
                if (invalidAll || action == empty) {
                    action = new DeleteMessageAction(onProfileClick, moderationState, repository, scopeRecord, message, reportCallback, context);
                    composer.k0(action);
                }
                // Delete passes true as the third argument, as ban and block do; the other items
                // pass false.
                ChatAndMessagingUtils.DisplayLabeledItem(deleteIcon, "Delete message", true, (mv2) action, composer, 432, 0);
                composer.q(false);
            } else {
                composer.b0(-629293364);
                composer.q(false);
            }
            // Inside a single b0/q(false) pair, the loop emits one item per TIMEOUT_STEPS entry,
            // each with its own cached action. With steps 1 and 10, the first label is "Time out
            // for 1 minute" and the second is built from pd0.i(10, " minutes").
            if (canTimeout) {
                composer.b0(-629215027);
                Iterator iterator = ChatUtils.TIMEOUT_STEPS.iterator();
                while (iterator.hasNext()) {
                    int minutes = ((Number) iterator.next()).intValue();
                    // The icon check runs on every iteration, but only an iteration that finds
                    // wx3.c null builds and stores it.
                    re3 timerIcon = wx3.c;
                    if (timerIcon == null) {
                        qe3 builder = new qe3("Filled.Timer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = uz7.a;
                        long color = gz0.b;
                        cz6 fill = new cz6(color);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new me5(9.0F, 1.0F));
                        nodes.add(new se5(6.0F));
                        nodes.add(new ye5(2.0F));
                        nodes.add(new se5(-6.0F));
                        nodes.add(ie5.c);
                        qe3.a(builder, nodes, fill);
                        cz6 dialFill = new cz6(color);
                        fe5 path = new fe5((byte) 0);
                        path.v(19.03F, 7.39F);
                        path.u(1.42F, -1.42F);
                        path.n(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
                        path.u(-1.42F, 1.42F);
                        path.m(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
                        path.n(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        path.n(0.0F, 4.97F, 4.02F, 9.0F, 9.0F, 9.0F);
                        path.z(9.0F, -4.03F, 9.0F, -9.0F);
                        path.m(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F);
                        path.j();
                        path.v(13.0F, 14.0F);
                        path.r(-2.0F);
                        path.C(8.0F);
                        path.r(2.0F);
                        path.C(14.0F);
                        path.j();
                        qe3.a(builder, (ArrayList) path.Y, dialFill);
                        timerIcon = builder.b();
                        wx3.c = timerIcon;
                    }
                    List slowModeSteps = ChatUtils.SLOW_MODE_STEPS;
                    // Only a value of exactly 1 gets the singular text; every other value, zero
                    // included, goes through pd0.i.
                    String label = "Time out for ".concat(minutes == 1 ? "1 minute" : pd0.i(minutes, " minutes"));
                    // composer.e(minutes) is part of the test, so each step's action is checked
                    // against its own duration along with the shared inputs.
                    boolean invalid = composer.g(onProfileClick) | composer.i(moderationState) | composer.i(repository) | composer.i(scopeRecord) | composer.i(user) | composer.e(minutes) | composer.i(context);
                    Object action = composer.P();
                    if (invalid || action == empty) {
                        action = new LaunchAction(onProfileClick, moderationState, repository, scopeRecord, user, minutes, context);
                        composer.k0(action);
                    }
                    ChatAndMessagingUtils.DisplayLabeledItem(timerIcon, label, false, (mv2) action, composer, 0, 4);
                }
                composer.q(false);
            } else {
                composer.b0(-628723956);
                composer.q(false);
            }
            // One ModerationState value feeds the ban, report and block actions.
            ModerationState moderation = this.banCallback;
            if (canBan) {
                composer.b0(-20280227);
                re3 banIcon = r81.L;
                if (banIcon == null) {
                    qe3 builder = new qe3("Filled.Block", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = uz7.a;
                    cz6 fill = new cz6(gz0.b);
                    fe5 path = qb1.i(12.0F, 2.0F);
                    path.m(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.z(4.48F, 10.0F, 10.0F, 10.0F);
                    path.z(10.0F, -4.48F, 10.0F, -10.0F);
                    path.y(17.52F, 2.0F, 12.0F, 2.0F);
                    path.j();
                    path.v(4.0F, 12.0F);
                    path.n(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
                    path.n(1.85F, 0.0F, 3.55F, 0.63F, 4.9F, 1.69F);
                    path.t(5.69F, 16.9F);
                    path.m(4.63F, 15.55F, 4.0F, 13.85F, 4.0F, 12.0F);
                    path.j();
                    path.v(12.0F, 20.0F);
                    path.n(-1.85F, 0.0F, -3.55F, -0.63F, -4.9F, -1.69F);
                    path.t(18.31F, 7.1F);
                    path.m(19.37F, 8.45F, 20.0F, 10.15F, 20.0F, 12.0F);
                    path.n(0.0F, 4.42F, -3.58F, 8.0F, -8.0F, 8.0F);
                    path.j();
                    qe3.a(builder, (ArrayList) path.Y, fill);
                    banIcon = builder.b();
                    r81.L = banIcon;
                }
                // Ban and block both build BanUserAction from the same three inputs; only the
                // trailing byte differs, 0 here and 1 for block.
                boolean invalid = composer.g(onProfileClick) | composer.g(moderation) | composer.i(user);
                Object action = composer.P();
                if (invalid || action == empty) {
                    action = new BanUserAction(onProfileClick, moderation, user, (byte) 0);
                    composer.k0(action);
                }
                ChatAndMessagingUtils.DisplayLabeledItem(banIcon, "Ban from channel", true, (mv2) action, composer, 432, 0);
            } else {
                composer.b0(-628588052);
            }
            composer.q(false);
            // A single moderator item appears when either flag is set. If canMakeModerator is
            // true, the shield icon and "Make moderator" are used even when canRemoveModerator is
            // also true. "Remove moderator" appears only when canMakeModerator is false and
            // canRemoveModerator is true.
            if (!canMakeModerator && !canRemoveModerator) {
                composer.b0(-627809332);
                composer.q(false);
            } else {
                composer.b0(-628495486);
                boolean makeModerator = permissions.canMakeModerator;
                re3 moderatorIcon;
                if (makeModerator) {
                    moderatorIcon = rv3.c;
                    if (moderatorIcon == null) {
                        qe3 builder = new qe3("Filled.Shield", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = uz7.a;
                        cz6 fill = new cz6(gz0.b);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new me5(12.0F, 1.0F));
                        nodes.add(new le5(3.0F, 5.0F));
                        nodes.add(new ye5(6.0F));
                        nodes.add(new re5(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F));
                        nodes.add(new re5(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F));
                        nodes.add(new ze5(5.0F));
                        nodes.add(new te5(-9.0F, -4.0F));
                        nodes.add(ie5.c);
                        qe3.a(builder, nodes, fill);
                        moderatorIcon = builder.b();
                        rv3.c = moderatorIcon;
                    }
                } else {
                    moderatorIcon = ey3.c;
                    if (moderatorIcon == null) {
                        qe3 builder = new qe3("Filled.RemoveModerator", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = uz7.a;
                        cz6 fill = new cz6(gz0.b);
                        fe5 path = new fe5((byte) 0);
                        path.v(22.27F, 21.73F);
                        path.u(-3.54F, -3.55F);
                        path.t(5.78F, 5.23F);
                        path.t(2.27F, 1.72F);
                        path.t(1.0F, 2.99F);
                        path.t(3.01F, 5.0F);
                        path.q(3.0F);
                        path.D(6.0F);
                        path.n(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                        path.n(2.16F, -0.53F, 4.08F, -1.76F, 5.6F, -3.41F);
                        path.t(21.0F, 23.0F);
                        path.u(1.27F, -1.27F);
                        path.j();
                        path.v(13.0F, 9.92F);
                        path.u(6.67F, 6.67F);
                        path.m(20.51F, 14.87F, 21.0F, 12.96F, 21.0F, 11.0F);
                        path.C(5.0F);
                        path.u(-9.0F, -4.0F);
                        path.u(-5.48F, 2.44F);
                        path.t(11.0F, 7.92F);
                        path.u(2.0F, 2.0F);
                        path.j();
                        qe3.a(builder, (ArrayList) path.Y, fill);
                        moderatorIcon = builder.b();
                        ey3.c = moderatorIcon;
                    }
                }
                String label = makeModerator ? "Make moderator" : "Remove moderator";
                // composer.h(makeModerator) is part of the test, so switching between make and
                // remove rebuilds the action.
                boolean invalid = composer.g(onProfileClick) | composer.i(moderationState) | composer.i(repository) | composer.i(scopeRecord) | composer.i(user) | composer.h(makeModerator);
                PageCallback moderatorCallback = this.moderatorCallback;
                boolean invalidWithCallback = invalid | composer.i(moderatorCallback);
                String channelName = this.channelName;
                boolean invalidAll = invalidWithCallback | composer.g(channelName) | composer.i(context);
                Object action = composer.P();
                if (invalidAll || action == empty) {
                    // This action receives nine inputs, more than any other item, including
                    // moderatorCallback and channelName.
                    action = new ModeratorToggleAction(onProfileClick, moderationState, repository, scopeRecord, user, makeModerator, moderatorCallback, channelName, context);
                    composer.k0(action);
                }
                ChatAndMessagingUtils.DisplayLabeledItem(moderatorIcon, label, false, (mv2) action, composer, 0, 4);
                composer.q(false);
            }
            // The divider before the report and block items appears when either one is allowed,
            // drawn like the moderation divider.
            if (!canReport && !canBlock) {
                composer.b0(-627678388);
            } else {
                composer.b0(-20250108);
                ul3.h(vk1.J(modifier, 0.0F, 4.0F, 1), 0.0F, ((EcColors) composer.k(LocalColors.colors)).border, composer, 6, 2);
            }
            composer.q(false);
            if (canReport) {
                composer.b0(-20246322);
                re3 flagIcon = xs7.z0;
                if (flagIcon == null) {
                    qe3 builder = new qe3("Filled.Flag", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = uz7.a;
                    cz6 fill = new cz6(gz0.b);
                    fe5 path = new fe5((byte) 0);
                    path.v(14.4F, 6.0F);
                    path.t(14.0F, 4.0F);
                    path.q(5.0F);
                    path.D(17.0F);
                    path.r(2.0F);
                    path.D(-7.0F);
                    path.r(5.6F);
                    path.u(0.4F, 2.0F);
                    path.r(7.0F);
                    path.C(6.0F);
                    path.j();
                    qe3.a(builder, (ArrayList) path.Y, fill);
                    flagIcon = builder.b();
                    xs7.z0 = flagIcon;
                }
                boolean clickChanged = composer.g(onProfileClick);
                qt4 reportNavigator = this.reportNavigator;
                // The report action is checked against reportNavigator, navigator, moderation and
                // message as well as onProfileClick.
                boolean invalid = clickChanged | composer.g(reportNavigator) | composer.i(navigator) | composer.g(moderation) | composer.i(message);
                Object action = composer.P();
                if (invalid || action == empty) {
                    action = new ReportMessageAction(onProfileClick, navigator, moderation, message, reportNavigator);
                    composer.k0(action);
                }
                ChatAndMessagingUtils.DisplayLabeledItem(flagIcon, "Report message", false, (mv2) action, composer, 48, 4);
                composer.q(false);
            } else {
                composer.b0(-627459156);
                composer.q(false);
            }
            if (canBlock) {
                composer.b0(-20239354);
                re3 handIcon = iz3.a;
                if (handIcon == null) {
                    qe3 builder = new qe3("Filled.PanTool", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = uz7.a;
                    cz6 fill = new cz6(gz0.b);
                    fe5 path = new fe5((byte) 0);
                    path.v(23.0F, 5.5F);
                    path.C(20.0F);
                    path.n(0.0F, 2.2F, -1.8F, 4.0F, -4.0F, 4.0F);
                    path.r(-7.3F);
                    path.n(-1.08F, 0.0F, -2.1F, -0.43F, -2.85F, -1.19F);
                    path.t(1.0F, 14.83F);
                    path.n(0.0F, 0.0F, 1.26F, -1.23F, 1.3F, -1.25F);
                    path.n(0.22F, -0.19F, 0.49F, -0.29F, 0.79F, -0.29F);
                    path.n(0.22F, 0.0F, 0.42F, 0.06F, 0.6F, 0.16F);
                    path.m(3.73F, 13.46F, 8.0F, 15.91F, 8.0F, 15.91F);
                    path.C(4.0F);
                    path.n(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                    path.y(11.0F, 3.17F, 11.0F, 4.0F);
                    path.D(7.0F);
                    path.r(1.0F);
                    path.C(1.5F);
                    path.m(12.0F, 0.67F, 12.67F, 0.0F, 13.5F, 0.0F);
                    path.y(15.0F, 0.67F, 15.0F, 1.5F);
                    path.C(11.0F);
                    path.r(1.0F);
                    path.C(2.5F);
                    path.m(16.0F, 1.67F, 16.67F, 1.0F, 17.5F, 1.0F);
                    path.y(19.0F, 1.67F, 19.0F, 2.5F);
                    path.C(11.0F);
                    path.r(1.0F);
                    path.C(5.5F);
                    path.m(20.0F, 4.67F, 20.67F, 4.0F, 21.5F, 4.0F);
                    path.y(23.0F, 4.67F, 23.0F, 5.5F);
                    path.j();
                    qe3.a(builder, (ArrayList) path.Y, fill);
                    handIcon = builder.b();
                    iz3.a = handIcon;
                }
                // The block label appends the handle from
                // ChatAndMessagingUtils.formatUserHandle(user) to "Block ".
                String label = "Block ".concat(ChatAndMessagingUtils.formatUserHandle(user));
                boolean invalid = composer.g(onProfileClick) | composer.g(moderation) | composer.i(user);
                Object action = composer.P();
                if (invalid || action == empty) {
                    action = new BanUserAction(onProfileClick, moderation, user, (byte) 1);
                    composer.k0(action);
                }
                ChatAndMessagingUtils.DisplayLabeledItem(handIcon, label, true, (mv2) action, composer, 384, 0);
            } else {
                composer.b0(-627312340);
            }
            composer.q(false);
            // The last q(true) of the body comes after the final item; the two earlier ones follow
            // the header content.
            composer.q(true);
        } else {
            // Skipped body: only composer.V() runs, so no header or item is emitted on this call.
            composer.V();
        }
        return dv7.a;
    }
}
