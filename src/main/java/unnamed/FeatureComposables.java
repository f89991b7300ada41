/*
 * Builds the shared pieces of a settings-style Compose screen: divider, icon rows, segmented
 * option list, caption, collapsible header, slider row, banner, cards and a labelled switch, plus
 * small density and text-size helpers. Each composable follows one shape. It opens a restart
 * group, folds the caller's change flags and its own `composer.changed` checks into a dirty bit
 * set, then runs the body or skips to the group end. It always closes the group and, when a
 * recompose scope comes back, stores a block that can rerun the call with the same arguments.
 * Layout bodies emit a node the same way each time: compute measure policy, local map, key hash
 * and materialized modifier, then create or reuse the node, then apply the setters, emit the
 * children and end the node. Colors come from the `ColorLocals.COLORS` local, and interactive rows
 * read `BooleanLocal` to feed their click modifiers.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless holder of static colors, one composition local and composable helpers; every
 * composable takes a trailing `changed` flags word, and some also take a `defaults` bit mask whose
 * set bits mean "use the default for that parameter".
 */
public abstract class FeatureComposables {
    /**
     * Fixed colors built once from packed values. `HighlightColor` draws the border of the banner
     * and the action card. `BrightColor` and `DimColor` fill the option-list track in dark and
     * light themes. `BackdropColor` fills the selected chip in dark theme.
     */
    public static final long HighlightColor = ColorUtils.fromArgb(1300267136);
    public static final long DimColor = ColorUtils.fromArgb(527857280);
    public static final long BrightColor = ColorUtils.fromArgb(1031173760);
    public static final long BackdropColor = ColorUtils.fromLongValue(4281349693L);
    /**
     * Boolean local read by the interactive rows and passed as the second argument of `clickable`,
     * `selectable`, `toggleable` and `iconButton`; rows whose `enabled` is false pass `false`
     * instead of reading it.
     */
    public static final CompositionLocal BooleanLocal = new CompositionLocal(new BooleanFactory((byte) 18), (byte) 0);

    // Text size in sp that ignores the user's font scale.
    public static final long unscaledSp(float size, Composer composer) {
        // Divides by the current font scale so the framework's later multiplication cancels out.
        // For example, size 15 at font scale 2.0 yields 7.5, which renders at 15; at scale 1.0 the
        // size passes through unchanged.
        return TextUnits.makeTextUnit(4294967296L, size / ((Density) composer.consume(LayoutDirections.Density)).fontScale());
    }

    /** unscaledSp under the name LabelledActionContent and MenuLabels call. */
    public static final long toTextUnit(float size, Composer composer) {
        return unscaledSp(size, composer);
    }

    public static final boolean isHighDensity(Composer composer) {
        // Goes by the font scale, not pixel density: 1.5 or more gives true (1.5 → true, 1.3 →
        // false). `CollapsibleSection` uses this to switch from a row to a stacked column.
        return ((Density) composer.consume(LayoutDirections.Density)).fontScale() >= 1.5F;
    }

    // Width of a single pixel in dp.
    public static final float hairlineWidth(Composer composer) {
        // Converts one pixel through the current density, so on a density of 3 this is about 0.33
        // dp; borders drawn with it stay one physical pixel thick on every screen.
        return ((Density) composer.consume(LayoutDirections.Density)).toDp(1);
    }

    public static final TextStyle2 baseTextStyle(Composer composer) {
        // Starts from whatever `DEFAULT_STYLE` supplies at this point in the tree, so the result
        // follows the nearest provider rather than a fixed style.
        return TextStyle2.copy((TextStyle2) composer.consume(TextBlock.DEFAULT_STYLE), 0L, 0L, null, null, 0L, 0L, null, 16777151);
    }

    /** baseTextStyle under the name MenuLabels kind 27 calls. */
    public static final TextStyle2 readDensity(Composer composer) {
        return baseTextStyle(composer);
    }

    public static final void SectionDivider(int changed, Composer composer) {
        composer.startRestartGroup(1405098822);
        // Only the low force bit and the whole flags word are passed; any nonzero `changed` asks
        // for execution, so a caller passing 0 lets the composer decide whether to skip.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // One hairline-thick horizontal line in the palette's outline color; the trailing 0
            // and 1 are the divider's own flags and defaults words.
            Dividers.horizontalDivider(null, hairlineWidth(composer), ((EcColors) composer.consume(ColorLocals.COLORS)).outline,
                    composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        // `endRestartGroup` hands back a scope only when something in the body can trigger a
        // rerun; the stored block reruns this composable with the same `changed` value.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerRecompose(changed, (byte) 0);
        }
    }

