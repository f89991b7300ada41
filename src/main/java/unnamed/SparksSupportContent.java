/*
 * Composable content for a panel that lets a viewer send Sparks to a stream's host. invoke opens a
 * padded column node, draws the title and reads the current SparksMeState from balanceState. It
 * then takes one branch: error, loading, account not enabled, host view, host not accepting,
 * notice, empty balance, or the full send form. The form shares the MutableState2 fields with
 * remembered callbacks such as SparksSupportThunk and SparkAmountOptions, which can change them
 * and so redraw this panel. Every startReplaceGroup has its own key and is closed by a matching
 * end(false), and each node opened with startReusableNode is closed by end(true).
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

public final class SparksSupportContent implements ComposableFunction {
    public final LiveSession session;
    public final SparksCatalog sparkConfig;
    public final ComposableFunction sendAction;
    public final MutableState2 amountState;
    public final MutableState2 messageState;
    public final ClickAction sparkCallback;
    public final boolean canSendFree;
    public final TaskScope linkState;
    public final AppContainer badgeState;
    public final MutableState2 balanceState;
    public final MutableState2 errorState;
    public final MutableState2 noticeState;
    public final MutableState2 pinState;
    public final MutableState2 hintState;
    public final MutableState2 badgeEnabledState;
    public final MutableState2 supporterState;

    /**
     * Stores each argument unchanged; every field is final and is read on each invoke, so a new
     * instance is needed to change them.
     */
    public SparksSupportContent(LiveSession liveSession, SparksCatalog sparksCatalog, ComposableFunction composableFunction, MutableState2 mutableState2, MutableState2 mutableState22, ClickAction clickAction, boolean z, TaskScope taskScope, AppContainer appConfig, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, MutableState2 mutableState26, MutableState2 mutableState27, MutableState2 mutableState28, MutableState2 mutableState29) {
        this.session = liveSession;
        this.sparkConfig = sparksCatalog;
        this.sendAction = composableFunction;
        this.amountState = mutableState2;
        this.messageState = mutableState22;
        this.sparkCallback = clickAction;
        this.canSendFree = z;
        this.linkState = taskScope;
        this.badgeState = appConfig;
        this.balanceState = mutableState23;
        this.errorState = mutableState24;
        this.noticeState = mutableState25;
        this.pinState = mutableState26;
        this.hintState = mutableState27;
        this.badgeEnabledState = mutableState28;
        this.supporterState = mutableState29;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NodeSetter setModifier = LayoutDefaults.setModifier;
        NodeSetter setKeyHash = LayoutDefaults.setCompositeKeyHash;
        NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
        LiveSession liveSession = this.session;
        UserProfile host = liveSession.host;
        UiComposer composer = (UiComposer) obj2;
        int changedFlags = (Integer) obj3;
        // composer.shouldExecute receives the lowest flag bit and whether the 0x11 bits differ
        // from 16; when it declines, the whole group is skipped at the else branch.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            EmptyModifier modifier = EmptyModifier.instance;
            // The column gets symmetric padding of 20 and 0, passes through
            // ModifierSupport.decorate, then gets a further padding of 16 in the fourth side
            // argument.
            UiModifier columnModifier = Paddings.padding(ModifierSupport.decorate(Paddings.paddingSymmetric(modifier, 20.0F, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, LayoutDefaults.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize(composer, columnModifier);
            // Node emission order: start a reusable node, create it on first insertion or reuse
            // the existing one, then set measure policy, local map, key hash and modifier; the
            // node is closed by end(true) just before the skip branch.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            Helpers.setKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materialized);
            CompositionKey typography = TypographyLocal.local;
            TextAppearance titleStyle = ((TextStyles) composer.consume(typography)).title;
            FontWeights semiBold = FontWeights.semiBold;
            // The title is always drawn, even when a later branch shows only an error or loading
            // text.
            TextBlock.text("Send Sparks", null, 0L, 0L, null, semiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
            MutableState2 balanceState = this.balanceState;
            // The returned value is used as the current SparksMeState; null means it has not
            // arrived yet and leads to the loading branch.
            SparksMeState sparkMe = (SparksMeState) Snippets.spacedValue(modifier, 8.0F, composer, balanceState);
            String hostName = host.displayName;
            // A blank display name falls back to the username, so the texts and the send callback
            // always get one non-blank-checked name.
            if (StringChecks.isBlank(hostName)) {
                hostName = host.username;
            }
            MutableState2 errorState = this.errorState;
            // A non-null error overrides every other branch, including loading.
            if ((String) errorState.getValue() != null) {
                composer.startReplaceGroup(-813566600);
                StatusViews.errorText((String) errorState.getValue(), composer, 0);
                composer.end(false);
            } else {
                SparksCatalog catalog;
                // catalog is assigned inside the condition; both it and sparkMe must be non-null
                // to reach any Sparks content, otherwise the loading indicator shows.
                if (sparkMe != null && (catalog = this.sparkConfig) != null) {
                    if (!sparkMe.enabled) {
                        composer.startReplaceGroup(-813563046);
                        TextBlock.text("Sparks aren't available for your account yet.", null, ((SparksTheme) composer.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                        composer.end(false);
                    } else {
                        // Only the role string "host" selects the host view; any other role,
                        // including null, is treated as a viewer.
                        boolean isHost = ValueChecks.areEqual(liveSession.myRole, "host");
                        ComposableFunction sendAction = this.sendAction;
                        MutableState2 amountState = this.amountState;
                        MutableState2 messageState = this.messageState;
                        EmptyMarker empty = ComposerDefaults.empty;
                        if (isHost) {
                            composer.startReplaceGroup(549494649);
                            // A host sees the stream total only when setup is complete and
                            // receiving is allowed; otherwise the setup prompt and button.
                            if (sparkMe.setupComplete && sparkMe.canReceive) {
                                composer.startReplaceGroup(549876569);
                                Sparks totals = liveSession.sparks;
                                // A session without Sparks totals is shown as 0.
                                TextBlock.text(StringJoins.prefixed(totals != null ? totals.count : 0, "Sparks this stream: "), null, ((SparksTheme) composer.consume(ThemeLocals.colors)).sparks, 0L, null, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(549547411);
                                TextBlock.text("Set up Sparks to accept them in your streams.", null, ((SparksTheme) composer.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                                RowSpacer.add(composer, LayoutModifiers.height(modifier, 12.0F));
                                // Remember pattern used throughout: the callback is rebuilt when
                                // any captured input reports a change or when the slot still holds
                                // the empty marker, otherwise the stored instance is reused.
                                boolean setupChanged = composer.changed(sendAction) | composer.changed(amountState) | composer.changed(messageState);
                                Object setupAction = composer.rememberedValue();
                                if (setupChanged || setupAction == empty) {
                                    setupAction = new SparksSetupAction(sendAction, amountState, messageState);
                                    composer.updateRememberedValue(setupAction);
                                }
                                ActionButton.filled((ClickAction) setupAction, LayoutModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, null, null, null, ButtonContents.setUpLabel, composer, 805306416, 508);
                                composer.end(false);
                            }
                            // Closes the outer host group opened above; the inner groups were
                            // already closed in their own branches.
                            composer.end(false);
                        } else if (!liveSession.sparksEnabled) {
                            composer.startReplaceGroup(-813538894);
                            TextBlock.text(hostName + " isn't accepting Sparks yet.", null, ((SparksTheme) composer.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.end(false);
                        } else {
                            MutableState2 noticeState = this.noticeState;
                            // A non-null notice replaces the form with the notice and a Done
                            // button wired to sparkCallback.
                            if ((String) noticeState.getValue() != null) {
                                composer.startReplaceGroup(550216918);
                                String notice = (String) noticeState.getValue();
                                TextBlock.text(notice, null, ((SparksTheme) composer.consume(ThemeLocals.colors)).success, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                                RowSpacer.add(composer, LayoutModifiers.height(modifier, 12.0F));
                                UiModifier doneModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
                                ComposableContent doneLabel = ButtonContents.doneLabel;
                                ActionButton.outlined(sparkCallback, doneModifier, false, null, null, null, null, doneLabel, composer, 805306416, 508);
                                composer.end(false);
                            } else {
                                int balance = sparkMe.totalBalance();
                                boolean canSendFree = this.canSendFree;
                                // A zero balance blocks the form only when canSendFree is false;
                                // with free sending allowed the form shows even at 0.
                                if (balance == 0 && !canSendFree) {
                                    composer.startReplaceGroup(-813526270);
                                    TextBlock.text("You don't have Sparks to send. Sparks you have on your Castly account can be sent here.", null, ((SparksTheme) composer.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(550826192);
                                    Object[] formatArgs = new Object[1];
                                    int currentBalance = sparkMe.totalBalance();
                                    Locale locale = Locale.getDefault();
                                    formatArgs[0] = currentBalance;
                                    // The balance uses grouping separators of the default locale,
                                    // with a singular suffix only for exactly 1; e.g. 1234 in a US
                                    // locale becomes "1,234 Sparks", and 1 becomes "1 Spark".
                                    String supportText = Helpers.concat("Support ", hostName, ". Your balance: ", String.format(locale, "%,d", Arrays.copyOf(formatArgs, 1)).concat(currentBalance == 1 ? " Spark" : " Sparks"));
                                    CompositionKey colors = ThemeLocals.colors;
                                    TextBlock.text(supportText, null, ((SparksTheme) composer.consume(colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                                    RowSpacer.add(composer, LayoutModifiers.height(modifier, 12.0F));
                                    MutableState2 pinState = this.pinState;
                                    MutableState2 hintState = this.hintState;
                                    // Amount choices are laid out in a flow row with 8 spacing
                                    // both ways; the content lambda is remembered under a fixed
                                    // key and shares amountState, pinState and hintState with this
                                    // panel.
                                    FlowLayout.flowRow(null, new SpacedArrangement(8.0F, true, new SharedFunctions((byte) 9)), new SpacedArrangement(8.0F, true, new SharedFunctions((byte) 9)), null, 0, 0, ComposableLambdas.remember(-747467510, new SparkAmountOptions(catalog, amountState, canSendFree, sparkMe, pinState, hintState), composer), composer, 1573296, 57);
                                    // No selected amount leaves an empty group, so no price or pin
                                    // caption is drawn.
                                    Number selected = (Integer) amountState.getValue();
                                    if (selected == null) {
                                        composer.startReplaceGroup(551784060);
                                        composer.end(false);
                                    } else {
                                        composer.startReplaceGroup(551784061);
                                        int amount = selected.intValue();
                                        // Both maps are keyed by the amount as a decimal string,
                                        // so amount 100 looks up "100"; a missing pin entry counts
                                        // as 0 seconds.
                                        SendCost sendCost = (SendCost) sparkMe.sendCosts.get(String.valueOf(amount));
                                        Integer pinSeconds = (Integer) catalog.pinSeconds.get(String.valueOf(amount));
                                        int pinDuration;
                                        if (pinSeconds != null) {
                                            pinDuration = pinSeconds;
                                        } else {
                                            pinDuration = 0;
                                        }
                                        RowSpacer.add(composer, LayoutModifiers.height(modifier, 6.0F));
                                        // The two replace groups here use different keys but are
                                        // both closed by the single end below.
                                        if (sendCost != null) {
                                            composer.startReplaceGroup(-478519317);
                                            long milliunits = sendCost.milliunits;
                                            String currency = sendCost.currency;
                                            // An unknown currency code leaves the price estimate empty.
                                            Object priceResult;
                                            try {
                                                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                                                currencyInstance.setCurrency(Currency.getInstance(currency));
                                                // Costs are stored in thousandths, so 4990
                                                // milliunits is formatted as 4.99 in the default
                                                // locale's currency format for that code.
                                                priceResult = "About " + currencyInstance.format(milliunits / 1000.0);
                                            } catch (Throwable e) {
                                                priceResult = new ResultFailure(e);
                                            }
                                            // Any exception caught above, not only an unknown
                                            // code, yields an empty caption.
                                            String priceText = (String) (priceResult instanceof ResultFailure ? "" : priceResult);
                                            // colors and typography are reassigned here and reused
                                            // by the pin caption and the revenue note below.
                                            colors = ThemeLocals.colors;
                                            long tertiaryText = ((SparksTheme) composer.consume(colors)).tertiaryText;
                                            typography = TypographyLocal.local;
                                            TextBlock.text(priceText, null, tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).caption, composer, 0, 0, 131066);
                                        } else {
                                            composer.startReplaceGroup(-1949077773);
                                        }
                                        composer.end(false);
                                        if (pinDuration > 0) {
                                            composer.startReplaceGroup(-478514104);
                                            // Durations of 60 seconds or more are shown in whole
                                            // minutes by integer division, so 90 gives 1 min and
                                            // 45 gives 45 s.
                                            TextBlock.text(StringJoins.join("Pinned in chat for ", pinDuration >= 60 ? Helpers.withSuffix(pinDuration / 60, " min") : Helpers.withSuffix(pinDuration, " s"), "."), null, ((SparksTheme) composer.consume(colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).caption, composer, 0, 0, 131066);
                                        } else {
                                            composer.startReplaceGroup(-1948888301);
                                        }
                                        composer.end(false);
                                        // Closes the selected-amount group opened with key
                                        // 551784061.
                                        composer.end(false);
                                    }
                                    String pinMessage = (String) Snippets.spacedValue(modifier, 10.0F, composer, messageState);
                                    // The message handler is rebuilt when messageState or the
                                    // catalog instance changes.
                                    boolean messageChanged = composer.changed(messageState) | composer.changedInstance(catalog);
                                    Object onMessageChange = composer.rememberedValue();
                                    if (messageChanged || onMessageChange == empty) {
                                        onMessageChange = new StateUpdater(catalog, messageState, (byte) 24);
                                        composer.updateRememberedValue(onMessageChange);
                                    }
                                    InputFields.textField(pinMessage, (Action) onMessageChange, LayoutModifiers.fillMaxWidth(modifier, 1.0F), false, null, ButtonContents.pinMessageLabel, null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                                    Boolean showBadge = sparkMe.showBadge;
                                    MutableState2 badgeEnabledState = this.badgeEnabledState;
                                    // The badge checkbox row appears only when showBadge is null;
                                    // a true or false value leaves an empty group.
                                    if (showBadge == null) {
                                        composer.startReplaceGroup(552691152);
                                        VerticalAlignment centerVertically = LayoutDefaults.centerVertically;
                                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                                        LocalMap rowLocalMap = composer.currentLocalMap();
                                        UiModifier rowModifier = ModifierSupport.materialize(composer, modifier);
                                        composer.startReusableNode();
                                        if (composer.inserting) {
                                            composer.createNode(nodeFactory);
                                        } else {
                                            composer.useNode();
                                        }
                                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                                        NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                                        Helpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                                        NodeUpdater.set(setModifier, composer, rowModifier);
                                        // The state value is unboxed here, so badgeEnabledState
                                        // must hold a non-null Boolean whenever this row is drawn.
                                        boolean badgeEnabled = (Boolean) badgeEnabledState.getValue();
                                        Object onToggle = composer.rememberedValue();
                                        // The toggle captures only badgeEnabledState, so it is
                                        // created once and never rebuilt.
                                        if (onToggle == empty) {
                                            onToggle = new StateToggle(badgeEnabledState, (byte) 29);
                                            composer.updateRememberedValue(onToggle);
                                        }
                                        Toggles.checkbox(badgeEnabled, (Action) onToggle, null, false, null, composer, 48, 60);
                                        TextBlock.text("Show a supporter badge next to my name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                        // end(true) closes the row node, then end(false) closes
                                        // its replace group.
                                        composer.end(true);
                                        composer.end(false);
                                    } else {
                                        composer.startReplaceGroup(552950622);
                                        composer.end(false);
                                    }
                                    TextBlock.text("Streamers get half of what Castly receives for the Sparks they're sent. The other half keeps Castly running, including its servers.", Paddings.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), ((SparksTheme) composer.consume(colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).caption, composer, 54, 0, 131064);
                                    // The hint text is passed on each pass, whatever its value,
                                    // including null.
                                    StatusViews.errorText((String) hintState.getValue(), composer, 0);
                                    // Sparks still missing for the selected amount, or null when the balance covers it.
                                    Number requested = (Integer) amountState.getValue();
                                    Integer missing;
                                    if (requested != null) {
                                        int shortfall = requested.intValue() - sparkMe.totalBalance();
                                        missing = shortfall;
                                        if (shortfall <= 0) {
                                            missing = null;
                                        }
                                    } else {
                                        missing = null;
                                    }
                                    if (missing != null) {
                                        composer.startReplaceGroup(553271472);
                                        RowSpacer.add(composer, LayoutModifiers.height(modifier, 10.0F));
                                        TextBlock.text(PurchaseMessages.needMore(missing), null, 0L, 0L, null, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                                        RowSpacer.add(composer, LayoutModifiers.height(modifier, 8.0F));
                                        // The buy callback is rebuilt when the send action,
                                        // shortfall or either state changes, so it always carries
                                        // the current missing amount.
                                        boolean buyChanged = composer.changed(sendAction) | composer.changed(missing) | composer.changed(amountState) | composer.changed(messageState);
                                        Object onBuy = composer.rememberedValue();
                                        if (buyChanged || onBuy == empty) {
                                            onBuy = new CreatorAction(sendAction, missing, amountState, messageState, (byte) 18, false);
                                            composer.updateRememberedValue(onBuy);
                                        }
                                        ActionButton.outlined((ClickAction) onBuy, LayoutModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, null, null, ButtonContents.buySparksLabel, composer, 805306416, 508);
                                        composer.end(false);
                                    } else {
                                        composer.startReplaceGroup(553869214);
                                        composer.end(false);
                                    }
                                    Integer chosen = (Integer) Snippets.spacedValue(modifier, 10.0F, composer, amountState);
                                    MutableState2 supporterState = this.supporterState;
                                    // Sending is enabled only when an amount is chosen, the
                                    // balance covers it and supporterState holds false.
                                    boolean canSend = chosen != null && missing == null && !(Boolean) supporterState.getValue();
                                    UiModifier sendModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
                                    boolean amountChanged = composer.changed(amountState);
                                    TaskScope linkState = this.linkState;
                                    boolean scopeChanged = amountChanged | composer.changedInstance(linkState);
                                    AppContainer badgeState = this.badgeState;
                                    // These inputs decide when the send thunk is rebuilt; the
                                    // other states it receives are passed as objects the thunk
                                    // reads and writes when run.
                                    boolean sendChanged = scopeChanged | composer.changedInstance(badgeState) | composer.changedInstance(liveSession) | composer.changed(messageState) | composer.changedInstance(sparkMe) | composer.changed(hostName);
                                    Object onSend = composer.rememberedValue();
                                    if (sendChanged || onSend == empty) {
                                        onSend = new SparksSupportThunk(linkState, amountState, supporterState, badgeState, liveSession, sparkMe, messageState, pinState, badgeEnabledState, hostName, noticeState, balanceState, hintState);
                                        composer.updateRememberedValue(onSend);
                                    }
                                    // The button label is a remembered lambda over amountState, so
                                    // it follows the selected amount.
                                    ActionButton.filled((ClickAction) onSend, sendModifier, canSend, null, null, null, null, null, ComposableLambdas.remember(396812373, new StateContent(amountState, (byte) 16), composer), composer, 805306416, 504);
                                    composer.end(false);
                                }
                            }
                        }
                    }
                } else {
                    composer.startReplaceGroup(-813564403);
                    StatusViews.loading(null, composer, 0);
                    composer.end(false);
                }
            }
            // Closes the column node opened at the start of the executing branch.
            composer.end(true);
        } else {
            // When execution is declined, nothing is drawn and the composer jumps past this group.
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
