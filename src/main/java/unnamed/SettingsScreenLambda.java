/*
 * Packs several Compose UI lambda bodies into one TriFunction, and the kind byte chooses which
 * body invoke runs. Each constructor stores three captured objects. On each call, invoke casts
 * those objects together with its scope, composer and changed-flag arguments to the types the
 * chosen branch expects. It then either emits text, rows, buttons and dropdown items through the
 * composer, or calls V when the composer's S check returns false. Branches that build click
 * handlers take the value P returns and build a new handler, passed to k0, only when a dependency
 * check reports a change or P yields the empty marker. Every branch returns the Unit instance.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import unnamed.KotlinNames.Unit;
import unnamed.KotlinNames.Pair;

public final class SettingsScreenLambda implements TriFunction {
    /**
     * Chooses the switch branch in invoke. Values with no case of their own, such as 10, fall
     * through to the default branch.
     */
    public final byte kind;
    /**
     * The three captured values are untyped here. Each branch of invoke casts them to its own
     * types, so a value of the wrong type for its kind throws ClassCastException on the first
     * invoke.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Stores the captured values exactly as given. The caller must put each object in the slot its
     * kind's branch reads: for kind 3, first is a List of Strings, second a Consumer2 and third a
     * MutableState.
     */
    public SettingsScreenLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 6 and places each argument where case 6 reads it: the view model in first, the
     * summary in second, and the caption, which may be null, in third.
     */
    public SettingsScreenLambda(EditSummary previewFrame, String caption, VideoEditorViewModel videoEditorViewModel) {
        this.kind = (byte) 6;
        this.second = previewFrame;
        this.third = caption;
        this.first = videoEditorViewModel;
    }

    /**
     * Fixes kind 10, which has no case, so invoke runs the default branch. The context goes to
     * first, the catalog to second and the modifier to third, as that branch casts them.
     */
    public SettingsScreenLambda(ComposeModifier composeModifier, Context context, SparksCatalog sparksCatalog) {
        this.kind = (byte) 10;
        this.third = composeModifier;
        this.first = context;
        this.second = sparksCatalog;
    }

    /**
     * Every branch casts composerArg to Composer and changedArg to Integer. Case 6 casts scopeArg
     * to FlowScope and every other branch casts it to ColumnScope.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        float width = 0.0F;
        ModifierCompanion modifier = ModifierCompanion.instance;
        // Each branch compares the result of P with this marker, and equality forces a new handler
        // to be built.
        EmptyMarker empty = NullValues.empty;
        Unit unit = Unit.a;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        boolean noChange = false;
        // Each kind is the body of a different composable lambda.
        switch (kind) {
            // Dropdown of string options: each list entry becomes one item whose click handler
            // captures the callback, the entry's position and the expanded state.
            case 3:
                {
                    Iterable items = (List) first;
                    Consumer2 onSelect = (Consumer2) second;
                    MutableState expanded = (MutableState) third;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Dereferences the scope so that a null scope throws NullPointerException
                    // before anything is emitted.
                    columnScope.getClass();
                    // The body runs only when S returns true. Its second argument is false just
                    // when bits 0x11 of the flags equal 16: flags 16 give false, while flags 17 or
                    // 0 give true.
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                        int index = 0;
                        for (Object item : items) {
                            int nextIndex = index + 1;
                            // Index only goes negative after incrementing past Integer.MAX_VALUE.
                            // The overflow helper is called, and throw null ends the method if
                            // that helper returns.
                            if (index < 0) {
                                Lists.throwIndexOverflow();
                                throw null;
                            }
                            String text = (String) item;
                            ComposableLambdaImpl label = ComposableLambdas.composableLambda(1560525522, new TextLambda(text, (byte) 2), composer);
                            // The non-short-circuit operator makes both g and e run on every pass.
                            // The handler is rebuilt when the callback or this item's index
                            // differs.
                            boolean changed = composer.g(onSelect) | composer.e(index);
                            Object onClick = composer.P();
                            if (changed || onClick == empty) {
                                onClick = new IndexedSelectLambda(onSelect, index, expanded, (byte) 0);
                                composer.k0(onClick);
                            }
                            DropdownItems.item(label, (Thunk) onClick, null, null, null, false, null, null, composer, 6, 508);
                            index = nextIndex;
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Drop settings editor. It shows a row with the watch-minutes label and minus and plus
            // buttons, an account-age option row, and start and end date rows. Every handler
            // captures editState.
            case 4:
                {
                    DropState dropState = (DropState) first;
                    MutableState editState = (MutableState) second;
                    Context context = (Context) third;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Dereferences the scope so a null scope fails with NullPointerException.
                    columnScope.getClass();
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                        HorizontalBias alignment = BoxAlignments.centerVertically;
                        MeasurePolicy measurePolicy = MeasureLayouts.rowMeasurePolicy(Alignments.start, alignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        CompositionLocals locals = composer.m();
                        Modifier materialized = CloseHelper.materialize(composer, modifier);
                        UiNodes.companion.getClass();
                        composer.e0();
                        if (composer.S) {
                            composer.l(ThemeTokens.nodeConstructor);
                        } else {
                            composer.n0();
                        }
                        // Applies the measure policy, the composition locals, the key hash and the
                        // materialized modifier in that order. syncKeyHash runs after the key hash
                        // is set and before the modifier.
                        RandomSource.set(BoxAlignments.setMeasurePolicy, composer, measurePolicy);
                        RandomSource.set(BoxAlignments.setLocals, composer, locals);
                        Integer keyHash = hashCode;
                        RandomSource.set(BoxAlignments.setKeyHash, composer, keyHash);
                        RandomSource.syncKeyHash(composer);
                        RandomSource.set(BoxAlignments.setModifier, composer, materialized);
                        // minutes is read once and used for the label and for both button limits.
                        int minutes = dropState.minutes;
                        TextBlock.text(TextWrap.around(minutes, "Watch ", " minutes"), new WeightModifier(1.0F, true), 0L, 0L, null, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                        // Minus is enabled only above 15, so 15 or less disables it. At 16 it
                        // stays enabled.
                        boolean canDecrease = minutes > 15;
                        boolean decreaseChanged = composer.g(editState);
                        Object onDecrease = composer.P();
                        if (decreaseChanged || onDecrease == empty) {
                            onDecrease = new StepLambda(editState, (byte) 28);
                            composer.k0(onDecrease);
                        }
                        ActionButton.iconButton((Thunk) onDecrease, null, canDecrease, null, null, null, ActionIcons.minusContent, composer, 805306368, 506);
                        // Plus is enabled only below 240, so 240 or more disables it. Together
                        // with the minus check, these limits keep the steppers from going past 15
                        // and 240 from the shown state.
                        boolean canIncrease = minutes < 240;
                        boolean increaseChanged = composer.g(editState);
                        Object onIncrease = composer.P();
                        if (increaseChanged || onIncrease == empty) {
                            onIncrease = new StepLambda(editState, (byte) 29);
                            composer.k0(onIncrease);
                        }
                        ActionButton.iconButton((Thunk) onIncrease, null, canIncrease, null, null, null, ActionIcons.plusContent, composer, 805306368, 506);
                        composer.q(true);
                        String ageLabel = TextFormat.suffix(dropState.minAgeDays, " days old");
                        Iterable ageOptions = DropState.ageOptions;
                        // Builds one label per age option by appending " days old" to its int
                        // value, so an option of 30 becomes "30 days old". The size helper only
                        // sets the list's starting capacity.
                        ArrayList ageLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(ageOptions, 10));
                        Iterator iterator = ageOptions.iterator();
                        while (iterator.hasNext()) {
                            ageLabels.add(((Number) iterator.next()).intValue() + " days old");
                        }
                        boolean ageChanged = composer.g(editState);
                        Object onAgeSelect = composer.P();
                        if (ageChanged || onAgeSelect == empty) {
                            // The age handler captures only editState, so only editState is
                            // checked before rebuilding it.
                            onAgeSelect = new StateUpdater2(editState, (byte) 17);
                            composer.k0(onAgeSelect);
                        }
                        ErrorMessages.optionRow("Accounts at least", ageLabel, ageLabels, (Consumer2) onAgeSelect, composer, 6);
                        Instant startsAt = dropState.startsAt;
                        // The date handlers also capture context and dropState, so a change to any
                        // of the three causes a rebuild.
                        boolean startChanged = composer.i(context) | composer.i(dropState) | composer.g(editState);
                        Object onStartPick = composer.P();
                        if (startChanged || onStartPick == empty) {
                            // The start and end pickers are the same lambda class with the same
                            // captures, distinguished only by kind 0 for start and 1 for end.
                            onStartPick = new DatePickLambda(context, dropState, editState, (byte) 0);
                            composer.k0(onStartPick);
                        }
                        Presets.dateRow("Starts", startsAt, (Thunk) onStartPick, composer, 6);
                        Instant endsAt = dropState.endsAt;
                        boolean endChanged = composer.i(context) | composer.i(dropState) | composer.g(editState);
                        Object onEndPick = composer.P();
                        if (endChanged || onEndPick == empty) {
                            onEndPick = new DatePickLambda(context, dropState, editState, (byte) 1);
                            composer.k0(onEndPick);
                        }
                        Presets.dateRow("Ends", endsAt, (Thunk) onEndPick, composer, 6);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Overflow menu of editor tools. It lists a header and then one item for each tool
            // flagged inMoreMenu, in entries order, and marks the currently selected tool.
            case 5:
                {
                    Consumer2 onSelect = (Consumer2) first;
                    EditorTool selectedTool = (EditorTool) second;
                    MutableState expanded = (MutableState) third;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    columnScope.getClass();
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                        TextBlock.text("More tools", Paddings.paddingSymmetric(modifier, 16.0F, 8.0F), ((EcColors) composer.k(ThemeStyles2.localColors)).textSecondary, Dimens3.sp(13), null, BodyStyle.medium,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597494, 0, 262056);
                        // Keeps only tools whose inMoreMenu flag is set. When none are flagged,
                        // only the header text is emitted.
                        ArrayList extraTools = new ArrayList<>();
                        Iterator iterator = EditorTool.entries.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (((EditorTool) next).inMoreMenu) {
                                extraTools.add(next);
                            }
                        }
                        Iterator toolIterator = extraTools.iterator();
                        while (toolIterator.hasNext()) {
                            EditorTool tool = (EditorTool) toolIterator.next();
                            ComposableLambdaImpl label = ComposableLambdas.composableLambda(-297154251, new ToolLabelLambda(tool, (byte) 0), composer);
                            // The tool's ordinal stands in for the tool when keying the handler,
                            // so each item rebuilds if its tool or the callback differs.
                            boolean changed = composer.g(onSelect) | composer.e(tool.ordinal());
                            Object onClick = composer.P();
                            if (changed || onClick == empty) {
                                onClick = new TriCaptureLambda(onSelect, tool, expanded, (byte) 8);
                                composer.k0(onClick);
                            }
                            // The check mark is passed only for the tool equal to selectedTool.
                            // When selectedTool matches none of the listed tools, no item gets
                            // one.
                            DropdownItems.item(label, (Thunk) onClick, null, ComposableLambdas.composableLambda(1713364088, new ToolLabelLambda(tool, (byte) 1), composer),
                                    tool == selectedTool ? ColumnHelper.checkMark : null, false, null, null, composer, 3078, 484);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Summary of the edited clip: length, resolution and speed rows, plus an audio status
            // row when no caption is given.
            case 6:
                {
                    EditSummary previewFrame = (EditSummary) second;
                    String caption = (String) third;
                    VideoEditorViewModel viewModel = (VideoEditorViewModel) first;
                    FlowScope flowScope = (FlowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Dereferences the flow scope so a null scope throws NullPointerException.
                    flowScope.getClass();
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                        ImageVector scheduleIcon = RandomSource.scheduleIcon;
                        // The icon is built only while the static cache is null, and the result is
                        // stored back. Later calls in the same process reuse the cached vector
                        // instead of rebuilding its path.
                        if (scheduleIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            ClipCallbacks2 fill = new ClipCallbacks2(Color2.black);
                            PathBuilder path = Paths.startAt(11.99F, 2.0F);
                            path.m(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                            path.z(4.47F, 10.0F, 9.99F, 10.0F);
                            path.m(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                            path.y(17.52F, 2.0F, 11.99F, 2.0F);
                            path.j();
                            path.v(12.0F, 20.0F);
                            path.n(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                            path.z(3.58F, -8.0F, 8.0F, -8.0F);
                            path.z(8.0F, 3.58F, 8.0F, 8.0F);
                            path.z(-3.58F, 8.0F, -8.0F, 8.0F);
                            path.j();
                            path.v(12.5F, 7.0F);
                            path.t(11.0F, 7.0F);
                            path.D(6.0F);
                            path.u(5.25F, 3.15F);
                            path.u(0.75F, -1.23F);
                            path.u(-4.5F, -2.67F);
                            path.j();
                            ImageVectorBuilder.addPath(builder, (ArrayList) path.Y, fill);
                            scheduleIcon = builder.build();
                            RandomSource.scheduleIcon = scheduleIcon;
                        }
                        List clips = ClipList.defaults;
                        // Dimensions and duration are copied from the summary before any row is
                        // emitted.
                        long durationUs = previewFrame.durationUs;
                        int frameHeight = previewFrame.height;
                        int frameWidth = previewFrame.width;
                        // Divides microseconds by 1E06 as a double, so 90,000,000 becomes 90.0
                        // seconds and 2,500,000 becomes 2.5 before formatting.
                        EditorPanels.infoRow("Edited length", scheduleIcon, ClipList.formatDuration(durationUs / 1E06), null, composer, 6, 8);
                        ImageVector aspectRatioIcon = ActionButton.aspectRatioIcon;
                        // Same lazy build-and-cache step as the schedule icon, but the result is
                        // stored in a different static field.
                        if (aspectRatioIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.AspectRatio", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            ClipCallbacks2 fill = new ClipCallbacks2(Color2.black);
                            PathBuilder path = new PathBuilder((byte) 0);
                            path.v(19.0F, 12.0F);
                            path.r(-2.0F);
                            path.D(3.0F);
                            path.r(-3.0F);
                            path.D(2.0F);
                            path.r(5.0F);
                            path.D(-5.0F);
                            path.j();
                            path.v(7.0F, 9.0F);
                            path.r(3.0F);
                            path.t(10.0F, 7.0F);
                            path.t(5.0F, 7.0F);
                            path.D(5.0F);
                            path.r(2.0F);
                            path.t(7.0F, 9.0F);
                            path.j();
                            path.v(21.0F, 3.0F);
                            path.t(3.0F, 3.0F);
                            path.n(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.D(14.0F);
                            path.n(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.r(18.0F);
                            path.n(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.t(23.0F, 5.0F);
                            path.n(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.j();
                            path.v(21.0F, 19.01F);
                            path.t(3.0F, 19.01F);
                            path.t(3.0F, 4.99F);
                            path.r(18.0F);
                            path.D(14.02F);
                            path.j();
                            ImageVectorBuilder.addPath(builder, (ArrayList) path.Y, fill);
                            aspectRatioIcon = builder.build();
                            ActionButton.aspectRatioIcon = aspectRatioIcon;
                        }
                        // Uses the same width and height twice: 1920 and 1080 give "1920 × 1080"
                        // and "1920 by 1080".
                        EditorPanels.infoRow("Resolution", aspectRatioIcon, frameWidth + " \u00d7 " + frameHeight, frameWidth + " by " + frameHeight, composer, 6, 0);
                        EditorPanels.infoRow("Speed", Dimens3.speedIcon(), ClipList.formatSpeed(previewFrame.speed), null, composer, 6, 8);
                        // A null caption adds the status row with the view model's audioEnabled
                        // value. A non-null caption adds nothing, and only the key passed to b0
                        // differs between the two branches.
                        if (caption == null) {
                            composer.b0(-1854304158);
                            EditorPanels.statusRow((Boolean) viewModel.audioEnabled.getValue(), composer, 0);
                        } else {
                            composer.b0(-1648831945);
                        }
                        // Runs after either branch, so both paths end with the same q(false) call.
                        composer.q(false);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Invite card. It shows the code, its description, a share button, the join and
            // download counts, and a details button when the invite has details.
            case 8:
                {
                    InviteMe invite = (InviteMe) first;
                    Context context = (Context) second;
                    ComposeModifier navigator = (ComposeModifier) third;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Dereferences the scope so a null scope throws NullPointerException.
                    columnScope.getClass();
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                        CompositionLocal colorsLocal = ThemeStyles2.localColors;
                        TextBlock.text("Your code", null, ((EcColors) composer.k(colorsLocal)).textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262138);
                        String code = invite.code;
                        TextAppearance headline = ((TextStyle) composer.k(ThemeStyles.localTextStyle)).f;
                        TextBlock.text(code, null, 0L, 0L, null, BodyStyle.semiBold, null, 0L, null, 0L, 0, false, 0, 0, headline, composer, 1572864, 0,
                                131006);
                        TextBlock.text(invite.description, null, ((EcColors) composer.k(colorsLocal)).textTertiary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262138);
                        ModifierCompanion base = ModifierCompanion.instance;
                        HashMix.spacer(composer, LayoutModifiers.height(base, 10.0F));
                        // The share handler captures context and invite, so it is rebuilt when
                        // either differs.
                        boolean changed = composer.i(context) | composer.i(invite);
                        Object onShare = composer.P();
                        if (changed || onShare == empty) {
                            onShare = new InviteShareAction(context, invite);
                            composer.k0(onShare);
                        }
                        ActionButton.button((Thunk) onShare, LayoutModifiers.fillMaxWidth(base, 1.0F), false, null, null, null, null, null, ComposableLambdas.shareButtonContent, composer, 805306416, 508);
                        InviteClaim claims = invite.claims;
                        // Builds the counts sentence by concatenation, so 3 joined and 5
                        // downloaded give a sentence starting "3 joined with your code, 5
                        // downloaded".
                        TextBlock.text(claims.joined + " joined with your code, " + claims.downloaded + " downloaded EveryCord.",
                                Paddings.paddingEach(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), ((EcColors) composer.k(colorsLocal)).textSecondary, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                        // The details button appears only when hasDetails is set. Each branch
                        // calls b0 with its own key, and both branches reach the q(false) that
                        // follows.
                        if (invite.hasDetails) {
                            composer.b0(-1566476495);
                            boolean navigatorChanged = composer.i(navigator);
                            Object onDetails = composer.P();
                            if (navigatorChanged || onDetails == empty) {
                                onDetails = new NavigatorLambda(navigator, (byte) 8);
                                composer.k0(onDetails);
                            }
                            ActionButton.iconButton((Thunk) onDetails, null, false, null, null, null, ComposableLambdas.secondaryButtonContent, composer, 805306368, 510);
                        } else {
                            composer.b0(-1316031143);
                        }
                        composer.q(false);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Runs for every kind without its own case, including kind 10 from the catalog
            // constructor. Kinds 0, 1, 2, 7 and 9 would also land here and cast their fields the
            // same way.
            default:
                {
                    ComposeModifier navigator = (ComposeModifier) third;
                    Context context = (Context) first;
                    SparksCatalog catalog = (SparksCatalog) second;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    columnScope.getClass();
                    // noChange is always false, so this condition matches the S check used by the
                    // other branches.
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16 ? true : noChange)) {
                        boolean changed = composer.i(navigator);
                        Object onHistory = composer.P();
                        if (changed || onHistory == empty) {
                            onHistory = new ScreenLambda(navigator, (byte) 9);
                            composer.k0(onHistory);
                        }
                        // Three link rows separated by two dividers. History uses the navigator,
                        // and the two Sparks links use context and catalog.
                        ComposableLambdas.linkRow("History", (Thunk) onHistory, composer, 6);
                        Modifier dividerModifier = Paddings.paddingSymmetricMasked(modifier, 0.0F, 6.0F, 1);
                        CompositionLocal colorsLocal = ThemeStyles2.localColors;
                        ColumnHelper.divider(dividerModifier, 0.0F, ((EcColors) composer.k(colorsLocal)).divider, composer, 6, 2);
                        // Both Sparks handlers capture context and catalog. They are the same
                        // lambda class distinguished only by kind 3 or 4.
                        boolean termsChanged = composer.i(context) | composer.i(catalog);
                        Object onTerms = composer.P();
                        if (termsChanged || onTerms == empty) {
                            onTerms = new SparksLinkLambda(context, catalog, (byte) 3);
                            composer.k0(onTerms);
                        }
                        ComposableLambdas.linkRow("Sparks Terms", (Thunk) onTerms, composer, 6);
                        ColumnHelper.divider(Paddings.paddingSymmetricMasked(modifier, 0.0F, 6.0F, 1), 0.0F, ((EcColors) composer.k(colorsLocal)).divider, composer, 6, 2);
                        boolean howChanged = composer.i(context) | composer.i(catalog);
                        Object onHowItWorks = composer.P();
                        if (howChanged || onHowItWorks == empty) {
                            onHowItWorks = new SparksLinkLambda(context, catalog, (byte) 4);
                            composer.k0(onHowItWorks);
                        }
                        ComposableLambdas.linkRow("How Sparks work", (Thunk) onHowItWorks, composer, 6);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
