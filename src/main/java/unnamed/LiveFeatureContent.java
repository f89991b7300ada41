/*
 * Renders one of six composable settings blocks, chosen by kind: the co-host bubble toggle (0),
 * the co-host list with remove buttons (1), a prize-win notice with an optional claim button (2),
 * a clip-load error row with retry (3), the Sparks terms and payout toggles (4), and the supporter
 * badge, animation and name-color settings (any other kind). Both constructors fill the same seven
 * fields, and invoke casts them to the types its branch expects. Each click or toggle handler is
 * kept in the composition and rebuilt only when the inputs it is keyed on change.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LiveFeatureContent implements ContentFunction {
    /**
     * Selects the branch in invoke. Any value outside 0–4 falls to the supporter settings branch.
     */
    public final byte kind;
    public final Object subject;
    public final Object scope;
    public final Object container;
    public final Object argument;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Field order differs from the other constructor. Here the first argument becomes scope, the
     * second becomes subject, and the third MutableState is stored as argument, which branches 3
     * and 4 cast back to MutableState.
     */
    public LiveFeatureContent(Object obj, Object obj2, Object obj3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, byte b) {
        this.kind = b;
        this.scope = obj;
        this.subject = obj2;
        this.container = obj3;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.argument = mutableState3;
    }

    /**
     * scope is typed CoroutineScope here, so this constructor cannot serve kind 4, which casts
     * scope to SparksMeState.
     */
    public LiveFeatureContent(byte b, AppContainer appContainer, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Object obj, Object obj2) {
        this.kind = b;
        this.subject = obj;
        this.scope = coroutineScope;
        this.container = appContainer;
        this.argument = obj2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        String str2;
        // Only branch 2 uses this style, for the prize heading.
        BodyStyle bodyStyle = BodyStyle.EMPHASIS;
        Object argument = this.argument;
        Object container = this.container;
        Object scope = this.scope;
        Object subject = this.subject;
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        // Each branch casts the fields to its own types, so a kind paired with fields of other
        // types fails with ClassCastException.
        switch (this.kind) {
            case 0:
                Context context = (Context) subject;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                AppContainer appContainer = (AppContainer) container;
                String str4 = (String) argument;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // getClass only forces a null check, so a null layout scope throws before anything
                // is drawn.
                columnScope.getClass();
                // If shouldExecute returns false, skipToGroupEnd reuses what the last composition
                // emitted.
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // The toggle shows firstState, which must hold a non-null Boolean or unboxing
                    // fails.
                    boolean z4 = ((Boolean) firstState.getValue()).booleanValue();
                    boolean changed = composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(appContainer) | composer.changed(str4);
                    Object rememberedValue = composer.rememberedValue();
                    // rememberedValue takes no key, so it reads the slot at this position. The
                    // action is rebuilt only when context, scope, container or the string argument
                    // changed, or when the slot still holds the sentinel.
                    if (changed || rememberedValue == RememberDefaults.DEFAULT_CONFIG) {
                        rememberedValue = new CohostBubbleAction(context, coroutineScope, secondState, appContainer, str4, firstState, (byte) 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    FutureFactory.settingsToggle("Show co-hosts in my stream", "Their cameras appear as bubbles you can drag. Your microphone goes to them so they hear you.", z4, (Action) rememberedValue, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LiveSession liveSession = (LiveSession) subject;
                CoroutineScope coroutineScope2 = (CoroutineScope) scope;
                AppContainer appContainer2 = (AppContainer) container;
                String str5 = (String) argument;
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Keeps only memberships whose status is "invited" or "joined", in the
                    // session's order.
                    Iterable<ChannelMembership> iterable = liveSession.cohosts;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj7 : iterable) {
                        ChannelMembership channelMembership = (ChannelMembership) obj7;
                        if (EffectRunner.equalsNullSafe(channelMembership.status, "invited") || EffectRunner.equalsNullSafe(channelMembership.status, "joined")) {
                            arrayList.add(obj7);
                        }
                    }
                    // Each branch opens a group with its own key, and both close at the shared end
                    // call. This keeps the slot layout after it the same whether or not the empty
                    // message is shown.
                    if (arrayList.isEmpty()) {
                        composer2.startReplaceableGroup(-1037055627);
                        UiUtils.Text("No co-hosts yet.", null, ((EcColors) composer2.consume(ColorLocals.LocalEcColors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                    } else {
                        composer2.startReplaceableGroup(-2083898586);
                    }
                    composer2.endReplaceableGroup(false);
                    Iterator it = arrayList.iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i3 = i2 + 1;
                        // i2 turns negative only if the int row counter overflows, and that case
                        // goes to throwIndexOverflow.
                        if (i2 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ChannelMembership channelMembership2 = (ChannelMembership) next;
                        // A divider goes before every row except the first, so n rows get n − 1
                        // dividers. The empty group on the first row keeps the group sequence
                        // parallel.
                        if (i2 > 0) {
                            composer2.startReplaceableGroup(2419437);
                            AppHelpers.divider(ComposeUtils.paddingVertical(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, ((EcColors) composer2.consume(ColorLocals.LocalEcColors)).border, composer2, 6, 2);
                        } else {
                            composer2.startReplaceableGroup(75077507);
                        }
                        composer2.endReplaceableGroup(false);
                        MeasurePolicy measure = MeasureLayouts.measure(Alignments.DEFAULT, SrtClipper.HORIZONTAL_CENTER, composer2, 48);
                        int hashCode = Long.hashCode(composer2.uniqueKey);
                        ComposeScope composeScope = composer2.currentCompositionScope();
                        Modifier modifier = StreamUtils.rememberModifier(composer2, ModifierCompanion.INSTANCE);
                        NodeDefaults.DEFAULT.getClass();
                        // Opens the row node. createNode runs while inserting and useNode reuses
                        // the existing node; then the measure policy, scope, key hash and modifier
                        // are set. endReplaceableGroup(true) below balances this for the row.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(ThemeTokens.NODE_FACTORY);
                        } else {
                            composer2.useNode();
                        }
                        RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer2, measure);
                        RandomSource.set(SrtClipper.SET_COMPOSITION_SCOPE, composer2, composeScope);
                        RandomSource.set(SrtClipper.SET_KEY_HASH, composer2, Integer.valueOf(hashCode));
                        RandomSource.begin(composer2);
                        RandomSource.set(SrtClipper.SET_MODIFIER, composer2, modifier);
                        String str6 = channelMembership2.user.displayName;
                        // Falls back to the login when the display name is blank.
                        if (PathUtils.isBlank(str6)) {
                            str6 = channelMembership2.user.login;
                        }
                        UiUtils.Text(str6, new TextFit(1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262140);
                        // The list holds only invited or joined entries, so any status other than
                        // "joined" is labelled "Invited".
                        UiUtils.Text(EffectRunner.equalsNullSafe(channelMembership2.status, "joined") ? "Joined" : "Invited", null, ((EcColors) composer2.consume(ColorLocals.LocalEcColors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                        // The remove action is also keyed on the membership, so each row gets its
                        // own handler.
                        boolean changed2 = composer2.changedInstance(coroutineScope2) | composer2.changedInstance(appContainer2) | composer2.changed(str5) | composer2.changedInstance(channelMembership2);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == RememberDefaults.DEFAULT_CONFIG) {
                            rememberedValue2 = new CohostRemoveAction(coroutineScope2, appContainer2, str5, channelMembership2, firstState, secondState);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Stacks.button((Thunk) rememberedValue2, null, false, null, null, null, StreamCopier.COHOST_ACTION_CONTENT, composer2, 805306368, 510);
                        composer2.endReplaceableGroup(true);
                        i2 = i3;
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                PrizeWin prizeWin2 = (PrizeWin) subject;
                CoroutineScope coroutineScope3 = (CoroutineScope) scope;
                AppContainer appContainer3 = (AppContainer) container;
                Giveaway giveaway = (Giveaway) argument;
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                columnScope3.getClass();
                if (composer3.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // The heading joins "You won: " and prizeName, drawn in the success color with
                    // the EMPHASIS style.
                    String j = HashMix.concat("You won: ", prizeWin2.prizeName);
                    CompositionLocal compositionLocal = ColorLocals.LocalEcColors;
                    UiUtils.Text(j, null, ((EcColors) composer3.consume(compositionLocal)).success, 0L, null, bodyStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1572864, 0, 262074);
                    String str7 = prizeWin2.note;
                    // A null note still opens and closes an empty group, so the claim button's
                    // slots sit at the same position either way.
                    if (str7 == null) {
                        composer3.startReplaceableGroup(-568122838);
                        composer3.endReplaceableGroup(false);
                    } else {
                        composer3.startReplaceableGroup(-568122837);
                        UiUtils.Text(str7, null, ((EcColors) composer3.consume(compositionLocal)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262138);
                        composer3.endReplaceableGroup(false);
                    }
                    // The claim button appears only while status equals "notified". Any other
                    // status shows an empty group.
                    if (EffectRunner.equalsNullSafe(prizeWin2.status, "notified")) {
                        composer3.startReplaceableGroup(-1957985756);
                        boolean changed3 = composer3.changedInstance(coroutineScope3) | composer3.changedInstance(appContainer3) | composer3.changedInstance(giveaway) | composer3.changedInstance(prizeWin2);
                        Object rememberedValue3 = composer3.rememberedValue();
                        if (changed3 || rememberedValue3 == RememberDefaults.DEFAULT_CONFIG) {
                            rememberedValue3 = new PrizeClaimAction(appContainer3, giveaway, prizeWin2, coroutineScope3, firstState, secondState);
                            composer3.updateRememberedValue(rememberedValue3);
                        }
                        // A full-width outlined button whose label is a composable lambda built
                        // from PrizeLabelContent for the same prize.
                        Stacks.outlinedButton((Thunk) rememberedValue3, LayoutModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0f), false, null, null, null, null, null, Dimens.composableLambda(1008332507, new PrizeLabelContent(prizeWin2, (byte) 14), composer3), composer3, 805306416, 508);
                        composer3.endReplaceableGroup(false);
                    } else {
                        composer3.startReplaceableGroup(-567802948);
                        composer3.endReplaceableGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) scope;
                ObservableValue d = (ObservableValue) subject;
                AppContainer appContainer4 = (AppContainer) container;
                MutableState mutableState5 = (MutableState) argument;
                RowScope rowScope = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                rowScope.getClass();
                if (composer4.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    ImageVector icon = Equality.icon();
                    long j2 = ((EcColors) composer4.consume(ColorLocals.LocalEcColors)).warning;
                    // firstState must hold a non-null String, because getClass throws on null
                    // before the row is drawn. It becomes the row's message under the fixed title.
                    String str8 = (String) firstState.getValue();
                    str8.getClass();
                    // The retry action is rebuilt when the scope, the observable value or the
                    // container changes. The MutableStates it captures are not part of this key.
                    boolean changed4 = composer4.changedInstance(coroutineScope4) | composer4.changed(d) | composer4.changedInstance(appContainer4);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changed4 || rememberedValue4 == RememberDefaults.DEFAULT_CONFIG) {
                        rememberedValue4 = new ClipAction(coroutineScope4, d, secondState, appContainer4, mutableState5, firstState);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    Widgets.TitledIconRow(icon, j2, "Couldn’t load clips", str8, "Try again", (Thunk) rememberedValue4, composer4, 24960, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                // This branch reads scope as SparksMeState and argument as a MutableState, which
                // matches the first constructor's field order.
                SparksMeState sparksMeState = (SparksMeState) scope;
                Context context2 = (Context) subject;
                SparksCatalog sparksCatalog = (SparksCatalog) container;
                MutableState mutableState6 = (MutableState) argument;
                ColumnScope columnScope4 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                columnScope4.getClass();
                // The terms row is a node holding a toggle, a label, and a button whose action is
                // SparksTermsAction built with byte 1.
                if (composer5.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    MeasurePolicy measure2 = MeasureLayouts.measure(Alignments.DEFAULT, SrtClipper.HORIZONTAL_CENTER, composer5, 48);
                    int hashCode2 = Long.hashCode(composer5.uniqueKey);
                    ComposeScope composeScope2 = composer5.currentCompositionScope();
                    Modifier modifier2 = StreamUtils.rememberModifier(composer5, ModifierCompanion.INSTANCE);
                    NodeDefaults.DEFAULT.getClass();
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(ThemeTokens.NODE_FACTORY);
                    } else {
                        composer5.useNode();
                    }
                    RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer5, measure2);
                    RandomSource.set(SrtClipper.SET_COMPOSITION_SCOPE, composer5, composeScope2);
                    RandomSource.set(SrtClipper.SET_KEY_HASH, composer5, Integer.valueOf(hashCode2));
                    RandomSource.begin(composer5);
                    RandomSource.set(SrtClipper.SET_MODIFIER, composer5, modifier2);
                    boolean termsAccepted = ((Boolean) firstState.getValue()).booleanValue();
                    Object termsToggle = composer5.rememberedValue();
                    // There is no change check here, so the handler is created only while the slot
                    // holds the sentinel. After that it keeps the firstState object captured on
                    // that first pass.
                    if (termsToggle == RememberDefaults.DEFAULT_CONFIG) {
                        termsToggle = new SparksTermsToggle(firstState, (byte) 0);
                        composer5.updateRememberedValue(termsToggle);
                    }
                    Widgets.AnimatedToggle(termsAccepted, (Action) termsToggle, null, false, null, composer5, 48, 60);
                    UiUtils.Text("I agree to the Sparks Terms", new TextFit(1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262140);
                    boolean changed5 = composer5.changedInstance(context2) | composer5.changedInstance(sparksCatalog);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (changed5 || rememberedValue5 == RememberDefaults.DEFAULT_CONFIG) {
                        rememberedValue5 = new SparksTermsAction(context2, sparksCatalog, (byte) 1);
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    Stacks.button((Thunk) rememberedValue5, null, false, null, null, null, KeyEvents.TERMS, composer5, 805306368, 510);
                    // Closes the terms row node opened by startNode above.
                    composer5.endReplaceableGroup(true);
                    // The payout row shows when secondState equals TRUE or ageStatus equals
                    // "adult". Otherwise an empty group with another key keeps the slot layout.
                    if (EffectRunner.equalsNullSafe((Boolean) secondState.getValue(), Boolean.TRUE) || EffectRunner.equalsNullSafe(sparksMeState.ageStatus, "adult")) {
                        composer5.startReplaceableGroup(239074587);
                        MeasurePolicy measure3 = MeasureLayouts.measure(Alignments.DEFAULT, SrtClipper.HORIZONTAL_CENTER, composer5, 48);
                        int hashCode3 = Long.hashCode(composer5.uniqueKey);
                        ComposeScope composeScope3 = composer5.currentCompositionScope();
                        Modifier modifier3 = StreamUtils.rememberModifier(composer5, ModifierCompanion.INSTANCE);
                        composer5.startNode();
                        if (composer5.inserting) {
                            composer5.createNode(ThemeTokens.NODE_FACTORY);
                        } else {
                            composer5.useNode();
                        }
                        RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer5, measure3);
                        RandomSource.set(SrtClipper.SET_COMPOSITION_SCOPE, composer5, composeScope3);
                        HashMix.set(hashCode3, composer5, SrtClipper.SET_KEY_HASH, composer5);
                        RandomSource.set(SrtClipper.SET_MODIFIER, composer5, modifier3);
                        // The argument field holds the payout toggle's value and must contain a
                        // non-null Boolean.
                        boolean payoutAccepted = ((Boolean) mutableState6.getValue()).booleanValue();
                        Object payoutToggle = composer5.rememberedValue();
                        if (payoutToggle == RememberDefaults.DEFAULT_CONFIG) {
                            // Same no-key pattern as the terms toggle, but built with
                            // mutableState6 and byte 1.
                            payoutToggle = new SparksTermsToggle(mutableState6, (byte) 1);
                            composer5.updateRememberedValue(payoutToggle);
                        }
                        Widgets.AnimatedToggle(payoutAccepted, (Action) payoutToggle, null, false, null, composer5, 48, 60);
                        UiUtils.Text("Accept Sparks in my live streams (Creator Payout Terms)", new TextFit(1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262140);
                        boolean changed6 = composer5.changedInstance(context2) | composer5.changedInstance(sparksCatalog);
                        Object rememberedValue6 = composer5.rememberedValue();
                        if (changed6 || rememberedValue6 == RememberDefaults.DEFAULT_CONFIG) {
                            rememberedValue6 = new SparksTermsAction(context2, sparksCatalog, (byte) 2);
                            composer5.updateRememberedValue(rememberedValue6);
                        }
                        Stacks.button((Thunk) rememberedValue6, null, false, null, null, null, KeyEvents.PAYOUT_TERMS, composer5, 805306368, 510);
                        // Closes the payout row node; the following end call closes group
                        // 239074587.
                        composer5.endReplaceableGroup(true);
                        UiUtils.Text("Streamers get half of what Brightcast receives for the Sparks they're sent. The other half keeps Brightcast running, including its servers.", null, ((EcColors) composer5.consume(ColorLocals.LocalEcColors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle) composer5.consume(ThemeStyles.LocalTextStyles)).lineHeight, composer5, 6, 0, 131066);
                        composer5.endReplaceableGroup(false);
                    } else {
                        composer5.startReplaceableGroup(239616591);
                        composer5.endReplaceableGroup(false);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // subject must be a SparksMeState here, scope a CoroutineScope, container an
                // AppContainer, and argument a SparksCatalog or null.
                SparksMeState sparksMeState2 = (SparksMeState) subject;
                Boolean showBadge = sparksMeState2.showBadge;
                CoroutineScope coroutineScope5 = (CoroutineScope) scope;
                AppContainer appContainer5 = (AppContainer) container;
                SparksCatalog sparksCatalog2 = (SparksCatalog) argument;
                ColumnScope columnScope5 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                columnScope5.getClass();
                if (composer6.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // The badge toggle displays on only when showBadge equals TRUE.
                    boolean equalsNullSafe = EffectRunner.equalsNullSafe(showBadge, Boolean.TRUE);
                    boolean changed7 = composer6.changedInstance(coroutineScope5) | composer6.changedInstance(appContainer5);
                    Object rememberedValue7 = composer6.rememberedValue();
                    if (changed7 || rememberedValue7 == RememberDefaults.DEFAULT_CONFIG) {
                        rememberedValue7 = new SupporterToggleAction(appContainer5, coroutineScope5, firstState, secondState, (byte) 1);
                        composer6.updateRememberedValue(rememberedValue7);
                    }
                    FutureFactory.settingsToggle("Show supporter badge", "Others see your level next to your name. Style only.", equalsNullSafe, (Action) rememberedValue7, composer6, 54);
                    AppHelpers.divider(ComposeUtils.paddingVertical(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, ((EcColors) composer6.consume(ColorLocals.LocalEcColors)).border, composer6, 6, 2);
                    boolean z5 = sparksMeState2.animateStyle;
                    // The animate toggle displays on only when animateStyle is set and showBadge
                    // equals TRUE. For example, animateStyle true with showBadge false shows it
                    // off.
                    boolean z6 = z5 && EffectRunner.equalsNullSafe(showBadge, Boolean.TRUE);
                    // Unlike the badge action, this one is also rebuilt when the SparksMeState
                    // object changes.
                    boolean changed8 = composer6.changedInstance(sparksMeState2) | composer6.changedInstance(coroutineScope5) | composer6.changedInstance(appContainer5);
                    Object rememberedValue8 = composer6.rememberedValue();
                    if (changed8 || rememberedValue8 == RememberDefaults.DEFAULT_CONFIG) {
                        rememberedValue8 = new SupporterStyleSetting(sparksMeState2, appContainer5, coroutineScope5, firstState, secondState, (byte) 12);
                        composer6.updateRememberedValue(rememberedValue8);
                    }
                    FutureFactory.settingsToggle("Animate my style for others", null, z6, (Action) rememberedValue8, composer6, 54);
                    // The name-color picker appears only when perks are visible and a catalog is
                    // present, so a null catalog hides it rather than being dereferenced.
                    if (sparksMeState2.perks.visible && sparksCatalog2 != null) {
                        composer6.startReplaceableGroup(-1498953201);
                        AppHelpers.divider(ComposeUtils.paddingVertical(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, ((EcColors) composer6.consume(ColorLocals.LocalEcColors)).border, composer6, 6, 2);
                        Iterable<String> iterable2 = sparksCatalog2.nameColors;
                        BadgeTier badgeTier = sparksMeState2.supporter;
                        // The current color defaults to "amber" when there is no supporter tier or
                        // the tier's name is null.
                        String str9 = "amber";
                        if (badgeTier != null && (str2 = badgeTier.name) != null) {
                            str9 = str2;
                        }
                        // The first character goes through titleCase with the default locale and
                        // the rest is kept, so "amber" becomes titleCase('a') followed by "mber".
                        // An empty name is used as is.
                        if (str9.length() > 0) {
                            char charAt = str9.charAt(0);
                            Locale locale = Locale.getDefault();
                            locale.getClass();
                            str = ComposeUtils.titleCase(charAt, locale) + str9.substring(1);
                        } else {
                            str = str9;
                        }
                        // Builds one label per catalog entry in the same order, so position k in
                        // the dropdown matches entry k of nameColors.
                        ArrayList arrayList2 = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable2, 10));
                        for (String str10 : iterable2) {
                            if (str10.length() > 0) {
                                char charAt2 = str10.charAt(0);
                                Locale locale2 = Locale.getDefault();
                                locale2.getClass();
                                str10 = ComposeUtils.titleCase(charAt2, locale2) + str10.substring(1);
                            }
                            arrayList2.add(str10);
                        }
                        boolean changed9 = composer6.changedInstance(coroutineScope5) | composer6.changedInstance(appContainer5) | composer6.changedInstance(iterable2);
                        Object rememberedValue9 = composer6.rememberedValue();
                        if (changed9 || rememberedValue9 == RememberDefaults.DEFAULT_CONFIG) {
                            // The action receives the raw nameColors iterable rather than the
                            // title-cased labels, and is rebuilt when that iterable, the scope or
                            // the container changes.
                            rememberedValue9 = new SupporterStyleSetting(appContainer5, iterable2, coroutineScope5, firstState, secondState, (byte) 13);
                            composer6.updateRememberedValue(rememberedValue9);
                        }
                        FutureFactory.dropdownSetting("Name color", str, arrayList2, (Action) rememberedValue9, composer6, 6);
                        composer6.endReplaceableGroup(false);
                    } else {
                        composer6.startReplaceableGroup(-1498459247);
                        composer6.endReplaceableGroup(false);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
