/*
 * Implements one three-argument function whose behaviour is chosen by a byte case id fixed at
 * construction, with two captured objects whose meaning depends on that id. Most branches are
 * composable UI bodies (a chip row, column cards, action rows, a choice-chip flow row). They check
 * the caller's change bitmask, skip when nothing changed, and otherwise cache actions and content
 * lambdas in the composer's remembered slots, rebuilding them when their inputs change. The other
 * branches compute a pager snap bound, apply a resolved typeface span, build animated or
 * pointer-input modifiers, or forward an undelivered element to a handler. Remembered-slot reads
 * must happen in the same order on every composition, so the order of steps inside each branch
 * matters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.gestures.snapping.SnapPosition;

/**
 * A single function object serves many unrelated call sites. The two captures are stored as Object
 * and cast inside each branch, so a caller must pair each case id with captures of the types that
 * branch expects, or invoke fails with ClassCastException.
 */
public final class ComposeRenderer implements ComposableFunction {
    /**
     * Selects the branch in invoke. Ids 0 to 5, 7 to 10 and 12 to 16 have their own branches. Any
     * other value, 6 and 11 included, runs the default choice-chip branch.
     */
    public final byte caseId;
    /**
     * First captured value; its type depends on caseId, for example a selected key in case 0 or a
     * recording list in case 3.
     */
    public final Object firstCapture;
    /**
     * Second captured value; its type also depends on caseId, for example a callback, a route
     * handler or a JSON object.
     */
    public final Object secondCapture;

