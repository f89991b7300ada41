/*
 * Collects Android view helpers, Compose UI for a list of drops, and small utilities for text,
 * numbers, files, audio samples and the main thread. The composable functions share one pattern:
 * open a restart group, fold the caller's change mask with their own parameter checks into a dirty
 * mask, then either emit nodes or skip, and finally store a block built from the same arguments so
 * the group can run again by itself. dropsList is the largest. It remembers four states (busy
 * flag, message, drop awaiting confirmation, drop whose details are open) and shares them with its
 * click handlers. Those states decide which card controls, hint row, actionPanel confirmation and
 * dropRow details it shows. The remaining static helpers have no shared state and depend only on
 * their arguments and the Android services they are handed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.compose.runtime.CompositionLocalMap;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import androidx.compose.animation.core.AnimationSpec;

/**
 * Holds no fields and only static members, so none of its methods keep state between calls.
 */
public abstract class DropUi {
    /**
     * Copies the four edges in left, top, right, bottom order without sorting or validating them,
     * so an inverted IntRect stays inverted in the Android Rect.
     */
    public static final Rect toRect(IntRect intRect) {
        return new Rect(intRect.left, intRect.top, intRect.right, intRect.bottom);
    }

    /**
     * Same edge-for-edge copy into the float Android RectF, with no normalisation of inverted
     * edges.
     */
    public static final RectF toRectF(FloatRect floatRect) {
        return new RectF(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom);
    }