    /**
     * Row with an 18 dp icon, an 8 dp gap and a 17 sp label on a 10 dp rounded, bordered surface,
     * at least 44 dp tall; clicking it calls `onClick`. When `fullWidth` is true (the default) the
     * row fills the parent's width.
     */
    public static final void IconToggleRow(String label, ImageVector icon, boolean selected, boolean fullWidth,
            ClickAction onClick, Composer composer, int changed, int defaults) {
        // Fails fast with a NullPointerException when no click callback is given, before any group
        // is opened.
        onClick.getClass();
        composer.startRestartGroup(388367596);
        // Each parameter has a three-bit slot above the force bit: slot 1 (bits 4–6) is `icon`,
        // where 32 means "changed" and 16 means "same". Slot 0, the label, is left as the caller
        // flagged it.
        int dirty = (composer.changed(icon) ? 32 : 16) | changed;
        // 0x180 fills slot 2, so `selected` is treated as static and never compared here.
        int dirtyWithSelected = dirty | 0x180;
        int fullWidthDefault = defaults & 8;
        if (fullWidthDefault != 0) {
            // With bit 8 of `defaults` set, `fullWidth` gets the static code in slot 3 (0xc00)
            // instead of a comparison. Otherwise it is compared only when the caller left that
            // slot empty.
            dirtyWithSelected = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirtyWithSelected |= composer.changed(fullWidth) ? 2048 : 1024;
        }
        int dirtyAll = dirtyWithSelected | (composer.changedInstance(onClick) ? 16384 : 8192);
        // Mask 0x2493 keeps the force bit plus the low bit of slots 0–4; the body is skipped only
        // when the result equals 0x2492 (9362), every slot saying "same". For instance, a changed
        // icon puts 32 instead of 16 in slot 1, its low bit is clear, so the sum differs and the
        // body runs.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (fullWidthDefault != 0) {
                // The default is applied inside the executing branch so the skip decision above is
                // made on the caller's flags, not on the substituted value.
                fullWidth = true;
            }
            RoundedShape shape = RoundedShapes.rounded(10.0F);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Height floor 44 dp with no maximum, then the rounded shape clips everything drawn
            // after it, including the background and the click ripple.
            Modifier clipped = ClipModifiers.clip(LayoutModifiers.heightIn(
                    fullWidth ? LayoutModifiers.fillMaxWidth(companion, 1.0F) : companion, 44.0F, 0.0F, 2), shape);
            CompositionLocal colorsLocal = ColorLocals.COLORS;
            // Surface background, then a 1 dp outline-colored border following the same rounded
            // shape.
            Modifier bordered = ComponentKit.border(ColorUtils.background(clipped,
                    ((EcColors) composer.consume(colorsLocal)).surface, CommonUtils.RectangleShape), 1.0F,
                    ((EcColors) composer.consume(colorsLocal)).outline, shape);
            // The local is read inside its own replace group so the read keeps a fixed slot
            // position in the composer's table.
            composer.startReplaceGroup(-440881357);
            boolean indicationEnabled = (Boolean) composer.consume(BooleanLocal);
            composer.end(false);
            // Click handling sits inside the padding, so the whole 16 × 11 dp padded area
            // responds; alpha 1.0 keeps the row fully opaque.
            Modifier rowModifier = ModifierExt.paddingSymmetric(ModifierExt.alpha(
                    Clickables.clickable(bordered, indicationEnabled, null, new SemanticsRole(0), onClick, 10), 1.0F),
                    16.0F, 11.0F);
            // Space-between arrangement with vertical centering; 54 is the flags word passed to
            // `rowMeasurePolicy`.
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Tokens.ArrangementSpaceBetween,
                    UiConstants.CenterVertically, composer, 54);
            // The key hash, local map and materialized modifier are all taken before the node
            // starts, because the setters below need them once the node exists.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materializeModifier(composer, rowModifier);
            UiNode.Companion.getClass();
            // A new node is built only while the composer is inserting; on recomposition the
            // existing node is reused and only the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.Constructor);
            } else {
                composer.useNode();
            }
            // Setter order here is the same in every node this class emits: measure policy,
            // locals, key hash (then committed), and finally the modifier.
            Updaters.set(UiConstants.SetMeasurePolicy, composer, rowPolicy);
            Updaters.set(UiConstants.SetLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(UiConstants.SetCompositeKeyHash, composer, keyHashValue);
            Updaters.commitKeyHash(composer);
            Updaters.set(UiConstants.SetModifier, composer, materialized);
            // `dirtyAll >> 3 & 0xe` moves `icon`'s slot (bits 4–6) down into slot 0, which matches
            // the icon's position as the first argument of `IconViews.icon`.
            IconViews.icon(icon, null, LayoutModifiers.size(companion, 18.0F),
                    ((EcColors) composer.consume(colorsLocal)).textPrimary, composer, dirtyAll >> 3 & 0xe | 0x1b0, 0);
            Spacers.spacer(composer, LayoutModifiers.width(companion, 8.0F));
            // The label is drawn in the primary text color at a fixed 17 sp that follows the
            // user's font scale, unlike `unscaledSp`.
            TextBlock.text(label, null, ((EcColors) composer.consume(colorsLocal)).textPrimary, TextUnits.sp(17), null,
                    FontWeights.Medium, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 1597446, 0,
                    261034);
            // `end(true)` closes the row node opened by `startReusableNode`; the icon, spacer and
            // text above become its children.
            composer.end(true);
            selected = true;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures every argument plus the original `changed` and `defaults`, so a
            // rerun recomputes defaults exactly as the first call did. Its last argument is 1 here
            // and 0 in `IconOptionRow`.
            scope.block = new IconRowRecompose(label, icon, selected, fullWidth, onClick, changed, defaults, (byte) 1);
        }
    }

    /**
     * Segmented control: one rounded track holding one equal-weight chip per string in `options`,
     * with the chip at `selectedIndex` highlighted. Tapping a chip routes through `onSelect` with
     * that chip's index, and a disabled list fades to 45 % and loses indication.
     */
    public static final void SelectableOptionList(List options, int selectedIndex, String label, boolean enabled,
            Action onSelect, Composer composer, int changed, int defaults) {
        // The four node setters are cached once because both the outer row and every chip in the
        // loop apply them.
        NodeSetter setModifier = UiConstants.SetModifier;
        NodeSetter setKeyHash = UiConstants.SetCompositeKeyHash;
        NodeSetter setLocalMap = UiConstants.SetLocalMap;
        NodeSetter setMeasurePolicy = UiConstants.SetMeasurePolicy;
        Shape rectangle = CommonUtils.RectangleShape;
        options.getClass();
        onSelect.getClass();
        composer.startRestartGroup(56297334);
        // Slot 0 (`options`) uses 4/2 and slot 1 (`selectedIndex`) uses 32/16 for changed/same;
        // both are always compared, whatever the caller flagged.
        int dirty = changed | (composer.changed(options) ? 4 : 2) | (composer.changed(selectedIndex) ? 32 : 16);
        int enabledDefault = defaults & 8;
        // Bit 8 of `defaults` marks `enabled` as defaulted (static code 0xc00); `onSelect` lands
        // in slot 4 as 16384 when a different instance is passed.
        int dirtyAll = (enabledDefault != 0 ? dirty | 0xc00 : dirty | (composer.changed(enabled) ? 2048 : 1024))
                | (composer.changedInstance(onSelect) ? 16384 : 8192);
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Read once and reused for the track color and for each selected chip's fill.
            boolean isDark = ((EcColors) composer.consume(ColorLocals.COLORS)).isDark;
            boolean indicationEnabled;
            // Both branches open a group with distinct keys, so flipping `enabled` swaps groups
            // instead of reusing the other branch's slots.
            if (enabled) {
                composer.startReplaceGroup(-1732830275);
                indicationEnabled = (Boolean) composer.consume(BooleanLocal);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2116837560);
                composer.end(false);
                indicationEnabled = false;
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The track is full width and at least 36 dp tall, clipped to a 9 dp radius and filled
            // by theme. The 2 dp inner padding leaves a visible rim around the chips.
            Modifier background = ModifierExt.paddingAll(ColorUtils.background(ClipModifiers.clip(
                    LayoutModifiers.heightIn(LayoutModifiers.fillMaxWidth(companion, 1.0F), 36.0F, 0.0F, 2),
                    RoundedShapes.rounded(9.0F)), isDark ? FeatureComposables.BrightColor : FeatureComposables.DimColor,
                    rectangle), 2.0F);
            // The semantics block is created with the label when the slot is empty or the label
            // changes, and is otherwise reused as is.
            boolean labelChanged = composer.changed(label);
            Object semantics = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (labelChanged || semantics == empty) {
                semantics = new LabelSemantics(label, (byte) 5);
                composer.updateRememberedValue(semantics);
            }
            // `selectableGroup` wraps the chips for accessibility as one group; the alpha is
            // applied last so the whole track, chips included, fades to 0.45 when disabled.
            Modifier groupModifier = ModifierExt.alpha(
                    SharedUtils.selectableGroup(SemanticsModifiers.semantics(background, false, (Action) semantics)),
                    enabled ? 1.0F : 0.45F);
            // Start-aligned, top-aligned row; the equal widths come from each chip's weight, not
            // from this arrangement.
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Tokens.ArrangementStart, UiConstants.Top, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materializeModifier(composer, groupModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.Constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocalMap, composer, localMap);
            Updaters.set(setKeyHash, composer, keyHash);
            Updaters.commitKeyHash(composer);
            Updaters.set(setModifier, composer, materialized);
            // The loop's content lives in one replace group so a change in item count only affects
            // slots inside it.
            composer.startReplaceGroup(1331110865);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // `index` goes negative only after wrapping past Integer.MAX_VALUE; that case goes
                // to `throwIndexOverflow`, and the `throw null` guarantees the body never runs
                // with a negative index.
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                // Every item is cast to String, so a list holding other types throws
                // ClassCastException here.
                String option = (String) item;
                boolean isSelected;
                // Example: with `selectedIndex` 1 and options A, B, C, only B is selected. A value
                // of -1, or one past the end, leaves every chip unselected.
                if (index == selectedIndex) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                // Weight 1 with fill true gives every chip the same share of the track, at least
                // 32 dp tall and clipped to 7 dp. Selected chips get BackdropColor in dark theme
                // or white in light theme, and the others stay transparent.
                Modifier chipBackground = ColorUtils.background(ClipModifiers.clip(
                        LayoutModifiers.heightIn(new WeightModifier(1.0F, true), 32.0F, 0.0F, 2),
                        RoundedShapes.rounded(7.0F)),
                        isSelected ? isDark ? BackdropColor : Colors.White : Colors.Transparent, rectangle);
                SemanticsRole role = new SemanticsRole(3);
                // The plain `|` makes all three `changed` calls run every time. Each one consumes
                // a slot, so short-circuiting would shift later slots. `(dirtyAll & 0xe000) ==
                // 16384` is true only when slot 4 reported a different `onSelect`.
                boolean invalid = composer.changed(isSelected) | (dirtyAll & 0xe000) == 16384 | composer.changed(index);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    // The click handler is rebuilt only when the selection state, the index or the
                    // callback changes, and is otherwise taken from the slot that this chip's loop
                    // pass fills.
                    onClick = new OptionClick(isSelected, onSelect, index);
                    composer.updateRememberedValue(onClick);
                }
                // Role 3 is passed as the chip's semantics role; `indicationEnabled` is false for
                // a disabled list, so the chips draw no press feedback.
                Modifier chipModifier = Selectables.selectable(chipBackground, isSelected, indicationEnabled, role,
                        (ClickAction) onClick, 8);
                // Each chip is its own box node with the text aligned by `BoxAlignment`.
                BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(UiConstants.BoxAlignment, false);
                int chipKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap chipLocalMap = composer.currentCompositionLocalMap();
                Modifier chipMaterialized = Materializer.materializeModifier(composer, chipModifier);
                UiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, composer, boxPolicy);
                Updaters.set(setLocalMap, composer, chipLocalMap);
                Updaters.set(setKeyHash, composer, chipKeyHash);
                Updaters.commitKeyHash(composer);
                Updaters.set(setModifier, composer, chipMaterialized);
                // 4 dp horizontal padding keeps the text off the chip's rounded edges.
                Modifier textModifier = ModifierExt.paddingSymmetricDefault(companion, 4.0F, 0.0F, 2);
                long textColor;
                // Separate group keys for the two color reads keep the selected and unselected
                // paths apart in the slot table.
                if (isSelected) {
                    composer.startReplaceGroup(687662858);
                    textColor = ((EcColors) composer.consume(ColorLocals.COLORS)).textPrimary;
                } else {
                    composer.startReplaceGroup(687663507);
                    textColor = ((EcColors) composer.consume(ColorLocals.COLORS)).textSecondary;
                }
                composer.end(false);
                // Uses `unscaledSp`, so chip text stays at 15 sp on every font scale and the
                // single-line labels keep fitting their equal-width chips; selected text is
                // semibold.
                TextBlock.text(option, textModifier, textColor, unscaledSp(15.0F, composer), null,
                        isSelected ? FontWeights.SemiBold : FontWeights.Medium, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 48, 24960, 241576);
                // Closes this chip's box node before the next iteration opens another.
                composer.end(true);
                index = nextIndex;
            }
            // First `end(false)` closes the loop's replace group, then `end(true)` closes the
            // track row node, in reverse order of opening.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns with the original flags and `defaults`, so `enabled` is again defaulted to
            // true when bit 8 was set.
            scope.block = new OptionListRecompose(options, selectedIndex, label, enabled, onSelect, changed, defaults);
        }
    }

    /**
     * Secondary-colored 13 sp text for short captions under a control.
     */
    public static final void CaptionText(String text, Composer composer, int changed) {
        composer.startRestartGroup(610434745);
        int dirty;
        // Only when the caller left slot 0 empty (bits 1–2 clear) is `text` compared here;
        // otherwise the caller's verdict stands.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skips only when bit 0 is clear and bit 1 set, i.e. slot 0 reads "same" with no force:
        // `changed` = 2 skips, 4 runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // `dirty & 0xe` forwards `text`'s slot to `TextBlock.text`, whose first argument is
            // also the text.
            TextBlock.text(text, null, ((EcColors) composer.consume(ColorLocals.COLORS)).textSecondary, TextUnits.sp(13),
                    null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x6000, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CaptionRecompose(text, changed, (byte) 0);
        }
    }

    /**
     * Row with an 18 dp icon and a 17 sp label, both in the highlight color when `selected` and
     * the foreground color otherwise. Clicking calls `onClick`, and a disabled row drops to 38 %
     * alpha with no indication.
     */
    public static final void IconOptionRow(String label, ImageVector icon, boolean selected, boolean enabled,
            ClickAction onClick, Composer composer, int changed, int defaults) {
        onClick.getClass();
        composer.startRestartGroup(-718655530);
        int dirty = (composer.changed(icon) ? 32 : 16) | changed;
        // Bit 4 of `defaults` marks `selected` defaulted, which fills slot 2 with the static code
        // 0x180; otherwise it is compared only when the caller left that slot empty.
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        int dirtyWithEnabled;
        if (enabledDefault != 0) {
            dirtyWithEnabled = dirty | 0xc00;
        } else {
            // `enabled` (bit 8 of `defaults`) is either static or always compared; unlike
            // `selected`, the caller's slot 3 bits are not consulted.
            dirtyWithEnabled = dirty | (composer.changed(enabled) ? 2048 : 1024);
        }
        int dirtyAll = dirtyWithEnabled | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // Defaults resolve to not selected and enabled.
            if (selectedDefault != 0) {
                selected = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            long contentColor;
            // One color is chosen up front and shared by icon and text, so they always switch
            // together.
            if (selected) {
                composer.startReplaceGroup(861775804);
                contentColor = ((EcColors) composer.consume(ColorLocals.COLORS)).highlight;
            } else {
                composer.startReplaceGroup(861776508);
                contentColor = ((EcColors) composer.consume(ColorLocals.COLORS)).foreground;
            }
            composer.end(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Height floor 44 dp, clipped to 8 dp corners so the click ripple stays rounded;
            // unlike `IconToggleRow` there is no background or border.
            Modifier clipped = ClipModifiers.clip(LayoutModifiers.heightIn(companion, 44.0F, 0.0F, 2),
                    RoundedShapes.rounded(8.0F));
            boolean indicationEnabled;
            if (enabled) {
                composer.startReplaceGroup(861781341);
                indicationEnabled = (Boolean) composer.consume(BooleanLocal);
                composer.end(false);
            } else {
                composer.startReplaceGroup(945419032);
                composer.end(false);
                indicationEnabled = false;
            }
            // Alpha applies to the clickable area, then 10 dp vertical padding is added outside
            // it.
            Modifier rowModifier = ModifierExt.paddingSymmetricDefault(ModifierExt.alpha(
                    Clickables.clickable(clipped, indicationEnabled, null, new SemanticsRole(0), onClick, 10),
                    enabled ? 1.0F : 0.38F), 0.0F, 10.0F, 1);
            VerticalAlignment centerVertically = UiConstants.CenterVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Tokens.ArrangementStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materializeModifier(composer, rowModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.Constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(UiConstants.SetMeasurePolicy, composer, rowPolicy);
            Updaters.set(UiConstants.SetLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(UiConstants.SetCompositeKeyHash, composer, keyHashValue);
            Updaters.commitKeyHash(composer);
            Updaters.set(UiConstants.SetModifier, composer, materialized);
            // Icon gets `icon`'s slot moved into slot 0, as in `IconToggleRow`.
            IconViews.icon(icon, null, LayoutModifiers.size(companion, 18.0F), contentColor, composer,
                    dirtyAll >> 3 & 0xe | 0x1b0, 0);
            Spacers.spacer(composer, LayoutModifiers.width(companion, 8.0F));
            TextBlock.text(label, null, contentColor, TextUnits.sp(17), null, FontWeights.Medium, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1597446, 0, 262058);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Same block type as `IconToggleRow` but tagged 0, and it stores `enabled` where that
            // one stores `fullWidth`.
            scope.block = new IconRowRecompose(label, icon, selected, enabled, onClick, changed, defaults, (byte) 0);
        }
    }

    /**
     * Header with a 17 sp title and a trailing block built from `expanded` and `subtitle`. At
     * normal font scales they sit side by side in a row, and at font scale 1.5 or more they stack
     * in a column. The whole header merges its children's semantics.
     */
    public static final void CollapsibleSection(String title, String subtitle, boolean expanded, Composer composer,
            int changed, int defaults) {
        NodeSetter setModifier = UiConstants.SetModifier;
        NodeSetter setKeyHash = UiConstants.SetCompositeKeyHash;
        NodeSetter setLocalMap = UiConstants.SetLocalMap;
        NodeSetter setMeasurePolicy = UiConstants.SetMeasurePolicy;
        composer.startRestartGroup(1882424716);
        // `subtitle` is always compared (slot 1); `title` is left to the caller's slot 0.
        int dirty = (composer.changed(subtitle) ? 32 : 16) | changed;
        int expandedDefault = defaults & 4;
        if (expandedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(expanded) ? 256 : 128;
        }
        // Mask 0x93 checks the force bit and slots 0–2; 0x92 (146) means all three same, so the
        // body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (expandedDefault != 0) {
                // Bit 4 of `defaults` resolves `expanded` to true.
                expanded = true;
            }
            // The trailing block is remembered under a fixed key, and the content object is
            // rebuilt each pass, so it sees this pass's `expanded` and `subtitle`.
            ComposableContent trailing = ComposableLambdas.rememberComposableLambda(282716489,
                    new TrailingContent(expanded, subtitle, (byte) 0), composer);
            // Created once with no keys; the same semantics block is reused for the life of this
            // call site.
            Object semantics = composer.rememberedValue();
            if (semantics == ComposerCompanion.Empty) {
                semantics = new SemanticsBlock((byte) 1);
                composer.updateRememberedValue(semantics);
            }
            Action mergeSemantics = (Action) semantics;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The `true` argument asks for merged descendants, so the title and trailing text are
            // read as one element.
            Modifier merged = SemanticsModifiers.semantics(companion, true, mergeSemantics);
            boolean highDensity = isHighDensity(composer);
            NodeConstructor constructor = NodeFactories.Constructor;
            // Large font scales stack the title above the trailing content.
            if (highDensity) {
                composer.startReplaceGroup(-72755193);
                // Full width column, top arrangement, start alignment.
                Modifier columnModifier = LayoutModifiers.fillMaxWidth(merged, 1.0F);
                ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Tokens.ArrangementTop, UiConstants.Start,
                        composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = Materializer.materializeModifier(composer, columnModifier);
                UiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, composer, columnPolicy);
                Updaters.set(setLocalMap, composer, localMap);
                Updaters.set(setKeyHash, composer, keyHash);
                Updaters.commitKeyHash(composer);
                Updaters.set(setModifier, composer, materialized);
                TextBlock.text(title, null, ((EcColors) composer.consume(ColorLocals.COLORS)).textPrimary,
                        TextUnits.sp(17), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                        262122);
                // In the column the trailing content gets a bare modifier and text-align value 5.
                trailing.invoke(companion, new TextAlign(5), composer, 390);
                composer.end(true);
                // `end(true)` closes the column node and `end(false)` the replace group opened for
                // this branch.
                composer.end(false);
            } else {
                composer.startReplaceGroup(-72562900);
                Modifier rowModifier = LayoutModifiers.fillMaxWidth(merged, 1.0F);
                VerticalAlignment centerVertically = UiConstants.CenterVertically;
                RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(
                        new SpacedAligned(12.0F, true, new AlignmentFactory((byte) 9)), centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = Materializer.materializeModifier(composer, rowModifier);
                UiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, composer, rowPolicy);
                Updaters.set(setLocalMap, composer, localMap);
                Updaters.set(setKeyHash, composer, keyHash);
                Updaters.commitKeyHash(composer);
                Updaters.set(setModifier, composer, materialized);
                TextBlock.text(title, null, ((EcColors) composer.consume(ColorLocals.COLORS)).textPrimary,
                        TextUnits.sp(17), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                        262122);
                // In the row the trailing content gets weight 1 and text-align value 6, so it
                // fills what the title leaves.
                trailing.invoke(new WeightModifier(1.0F, true), new TextAlign(6), composer, 384);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Arguments are stored in a different order from the signature: flags first, then
            // title, subtitle and expanded.
            scope.block = new CollapsibleRecompose(changed, defaults, title, subtitle, expanded);
        }
    }

    /**
     * Slider row: `value` is clamped into `range` and drawn with a custom track built from the
     * outline and foreground colors. The track also receives layout direction and `mirrored`.
     * Semantics carry `label` and `valueText`, and a disabled row fades to 45 % alpha and reads no
     * indication.
     */
    public static final void SwitchRow(float value, Size2 range, String label, String valueText, Modifier modifier,
            boolean enabled, boolean mirrored, ov2 onValueChange, Composer composer, int changed, int defaults) {
        onValueChange.getClass();
        composer.startRestartGroup(769132098);
        int dirty;
        // Each of the first five parameters is compared only when the caller left its slot empty,
        // e.g. `range` (slot 1) is checked only if `changed & 0x30` is 0.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(range) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(valueText) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // Bit 0x20 of `defaults` is `enabled` (slot 5, static 0x30000) and bit 0x40 is `mirrored`
        // (slot 6, static 0x180000).
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }
        int mirroredDefault = defaults & 0x40;
        if (mirroredDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(mirrored) ? 1048576 : 524288;
        }
        // `onValueChange` occupies slot 7: 8388608 when a different instance is passed, 4194304
        // when it is the same.
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 8388608 : 4194304;
        }
        int changedFlag = 1;
        // Mask 0x492493 checks the force bit and slots 0–7; equality with 0x492492 (4793490) means
        // all eight report "same", and only then is the slider skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Defaults resolve to enabled and not mirrored.
            mirrored = mirroredDefault != 0 ? false : mirrored;
            CompositionLocal colorsLocal = ColorLocals.COLORS;
            long foreground = ((EcColors) composer.consume(colorsLocal)).foreground;
            long outline = ((EcColors) composer.consume(colorsLocal)).outline;
            boolean isRtl;
            // Reads the ambient layout direction, so the same call can draw differently in
            // right-to-left locales.
            if (composer.consume(LayoutDirections.Local) == LayoutDirection.Rtl) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            // True when `mirrored` matches the direction: left-to-right and not mirrored gives
            // true, right-to-left and not mirrored gives false.
            boolean flipped = isRtl == mirrored;
            // Keeps the thumb inside the range even if the caller passes an outside value, e.g. 12
            // with range 0–10 becomes 10.
            float clamped = SharedUtils.coerceIn(value, Float.valueOf(range.start).floatValue(),
                    Float.valueOf(range.end).floatValue());
            // Height floor 44 dp on the caller's modifier, then 0.45 alpha when disabled.
            Modifier faded = ModifierExt.alpha(LayoutModifiers.heightIn(modifier, 44.0F, 0.0F, 2),
                    enabled ? 1.0F : 0.45F);
            // Set when slot 2 says `label` changed (256) or slot 3 says `valueText` changed
            // (2048), so the semantics block is rebuilt with the new text.
            int textChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) != 2048 ? 0 : changedFlag);
            Object semantics = composer.rememberedValue();
            if (textChanged != 0 || semantics == ComposerCompanion.Empty) {
                // Rebuilt also on the first pass, when the slot still holds the empty marker.
                semantics = new SwitchRowSemantics(label, valueText, (byte) 0);
                composer.updateRememberedValue(semantics);
            }
            // Semantics are attached after the alpha, on the modifier the slider receives.
            Modifier sliderModifier = SemanticsModifiers.semantics(faded, false, (Action) semantics);
            boolean indicationEnabled;
            // As in the other rows, disabled means no indication and no read of `BooleanLocal`.
            if (enabled) {
                composer.startReplaceGroup(401599465);
                indicationEnabled = (Boolean) composer.consume(BooleanLocal);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-435317236);
                composer.end(false);
                indicationEnabled = false;
            }
            // `dirty >> 18 & 0x70` moves `onValueChange`'s slot 7 down to slot 1, matching its
            // place as the slider's second argument. The second flags word takes the slot of
            // `range` via `dirty >> 3 & 0xe`.
            Sliders.slider(clamped, onValueChange, sliderModifier, indicationEnabled, null, null,
                    ComponentKit.sliderThumb, ComposableLambdas.rememberComposableLambda(-584418011,
                            new SwitchRowTrack(isRtl, flipped, outline, foreground), composer),
                    range, composer, dirty >> 18 & 0x70 | 0x36000000, dirty >> 3 & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns with all eight arguments plus the original flags and defaults.
            scope.block = new SwitchRowRecompose(value, range, label, valueText, modifier, enabled, mirrored,
                    onValueChange, changed, defaults);
        }
    }

    /**
     * Dismissable banner with an icon, a message that depends on the app's current feature set,
     * and a 44 dp close button that calls `onDismiss`.
     */
    public static final void FreePlanBanner(ClickAction onDismiss, Composer composer, int changed) {
        // Null callback fails immediately with NullPointerException.
        onDismiss.getClass();
        composer.startRestartGroup(948516695);
        // The only parameter, `onDismiss`, sits in slot 0: 4 when a different instance is passed,
        // 2 when the same.
        int dirty = changed | (composer.changedInstance(onDismiss) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Collecting the feature flow as state makes the banner recompose whenever the feature
            // set changes.
            State featuresState = FlowState.collectAsState(
                    Services.get((Context) composer.consume(AndroidLocals.LocalContext)).features, composer);
            // "All features are free" shows only when the set differs from a freshly constructed
            // `FeatureSet` and has no "sparks" entry; a set containing "sparks", or one equal to
            // the new instance, shows the recording message.
            String message = !CommonUtils.areEqual((FeatureSet) featuresState.getValue(), new FeatureSet())
                    && !((FeatureSet) featuresState.getValue()).contains("sparks") ? "All features are free"
                    : "Recording and streaming are free";
            RoundedShape shape = RoundedShapes.rounded(10.0F);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier clipped = ClipModifiers.clip(LayoutModifiers.fillMaxWidth(companion, 1.0F), shape);
            CompositionLocal colorsLocal = ColorLocals.COLORS;
            // Rounded variant-surface background, hairline highlight border, then 12 dp start
            // padding; the other sides stay 0 so the close button reaches the edge.
            Modifier rowModifier = ModifierExt.padding(ComponentKit.border(ColorUtils.background(clipped,
                    ((EcColors) composer.consume(colorsLocal)).surfaceVariant, CommonUtils.RectangleShape),
                    hairlineWidth(composer), FeatureComposables.HighlightColor, shape), 12.0F, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlignment centerVertically = UiConstants.CenterVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Tokens.ArrangementStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materializeModifier(composer, rowModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.Constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SetMeasurePolicy;
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = UiConstants.SetLocalMap;
            Updaters.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.SetCompositeKeyHash;
            Updaters.set(setKeyHash, composer, keyHashValue);
            Updaters.commitKeyHash(composer);
            NodeSetter setModifier = UiConstants.SetModifier;
            Updaters.set(setModifier, composer, materialized);
            // Fixed 24 × 28 dp box that centers the 18 dp icon.
            Modifier boxModifier = LayoutModifiers.size(companion, 24.0F, 28.0F);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(UiConstants.BoxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = Materializer.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, boxPolicy);
            Updaters.set(setLocalMap, composer, boxLocalMap);
            // Sets and commits the box's key hash in one call, as the separate set and commit
            // steps do for other nodes.
            KeyHashes.setAndCommit(boxKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, boxMaterialized);
            IconViews.icon(AppIcons.bannerIcon(), null, LayoutModifiers.size(companion, 18.0F),
                    ((EcColors) composer.consume(colorsLocal)).primary, composer, 432, 0);
            // Closes only the icon box; the outer row stays open for the text and button.
            composer.end(true);
            Spacers.spacer(composer, LayoutModifiers.width(companion, 8.0F));
            // Weight 1 lets the message take all width between the icon box and the close button.
            TextBlock.text(message, new WeightModifier(1.0F, true), ((EcColors) composer.consume(colorsLocal)).textPrimary,
                    TextUnits.sp(15), null, FontWeights.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    1597440, 0, 262056);
            // `dirty & 0xe` passes `onDismiss`'s slot as slot 0 of `iconButton`, whose first
            // argument is that same callback.
            ComponentKit.iconButton(onDismiss, LayoutModifiers.size(companion, 44.0F),
                    (Boolean) composer.consume(BooleanLocal), null, null, ComponentKit.iconButtonContent, composer,
                    dirty & 0xe | 0x180030, 56);
            // Closes the banner row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FreePlanBannerRecompose(changed, onDismiss);
        }
    }

    /**
     * Card with a 12 dp rounded surface, hairline highlight border and 16 dp padding, holding a
     * semibold title followed by caller content in a column with 12 dp spacing.
     */
    public static final void IconActionCard(String title, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(375284184);
        // Neither argument is compared here; the skip rests on the caller's flags alone. Mask 0x13
        // with 0x12 means both slots "same" and no force.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            RoundedShape shape = RoundedShapes.rounded(12.0F);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier clipped = ClipModifiers.clip(LayoutModifiers.fillMaxWidth(companion, 1.0F), shape);
            CompositionLocal colorsLocal = ColorLocals.COLORS;
            // Padding is applied inside the border, so both title and content sit 16 dp from the
            // outline.
            Modifier cardModifier = ModifierExt.paddingAll(ComponentKit.border(ColorUtils.background(clipped,
                    ((EcColors) composer.consume(colorsLocal)).surface, CommonUtils.RectangleShape),
                    hairlineWidth(composer), FeatureComposables.HighlightColor, shape), 16.0F);
            // 12 dp vertical spacing between the title and each item the content emits; 6 is the
            // flags word passed to `columnMeasurePolicy`.
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(
                    new SpacedAligned(12.0F, true, new AlignmentFactory((byte) 9)), UiConstants.Start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materializeModifier(composer, cardModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.Constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(UiConstants.SetMeasurePolicy, composer, columnPolicy);
            Updaters.set(UiConstants.SetLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(UiConstants.SetCompositeKeyHash, composer, keyHashValue);
            Updaters.commitKeyHash(composer);
            Updaters.set(UiConstants.SetModifier, composer, materialized);
            Modifier titlePadding = ModifierExt.padding(companion, 0.0F, 0.0F, 0.0F, 4.0F, 7);
            // Created on the first pass only and reused after that; it holds no arguments, so it
            // never needs rebuilding.
            Object titleSemantics = composer.rememberedValue();
            if (titleSemantics == ComposerCompanion.Empty) {
                titleSemantics = new SemanticsBlock((byte) 0);
                composer.updateRememberedValue(titleSemantics);
            }
            // The title gets 4 dp bottom padding plus the fixed semantics block; 17 sp semibold in
            // the primary text color.
            TextBlock.text(title, SemanticsModifiers.semantics(titlePadding, false, (Action) titleSemantics),
                    ((EcColors) composer.consume(colorsLocal)).textPrimary, TextUnits.sp(17), null, FontWeights.SemiBold,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262056);
            Integer contentFlags = 54;
            // Content runs inside the column scope, so it can use column-only modifiers, and adds
            // its nodes as siblings of the title.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The same recompose block type serves `LabeledSection`, told apart by the last
            // argument (1 here, 0 there).
            scope.block = new LabeledContentRecompose(title, content, changed, (byte) 1);
        }
    }

    /**
     * Column with a 15 sp secondary-colored title followed by caller content, spaced 6 dp, with no
     * background or padding of its own.
     */
    public static final void LabeledSection(String title, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(-1795081599);
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // 6 dp spacing, start alignment.
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(
                    new SpacedAligned(6.0F, true, new AlignmentFactory((byte) 9)), UiConstants.Start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            // Plain companion modifier, so the column sizes to its children.
            Modifier materialized = Materializer.materializeModifier(composer, ModifierCompanion.INSTANCE);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.Constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(UiConstants.SetMeasurePolicy, composer, columnPolicy);
            Updaters.set(UiConstants.SetLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(UiConstants.SetCompositeKeyHash, composer, keyHashValue);
            Updaters.commitKeyHash(composer);
            Updaters.set(UiConstants.SetModifier, composer, materialized);
            TextBlock.text(title, null, ((EcColors) composer.consume(ColorLocals.COLORS)).textSecondary, TextUnits.sp(15),
                    null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
            // Content is handed over together with the composer and `true`, at the point where the
            // other cards call `end(true)` themselves.
            ComposeHelpers.invokeContent(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledContentRecompose(title, content, changed, (byte) 0);
        }
    }

    /**
     * Full-width toggleable row: a 17 sp label that takes the leftover width, then a switch
     * colored from the app palette when checked and from color-scheme tokens otherwise. Tapping
     * anywhere on the row calls `onCheckedChange`.
     */
    public static final void LabeledSwitch(String label, boolean checked, boolean enabled, Action onCheckedChange,
            Composer composer, int changed, int defaults) {
        onCheckedChange.getClass();
        composer.startRestartGroup(972197019);
        // `checked` is slot 1 (32 changed, 16 same); `label` is left to the caller's slot 0.
        int dirty = changed | (composer.changed(checked) ? 32 : 16);
        int enabledDefault = defaults & 4;
        int dirtyWithEnabled;
        if (enabledDefault != 0) {
            dirtyWithEnabled = dirty | 0x180;
        } else {
            // Bit 4 of `defaults` marks `enabled` as defaulted; otherwise it is always compared.
            dirtyWithEnabled = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        int dirtyAll = dirtyWithEnabled | (composer.changedInstance(onCheckedChange) ? 2048 : 1024);
        boolean indicationEnabled = false;
        // Mask 0x493 checks the force bit and slots 0–3; 0x492 (1170) means all same, so the body
        // is skipped.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Full width and at least 44 dp tall, so the whole row is the touch target.
            Modifier rowBase = LayoutModifiers.heightIn(LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                    44.0F, 0.0F, 2);
            if (enabled) {
                composer.startReplaceGroup(-2021527550);
                indicationEnabled = (Boolean) composer.consume(BooleanLocal);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1757156627);
                composer.end(false);
            }
            // The toggle sits on the row, not the switch, so a tap on the label flips it too; role
            // 2 is passed as the semantics role.
            Modifier rowModifier = ComponentKit.toggleable(rowBase, checked, indicationEnabled, new SemanticsRole(2),
                    onCheckedChange);
            VerticalAlignment centerVertically = UiConstants.CenterVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Tokens.ArrangementStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materializeModifier(composer, rowModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.Constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(UiConstants.SetMeasurePolicy, composer, rowPolicy);
            Updaters.set(UiConstants.SetLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(UiConstants.SetCompositeKeyHash, composer, keyHashValue);
            Updaters.commitKeyHash(composer);
            // The call receives the row's materialized modifier with the modifier setter and
            // returns the weighted modifier that the label uses.
            WeightModifier textWeight = LayoutHelpers.applyModifierWithWeight(composer, materialized,
                    UiConstants.SetModifier, 1.0F, true);
            CompositionLocal colorsLocal = ColorLocals.COLORS;
            TextBlock.text(label, textWeight, ((EcColors) composer.consume(colorsLocal)).textPrimary, TextUnits.sp(17),
                    null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262120);
            // Checked thumb, track and border come from the app palette; unchecked and disabled
            // colors come from color-scheme tokens.
            long checkedTrack = ((EcColors) composer.consume(colorsLocal)).primary;
            long checkedThumb = Colors.White;
            long checkedBorder = ((EcColors) composer.consume(colorsLocal)).primary;
            long checkedIcon = ColorSchemes.fromToken(Tokens.SelectedIconColor, composer);
            long uncheckedThumb = ColorSchemes.fromToken(Tokens.UnselectedHandleColor, composer);
            long uncheckedTrack = ColorSchemes.fromToken(Tokens.UnselectedTrackColor, composer);
            long uncheckedBorder = ColorSchemes.fromToken(Tokens.UnselectedFocusTrackOutlineColor, composer);
            long uncheckedIcon = ColorSchemes.fromToken(Tokens.UnselectedIconColor, composer);
            long disabledCheckedThumbBase = Colors.withAlpha(
                    ColorSchemes.fromToken(Tokens.DisabledSelectedHandleColor, composer),
                    Tokens.DisabledSelectedHandleOpacity);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemes.LocalColorScheme;
            // Each disabled color is token color at its opacity composited over the scheme
            // surface. For instance, a half-transparent handle color becomes an opaque tint of the
            // surface, so the switch does not show what lies behind it.
            long disabledCheckedThumb = ColorUtils.compositeOver(disabledCheckedThumbBase,
                    ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledTrackBase = ColorSchemes.fromToken(Tokens.DisabledSelectedTrackColor, composer);
            float disabledTrackOpacity = Tokens.DisabledTrackOpacity;
            long disabledCheckedTrack = ColorUtils.compositeOver(Colors.withAlpha(disabledTrackBase, disabledTrackOpacity),
                    ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            // The disabled checked border is transparent, unlike the other disabled colors, which
            // are composited over the surface.
            long disabledCheckedBorder = Colors.Transparent;
            long disabledCheckedIcon = ColorUtils.compositeOver(Colors.withAlpha(
                    ColorSchemes.fromToken(Tokens.DisabledSelectedIconColor, composer),
                    Tokens.DisabledSelectedIconOpacity), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedThumb = ColorUtils.compositeOver(Colors.withAlpha(
                    ColorSchemes.fromToken(Tokens.DisabledUnselectedHandleColor, composer),
                    Tokens.DisabledUnselectedHandleOpacity), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedTrack = ColorUtils.compositeOver(Colors.withAlpha(
                    ColorSchemes.fromToken(Tokens.DisabledUnselectedTrackColor, composer), disabledTrackOpacity),
                    ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedBorder = ColorUtils.compositeOver(Colors.withAlpha(
                    ColorSchemes.fromToken(Tokens.DisabledUnselectedTrackOutlineColor, composer), disabledTrackOpacity),
                    ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            long disabledUncheckedIcon = ColorUtils.compositeOver(Colors.withAlpha(
                    ColorSchemes.fromToken(Tokens.DisabledUnselectedIconColor, composer),
                    Tokens.DisabledUnselectedIconOpacity), ((ColorScheme) composer.consume(colorSchemeLocal)).surface);
            // The flags move `checked`'s slot (bits 4–6) into slot 0 and `enabled`'s slot (bits
            // 7–9) up to bits 13–15; 0x30 marks the modifier slot. Example: `checked` changed (32)
            // becomes 4 in slot 0.
            Switches.switchControl(checked, null, null, enabled, new SwitchColors(checkedThumb, checkedTrack,
                    checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                    disabledCheckedThumb, disabledCheckedTrack, disabledCheckedBorder, disabledCheckedIcon,
                    disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon),
                    composer, dirtyAll >> 3 & 0xe | 0x30 | 0xe000 & dirtyAll << 6, 76);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns with the original `defaults`, so `enabled` is again resolved to true when bit
            // 4 was set.
            scope.block = new LabeledSwitchRecompose(label, checked, enabled, onCheckedChange, changed, defaults);
        }
    }

    /**
     * The labelled switch under the name the editor's audio tab calls for "Mute audio"
     * (ClipAudioContent kind 0): LabeledSwitch, its change handed to onCheckedChange.
     */
    public static final void ThemePreviewCard(String label, boolean checked, boolean enabled, ov2 onCheckedChange, Composer composer,
            int changed, int defaults) {
        // An `ov2` that already implements Action is passed as is; otherwise each value is
        // forwarded to `onCheckedChange.invoke` and that result returned.
        Action onChange = onCheckedChange instanceof Action ? (Action) onCheckedChange : new Action() {
            @Override
            public Object invoke(Object value) {
                return onCheckedChange.invoke(value);
            }
        };
        // Flags and defaults pass through unchanged, so the bit layout is exactly
        // `LabeledSwitch`'s.
        LabeledSwitch(label, checked, enabled, onChange, composer, changed, defaults);
    }
}