    /**
     * General constructor. The caller supplies both captures and the case id, and no check ties
     * them together.
     */
    public ComposeRenderer(Object firstCapture, Object secondCapture, byte caseId) {
        this.caseId = caseId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Fixes case 4. The JSON goes into secondCapture and the subtitle into firstCapture, which is
     * the order case 4 reads them back; swapping them would make its casts fail.
     */
    public ComposeRenderer(kotlinx.serialization.json.JsonObject json, String subtitle) {
        this.caseId = 4;
        this.secondCapture = json;
        this.firstCapture = subtitle;
    }

    /**
     * The three arguments change meaning per branch. For composable branches they are the layout
     * scope, the composer and the change bitmask. Case 5 receives velocity and two bounds, case 13
     * receives a span with start and end offsets, and cases 12 and 16 receive a modifier.
     * Composable branches return the unit value; cases 5, 12 and 16 return a float or a modifier.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte id = caseId;
        NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
        ModifierCompanion emptyModifier = ModifierCompanion.EMPTY;
        // Value ORed into the bitmask in case 0 when the row scope is reported unchanged; 4 is
        // used when it changed.
        int unchangedFlag = 2;
        // Sentinel the composer returns from rememberedValue for a slot that has never been
        // written, so comparing against it detects first composition.
        SlotSentinel emptySlot = NullValues.EMPTY_SLOT;
        UnitValue unit = UnitValue.INSTANCE;
        Object second = secondCapture;
        Object first = firstCapture;
        // Starts at 0 in every branch. Only case 5 assigns it, as the fling mode. In cases 7, 8,
        // 10 and default, mode != 0 is therefore false; in case 13 it supplies style value 0 when
        // a span has no font style.
        int mode = 0;
        switch (id) {
            // Emits one filter chip per entry in DeepLinkActions.sections into the row. A chip is
            // selected when its key equals the captured selectedKey, compared null-safely, so a
            // null selectedKey selects only a null key.
            case 0: {
                String selectedKey = (String) first;
                UiCallback callback = (UiCallback) second;
                RowLayoutScope row = (RowLayoutScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                // Change bitmask from the caller. Bits 1 to 3 describe the row scope's stability
                // and bit 0 is passed to shouldExecute separately.
                int changed = (Integer) arg2;
                // Forces a NullPointerException here if the row scope is null, before any composer
                // work begins; the other branches use the same getClass call for the same purpose.
                row.getClass();
                // Only when no stability bits for the row were supplied does the composer compare
                // the row with its last value. It records 4 if the row changed and 2 if not, so
                // later masks see a definite state.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(row) ? 4 : unchangedFlag;
                }
                // With mask 0x13, the second argument is false only when the masked bits are
                // exactly 18 (0x12). For example, changed = 0x12 allows skipping, while changed =
                // 0x16 masks to 0x12 too, and 0x14 masks to 0x10 and forces execution.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    for (SectionEntry entry : (List<SectionEntry>) DeepLinkActions.sections) {
                        boolean selected = EffectRunner.equalsNullSafe(selectedKey, entry.key);
                        // Uses | rather than || so both comparisons run on every pass. Each
                        // changed call consumes composer bookkeeping, so short-circuiting would
                        // shift that sequence whenever the first call reported a change.
                        boolean invalid = composer.changedInstance(callback) | composer.changed(entry);
                        Object remembered = composer.rememberedValue();
                        // The click action is rebuilt when either the callback or the entry
                        // changed, or on first composition. Otherwise the remembered instance is
                        // reused, so the chip receives a stable action.
                        if (invalid || remembered == emptySlot) {
                            remembered = new TaskRunner(callback, entry, (byte) 10);
                            composer.updateRememberedValue(remembered);
                        }
                        ClickAction onClick = (ClickAction) remembered;
                        // Two content lambdas are built from the same entry with different case
                        // bytes, each under its own fixed integer key so the composer can tell
                        // them apart.
                        ComposableContent labelContent = LambdaFactory.composableLambda(1771270211, new SectionContent(entry, (byte) 0), composer);
                        ComposableContent iconContent = LambdaFactory.composableLambda(-884519162, new SectionContent(entry, (byte) 1), composer);
                        long accent = ((EcColors) composer.consume(ColorLocals.localColors)).accent;
                        long unspecified = Color2.unspecified;
                        ThemeHolder theme = (ThemeHolder) composer.consume(ColorSchemes.localColorScheme);
                        // Default chip colours are computed once per theme object and cached on
                        // it. Later chips and later compositions reuse the cached instance until
                        // the theme object itself is replaced.
                        ChipColors defaults = theme.cachedChipColors;
                        if (defaults == null) {
                            long labelColor = ColorSchemes.resolveColor(theme, ActionButton.labelToken);
                            long iconColor = ColorSchemes.resolveColor(theme, ActionButton.iconToken);
                            long selectedContainerColor = ColorSchemes.resolveColor(theme, ActionButton.selectedContainerToken);
                            ColorToken selectedLabelToken = ActionButton.selectedLabelToken;
                            long selectedLabelColor = ColorSchemes.resolveColor(theme, selectedLabelToken);
                            ColorToken selectedIconToken = ActionButton.selectedIconToken;
                            long selectedIconColor = ColorSchemes.resolveColor(theme, selectedIconToken);
                            // The disabled-selected colours are the selected label and icon
                            // colours at 38% alpha.
                            long disabledSelectedLabelColor = Color2.withAlpha(ColorSchemes.resolveColor(theme, selectedLabelToken), 0.38F);
                            long disabledSelectedIconColor = Color2.withAlpha(ColorSchemes.resolveColor(theme, selectedIconToken), 0.38F);
                            defaults = new ChipColors(labelColor, iconColor, selectedContainerColor, selectedLabelColor,
                                    selectedIconColor, disabledSelectedLabelColor, disabledSelectedIconColor);
                            theme.cachedChipColors = defaults;
                        }
                        // 16L is the unspecified color, which falls back to the theme default
                        long labelTint = unspecified != 16L ? unspecified : defaults.labelColor;
                        long iconTint = unspecified != 16L ? unspecified : defaults.iconColor;
                        if (accent == 16L) {
                            accent = defaults.selectedContainerColor;
                        }
                        long selectedLabelTint = unspecified != 16L ? unspecified : defaults.selectedLabelColor;
                        long selectedIconTint = unspecified != 16L ? unspecified : defaults.selectedIconColor;
                        long disabledLabelTint = unspecified != 16L ? unspecified : defaults.disabledSelectedLabelColor;
                        long disabledIconTint = unspecified != 16L ? unspecified : defaults.disabledSelectedIconColor;
                        // changed & 0xe passes the row scope's stability bits through to the chip;
                        // the constant ORed in supplies fixed flags for the other parameters. The
                        // seven tints are assembled into a fresh ChipColors for this chip.
                        FetchHelper.filterChip(row, selected, onClick, labelContent, null, false, iconContent, false,
                                new ChipColors(labelTint, iconTint, accent, selectedLabelTint, selectedIconTint,
                                        disabledLabelTint, disabledIconTint),
                                composer, changed & 0xe | 0x180c00);
                    }
                } else {
                    // Nothing relevant changed, so the composer keeps the output of the previous
                    // composition for this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards the captured handler, the captured element held in secondCapture, and the
            // context passed as the third argument to CallbackHelper.callOnUndeliveredElement.
            case 1: {
                Consumer2 handler = (Consumer2) first;
                Throwable error = (Throwable) arg0;
                CallbackHelper.callOnUndeliveredElement(handler, second, (TaskContext) arg2);
                return unit;
            }
            // The composable column body is produced by running the captured builder against a
            // remembered ScopeOwner, then rendering that owner with the captured image state.
            case 2: {
                Consumer2 builder = (Consumer2) first;
                AsyncImageState imageState = (AsyncImageState) second;
                ColumnLayoutScope column = (ColumnLayoutScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ScopeOwner();
                        composer.updateRememberedValue(remembered);
                    }
                    ScopeOwner owner = (ScopeOwner) remembered;
                    // The remembered owner survives recompositions, so its items are cleared
                    // before the builder runs again. Without this, each pass would append a second
                    // copy of every item.
                    owner.items.clear();
                    builder.apply(owner);
                    owner.render(imageState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Column with the "Add from Library" title, a subtitle, a recording list capped at 420
            // in height, a divider and a full-width secondary button. The list content and the
            // button action are both rebuilt only when their captured inputs change.
            case 3: {
                List recordings = (List) first;
                RouteActions routeActions = (RouteActions) second;
                ColumnLayoutScope column = (ColumnLayoutScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    UiModifier listPadding = Paddings.paddingWithDefaults(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, SrtClipper.VERTICAL_TOP, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = CloseHelper.materializeModifier(composer, listPadding);
                    NodeHolder.companion.getClass();
                    // Starts a layout node. It creates one on first insertion and otherwise reuses
                    // the existing node, then sets measure policy, local map, key hash and
                    // modifier in that order. The matching end(true) closes the node after its
                    // children are emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer, columnPolicy);
                    RandomSource.set(SrtClipper.SET_LOCAL_MAP, composer, localMap);
                    Integer boxedHash = keyHash;
                    RandomSource.set(SrtClipper.SET_KEY_HASH, composer, boxedHash);
                    RandomSource.applyKeyHash(composer);
                    RandomSource.set(SrtClipper.SET_MODIFIER, composer, materialized);
                    UiModifier titlePadding = Paddings.symmetricPadding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
                    LocalKey colorsKey = ColorLocals.localColors;
                    TextBlock.text("Add from Library", titlePadding, ((EcColors) composer.consume(colorsKey)).textPrimary, TextUnits.sp(17), null, BodyStyle.SEMI_BOLD, null, 0L,
                            new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 1597494, 0, 261032);
                    TextBlock.text("Choose a recording to append.", Paddings.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 4.0F, 16.0F, 8.0F),
                            ((EcColors) composer.consume(colorsKey)).textSecondary, TextUnits.sp(13), null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                            null, composer, 24630, 0, 261096);
                    // Bounds the lazy list between 0 and 420 in height, so a long recording list
                    // scrolls inside that area rather than pushing the divider and button down.
                    UiModifier listHeight = SizeModifiers.heightIn(emptyModifier, 0.0F, 420.0F, 1);
                    // Rebuilds the list content builder when either the recordings list or the
                    // route handler is a different instance. Both checks run because of the
                    // non-short-circuit |.
                    boolean invalidList = composer.changedInstance(recordings) | composer.changedInstance(routeActions);
                    Object rememberedContent = composer.rememberedValue();
                    if (invalidList || rememberedContent == emptySlot) {
                        rememberedContent = new RecordingListBuilder(recordings, routeActions, (byte) 1);
                        composer.updateRememberedValue(rememberedContent);
                    }
                    LazyLists.lazyColumn(listHeight, null, null, null, null, null, false, null, (Consumer2) rememberedContent, composer, 6, 510);
                    ListWidgets.divider(null, Dimens.hairline(composer), ((EcColors) composer.consume(colorsKey)).divider, composer, 0, 1);
                    boolean routeChanged = composer.changedInstance(routeActions);
                    Object rememberedClick = composer.rememberedValue();
                    if (routeChanged || rememberedClick == emptySlot) {
                        // The button's click action depends only on the route handler, so it is
                        // remembered separately and survives changes to the recordings list.
                        rememberedClick = new RouteAction(routeActions, (byte) 6);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    ActionButton.secondaryButton((ClickAction) rememberedClick, Paddings.symmetricPadding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 0.0F, 2), false, null, null, null, ListWidgets.buttonContent, composer,
                            805306416, 508);
                    // Closes the column node opened by startReusableNode above. Children emitted
                    // after this would land in the parent instead.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Row with an optional 48-square thumbnail rounded at corner radius 8, followed by a
            // column holding the title and subtitle taken from the captured JSON and string.
            case 4: {
                kotlinx.serialization.json.JsonObject json = (kotlinx.serialization.json.JsonObject) second;
                String subtitle = (String) first;
                ColumnLayoutScope column = (ColumnLayoutScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    VerticalAlignment centerVertically = SrtClipper.HORIZONTAL_CENTER;
                    RowMeasurePolicy rowPolicy = MeasureLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = CloseHelper.materializeModifier(composer, emptyModifier);
                    NodeHolder.companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ContentLambda3 setMeasurePolicy = SrtClipper.SET_MEASURE_POLICY;
                    RandomSource.set(setMeasurePolicy, composer, rowPolicy);
                    ContentLambda3 setLocalMap = SrtClipper.SET_LOCAL_MAP;
                    RandomSource.set(setLocalMap, composer, localMap);
                    Integer boxedHash = keyHash;
                    ContentLambda3 setKeyHash = SrtClipper.SET_KEY_HASH;
                    RandomSource.set(setKeyHash, composer, boxedHash);
                    RandomSource.applyKeyHash(composer);
                    ContentLambda3 setModifier = SrtClipper.SET_MODIFIER;
                    RandomSource.set(setModifier, composer, materialized);
                    // Each branch opens a replace group with its own key, the absent branch an
                    // empty one, so a thumbnail appearing or disappearing between compositions
                    // does not misalign the slots that follow.
                    String thumbnailUrl = JsonFields.getString(json, "thumbnailUrl");
                    if (thumbnailUrl == null) {
                        composer.startReplaceGroup(1561016803);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1561016804);
                        // The thumbnail is clipped to the rounded shape, given a surface-variant
                        // background, and cropped to fill the box; a 12-wide spacer then separates
                        // it from the text column.
                        RemoteImage.image(thumbnailUrl, null, Backgrounds.background(CoroutineLauncher.clip(SizeModifiers.size(emptyModifier, 48.0F), CornerShapes.rounded(8.0F)), ((EcColors) composer.consume(ColorLocals.localColors)).surfaceVariant, EffectRunner.defaultShape),
                                ScaleModes.CROP, 0.0F, composer, 1572912, 1976);
                        Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 12.0F));
                        composer.end(false);
                    }
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, SrtClipper.VERTICAL_TOP, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap columnLocalMap = composer.currentLocalMap();
                    UiModifier columnModifier = CloseHelper.materializeModifier(composer, emptyModifier);
                    // Second node, nested inside the row, for the text column. It is set up the
                    // same way as the row, with the key hash applied through
                    // ComposeUtils.setKeyHash instead of the set-then-apply pair.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    RandomSource.set(setMeasurePolicy, composer, columnPolicy);
                    RandomSource.set(setLocalMap, composer, columnLocalMap);
                    ComposeUtils.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    RandomSource.set(setModifier, composer, columnModifier);
                    // Title falls back to the subtitle when the JSON field is absent or blank. For
                    // example, a title of "  " becomes null, and the subtitle is shown in its
                    // place.
                    String title = JsonFields.getString(json, "title");
                    if (title != null) {
                        if (Strings.isBlank(title)) {
                            title = null;
                        }
                        if (title == null) {
                            title = subtitle;
                        }
                    } else {
                        title = subtitle;
                    }
                    TextBlock.text(title, null, 0L, 0L, null, BodyStyle.SEMI_BOLD, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 1572864,
                            24576, 245694);
                    TextBlock.text(subtitle, null, ((EcColors) composer.consume(ColorLocals.localColors)).textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypeScale) composer.consume(ThemeStyles.localTypeScale)).caption, composer, 0, 0, 131066);
                    // Two ends close the inner column node first and then the outer row node,
                    // mirroring the two startReusableNode calls.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Chooses where a pager settles after a drag. It returns upperBound or lowerBound
            // based on fling speed and direction, or, for a slow release, on how far the current
            // page is displaced.
            case 5: {
                PagerStateHolder pager = (PagerStateHolder) first;
                LayoutDir layoutDirection = (LayoutDir) second;
                float velocity = (Float) arg0;
                float lowerBound = (Float) arg1;
                float upperBound = (Float) arg2;
                boolean forward = PagerMath.isScrollingForward(pager, velocity);
                // In horizontal layouts with a non-left-to-right direction, the forward flag is
                // inverted, so "forward" stays relative to reading order.
                if (pager.layoutInfo().orientation != PagerOrientation.Vertical && layoutDirection != LayoutDir.Ltr) {
                    if (!forward) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                }
                int pageStride = pager.layoutInfo().pageSizeWithSpacing;
                float offset;
                // A zero page stride would make the division meaningless, so the offset is treated
                // as 0 and the page counts as undisplaced.
                if (pageStride == 0) {
                    offset = 0.0F;
                } else {
                    offset = PagerMath.currentPageOffset(pager) / pageStride;
                }
                // Fractional part of the page offset, truncated toward zero. For example, offset
                // 2.7 gives 0.7 and offset -1.3 gives -0.3, so its sign follows the offset.
                float fraction = offset - (int) offset;
                DensityScale density = pager.density;
                // mode: 0 = no fling, 1 = fling towards the upper bound, 2 = fling towards the lower bound
                if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                    // A release at or above 400 dp per unit time in pixels counts as a fling:
                    // positive velocity selects mode 1 and negative selects mode 2.
                    if (velocity > 0.0F) {
                        mode = 1;
                    } else {
                        mode = 2;
                    }
                }
                if (mode == 0) {
                    // More than half a page displaced: a forward gesture settles on upperBound,
                    // otherwise lowerBound is kept. For example, fraction 0.7 with forward true
                    // returns upperBound.
                    if (Math.abs(fraction) > 0.5F) {
                        if (forward) {
                            lowerBound = upperBound;
                        }
                    } else {
                        // The threshold test below compares the whole absolute page offset, not
                        // only its fractional part.
                        float absOffset = Math.abs(offset);
                        DensityScale pageDensity = pager.density;
                        SnapPosition snapPosition = SnapDefaults.DEFAULT;
                        // Past the threshold the fling direction picks the bound: a forward swipe
                        // snaps to upperBound. Below it, the bound nearer zero wins, and a tie
                        // goes to upperBound. The threshold is min(56dp in px, half a page) over
                        // the page size. With a 1000px page and 56dp = 112px it is 112/1000 =
                        // 0.112 pages.
                        if (absOffset >= Math.abs(Math.min(pageDensity.toPx(56.0F), pager.pageSize() / 2.0F) / pager.pageSize()) ? forward
                                : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                            lowerBound = upperBound;
                        }
                    }
                } else if (mode != 1) {
                    if (mode != 2) {
                        lowerBound = 0.0F;
                    }
                } else {
                    // Mode 1, a positive fling, always settles on upperBound. Mode 2 leaves
                    // lowerBound in place.
                    lowerBound = upperBound;
                }
                // The float result is boxed to satisfy the Object return type.
                return lowerBound;
            }
            // Wraps a link-content lambda for the captured text and handler in an action row.
            // Because mode is 0 here, the skip test reduces to the masked change bits.
            case 7: {
                String text = (String) first;
                LinkHandler handler = (LinkHandler) second;
                ActionRowScope rowScope = (ActionRowScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : mode != 0)) {
                    OfferHelper.actionRow(LambdaFactory.composableLambda(-483465215, new LinkContent(text, handler, (byte) 10), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same shape as case 7 but with a different lambda key and content case byte, so the
            // two rows produce distinct content.
            case 8: {
                String text = (String) first;
                LinkHandler handler = (LinkHandler) second;
                ActionRowScope rowScope = (ActionRowScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : mode != 0)) {
                    OfferHelper.actionRow(LambdaFactory.composableLambda(-307136958, new LinkContent(text, handler, (byte) 11), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the link's label through showNoResults with an action built from the captured
            // context. The action is rebuilt only when a different Context instance arrives.
            case 9: {
                LinkInfo link = (LinkInfo) first;
                Context context = (Context) second;
                ActionRowScope rowScope = (ActionRowScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String label = link.label;
                    boolean contextChanged = composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    if (contextChanged || remembered == emptySlot) {
                        remembered = new ExternalLinkAction(context, (byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    OfferHelper.showNoResults(0, 48, (ClickAction) remembered, composer, label);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same shape as cases 7 and 8, using a link callback capture, its own lambda key and
            // content case byte 9.
            case 10: {
                String text = (String) first;
                LinkCallback linkCallback = (LinkCallback) second;
                ActionRowScope rowScope = (ActionRowScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : mode != 0)) {
                    OfferHelper.actionRow(LambdaFactory.composableLambda(-659793472, new LinkContent(text, linkCallback, (byte) 9), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Returns a modifier that animates toward a target offset. A derived state is created
            // from the captured provider, an offset animation starts at its first value, and an
            // effect drives the animation. The captured factory then receives a provider that
            // reads the animation state.
            case 12: {
                ClickAction targetProvider = (ClickAction) first;
                Consumer2 modifierFactory = (Consumer2) second;
                UiModifier modifier = (UiModifier) arg0;
                UiComposer composer = (UiComposer) arg1;
                ((Integer) arg2).getClass();
                composer.startReplaceGroup(759876635);
                Object rememberedTarget = composer.rememberedValue();
                // The derived state is created only while its slot is empty, so it is built on
                // first composition and kept afterward.
                if (rememberedTarget == emptySlot) {
                    rememberedTarget = StateFactories.derive(targetProvider);
                    composer.updateRememberedValue(rememberedTarget);
                }
                ObservableValue target = (ObservableValue) rememberedTarget;
                Object rememberedAnimation = composer.rememberedValue();
                if (rememberedAnimation == emptySlot) {
                    OffsetFormat initial = (OffsetFormat) target.getValue();
                    long packed = initial.packed;
                    VectorConverter converter = AnimationDefaults.OFFSET_CONVERTER;
                    long threshold = AnimationDefaults.VISIBILITY_THRESHOLD;
                    OffsetFormat thresholdOffset = new OffsetFormat(threshold);
                    // The animation starts at the target's value read at creation time and uses
                    // the offset converter with the visibility threshold as its step precision.
                    rememberedAnimation = new Callback(initial, converter, thresholdOffset, 8);
                    composer.updateRememberedValue(rememberedAnimation);
                }
                Callback animation = (Callback) rememberedAnimation;
                boolean animationChanged = composer.changedInstance(animation);
                Object rememberedEffect = composer.rememberedValue();
                if (animationChanged || rememberedEffect == emptySlot) {
                    // The effect couples the target state to the animation and is recreated only
                    // when the animation instance changes; it is registered under the constant
                    // unit key.
                    rememberedEffect = new AnimateEffect(target, animation, null, (byte) 8);
                    composer.updateRememberedValue(rememberedEffect);
                }
                EffectRunner.rememberEffect((SuspendFunction2) rememberedEffect, composer, unit);
                AnimState animState = animation.state;
                boolean stateChanged = composer.changed(animState);
                Object rememberedProvider = composer.rememberedValue();
                if (stateChanged || rememberedProvider == emptySlot) {
                    // The provider reads the animation state, so the factory's modifier can follow
                    // the animated value; it is rebuilt when that state object changes.
                    rememberedProvider = new DerivedValueProvider(animState, (byte) 4);
                    composer.updateRememberedValue(rememberedProvider);
                }
                UiModifier result = (UiModifier) modifierFactory.apply((ClickAction) rememberedProvider);
                // Closes the replace group opened at the start of this branch before returning the
                // factory's modifier.
                composer.end(false);
                return result;
            }
            // Resolves a typeface for the span's family, weight, style and synthesis, then
            // attaches it over start to end of the captured spannable.
            case 13: {
                Spannable spannable = (Spannable) first;
                FontSpanContext spanContext = (FontSpanContext) second;
                FontSpan span = (FontSpan) arg0;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                FontFamilyRef family = span.fontFamily;
                BodyStyle weight = span.fontWeight;
                // Missing span attributes fall back to defaults: NORMAL weight, style value 0, and
                // synthesis value 65535.
                BodyStyle resolvedWeight = weight == null ? BodyStyle.NORMAL : weight;
                FontStyleRef style = span.fontStyle;
                int styleValue = style != null ? style.value : mode;
                FontSynthesisRef synthesis = span.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                TextLayoutCache cache = (TextLayoutCache) spanContext.owner;
                ResolvedTypeface resolved = ((FontResolver) cache.fontResolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
                Typeface typeface;
                // resolved is declared as ResolvedTypeface, so this test holds only when resolve
                // returns null. In that case a new entry is chained onto the cache's lastResolved
                // and its value is used.
                if (!(resolved instanceof ResolvedTypeface)) {
                    ResolvedFontEntry previous = cache.lastResolved;
                    Object value = (cache.lastResolved = new ResolvedFontEntry(resolved, previous)).value;
                    // Throws NullPointerException if no typeface value was produced, rather than
                    // attaching an empty span.
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object value = resolved.typeface;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not take this typeface.
                spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            // Product column: a name, an optional price, then a secondary button whose action
            // wraps the captured callback.
            case 14: {
                ProductOption option = (ProductOption) first;
                UiCallback callback = (UiCallback) second;
                ColumnLayoutScope column = (ColumnLayoutScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String displayName = option.displayName;
                    int priceCents = option.priceCents;
                    // Without a display name, the id is shown with underscores turned into spaces;
                    // for example, "pro_monthly" becomes "pro monthly".
                    TextBlock.text(displayName == null ? TextReplace.replaceChar(option.id, '_', ' ') : displayName, null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142);
                    // Prices are whole cents and are shown only when positive. For example, 123456
                    // cents is 1234.56 and formats in the US locale as "$1,234.56"; zero or
                    // negative prices show no price text.
                    if (priceCents > 0) {
                        composer.startReplaceGroup(-2127034652);
                        TextBlock.text(String.format(Locale.US, "$%,.2f",
                                Arrays.copyOf(new Object[]{Double.valueOf(priceCents / 100.0)}, 1)), null,
                                ((EcColors) composer.consume(ColorLocals.localColors)).textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262138);
                    } else {
                        // The no-price branch opens an empty group under its own key so the shared
                        // end below closes a group on both paths.
                        composer.startReplaceGroup(-1513504227);
                    }
                    composer.end(false);
                    boolean callbackChanged = composer.changedInstance(callback);
                    Object remembered = composer.rememberedValue();
                    if (callbackChanged || remembered == emptySlot) {
                        remembered = new CallbackAction(callback, (byte) 10);
                        composer.updateRememberedValue(remembered);
                    }
                    ActionButton.secondaryButton((ClickAction) remembered, null, false, null, null, null, ButtonLabels.primaryContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Balance card: total balance in bold headline, a fixed hint, then optional blocks for
            // the supporter level, the next level with a progress bar, held sparks, and a
            // supporter button. Each optional block uses its own replace-group keys, with an empty
            // group when absent.
            case 15: {
                SparksMeState state = (SparksMeState) first;
                UiCallback callback = (UiCallback) second;
                ColumnLayoutScope column = (ColumnLayoutScope) arg0;
                ox2 composer = (ox2) arg1;
                int changed = (Integer) arg2;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The total comes from totalBalance(), while held is read directly from
                    // heldBalance, so the two figures are shown separately.
                    int balance = state.totalBalance();
                    int held = state.heldBalance;
                    String balanceText = CallbackHelper.formatSparks(balance);
                    LocalKey typeKey = ThemeStyles.localTypeScale;
                    TextStyleSpec headline = ((TypeScale) composer.consume(typeKey)).headline;
                    BodyStyle bold = BodyStyle.BOLD;
                    LocalKey colorsKey = ColorLocals.localColors;
                    TextBlock.text(balanceText, null, ((EcColors) composer.consume(colorsKey)).highlight, 0L, null, bold, null, 0L, null, 0L, 0, false, 0, 0, headline, composer,
                            1572864, 0, 131002);
                    TextBlock.text("Send Sparks in any live chat to support a streamer.", null, ((EcColors) composer.consume(colorsKey)).textSecondary, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    BadgeTier supporter = state.supporter;
                    ModifierCompanion base = ModifierCompanion.EMPTY;
                    if (supporter == null) {
                        composer.startReplaceGroup(-1726390995);
                        composer.end(false);
                    } else {
                        // Level row: a 10-high spacer, then a row node centred vertically that
                        // holds "Your level " and the tier label.
                        composer.startReplaceGroup(-1726390994);
                        Spacers.spacer(composer, SizeModifiers.height(base, 10.0F));
                        VerticalAlignment centerVertically = SrtClipper.HORIZONTAL_CENTER;
                        RowMeasurePolicy rowPolicy = MeasureLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = CloseHelper.materializeModifier(composer, base);
                        NodeHolder.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer, rowPolicy);
                        RandomSource.set(SrtClipper.SET_LOCAL_MAP, composer, localMap);
                        Integer boxedHash = keyHash;
                        RandomSource.set(SrtClipper.SET_KEY_HASH, composer, boxedHash);
                        RandomSource.applyKeyHash(composer);
                        RandomSource.set(SrtClipper.SET_MODIFIER, composer, materialized);
                        TextBlock.text("Your level ", null, ((EcColors) composer.consume(colorsKey)).textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 6, 0, 262138);
                        SupporterBadges.TierLabel(supporter.tier, composer, 0);
                        // end(true) closes the level row node and end(false) closes its replace
                        // group; the order must match how they were opened.
                        composer.end(true);
                        composer.end(false);
                    }
                    LevelInfo nextLevel = state.nextLevel;
                    if (nextLevel == null) {
                        composer.startReplaceGroup(-1726060473);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1726060472);
                        Spacers.spacer(composer, SizeModifiers.height(base, 8.0F));
                        // Caption built as the next tier's display name, " at ", the formatted
                        // threshold and " sent".
                        TextBlock.text(ComposeUtils.concat(SupporterTiers.tierDisplayName(nextLevel.tier), " at ", CallbackHelper.formatSparks(nextLevel.threshold), " sent"), null, ((EcColors) composer.consume(colorsKey)).textTertiary, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeKey)).caption, composer, 0, 0, 131066);
                        // Progress provider is rebuilt when either the state or the next-level
                        // object is a different instance, and is passed to the progress bar.
                        boolean invalid = composer.changedInstance(state) | composer.changedInstance(nextLevel);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == emptySlot) {
                            remembered = new SupporterLevelProgress(state, nextLevel);
                            composer.updateRememberedValue(remembered);
                        }
                        Spinner.progressBar((ClickAction) remembered, Paddings.paddingWithDefaults(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, 0, 0.0F, null,
                                composer, 48, 124);
                        composer.end(false);
                    }
                    // Held sparks are mentioned only when the held amount is positive; a zero or
                    // negative amount shows nothing.
                    if (held > 0) {
                        composer.startReplaceGroup(-1725625263);
                        TextBlock.text(CallbackHelper.formatSparks(held).concat(" held for video requests."), Paddings.paddingWithDefaults(base, 0.0F, 8.0F, 0.0F, 0.0F, 13),
                                ((EcColors) composer.consume(colorsKey)).textTertiary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                48, 0, 262136);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1725462854);
                        composer.end(false);
                    }
                    // The full-width primary button appears only when SupporterBadges.isSupporter
                    // reports true for this composition, after a 12-high spacer.
                    if (SupporterBadges.isSupporter(composer)) {
                        composer.startReplaceGroup(-1725407860);
                        Spacers.spacer(composer, SizeModifiers.height(base, 12.0F));
                        boolean callbackChanged = composer.changedInstance(callback);
                        Object remembered = composer.rememberedValue();
                        if (callbackChanged || remembered == emptySlot) {
                            remembered = new CallbackAction(callback, (byte) 15);
                            composer.updateRememberedValue(remembered);
                        }
                        ActionButton.primaryButton((ClickAction) remembered, SizeModifiers.fillMaxWidth(base, 1.0F), false, null, null, null, null, null, ButtonLabels.secondaryContent, composer, 805306416,
                                508);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1725056134);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Returns a pointer-input modifier keyed by the captured key. It remembers a coroutine
            // scope, a press state that starts as null, and an always-current reference to the
            // layout input, then builds a handler from them.
            case 16: {
                LayoutInputValue layoutInput = (LayoutInputValue) first;
                PointerKey key = (PointerKey) second;
                UiModifier modifier = (UiModifier) arg0;
                UiComposer composer = (UiComposer) arg1;
                ((Integer) arg2).getClass();
                composer.startReplaceGroup(-102778667);
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == emptySlot) {
                    rememberedScope = EffectRunner.rememberScope(composer);
                    composer.updateRememberedValue(rememberedScope);
                }
                TaskScope scope = (TaskScope) rememberedScope;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == emptySlot) {
                    rememberedState = StateFactory.mutableOf(null);
                    composer.updateRememberedValue(rememberedState);
                }
                MutableValue pressState = (MutableValue) rememberedState;
                // Keeps the newest layoutInput in a stable holder, so the remembered handler reads
                // the current value without being rebuilt solely because the input changed.
                MutableValue currentInput = StateFactory.rememberUpdated(layoutInput, composer);
                boolean keyChanged = composer.changed(key);
                Object rememberedCleanup = composer.rememberedValue();
                // Cleanup bound to the press state and key, rebuilt when the key changes and
                // registered under that key.
                if (keyChanged || rememberedCleanup == emptySlot) {
                    rememberedCleanup = new KeyCleanup(pressState, key, (byte) 1);
                    composer.updateRememberedValue(rememberedCleanup);
                }
                EffectRunner.rememberCallback(key, (Consumer2) rememberedCleanup, composer);
                // The handler is rebuilt when the scope instance, the key, or the holder changes;
                // all three checks run because of the non-short-circuit |.
                boolean invalid = composer.changedInstance(scope) | composer.changed(key) | composer.changed(currentInput);
                Object rememberedHandler = composer.rememberedValue();
                if (invalid || rememberedHandler == emptySlot) {
                    rememberedHandler = new PointerHandler(scope, pressState, key, currentInput);
                    composer.updateRememberedValue(rememberedHandler);
                }
                // The handler is installed on the empty modifier and keyed by key, so the arg0
                // modifier passed in is not part of the result.
                UiModifier result = PointerModifiers.pointerInput(emptyModifier, key, (PointerInputEventHandler) rememberedHandler);
                composer.end(false);
                return result;
            }
            // Flow row of choice chips, one per string option. A chip is selected when the
            // selection's current value equals that option, and its click action is built from the
            // option and the selection.
            default: {
                Iterable options = (List) first;
                MutableValue selection = (MutableValue) second;
                FlowRowLayoutScope flowRow = (FlowRowLayoutScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                flowRow.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : mode != 0)) {
                    for (String option : (Iterable<String>) options) {
                        boolean selected = EffectRunner.equalsNullSafe((String) selection.getValue(), option);
                        boolean optionChanged = composer.changed(option);
                        Object remembered = composer.rememberedValue();
                        // The action is rebuilt when the option string changes; otherwise the
                        // remembered action is reused across recompositions.
                        if (optionChanged || remembered == emptySlot) {
                            remembered = new OptionSelect(option, selection, (byte) 2);
                            composer.updateRememberedValue(remembered);
                        }
                        // Each chip's label is a content lambda built from the option under one
                        // fixed key.
                        Chips.choiceChip(selected, (ClickAction) remembered, LambdaFactory.composableLambda(-1240446398, new OptionLabel(option, (byte) 20), composer), null, false, null, null,
                                null, null, composer, 384);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