    /**
     * Reverse of toRectF: copies the four RectF edges unchanged into a new FloatRect.
     */
    public static final FloatRect toFloatRect(RectF rectF) {
        return new FloatRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Delegates unchanged to StringHelpers.combine, passing both arguments in the same order.
     */
    public static String combine(int value, String text) {
        return StringHelpers.combine(value, text);
    }

    // C-style escaping; bytes outside printable ASCII become three-digit octal escapes.
    public static String escapeBytes(ByteSequence bytes) {
        // Capacity starts at the input length because each byte yields at least one char; escapes
        // only grow the builder past it.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte c = bytes.byteAt(i);
            // 34, 39 and 92 are the ASCII double quote, apostrophe and backslash; they are checked
            // before the switch because they are printable and would otherwise be copied without
            // their backslash prefix.
            if (c != 34) {
                if (c != 39) {
                    if (c != 92) {
                        // Control codes 7 through 13 get single-letter escapes; every other value
                        // falls to the default branch.
                        switch (c) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    // Bytes are signed, so values 128 to 255 arrive negative and
                                    // fail this range check along with 0 to 31 and 127, ending in
                                    // the octal path.
                                    if (c >= 32 && c <= 126) {
                                        builder.append((char) c);
                                        break;
                                    }
                                    // Octal digits come from bits 6-7, 3-5 and 0-2 of the byte.
                                    // Masking the first with 3 drops the sign extension of
                                    // negative bytes: byte -128 (0x80) gives digits 2, 0, 0 and
                                    // prints \200, and 127 prints \177.
                                    builder.append('\\');
                                    builder.append((char) ((c >>> 6 & 3) + 48));
                                    builder.append((char) ((c >>> 3 & 7) + 48));
                                    builder.append((char) ((c & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Only onConfirm is compared here (32 changed, 16 unchanged); the bits for onDismiss come
     * solely from the caller's changed mask.
     */
    public static final void actionPanel(Thunk onDismiss, Action onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(1529233856);
        int dirty = changed | (composer.changedInstance(onConfirm) ? 32 : 16);
        // 0x13 keeps bit 0 and the low two bits of both parameter slots; the result is 18 (2 + 16)
        // only when both slots read unchanged and bit 0 is clear, the one case where the second
        // argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // onDismiss is both the button callback and captured by SectionContent, while
            // onConfirm is captured only by AgeGateContent; each lambda gets a fixed integer key.
            AppHelpers.styledButton(onDismiss, Builders.actionPanelButton, null,
                    Dimens.composableLambda(-259822026, new SectionContent(onDismiss, (byte) 8), composer),
                    Builders.actionPanelTitle,
                    Dimens.composableLambda(447212499, new AgeGateContent(onConfirm, (byte) 1), composer), null, 0L, 0L,
                    0L, 0L, null, composer, 1772598, 0, 16276);
        } else {
            // Nothing relevant changed, so the content emitted last time is kept as it is.
            composer.skipToGroupEnd();
        }
        // A non-null key means this group can be re-run alone; its block captures the original
        // arguments and the unmodified changed mask so the re-run sees the same inputs.
        Key key = composer.endRestartGroup();
        if (key != null) {
            key.block = new ChoiceRequest(onDismiss, onConfirm, changed);
        }
    }

    public static final void labeledText(String label, String value, Composer composer, int changed) {
        composer.startRestartGroup(-1930514229);
        // Only value is compared; label gets no check of its own and relies on the caller's mask.
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Emits one row node: after it is created or reused, its measure policy, composition
            // locals, key hash and resolved modifier are written in that order.
            MeasurePolicy rowPolicy = MeasureLayouts.rowPolicy(Arrangements.start, UiDefaults.topAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifier = StreamUtils.resolveModifier(composer, modifierCompanion);
            LayoutNodes.companion.getClass();
            composer.startReusableNode();
            // While inserting, a fresh node is built from the factory; otherwise the node already
            // at this position is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(UiDefaults.setMeasurePolicy, composer, rowPolicy);
            Updater.set(UiDefaults.setCompositionLocals, composer, localMap);
            Integer integer = hashCode;
            Updater.set(UiDefaults.setCompositeKeyHash, composer, integer);
            Updater.commit(composer);
            Updater.set(UiDefaults.setModifier, composer, modifier);
            // Label uses the secondary text color from the color local and a 92-unit start
            // modifier, so values beside labels start at the same offset.
            TextLabels.textLabel(label, LayoutModifiers.paddingHorizontalStart(modifierCompanion, 92.0F),
                    ((EcColors) composer.consume(ColorLocals.colorsLocal)).secondaryText, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262136);
            // dirty >> 3 & 0xe moves value's change bits from the second parameter slot into the
            // first, so textLabel learns whether its text changed: a changed value (32) becomes 4.
            TextLabels.textLabel(value, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe, 0, 262142);
            // Closes the row node opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        Key key = composer.endRestartGroup();
        if (key != null) {
            // Re-run block keeps label, value and the original changed mask.
            key.block = new HeaderLambda((byte) 1, changed, label, value);
        }
    }

    public static final void dropRow(DropItem dropItem, Thunk onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-302525126);
        // dropItem occupies the first slot, so its bits are 4 changed and 2 unchanged; onDismiss
        // is not compared.
        int dirty = changed | (composer.changedInstance(dropItem) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Both ActionLambda instances capture dropItem and differ only in their byte tag, 0
            // and 1; onDismiss drives the button and the SectionContent lambda.
            AppHelpers.styledButton(onDismiss,
                    Dimens.composableLambda(-791083646, new SectionContent(onDismiss, (byte) 9), composer), null, null,
                    Dimens.composableLambda(209157766, new ActionLambda(dropItem, (byte) 0), composer),
                    Dimens.composableLambda(-614523705, new ActionLambda(dropItem, (byte) 1), composer), null, 0L,
                    0L, 0L, 0L, null, composer, 1769526, 0, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        Key key = composer.endRestartGroup();
        if (key != null) {
            // Re-run block captures dropItem, onDismiss and the caller's mask.
            key.block = new ChoiceRequest((byte) 27, changed, dropItem, onDismiss);
        }
    }

    public static final void dropsList(List list, EarningStatusSync sync, DropsConfig2 config, DropCallbacks callbacks,
            Thunk onAction, Composer composer, int changed) {
        // Setters, arrangement and alignments are read once into locals because the column, every
        // card and every nested row below reuse them.
        NodeSetter setModifier = UiDefaults.setModifier;
        NodeSetter setKeyHash = UiDefaults.setCompositeKeyHash;
        NodeSetter setLocals = UiDefaults.setCompositionLocals;
        NodeSetter setPolicy = UiDefaults.setMeasurePolicy;
        RowArrangement start = Arrangements.start;
        VerticalAlignment centerVertically = UiDefaults.centerVertically;
        HorizontalAlignment startAlignment = UiDefaults.startAlignment;
        // getClass() on list, sync, callbacks and onAction throws NullPointerException at once
        // when any is null; config is allowed to be null.
        list.getClass();
        sync.getClass();
        // status is read from sync before the group opens and is consulted after the loop to
        // choose the hint text and the extra buttons.
        MutableState status = sync.statusState;
        callbacks.getClass();
        onAction.getClass();
        composer.startRestartGroup(1460040299);
        int dirty;
        // Each parameter has a 3-bit slot: list 2/4, sync 16/32, config 128/256, callbacks
        // 1024/2048, onAction 8192/16384 for unchanged/changed. Masked with 0x2493 the mask equals
        // 9362 (2+16+128+1024+8192) only when all five read unchanged and bit 0 is clear, which is
        // the only way active becomes false.
        boolean active = ((dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(sync) ? 32 : 16)
                | (composer.changedInstance(config) ? 256 : 128) | (composer.changed(callbacks) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192)) & 0x2493) != 9362;
        if (composer.shouldExecute(dirty & 1, active)) {
            // Container is fetched from the context local on every execution and passed to both
            // the click handler and the confirm handler; their change checks include it.
            AppContainer container = InviteStateProvider.loadDropsConfig((Context) composer.consume(ViewLocal.contextLocal));
            // Four remembered states are created once in this fixed order: busy flag, message
            // text, drop awaiting confirmation, drop with details open. Remembered values are
            // matched by position, so reordering these calls would hand each state the wrong slot.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = RememberDefaults.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState busyState = (MutableState) remembered;
            Object rememberedMessage = composer.rememberedValue();
            if (rememberedMessage == empty) {
                rememberedMessage = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedMessage);
            }
            MutableState messageState = (MutableState) rememberedMessage;
            Object rememberedPending = composer.rememberedValue();
            if (rememberedPending == empty) {
                rememberedPending = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedPending);
            }
            MutableState pendingDropState = (MutableState) rememberedPending;
            Object rememberedDetails = composer.rememberedValue();
            if (rememberedDetails == empty) {
                rememberedDetails = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedDetails);
            }
            MutableState detailsDropState = (MutableState) rememberedDetails;
            // Set to 1 only when a config is present and its webEarning flag is false; a null
            // config counts as earning available (0).
            int earningUnavailable;
            if (config != null && !config.webEarning) {
                earningUnavailable = 1;
            } else {
                earningUnavailable = 0;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier listModifier = LayoutModifiers.fillWidth(Padding.paddingOf(modifierCompanion, 16.0F, 4.0F), 1.0F);
            // Outer column stacks its children 8 units apart, start-aligned, inside a full-width
            // modifier padded by 16 and 4.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(
                    new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 9)), startAlignment, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = StreamUtils.resolveModifier(composer, listModifier);
            LayoutNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = NodeFactories.nodeFactory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, localMap);
            CompositionHelpers.updateKeyHash(hashCode, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, columnModifier);
            // All per-drop cards sit in one replace group, so the number of cards can change
            // between runs without disturbing the groups after the loop.
            composer.startReplaceGroup(-1370560565);
            // The raw list is cast per element; a non-DropItem entry fails with ClassCastException
            // here.
            for (DropItem drop : (List<DropItem>) list) {
                androidx.compose.runtime.snapshots.SnapshotStateMap progressById = sync.progressById;
                String dropId = drop.id;
                int goal = drop.goal;
                StatusItem progress = drop.progress;
                // Progress saved in sync.progressById for this id wins over the drop's own
                // progress. The status falls back to progress.status when the saved entry is
                // missing or has a null status, but percent and minutes take the saved entry
                // whenever it exists, even with a null status.
                StatusItem saved = (StatusItem) progressById.get(dropId);
                String dropStatus;
                if (saved == null || (dropStatus = saved.status) == null) {
                    if (progress != null) {
                        dropStatus = progress.status;
                    } else {
                        dropStatus = null;
                    }
                }
                int percent = saved != null ? saved.percent : progress != null ? progress.percent : 0;
                int minutes;
                if (saved != null) {
                    minutes = saved.minutes;
                } else if (progress != null) {
                    minutes = progress.minutes;
                } else {
                    // With no progress of any kind, minutes default to goal * 60: a goal of 2
                    // gives 120, and percent stays 0.
                    minutes = goal * 60;
                }
                // Each card is a full-width column on the theme surface with 12-unit rounded
                // corners and 12-unit inner padding.
                Modifier cardModifier = Padding.paddingAll(ThemeValues.background(
                        Builders.padding(LayoutModifiers.fillWidth(modifierCompanion, 1.0F), RoundedShapes.of(12.0F)),
                        ThemeValues.currentTheme(composer).surface, Equality.rectangleShape), 12.0F);
                ColumnPolicy cardPolicy = ColumnLayouts.columnPolicy(Arrangements.top, startAlignment, composer, 0);
                int cardKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap cardLocals = composer.currentCompositionLocalMap();
                Modifier cardNodeModifier = StreamUtils.resolveModifier(composer, cardModifier);
                LayoutNodes.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, cardPolicy);
                Updater.set(setLocals, composer, cardLocals);
                CompositionHelpers.updateKeyHash(cardKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, cardNodeModifier);
                // Header row: a "DROP" tag in primary color, a 6-unit spacer, the campaign name,
                // then the codes-left text.
                MeasurePolicy headerPolicy = MeasureLayouts.rowPolicy(start, centerVertically, composer, 48);
                int headerKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                Modifier headerNodeModifier = StreamUtils.resolveModifier(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, headerPolicy);
                Updater.set(setLocals, composer, headerLocals);
                CompositionHelpers.updateKeyHash(headerKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, headerNodeModifier);
                long primary = ThemeValues.currentTheme(composer).primary;
                LocalKey textStyleLocal = ThemeStyles.localTextStyle;
                FontStyleSpec labelStyle = ((TextStyle) composer.consume(textStyleLocal)).labelStyle;
                TextLabels.textLabel("DROP", null, primary, 0L, null, FontWeights.label, null, 0L, null, 0L, 0, false, 0,
                        0, labelStyle, composer, 1572870, 0, 131002);
                Spacers.spacer(composer, LayoutModifiers.paddingHorizontalStart(modifierCompanion, 6.0F));
                // Weight 1 with fill set gives the campaign name whatever width is left after the
                // tag and the codes-left text.
                TextLabels.textLabel(drop.campaign.name, new WeightModifier(1.0F, true),
                        ThemeValues.currentTheme(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 2, false,
                        1, 0, ((TextStyle) composer.consume(textStyleLocal)).bodyStyle, composer, 0, 24960, 110584);
                int codesLeft = drop.codesLeft;
                TextLabels.textLabel(DropCardTexts.codesLeft(codesLeft), null,
                        ThemeValues.currentTheme(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, ((TextStyle) composer.consume(textStyleLocal)).bodyStyle, composer, 0, 0, 131066);
                // Closes the header row node; the subtitle below belongs to the card column.
                composer.endGroup(true);
                TextLabels.textLabel(drop.subtitle,
                        Padding.paddingHorizontalVertical(modifierCompanion, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null,
                        FontWeights.subtitle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262076);
                // The progress bar and status line appear for any status except "stopped"; a null
                // status or "stopped" takes the else branch.
                if (dropStatus != null && !dropStatus.equals("stopped")) {
                    composer.startReplaceGroup(1164810878);
                    // The progress lambda is rebuilt only when percent or minutes change, so
                    // unrelated recompositions keep the same instance.
                    boolean progressChanged = composer.changed(percent) | composer.changed(minutes);
                    Object progressRemembered = composer.rememberedValue();
                    if (progressChanged || progressRemembered == empty) {
                        progressRemembered = new ProgressLambda(percent, minutes);
                        composer.updateRememberedValue(progressRemembered);
                    }
                    Thunk progressValue = (Thunk) progressRemembered;
                    Modifier progressModifier = Padding.paddingHorizontalVertical(
                            LayoutModifiers.fillWidth(modifierCompanion, 1.0F), 0.0F, 8.0F, 0.0F, 4.0F, 5);
                    long progressColor;
                    // "earned" uses the theme highlight color and every other status the primary
                    // color; each branch opens its own group key so the two branches stay
                    // distinct.
                    if (dropStatus.equals("earned")) {
                        composer.startReplaceGroup(-378059216);
                        progressColor = ThemeValues.currentTheme(composer).highlight;
                    } else {
                        composer.startReplaceGroup(-378058481);
                        progressColor = ThemeValues.currentTheme(composer).primary;
                    }
                    composer.endGroup(false);
                    Spinner.show(progressValue, progressModifier, progressColor,
                            ThemeValues.currentTheme(composer).muted, 0, 0.0F, null, composer, 48, 112);
                    TextLabels.textLabel(DropText.statusText(percent, goal, dropStatus), null,
                            ThemeValues.currentTheme(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, ((TextStyle) composer.consume(textStyleLocal)).bodyStyle, composer, 0, 0,
                            131066);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1165344729);
                    // With earning available this shows statusText for zero percent and no status;
                    // otherwise a fixed hint that earning happens on other devices.
                    TextLabels.textLabel(earningUnavailable == 0 ? DropText.statusText(0, goal, null)
                            : "Watch in Streamly on iPhone, iPad or Mac to earn this drop.",
                            Padding.paddingHorizontalVertical(modifierCompanion, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                            ThemeValues.currentTheme(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, ((TextStyle) composer.consume(textStyleLocal)).bodyStyle, composer, 48, 0,
                            131064);
                    composer.endGroup(false);
                }
                // Actions row beneath the status, offset 8 units from above, holding the optional
                // start chip and the Details link.
                Modifier actionsModifier = Padding.paddingHorizontalVertical(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F,
                        13);
                MeasurePolicy actionsPolicy = MeasureLayouts.rowPolicy(start, centerVertically, composer, 48);
                int actionsKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap actionsLocals = composer.currentCompositionLocalMap();
                Modifier actionsNodeModifier = StreamUtils.resolveModifier(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, actionsPolicy);
                Updater.set(setLocals, composer, actionsLocals);
                CompositionHelpers.updateKeyHash(actionsKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, actionsNodeModifier);
                DropItem current;
                // The start chip appears only when earning is available and the drop has no status
                // or is stopped; it is disabled while busyState is true or when drop.state is not
                // "active".
                if (earningUnavailable == 0 && (dropStatus == null || dropStatus.equals("stopped"))) {
                    composer.startReplaceGroup(-1653776189);
                    boolean enabled = !(Boolean) busyState.getValue() && Equality.areEqual(drop.state, "active");
                    Modifier buttonModifier = LayoutModifiers.verticalPadding(modifierCompanion, 34.0F);
                    Insets contentPadding = Padding.insetsOf(14.0F, 2);
                    Insets defaultPadding = ButtonStyles.contentPadding;
                    androidx.compose.material3.ButtonColors colors = ButtonStyles.colors(ThemeValues.currentTheme(composer).background,
                            Palette.contentColor, composer, 12);
                    // (dirty & 0x1c00) == 2048 and (dirty & 0xe000) == 16384 test the changed bits
                    // of callbacks and onAction; those, or a new container, sync or drop instance,
                    // rebuild the DropClickHandler, otherwise the remembered handler is reused.
                    boolean handlerChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(container)
                            | composer.changedInstance(sync) | (dirty & 0xe000) == 16384
                            | composer.changedInstance(drop);
                    Object handler = composer.rememberedValue();
                    if (!handlerChanged && handler != empty) {
                        current = drop;
                    } else {
                        current = drop;
                        // The handler shares busyState, messageState and pendingDropState with
                        // this function, so anything it writes there redraws the chip, the message
                        // row and the confirmation panel.
                        DropClickHandler clickHandler = new DropClickHandler(drop, callbacks, busyState, container,
                                sync, onAction, messageState, pendingDropState);
                        composer.updateRememberedValue(clickHandler);
                        handler = clickHandler;
                    }
                    // The chip label lambda captures busyState, so its content is drawn from the
                    // same flag that disables the chip.
                    Stacks.actionChip((Thunk) handler, buttonModifier, enabled, null, colors, null, null,
                            contentPadding,
                            Dimens.composableLambda(575439779, new StreamScreenContent2(busyState, (byte) 11), composer),
                            composer, 817889328, 360);
                    Spacers.spacer(composer, LayoutModifiers.paddingHorizontalStart(modifierCompanion, 8.0F));
                    composer.endGroup(false);
                } else {
                    // Empty group with its own key keeps this branch structurally distinct from
                    // the chip branch.
                    current = drop;
                    composer.startReplaceGroup(-1653267820);
                    composer.endGroup(false);
                }
                Modifier detailsModifier = Builders.padding(modifierCompanion, RoundedShapes.of(8.0F));
                boolean detailsChanged = composer.changedInstance(current);
                Object detailsHandler = composer.rememberedValue();
                // The details handler is rebuilt when the drop instance changes; it captures
                // detailsDropState, whose non-null value opens dropRow after the column.
                if (detailsChanged || detailsHandler == empty) {
                    detailsHandler = new DetailsLambda(current, detailsDropState, (byte) 24);
                    composer.updateRememberedValue(detailsHandler);
                }
                TextLabels.textLabel("Details",
                        Padding.paddingOf(UiUtils.withClickableSemantics(detailsModifier, false, null, null,
                                (Thunk) detailsHandler, 15), 8.0F, 6.0F),
                        ThemeValues.currentTheme(composer).primary, 0L, null, FontWeights.link, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 262072);
                // These two ends close the actions row and then the card column.
                composer.endGroup(true);
                composer.endGroup(true);
            }
            ReadableState message = messageState;
            // Ends the replace group that wraps the loop.
            composer.endGroup(false);
            // A message written by a handler takes precedence; only when it is null is a hint
            // derived from the sync status.
            String value = (String) message.getValue();
            if (value == null) {
                Set statuses = DropText.statuses;
                String statusValue = (String) status.getValue();
                if (statusValue != null) {
                    // Null or unrecognised statuses give no hint; "stalled" and "paused" share one
                    // text.
                    switch (statusValue) {
                        case "stalled":
                            value = "Earning resumes when the stream plays.";
                            break;
                        case "not_eligible":
                            value = "You can\u2019t earn this drop.";
                            break;
                        case "earned":
                            value = "Your code is ready in Streamly on iPhone or Mac.";
                            break;
                        case "hidden":
                            value = "Keep the stream on screen to earn.";
                            break;
                        case "paused":
                            value = "Earning resumes when the stream plays.";
                            break;
                        case "network_limit":
                            value = "Too many accounts are earning this drop from your network today.";
                            break;
                        case "not_playing_everycord":
                            value = "Watch here on Streamly to earn.";
                            break;
                        case "idle":
                            value = "Still watching? Tap Keep earning.";
                            break;
                        case "drop_paused":
                            value = "This drop is paused for now.";
                            break;
                        case "another_stream":
                            value = "You\u2019re earning on another stream.";
                            break;
                        case "exhausted":
                            value = "Every code is set aside. You\u2019re in line if more are added.";
                            break;
                        case "not_live":
                            value = "Earning resumes when the stream is live on Streamly.";
                            break;
                        case "earning_off":
                            value = "Earning is paused for now.";
                            break;
                        default:
                            value = null;
                            break;
                    }
                } else {
                    value = null;
                }
                // Status hints only show while earning is visible, except for the two that always apply.
                if (value == null || !(Boolean) sync.getBusy().getValue()
                        && !Equality.areEqual((String) status.getValue(), "earning_off")
                        && !Equality.areEqual((String) status.getValue(), "exhausted")) {
                    value = null;
                }
            }
            boolean nodeEnded;
            // A message or surviving hint gets its own row under the cards, with optional action
            // buttons beside the text.
            if (value != null) {
                composer.startReplaceGroup(465599675);
                MeasurePolicy messagePolicy = MeasureLayouts.rowPolicy(start, centerVertically, composer, 48);
                int messageKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap messageLocals = composer.currentCompositionLocalMap();
                Modifier messageModifier = StreamUtils.resolveModifier(composer, modifierCompanion);
                LayoutNodes.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, messagePolicy);
                Updater.set(setLocals, composer, messageLocals);
                CompositionHelpers.updateKeyHash(messageKeyHash, composer, setKeyHash, composer);
                TextLabels.textLabel(value,
                        NavigationHelper.withPadding(composer, messageModifier, setModifier, 1.0F, true),
                        ((EcColors) composer.consume(ColorLocals.colorsLocal)).secondaryText, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, ((TextStyle) composer.consume(ThemeStyles.localTextStyle)).bodyStyle,
                        composer, 0, 0, 131064);
                // "Keep earning" shows only for the idle status when no handler message is set; it
                // is a remembered method reference to sync.keepEarning, rebuilt when the sync
                // instance changes.
                if ((String) message.getValue() == null && Equality.areEqual((String) status.getValue(), "idle")) {
                    composer.startReplaceGroup(282608611);
                    boolean syncChanged = composer.changedInstance(sync);
                    Object keepEarning = composer.rememberedValue();
                    if (syncChanged || keepEarning == empty) {
                        MethodReference reference = new MethodReference(0, sync, EarningStatusSync.class,
                                "keepEarning", "keepEarning()V", 0, (byte) 13);
                        composer.updateRememberedValue(reference);
                        keepEarning = reference;
                    }
                    Stacks.actionIcon((Thunk) (FunctionRef) keepEarning, null, false, null, null, null,
                            Builders.keepEarningLabel, composer, 805306368, 510);
                } else {
                    // Alternate empty group key so the button and no-button cases occupy different
                    // groups.
                    composer.startReplaceGroup(170996738);
                }
                composer.endGroup(false);
                // "Earn here" follows the same rule for the another_stream status, calling
                // sync.earnHere through a remembered reference.
                if ((String) message.getValue() == null
                        && Equality.areEqual((String) status.getValue(), "another_stream")) {
                    composer.startReplaceGroup(282613181);
                    boolean syncChanged = composer.changedInstance(sync);
                    Object earnHere = composer.rememberedValue();
                    if (syncChanged || earnHere == empty) {
                        MethodReference reference = new MethodReference(0, sync, EarningStatusSync.class, "earnHere",
                                "earnHere()V", 0, (byte) 14);
                        composer.updateRememberedValue(reference);
                        earnHere = reference;
                    }
                    Stacks.actionIcon((Thunk) (FunctionRef) earnHere, null, false, null, null, null,
                            Builders.earnHereLabel, composer, 805306368, 510);
                } else {
                    composer.startReplaceGroup(171132642);
                }
                composer.endGroup(false);
                nodeEnded = true;
                // Closes the message row node, then its replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                nodeEnded = true;
                composer.startReplaceGroup(466066721);
                composer.endGroup(false);
            }
            // Closes the outer column node; the two panels below are emitted after it.
            composer.endGroup(true);
            // A drop waiting for confirmation opens actionPanel; its dismiss lambda is remembered
            // once and holds pendingDropState.
            DropItem pendingDrop = (DropItem) pendingDropState.getValue();
            if (pendingDrop == null) {
                composer.startReplaceGroup(931849780);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(931849781);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(pendingDropState, (byte) 19);
                    composer.updateRememberedValue(dismiss);
                }
                Thunk onDismiss = (Thunk) dismiss;
                // nodeEnded is always true by this point, so the first term is just whether
                // onAction's changed bits are set; changes in callbacks, container, sync or the
                // pending drop also rebuild the ConfirmHandler.
                boolean confirmChanged = ((dirty & 0xe000) != 16384 ? false : nodeEnded)
                        | ((dirty & 0x1c00) == 2048 | composer.changedInstance(container)
                                | composer.changedInstance(sync))
                        | composer.changedInstance(pendingDrop);
                Object confirm = composer.rememberedValue();
                if (confirmChanged || confirm == empty) {
                    // The confirm handler receives the same busy, message and pending-drop states
                    // as the click handler, plus the pending drop itself.
                    ConfirmHandler handler = new ConfirmHandler(callbacks, pendingDropState, message, container,
                            pendingDrop, busyState, sync, onAction, (byte) 1);
                    composer.updateRememberedValue(handler);
                    confirm = handler;
                }
                actionPanel(onDismiss, (Action) confirm, composer, 6);
                composer.endGroup(false);
            }
            DropItem detailsDrop = (DropItem) detailsDropState.getValue();
            if (detailsDrop == null) {
                composer.startReplaceGroup(932235916);
            } else {
                composer.startReplaceGroup(932235917);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(detailsDropState, (byte) 20);
                    composer.updateRememberedValue(dismiss);
                }
                Thunk onDismiss = (Thunk) dismiss;
                DropItemCompanion companion = DropItem.Companion;
                // Details panel for the drop stored in detailsDropState, with a remembered
                // DismissLambda that holds that state.
                dropRow(detailsDrop, onDismiss, composer, 56);
            }
            // Closes whichever details group was opened; each branch opens exactly one.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        Key key = composer.endRestartGroup();
        if (key != null) {
            // Re-run block captures all five arguments and the original changed mask.
            key.block = new DropsListArgs(list, sync, config, callbacks, onAction, changed, (byte) 2);
        }
    }

    /**
     * Hands LazyFactory.require the message and whether the current thread is the main looper's
     * thread.
     */
    public static void checkMainThread() {
        LazyFactory.require("Not in application's main thread", isMainThread());
    }

    /**
     * Parses an ISO-8601 instant and formats it with a medium date and short time in the default
     * zone. Any throwable, including a parse error or null text, is caught rather than propagated.
     */
    public static final String formatInstant(String text) {
        Object formatted;
        try {
            formatted = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
                    .withZone(ZoneId.systemDefault()).format(Instant.parse(text));
        } catch (Throwable e) {
            formatted = new ResultFailure(e);
        }
        // The catch stores a ResultFailure instead of a string; this check maps that failure to an
        // empty string.
        return (String) (formatted instanceof ResultFailure ? "" : formatted);
    }

    public static final boolean equalLongs(long first, long second) {
        return first == second;
    }

    // Rounds nanoseconds to the nearest s, ms or µs and right-aligns the result in six columns.
    public static final String formatDuration(long nanos) {
        String text;
        // Negative ranges subtract half a unit before integer division, which truncates toward
        // zero, so rounding goes half away from zero for both signs: -1,500 ns gives -2,000 /
        // 1,000 = -2 µs.
        if (nanos <= -999500000L) {
            StringBuilder builder = new StringBuilder();
            text = TextAppend.join((nanos - 500000000L) / 1000000000L, " s ", builder);
        } else if (nanos <= -999500L) {
            StringBuilder builder = new StringBuilder();
            text = TextAppend.join((nanos - 500000L) / 1000000L, " ms", builder);
        } else if (nanos <= 0L) {
            StringBuilder builder = new StringBuilder();
            text = TextAppend.join((nanos - 500L) / 1000L, " \u00b5s", builder);
        } else if (nanos < 999500L) {
            StringBuilder builder = new StringBuilder();
            text = TextAppend.join((nanos + 500L) / 1000L, " \u00b5s", builder);
        } else if (nanos < 999500000L) {
            StringBuilder builder = new StringBuilder();
            text = TextAppend.join((nanos + 500000L) / 1000000L, " ms", builder);
        } else {
            StringBuilder builder = new StringBuilder();
            text = TextAppend.join((nanos + 500000000L) / 1000000000L, " s ", builder);
        }
        // %6s left-pads to six characters and never truncates longer text.
        return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
    }

    // Halves both floats packed into the high and low 32 bits.
    public static final long halveFloats(long packed) {
        // Shifting right 32 and casting to int takes the high word; masking with 0xffffffffL takes
        // the low word.
        float high = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
        float low = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
        long highBits = Float.floatToRawIntBits(high);
        // The low bits are masked so a negative int from floatToRawIntBits cannot sign-extend over
        // the high word. Raw bits keep NaN payloads as they are. For example, 4.0 and 1.0 become
        // 2.0 and 0.5.
        return Float.floatToRawIntBits(low) & 0xffffffffL | highBits << 32;
    }

    // Last element reached when stepping from start towards end.
    public static final int alignStep(int start, int end, int step) {
        // For step > 0 and start < end, end is pulled back by (end - start) mod step, with each %
        // lifted into 0..step-1 because Java's remainder keeps the dividend's sign. Example: start
        // 0, end 10, step 3 gives endRem 1, startRem 0, diff 1, so 9.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                // Only a zero step reaches here; 0 is returned if Errors.fail comes back.
                Errors.fail("Step is zero.");
                return 0;
            }
            // A negative step mirrors the case: end is pushed up by (start - end) mod |step|.
            // Example: start 10, end 0, step -3 gives startRem 1, endRem 0, result 1, the last of
            // 10, 7, 4, 1.
            if (start > end) {
                int negated = -step;
                int startMod = start % negated;
                int startRem = startMod < 0 ? startMod + negated : startMod;
                int endMod = end % negated;
                int diff = (startRem - (endMod < 0 ? endMod + negated : endMod)) % negated;
                return (diff < 0 ? diff + negated : diff) + end;
            }
        }
        // An empty range in the step's direction, such as start >= end with a positive step,
        // returns end unchanged.
        return end;
    }

    public static boolean isMainThread() {
        // True only when called on the thread owned by the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // try-with-resources closes the descriptor and the stream on every path; a
        // MappedByteBuffer stays usable after its channel is closed.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            // A null descriptor and any IOException, including FileNotFoundException for a missing
            // uri, both give null.
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                // Maps the whole file read-only from offset 0, using the size seen at mapping
                // time.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    // Reads a 16-bit little-endian sample; with several channels, returns their average.
    public static int averageSample(byte[] bytes, int frameIndex, int channel, int channelCount, int frameSize) {
        // Offset of the frame's first byte; channel c's sample starts 2 * c bytes further on.
        int frameOffset = frameIndex * frameSize;
        // With more than one channel the channel argument is ignored and all channels are
        // averaged; integer division truncates toward zero, so samples 100 and -51 sum to 49 and
        // give 24.
        if (1 < channelCount) {
            int sum = 0;
            for (int c = 0; c < channelCount; c++) {
                int offset = c * 2 + frameOffset;
                int low = bytes[offset] & 0xff;
                // The low byte is masked to 0..255 and the high byte shifted in; the short cast
                // keeps the 16-bit sign, so bytes 0x34, 0x12 give 4660 and 0xFF, 0xFF give -1.
                sum += (short) (bytes[offset + 1] << 8 | low);
            }
            return sum / channelCount;
        }
        // With a single channel the index is clamped to channelCount - 1, so channel 0 is read
        // whatever channel is asked for.
        int offset = Math.min(channel, channelCount - 1) * 2 + frameOffset;
        int low = bytes[offset] & 0xff;
        return (short) (bytes[offset + 1] << 8 | low);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Already on the main thread: the runnable runs synchronously and finishes before this
        // method returns.
        if (isMainThread()) {
            runnable.run();
            return;
        }
        // Otherwise it is queued on a Handler bound to the main looper; post returns false when
        // the message cannot be queued, and that result is handed to LazyFactory.require.
        LazyFactory.require("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(runnable));
    }
}
