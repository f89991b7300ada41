package unnamed;

import android.content.Context;
import androidx.compose.material3.ButtonColors;

import androidx.compose.runtime.MutableLongState;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.Unit;

/**
 * The capture screen's status card for a running recording or live stream (kind 0 of the first
 * commit's StreamUiLambda): the phase label, the elapsed time, the viewer count when live, the
 * YouTube video card, a row per destination, the microphone's mute button and the stop button.
 * It reads the capture's snapshot, mode and phase, the context its actions start the service
 * with, and a clock the screen advances (a served MutableLongState holding the wall-clock time).
 */
public final class CaptureStatusCard implements ComposableFunction {
    public final Object context;
    public final Object state;
    public final Object onAction;
    public final Object extra;
    public final MutableLongState flag;

    public CaptureStatusCard(final CaptureSnapshot state, final CaptureMode mode, final CapturePhase phase, final Context context, final MutableLongState clock) {
        this.state = state;
        this.onAction = mode;
        this.extra = phase;
        this.context = context;
        this.flag = clock;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        do {
                // Status card for an active recording or live stream: phase label, elapsed time,
                // optional viewer count, optional video card, one row per target, and the stop
                // button.
                final CaptureSnapshot recordingState = (CaptureSnapshot)this.state;
                final CaptureMode captureMode = (CaptureMode)this.onAction;
                final CapturePhase phase = (CapturePhase)this.extra;
                final Context context3 = (Context)this.context;
                final MutableLongState playbackClock = (MutableLongState)this.flag;
                // Node setters used for every row and column below. They are applied in the order
                // policy, locals, key hash, modifier.
                final ContentLambda3 helper = ThemeTokens.KIND_19;
                final ContentLambda3 helper2 = ThemeTokens.KIND_16;
                final ContentLambda3 helper3 = ThemeTokens.KIND_17;
                final ContentLambda3 helper4 = ThemeTokens.KIND_18;
                final Composer composer6 = (Composer)o2;
                final int intValue6 = (Integer)o3;
                if (composer6.shouldExecute(intValue6 & 0x1, (intValue6 & 0x11) != 0x10)) {
                    final HorizontalArrangement rowArrangement = Arrangements.START;
                    final VerticalAlignmentImpl rowAlignment = ThemeTokens.HORIZONTAL_CENTER;
                    final MeasurePolicy rowPolicy = MeasureLayouts.rowPolicy(rowArrangement, rowAlignment, composer6, 48);
                    final int rowKeyHash = Long.hashCode(composer6.compoundKeyHash);
                    final LocalMap rowLocals = composer6.currentLocals();
                    final EmptyModifier base = EmptyModifier.INSTANCE;
                    final Modifier rowModifier = CloseHelper.materialize(composer6, base);
                    composer6.startReusableNode();
                    final boolean inserting = composer6.inserting;
                    final NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused and only updated by the setters.
                    if (inserting) {
                        composer6.createNode(nodeFactory);
                    }
                    else {
                        composer6.useNode();
                    }
                    Updater.set(helper4, composer6, rowPolicy);
                    Updater.set(helper3, composer6, rowLocals);
                    KeyHashUpdater.apply(rowKeyHash, composer6, helper2, composer6);
                    Updater.set(helper, composer6, rowModifier);
                    final Modifier dotModifier = ClipModifiers.clip(LayoutModifiers.size(base, 10.0f), Shapes.CIRCLE);
                    final LocalKey colorsKey = ThemeLocals.COLORS;
                    LayoutHelpers.rememberContent(Backgrounds.background(dotModifier, ((EcColors)composer6.consume(colorsKey)).danger, ApiRoutes.DEFAULT_SHAPE), composer6, 0);
                    Spacers.spacer(composer6, LayoutModifiers.width(base, 8.0f));
                    // The label follows the phase's ordinal: 1 shows "Starting" and 3 shows
                    // "Stopping". Any other phase shows "Recording" or "Live", depending on
                    // capture mode. Reordering the RecordingPhase constants changes these labels.
                    final int ordinal = phase.ordinal();
                    String s5;
                    if (ordinal != 1) {
                        if (ordinal != 3) {
                            if (captureMode == CaptureMode.RECORD) {
                                s5 = "Recording";
                            }
                            else {
                                s5 = "Live";
                            }
                        }
                        else {
                            s5 = "Stopping";
                        }
                    }
                    else {
                        s5 = "Starting";
                    }
                    TextBlock.text(s5, null, 0L, 0L, null, BodyStyle.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 1572864, 0, 262078);
                    Spacers.spacer(composer6, new WeightModifier(1.0f, true));
                    final long now = playbackClock.getLongValue();
                    final long startedAt = recordingState.startedAt;
                    final List targets = recordingState.destinations;
                    // Whole seconds since the start, taking the millisecond difference divided by
                    // 1000 and truncated. An hour or more uses h:mm:ss, e.g. 3,725,000 ms gives
                    // 3725 s and "1:02:05". Under an hour uses m:ss, e.g. 125,000 ms gives "2:05".
                    // The leading field is never padded.
                    final long n3 = (now - startedAt) / 1000L;
                    String s6;
                    if (n3 >= 3600L) {
                        s6 = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{ n3 / 3600L, n3 / 60L % 60L, n3 % 60L }, 3));
                    }
                    else {
                        s6 = String.format("%d:%02d", Arrays.copyOf(new Object[]{ n3 / 60L, n3 % 60L }, 2));
                    }
                    TextBlock.text(s6, null, ((EcColors)composer6.consume(colorsKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262138);
                    // Closes the status row node opened above.
                    composer6.endGroup(true);
                    final Integer l = recordingState.viewerCount;
                    // The viewer count appears only in LIVE mode when a count is known. Exactly 1
                    // reads "1 viewer"; any other count, including 0, is formatted and pluralised.
                    if (captureMode == CaptureMode.LIVE && l != null) {
                        composer6.startReplaceGroup(-1117542343);
                        final int n4 = l;
                        String s8;
                        if (n4 == 1) {
                            s8 = "1 viewer";
                        }
                        else {
                            s8 = InviteStateProvider.formatCount(n4) + " viewers";
                        }
                        TextBlock.text(s8, ColumnInsets.paddingEach(base, 0.0f, 4.0f, 0.0f, 0.0f, 13), ((EcColors)composer6.consume(colorsKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle)composer6.consume(ThemeStyles.TYPOGRAPHY)).small, composer6, 48, 0, 131064);
                        composer6.endGroup(false);
                    }
                    else {
                        composer6.startReplaceGroup(-1117380895);
                        composer6.endGroup(false);
                    }
                    // First valid YouTube video id among the connected accounts, or null
                    final Iterator iterator2 = ((List)FlowStates.collectAsState(StreamDestinations.ACCOUNTS, composer6).getValue()).iterator();
                    String videoId;
                    do {
                        if (!iterator2.hasNext()) {
                            videoId = null;
                            break;
                        }
                        final ConnectedService service = (ConnectedService)iterator2.next();
                        if (service.provider.equals("youtube")) {
                            final YouTubeAuth youTubeAuth = YouTubeAuth.INSTANCE;
                            final String watchUrl = service.watchUrl;
                            if (watchUrl != null) {
                                // Takes the text after "v=" up to the next '&', e.g.
                                // "watch?v=abc123&t=5" gives "abc123". A url without "v=" yields
                                // "", which fails the pattern.
                                videoId = StringUtils.substringBefore(StringUtils.substringAfter(watchUrl, "v=", ""), '&');
                                final Pattern videoIdPattern = Pattern.compile("[A-Za-z0-9_-]{6,20}");
                                if (videoIdPattern.matcher(videoId).matches()) {
                                    // In a do-while, continue jumps to the loop test. videoId is
                                    // non-null at that point, so the loop ends with this id.
                                    continue;
                                }
                            }
                        }
                        // Non-YouTube services, missing urls and ids that fail the pattern all
                        // reset videoId, so the loop moves on to the next service.
                        videoId = null;
                    } while (videoId == null);
                    // The video card appears only when live, running and an id was found.
                    if (captureMode == CaptureMode.LIVE && videoId != null && phase == CapturePhase.RUNNING) {
                        composer6.startReplaceGroup(-1117068787);
                        AppHelpers.tableH(ColumnInsets.paddingSymmetric(base, 0.0f, 10.0f, 1), 0.0f, ((EcColors)composer6.consume(ThemeLocals.COLORS)).divider, composer6, 6, 2);
                        VideoIdCard.content(videoId, null, composer6, 0);
                        composer6.endGroup(false);
                    }
                    else {
                        composer6.startReplaceGroup(-1116926559);
                        composer6.endGroup(false);
                    }
                    composer6.startReplaceGroup(-2114238187);
                    // Each target gets a divider, then a row with a weighted column for name and
                    // optional detail, followed by the status label.
                    for (final StreamTarget target : (List<StreamTarget>)targets) {
                        final Modifier dividerModifier = ColumnInsets.paddingSymmetric(base, 0.0f, 10.0f, 1);
                        final LocalKey targetColorsKey = ThemeLocals.COLORS;
                        AppHelpers.tableH(dividerModifier, 0.0f, ((EcColors)composer6.consume(targetColorsKey)).divider, composer6, 6, 2);
                        final MeasurePolicy targetRowPolicy = MeasureLayouts.rowPolicy(rowArrangement, rowAlignment, composer6, 48);
                        final int targetRowKeyHash = Long.hashCode(composer6.compoundKeyHash);
                        final LocalMap targetRowLocals = composer6.currentLocals();
                        final Modifier targetRowModifier = CloseHelper.materialize(composer6, base);
                        composer6.startReusableNode();
                        if (composer6.inserting) {
                            composer6.createNode(nodeFactory);
                        }
                        else {
                            composer6.useNode();
                        }
                        Updater.set(helper4, composer6, targetRowPolicy);
                        Updater.set(helper3, composer6, targetRowLocals);
                        KeyHashUpdater.apply(targetRowKeyHash, composer6, helper2, composer6);
                        final WeightModifier columnWeight = NavigationHelper.applyModifierWithWeight(composer6, targetRowModifier, helper, 1.0f, true);
                        final ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.TOP, ThemeTokens.VERTICAL_TOP, composer6, 0);
                        final int columnKeyHash = Long.hashCode(composer6.compoundKeyHash);
                        final LocalMap columnLocals = composer6.currentLocals();
                        final Modifier columnModifier = CloseHelper.materialize(composer6, columnWeight);
                        composer6.startReusableNode();
                        if (composer6.inserting) {
                            composer6.createNode(nodeFactory);
                        }
                        else {
                            composer6.useNode();
                        }
                        Updater.set(helper4, composer6, columnPolicy);
                        Updater.set(helper3, composer6, columnLocals);
                        KeyHashUpdater.apply(columnKeyHash, composer6, helper2, composer6);
                        Updater.set(helper, composer6, columnModifier);
                        final String s12 = target.name;
                        final TargetStatus status = target.status;
                        TextBlock.text(s12, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                        final String detail = target.detail;
                        // Both sides open a group with neighbouring keys and share the endGroup
                        // below. This lets the detail line appear or vanish without changing the
                        // group layout.
                        if (detail == null) {
                            composer6.startReplaceGroup(1859613507);
                        }
                        else {
                            composer6.startReplaceGroup(1859613508);
                            TextBlock.text(detail, null, ((EcColors)composer6.consume(targetColorsKey)).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, ((TextStyle)composer6.consume(ThemeStyles.TYPOGRAPHY)).small, composer6, 0, 24576, 114682);
                        }
                        composer6.endGroup(false);
                        // Closes the column node; the status label below goes into the row.
                        composer6.endGroup(true);
                        final String statusLabel = status.label;
                        // Status color follows the ordinal: 1 is success, 3 is danger, anything
                        // else is warning. Reordering TargetStatus changes these colors.
                        final int ordinal2 = status.ordinal();
                        long statusColor;
                        if (ordinal2 != 1) {
                            if (ordinal2 != 3) {
                                composer6.startReplaceGroup(-2136078331);
                                statusColor = ((EcColors)composer6.consume(targetColorsKey)).warning;
                                composer6.endGroup(false);
                            }
                            else {
                                composer6.startReplaceGroup(-2136079900);
                                statusColor = ((EcColors)composer6.consume(targetColorsKey)).danger;
                                composer6.endGroup(false);
                            }
                        }
                        else {
                            composer6.startReplaceGroup(-2136081979);
                            statusColor = ((EcColors)composer6.consume(targetColorsKey)).success;
                            composer6.endGroup(false);
                        }
                        TextBlock.text(statusLabel, null, statusColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262138);
                        // Closes the target's row node.
                        composer6.endGroup(true);
                        // The error line shows only for FAILED targets that carry an error text.
                        if (status == TargetStatus.FAILED && target.error != null) {
                            composer6.startReplaceGroup(452849581);
                            TextBlock.text(target.error, null, ((EcColors)composer6.consume(targetColorsKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle)composer6.consume(ThemeStyles.TYPOGRAPHY)).small, composer6, 0, 0, 131066);
                            composer6.endGroup(false);
                        }
                        else {
                            composer6.startReplaceGroup(452967784);
                            composer6.endGroup(false);
                        }
                    }
                    composer6.endGroup(false);
                    // Some targets only go live after the user confirms on the service's own site
                    boolean waitsForGoLive = false;
                    // An empty target list leaves the note hidden.
                    if (!targets.isEmpty()) {
                        final Iterator iterator4 = targets.iterator();
                        while (iterator4.hasNext()) {
                            if (!((StreamTarget)iterator4.next()).liveImmediately) {
                                waitsForGoLive = true;
                                break;
                            }
                        }
                    }
                    if (waitsForGoLive) {
                        composer6.startReplaceGroup(-1115903218);
                        TextBlock.text("Some services wait for you to choose Go live on their site before viewers see the stream.", ColumnInsets.paddingEach(base, 0.0f, 10.0f, 0.0f, 0.0f, 13), ((EcColors)composer6.consume(ThemeLocals.COLORS)).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle)composer6.consume(ThemeStyles.TYPOGRAPHY)).small, composer6, 54, 0, 131064);
                        composer6.endGroup(false);
                    }
                    else {
                        composer6.startReplaceGroup(-1115638943);
                        composer6.endGroup(false);
                    }
                    Spacers.spacer(composer6, LayoutModifiers.height(base, 14.0f));
                    // The secondary button appears only when the state asks for it and the phase
                    // is RUNNING.
                    if (recordingState.micActive && phase == CapturePhase.RUNNING) {
                        composer6.startReplaceGroup(-1115520058);
                        final boolean changed6 = composer6.changedInstance(context3) | composer6.changedInstance(recordingState);
                        Object secondaryAction = composer6.rememberedValue();
                        if (changed6 || secondaryAction == ComposerSlots.EMPTY) {
                            secondaryAction = new CaptureMuteAction(context3, recordingState);
                            composer6.updateRememberedValue(secondaryAction);
                        }
                        Stacks.outlinedButton((Thunk)secondaryAction, LayoutModifiers.fillMaxWidth(base, 1.0f), false, null, null, null, null, Dimens.composableLambda(-1812541913, new CaptureButtonLabels(recordingState, (byte)4), composer6), composer6, 805306416, 508);
                        Spacers.spacer(composer6, LayoutModifiers.height(base, 8.0f));
                        composer6.endGroup(false);
                    }
                    else {
                        composer6.startReplaceGroup(-1115063583);
                        composer6.endGroup(false);
                    }
                    // The stop button is disabled only during STOPPING. It can be pressed in every
                    // other phase, including while starting.
                    final boolean b6 = phase != CapturePhase.STOPPING;
                    final Modifier e11 = LayoutModifiers.fillMaxWidth(base, 1.0f);
                    final Insets buttonDefaults = ButtonStyles.DEFAULTS;
                    final ButtonColors stopColors = ButtonStyles.colors(((EcColors)composer6.consume(ThemeLocals.COLORS)).danger, 0L, composer6, 14);
                    final boolean i16 = composer6.changedInstance(context3);
                    Object stopAction = composer6.rememberedValue();
                    if (i16 || stopAction == ComposerSlots.EMPTY) {
                        stopAction = new CaptureStopAction(context3);
                        composer6.updateRememberedValue(stopAction);
                    }
                    Stacks.filledButton((Thunk)stopAction, e11, b6, null, stopColors, null, null, null, Dimens.composableLambda(-1832137263, new CaptureButtonLabels(captureMode, (byte)5), composer6), composer6, 805306416, 488);
                    break;
                }
                composer6.skipToGroupEnd();
                break;
        } while (false);
        return Unit.INSTANCE;
    }
}
