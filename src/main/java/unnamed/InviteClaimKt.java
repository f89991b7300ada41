/*
 * Two UI functions driven by a UiComposer. showInviteStatus launches a refresh effect keyed on the
 * signed-in non-guest user id, the "invites" feature flag and the given count. showInviteClaim
 * draws the invite-code screen. It keeps the typed code, deadline, giveaway entry count, check
 * result, submitting flag and claim result in remembered state, and checks the typed code through
 * an effect. Submit is enabled only for a confirmed valid code that is not already being sent, and
 * a dialog shows once a result exists. Both functions open a restart group, work out change bits,
 * then either run the body or skip it, and finally register a restarter holding the same
 * arguments.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

public abstract class InviteClaimKt {

    /**
     * Built once when the class loads, with a medium date, a short time and the zone that is the
     * default at that moment. A later change of the default zone does not reach it.
     */
    public static final DateTimeFormatter dateTimeFormatter;

    static {
        DateTimeFormatter withZone = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withZone(ZoneId.systemDefault());
        withZone.getClass();
        dateTimeFormatter = withZone;
    }

    public static final void showInviteStatus(CohostSink sink, int count, UiComposer composer, int changed) {
        sink.getClass();
        composer.startRestartGroup(-1138743510);
        // Each argument adds one of two bits: sink gives 4 if changed and 2 if not, count gives 32
        // if changed and 16 if not. The caller's changed bits are ORed in on top.
        int dirty = (composer.changedInstance(sink) ? 4 : 2) | changed | (composer.changedInt(count) ? 32 : 16);
        // Masking with 0x13 keeps bits 1, 2 and 16. The result equals 18 only when bit 0 is clear
        // and both the 2 and 16 bits show no change. For example, sink and count unchanged with
        // changed=0 gives 18, so false is passed and the else branch skips. If sink changed, dirty
        // is 20, masking gives 16, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(ViewLocal.localContext);
            AppContainer container = InviteStateProvider.getAppContainer(context);
            StateValue userState = StateCollector.collectAsState(container.accountStore.currentUser, composer);
            StateValue configState = StateCollector.collectAsState(container.appConfig, composer);
            // The view model is built only the first time, when the slot still holds
            // SlotDefaults.EMPTY; after that the stored instance is read back.
            Object viewModelSlot = composer.rememberedValue();
            EmptySlot empty = SlotDefaults.EMPTY;
            if (viewModelSlot == empty) {
                viewModelSlot = new InviteViewModel(context);
                composer.updateRememberedValue(viewModelSlot);
            }
            InviteViewModel viewModel = (InviteViewModel) viewModelSlot;
            Object[] noInputs = new Object[0];
            Object requestSlot = composer.rememberedValue();
            if (requestSlot == empty) {
                requestSlot = new DefaultsSet((byte) 8);
                composer.updateRememberedValue(requestSlot);
            }
            // The DefaultsSet factory is created once, and rememberSaved uses it to produce the
            // state; the empty input array means no value resets it.
            MutableStateValue requestState = (MutableStateValue) ViewModelStates.rememberSaved(noInputs, (ClickAction) requestSlot, composer, 48);
            Object[] noInputs2 = new Object[0];
            Object attemptSlot = composer.rememberedValue();
            if (attemptSlot == empty) {
                attemptSlot = new DefaultsSet((byte) 9);
                composer.updateRememberedValue(attemptSlot);
            }
            IntState attemptState = (IntState) ViewModelStates.rememberSaved(noInputs2, (ClickAction) attemptSlot, composer, 48);
            // A guest user is treated like no user, so userId stays null for both.
            Psych user = (Psych) userState.getValue();
            String userId = null;
            if (user != null) {
                if (user.isGuest) {
                    user = null;
                }
                if (user != null) {
                    userId = user.id;
                }
            }
            boolean invitesEnabled = ((AppConfig) configState.getValue()).isFeatureEnabled("invites");
            // (dirty & 0x70) == 32 catches a count change signalled through the 32 bit. Any true
            // term rebuilds the effect below, so it always captures the current values.
            boolean invalid = composer.changed(userId) | composer.changedBoolean(invitesEnabled) | composer.changed(requestState)
                    | composer.changed(attemptState) | (dirty & 0x70) == 32 | composer.changedInstance(container)
                    | composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changedInstance(sink);
            Object effectSlot = composer.rememberedValue();
            if (invalid || effectSlot == empty) {
                effectSlot = new InviteRefreshEffect(userId, invitesEnabled, count, container, viewModel, context, sink, requestState, attemptState, null);
                composer.updateRememberedValue(effectSlot);
            }
            // The launched effect is keyed on userId, the flag and count. A change in any of the
            // three restarts it, while changes seen only in the other captured values just replace
            // the stored effect object.
            EffectRunner.launchedEffectWithKeys(userId, Boolean.valueOf(invitesEnabled), Integer.valueOf(count), (EffectBlock) effectSlot, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be re-run on its own; the restarter replays the
        // same sink, count and changed bits.
        Key restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.restartBlock = new SinkRestarter(sink, count, changed, (byte) 2);
        }
    }

    public static final void showInviteClaim(String code, String source, CohostSink sink, UiComposer composer, int changed) {
        sink.getClass();
        composer.startRestartGroup(-214018087);
        // Bits: code 4 or 2, source 32 or 16, sink 256 or 128, with the changed-value bit in each
        // pair being the larger one.
        int dirty = changed | (composer.changed(code) ? 4 : 2) | (composer.changed(source) ? 32 : 16) | (composer.changedInstance(sink) ? 256 : 128);
        // 0x93 keeps bits 1, 2, 16 and 128, and 146 is the all-unchanged pattern 2+16+128. The
        // body is skipped only when none of the three arguments changed and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(ViewLocal.localContext);
            AppContainer container = InviteStateProvider.getAppContainer(context);
            Object scopeSlot = composer.rememberedValue();
            EmptySlot empty = SlotDefaults.EMPTY;
            if (scopeSlot == empty) {
                scopeSlot = EffectRunner.createCoroutineScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            TaskScope taskScope = (TaskScope) scopeSlot;
            MutableStateValue configState = StateCollector.collectAsState(container.appConfig, composer);
            String normalized;
            String initialCode;
            // A null code, or one that normalization rejects, leaves the field empty at start.
            if (code != null && (normalized = UiHelpers.normalizeCode(code)) != null) {
                // Eight-character codes are shown as two groups of four.
                initialCode = normalized.length() == 8
                        ? StringFormatter.concat(TextOps.take(4, normalized), "-", TextOps.takeLast(4, normalized))
                        : normalized;
            } else {
                initialCode = null;
            }
            Object[] noInputs = new Object[0];
            boolean codeChanged = composer.changed(initialCode);
            Object inputSlot = composer.rememberedValue();
            // Because the slot is rebuilt when initialCode changes, a new code from the caller
            // gives a new initial-value action for the saved input state.
            if (codeChanged || inputSlot == empty) {
                inputSlot = new ClaimCodeAction(initialCode, (byte) 1);
                composer.updateRememberedValue(inputSlot);
            }
            MutableStateValue inputState = (MutableStateValue) ViewModelStates.rememberSaved(noInputs, (ClickAction) inputSlot, composer, 0);
            // Deadline, entry count, check result, submitting flag and claim result are each made
            // once and kept across runs. Only their values change.
            Object deadlineSlot = composer.rememberedValue();
            if (deadlineSlot == empty) {
                deadlineSlot = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(deadlineSlot);
            }
            MutableStateValue deadlineState = (MutableStateValue) deadlineSlot;
            Object entriesSlot = composer.rememberedValue();
            if (entriesSlot == empty) {
                entriesSlot = new IntState(0);
                composer.updateRememberedValue(entriesSlot);
            }
            IntState entriesState = (IntState) entriesSlot;
            Object validationSlot = composer.rememberedValue();
            if (validationSlot == empty) {
                validationSlot = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(validationSlot);
            }
            MutableStateValue validationState = (MutableStateValue) validationSlot;
            Object submittingSlot = composer.rememberedValue();
            if (submittingSlot == empty) {
                submittingSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(submittingSlot);
            }
            MutableStateValue submittingState = (MutableStateValue) submittingSlot;
            Object resultSlot = composer.rememberedValue();
            if (resultSlot == empty) {
                resultSlot = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(resultSlot);
            }
            MutableStateValue resultState = (MutableStateValue) resultSlot;
            // The loader fills deadlineState and entriesState. It is rebuilt when the container or
            // the config state object changes, and launched once under the fixed UnitValue key.
            boolean loaderChanged = composer.changedInstance(container) | composer.changed(configState);
            Object loaderSlot = composer.rememberedValue();
            if (loaderChanged || loaderSlot == empty) {
                loaderSlot = new ClaimStatusLoader(container, deadlineState, configState, entriesState, null, (byte) 1);
                composer.updateRememberedValue(loaderSlot);
            }
            EffectRunner.launchedEffect((EffectBlock) loaderSlot, composer, UnitValue.INSTANCE);
            // Null when the typed text is not a well-formed code; that null is used both as the
            // check key and as the "invalid" marker below.
            String validatedCode = UiHelpers.normalizeCode((String) inputState.getValue());
            boolean validatorChanged = composer.changed(validatedCode) | composer.changedInstance(container);
            Object validatorSlot = composer.rememberedValue();
            if (validatorChanged || validatorSlot == empty) {
                validatorSlot = new CodeValidationEffect(validatedCode, container, validationState, null);
                composer.updateRememberedValue(validatorSlot);
            }
            // Keyed on the normalized code, so each new well-formed code restarts the check that
            // writes validationState.
            EffectRunner.launchedEffect((EffectBlock) validatorSlot, composer, validatedCode);
            // A check result only counts for the code it was made for.
            CodeCheckResult checkResult = (CodeCheckResult) validationState.getValue();
            // For example, a result stored for code A is dropped while the field holds code B,
            // until the effect for B writes its own result.
            if (checkResult == null || !EffectRunner.areEqual(checkResult.code, validatedCode)) {
                checkResult = null;
            }
            String message;
            // Malformed input under 8 characters shows no message, so partly typed codes are not
            // flagged. Once there are 8 or more characters, a malformed code shows the fixed
            // warning. A well-formed code shows the check result's message if one exists.
            if (validatedCode == null && ((String) inputState.getValue()).length() >= 8) {
                message = "That doesn\u2019t look like an invite code.";
            } else {
                message = "";
                if (validatedCode != null) {
                    String checkMessage;
                    if (checkResult != null) {
                        checkMessage = checkResult.message;
                    } else {
                        checkMessage = null;
                    }
                    if (checkMessage != null) {
                        message = checkMessage;
                    }
                }
            }
            // Valid only when the code is well-formed and a current check result exists that
            // reports it valid.
            boolean codeValid = validatedCode != null && checkResult != null && checkResult.valid;
            UiModifier backgroundModifier = Backgrounds.background(Sizing.fillMaxSize,
                    ((EcColors) composer.consume(ThemeLocals.colors)).background, EffectRunner.rectangleShape);
            ArrangementSpec top = Arrangements.top;
            HorizontalAlignment start = LayoutDefaults.alignStart;
            // The outer column fills the screen with the theme background; its children are laid
            // out top to bottom from the start edge.
            ColumnPolicy outerPolicy = Columns.columnMeasurePolicy(top, start, composer, 0);
            int outerKey = Long.hashCode(composer.compoundKeyHash);
            LocalMap outerLocals = composer.currentLocalMap();
            UiModifier outerModifier = Modifiers.materialize(composer, backgroundModifier);
            ComposeNodes.companion.getClass();
            composer.startReusableNode();
            DefaultsSet nodeFactory = NodeFactories.nodeFactory;
            // A new layout node is created while inserting, and the existing one is reused
            // otherwise. The policy, locals, key and modifier are then written to whichever node
            // is current.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = LayoutDefaults.setMeasurePolicy;
            NodeUpdates.set(setPolicy, composer, outerPolicy);
            NodeUpdater setLocals = LayoutDefaults.setLocalMap;
            NodeUpdates.set(setLocals, composer, outerLocals);
            Integer outerKeyValue = outerKey;
            NodeUpdater setKey = LayoutDefaults.setCompoundKey;
            NodeUpdates.set(setKey, composer, outerKeyValue);
            NodeUpdates.syncKeyHash(composer);
            NodeUpdater setModifier = LayoutDefaults.setModifier;
            NodeUpdates.set(setModifier, composer, outerModifier);
            // The top bar's action content gets the sink, so it can act on the screen from there.
            ScreenParts.topBar("Who invited you?", null, UiHelpers.composableLambda(173705306, new SinkLambda(sink, (byte) 16), composer), composer, 390, 2);
            ScrollPosition scroll = InviteStateProvider.rememberScrollState(composer);
            BaseModifier root = BaseModifier.INSTANCE;
            // The inner column scrolls vertically inside 16 padding, with system-bar and window
            // padding added around it.
            UiModifier contentModifier = Modifiers.windowPadding(Modifiers.systemBarsPadding(Paddings.padding(InviteStateProvider.verticalScroll(root, scroll), 16.0F)));
            ColumnPolicy innerPolicy = Columns.columnMeasurePolicy(top, start, composer, 0);
            int innerKey = Long.hashCode(composer.compoundKeyHash);
            LocalMap innerLocals = composer.currentLocalMap();
            UiModifier innerModifier = Modifiers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, innerPolicy);
            NodeUpdates.set(setLocals, composer, innerLocals);
            Helpers.setKeyHash(innerKey, composer, setKey, composer);
            NodeUpdates.set(setModifier, composer, innerModifier);
            Texts.text("If a friend invited you to Chatnest, enter their invite code. It gives them credit for inviting you.",
                    null, ((EcColors) composer.consume(ThemeLocals.colors)).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 262138);
            // The giveaway line appears only when the loader reported a positive entry count. The
            // empty else group keeps both branches in a group of their own.
            if (entriesState.getIntValue() > 0) {
                composer.startReplaceGroup(-1719809988);
                int entries = entriesState.getIntValue();
                // Exactly one entry reads "1 entry"; any other count is formatted with the "
                // entries" suffix.
                Texts.text(StringFormatter.concat("You also get ", entries == 1 ? "1 entry" : Helpers.numberWithSuffix(entries, " entries"),
                        " in the Chatnest Giveaway. Join the giveaway to make them count."),
                        Paddings.paddingEdges(root, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L, null, FontWeights.medium, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1572912, 0, 262076);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1719563011);
                composer.endGroup(false);
            }
            Spacers.spacer(composer, Sizing.height(root, 16.0F));
            ScreenParts.inputCard(null, null, UiHelpers.composableLambda(-1204298188, new StateLambda(inputState, (byte) 9), composer), composer, 384, 3);
            // Both branches open a group, and the single endGroup after the if closes whichever
            // one was opened.
            if (message.length() > 0) {
                composer.startReplaceGroup(-471082129);
                Texts.text(message, Paddings.paddingEdges(root, 0.0F, 10.0F, 0.0F, 0.0F, 13),
                        ((EcColors) composer.consume(ThemeLocals.colors)).mutedText, 0L, null, FontWeights.medium, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1572912, 0, 262072);
            } else {
                composer.startReplaceGroup(-1718542243);
            }
            composer.endGroup(false);
            Spacers.spacer(composer, Sizing.height(root, 16.0F));
            // Sending is blocked while submittingState is true, so the button cannot start a
            // second send.
            boolean submitEnabled = codeValid && !(Boolean) submittingState.getValue();
            UiModifier buttonModifier = Sizing.fillMaxWidth(root, 1.0F);
            // Rebuilt when the validated code or any other captured value changes.
            boolean submitChanged = composer.changed(validatedCode) | composer.changed(initialCode) | composer.changed(source)
                    | composer.changedInstance(taskScope) | composer.changedInstance(container) | composer.changedInstance(context)
                    | composer.changedInstance(sink);
            // The state holders passed along (submitting, input, result) are not in the change
            // check, since each is created once and kept.
            Object submitSlot = composer.rememberedValue();
            if (submitChanged || submitSlot == empty) {
                submitSlot = new ClaimSubmitAction(validatedCode, initialCode, source, taskScope, submittingState, inputState, container,
                        context, sink, resultState);
                composer.updateRememberedValue(submitSlot);
            }
            Buttons.button((ClickAction) submitSlot, buttonModifier, submitEnabled, null, null, null, null, null, CommonUtils.submitLabel,
                    composer, 805306416, 504);
            // No deadline yet, or a deadline that fails to parse, shows nothing.
            String deadline = (String) deadlineState.getValue();
            if (deadline == null) {
                composer.startReplaceGroup(-1718328964);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1718328963);
                Object parsed;
                // Instant.parse expects ISO-8601 instant text. Any failure is caught and wrapped
                // in CaughtFailure, and the next line turns that into null.
                try {
                    parsed = Instant.parse(deadline);
                } catch (Throwable e) {
                    parsed = new CaughtFailure(e);
                }
                Instant instant = (Instant) (parsed instanceof CaughtFailure ? null : parsed);
                if (instant == null) {
                    composer.startReplaceGroup(1615181621);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1615181622);
                    // The instant is shown through the shared formatter, in the zone fixed when
                    // the class loaded.
                    Texts.text(StringFormatter.concat("You can enter a code until ", InviteClaimKt.dateTimeFormatter.format(instant), "."),
                            Paddings.paddingEdges(root, 0.0F, 12.0F, 0.0F, 0.0F, 13), ((EcColors) composer.consume(ThemeLocals.colors)).mutedText,
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TextStyles) composer.consume(ThemeStyles.localTextStyles)).caption, composer, 48, 0, 131064);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // The two endGroup(true) calls close the inner column and then the outer column, in
            // that order.
            composer.endGroup(true);
            composer.endGroup(true);
            // The dialog sits outside both columns and appears whenever a claim result is held.
            ClaimResult result = (ClaimResult) resultState.getValue();
            if (result == null) {
                composer.startReplaceGroup(-2076088212);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2076088211);
                // The dismiss action is built once over resultState.
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateClearAction(resultState, (byte) 15);
                    composer.updateRememberedValue(dismissSlot);
                }
                // The confirm content gets the result, context, sink and result state, and the
                // text content renders the result.
                InputSourceManager.alertDialog((ClickAction) dismissSlot,
                        UiHelpers.composableLambda(1232793600, new ResultConfirmContent(result, context, sink, resultState), composer), null, null,
                        CommonUtils.dialogTitle, UiHelpers.composableLambda(1342611397, new ResultTextContent(result, (byte) 25), composer), null,
                        0L, 0L, 0L, 0L, null, composer, 1769526, 0, 16284);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // As in showInviteStatus, the restarter replays the same code, source, sink and changed
        // bits.
        Key restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.restartBlock = new ClaimRestarter(code, source, sink, changed, (byte) 1);
        }
    }
}
