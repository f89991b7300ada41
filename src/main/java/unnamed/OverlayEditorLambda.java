/*
 * Dispatches on a numeric switchId to one of many small UI pieces (icons, texts, text fields,
 * action buttons, a selectable list or a whole overlay widget form), plus one geometry case, and
 * every piece reads or writes the single settingsState given at construction. Callers create an
 * instance with an id and a state and pass it to a composable slot; invoke then casts its two
 * arguments to a Composer and an Integer of change flags for every id except 3, where both are
 * IntRects. Some ids nest further instances over the same state: id 0 passes id 1 as its button
 * content, and id 15's form passes id 16 as a label, so a control and the icon or label it shows
 * read the same value. Click and edit handlers are kept in the composer's remembered slots, and
 * vector icons are built on first use and then cached in static fields, so recomposition reuses
 * both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.KotlinNames.Pair;

/**
 * Implements a two-argument Kotlin function so the same class can serve as composable content
 * (composer, flags) and as a rectangle callback (id 3); the result is Unit in every branch.
 */
public final class OverlayEditorLambda implements Function2 {
    /**
     * Selects the branch in invoke; ids 0 to 21 have their own cases and any other value falls
     * through to the default action button.
     */
    public final byte switchId;
    /**
     * The value type depends on switchId and is cast without checks: Boolean for ids 1 and 20, a
     * Function2 for id 2, String for ids 4, 5, 10, 13, 18 and 19, UsernameStatus for 9,
     * OverlayWidget for 14 to 16, a nullable SignInState for 21, and id 3 writes an OffsetValue; a
     * mismatched value throws ClassCastException.
     */
    public final MutableState settingsState;

    /**
     * Stores the state as given; nested instances built inside invoke reuse this constructor with
     * the same state and a different id.
     */
    public OverlayEditorLambda(MutableState settingsState, byte switchId) {
        this.switchId = switchId;
        this.settingsState = settingsState;
    }

    /** A state under the copy's name MutableState2 (the edit-profile username's status, ProfileNameFields): its handle. */
    public OverlayEditorLambda(MutableState2 settingsState, byte switchId) {
        // Delegates after turning the MutableState2 into a MutableState through StateHandle.of, so
        // the rest of the class sees one state type.
        this(StateHandle.of(settingsState), switchId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared constants are read once up front because many branches need the same modifier
        // companion, node factory and empty-slot sentinel.
        byte switchId = this.switchId;
        DefaultsSet defaultsSet = ThemeTokens.defaultSet;
        ModifierCompanion modifierCompanion = ModifierCompanion.companion;
        ComposerEmpty composerEmpty = Defaults3.DEFAULT_CONFIG;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.settingsState;
        switch (switchId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The guard receives bit 0 of the flags and whether the low two bits differ from
                // 2; when it returns false the branch emits nothing and skips the group. Every
                // composable case opens with this same test.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue = composer.rememberedValue();
                    // Comparing against the DEFAULT_CONFIG sentinel by identity means the slot is
                    // empty, so the handler is created once and then reused on later passes.
                    if (rememberedValue == composerEmpty) {
                        // StateAction with tag 4 captures this state, so the button's click acts
                        // on the same value that id 1 reads to choose its icon.
                        rememberedValue = new StateAction(mutableState, (byte) 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The button content is a nested instance with id 1 over the same state,
                    // wrapped by Dimens.composableLambda with a fixed key; the button and its icon
                    // therefore share one value.
                    SupportRow.create((Thunk) rememberedValue, null, false, null, null, Dimens.composableLambda(1060739639, new OverlayEditorLambda(this.settingsState, (byte) 1), composer), composer, 1572870, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ImageVector visibilityOffIcon;
                    // True selects the crossed-out eye icon and false the plain visibility icon
                    // from BackHandlerKey; the same Boolean also flips the content description
                    // below.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        ImageVector imageVector = IconCache.visibilityOffIcon;
                        // The vector is built only while the static cache is null; after the first
                        // build IconCache.visibilityOffIcon is reused, so the path data runs once
                        // per process unless the field is reset.
                        if (imageVector == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int i = VectorDefaults.defaultBlend;
                            DeadlineState solidColor = new DeadlineState(Color2.defaultColor);
                            PathBuilder pathBuilder = PathFactory.startPath(12.0f, 7.0f);
                            pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                            pathBuilder.lineToRelative(2.92f, 2.92f);
                            pathBuilder.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                            pathBuilder.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                            pathBuilder.lineToRelative(2.16f, 2.16f);
                            pathBuilder.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(2.0f, 4.27f);
                            pathBuilder.lineToRelative(2.28f, 2.28f);
                            pathBuilder.lineToRelative(0.46f, 0.46f);
                            pathBuilder.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                            pathBuilder.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                            pathBuilder.lineToRelative(0.42f, 0.42f);
                            pathBuilder.lineTo(19.73f, 22.0f);
                            pathBuilder.lineTo(21.0f, 20.73f);
                            pathBuilder.lineTo(3.27f, 3.0f);
                            pathBuilder.lineTo(2.0f, 4.27f);
                            pathBuilder.close();
                            pathBuilder.moveTo(7.53f, 9.8f);
                            pathBuilder.lineToRelative(1.55f, 1.55f);
                            pathBuilder.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                            pathBuilder.lineToRelative(1.55f, 1.55f);
                            pathBuilder.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                            pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                            pathBuilder.close();
                            pathBuilder.moveTo(11.84f, 9.02f);
                            pathBuilder.lineToRelative(3.15f, 3.15f);
                            pathBuilder.lineToRelative(0.02f, -0.16f);
                            pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.lineToRelative(-0.17f, 0.01f);
                            pathBuilder.close();
                            // The path nodes are attached with a solid fill from the default
                            // colour, then the finished vector is stored in the cache before use.
                            ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) pathBuilder.nodes, solidColor);
                            imageVector = imageVectorBuilder.build();
                            IconCache.visibilityOffIcon = imageVector;
                        }
                        visibilityOffIcon = imageVector;
                    } else {
                        visibilityOffIcon = BackHandlerKey.visibilityIcon();
                    }
                    // The state is read a second time for the description, so the text "Hide
                    // stream key" appears with the crossed-out icon and "Show stream key" with the
                    // open one.
                    IconKt.Icon(visibilityOffIcon, ((Boolean) mutableState.getValue()).booleanValue() ? "Hide stream key" : "Show stream key", null, 0L, composer2, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (rememberedValue2 == composerEmpty) {
                        // The remembered LabelSemantics takes a null argument and tag 10 and is
                        // created once per slot.
                        rememberedValue2 = new LabelSemantics(null, (byte) 10);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    // The state's value is used directly as the composable content, so this id
                    // requires the state to hold a Function2; the remembered action is applied to
                    // the modifier through applyMapperFlag with false.
                    InviteStateProvider.CollectEffect(FlowOperators.applyMapperFlag(modifierCompanion, false, (Action) rememberedValue2), (Function2) mutableState.getValue(), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                IntRect intRect = (IntRect) obj;
                IntRect intRect2 = (IntRect) obj2;
                int i2 = intRect2.left;
                int i3 = intRect2.bottom;
                int i4 = intRect2.right;
                int i5 = intRect2.top;
                int i6 = intRect.right;
                int i7 = intRect.top;
                int i8 = intRect.bottom;
                int i9 = intRect.left;
                // Position of the overlap's centre inside intRect2, as a fraction of its width and height
                float fractionX;
                // When intRect2 starts at or past intRect's right edge there is no overlap and the
                // fraction pins to 0, intRect2's own left edge, which is the side nearest intRect.
                if (i2 < i6) {
                    // intRect2 lying wholly left of intRect gives 1.0, its right edge, again the
                    // side nearest intRect.
                    if (i4 <= i9) {
                        fractionX = 1.0f;
                    } else if (intRect2.width() != 0) {
                        int max = Math.max(i9, i2);
                        // The sum is halved in integer arithmetic before the float division, so
                        // odd sums lose a half: overlap 50 to 101 gives centre 75, not 75.5.
                        fractionX = (float) ((Math.min(intRect.right, i4) + max) / 2 - i2) / intRect2.width();
                    } else {
                        fractionX = 0.0f;
                    }
                } else {
                    fractionX = 0.0f;
                }
                float fractionY;
                // The Y axis follows the X rules with top and bottom: intRect2 below intRect gives
                // 0, wholly above gives 1.0, and zero height gives 0.
                if (i5 < i8) {
                    if (i3 <= i7) {
                        fractionY = 1.0f;
                    } else if (intRect2.height() != 0) {
                        int max = Math.max(i7, i5);
                        // Same truncating midpoint as X, measured from intRect2.top and divided by
                        // its height.
                        fractionY = (float) ((Math.min(i8, i3) + max) / 2 - i5) / intRect2.height();
                    } else {
                        fractionY = 0.0f;
                    }
                } else {
                    fractionY = 0.0f;
                }
                // Both fractions are packed into one long and wrapped in a new OffsetValue, so
                // writing the state notifies readers even when the numbers repeat.
                long packedOffset = CoroutineUtils.packOffset(fractionX, fractionY);
                mutableState.setValue(new OffsetValue(packedOffset));
                return unit;
            case 4:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Shows a character counter: a value of "hello" passes length 5 and the suffix
                    // "/300" to formatCount; nothing here limits the length, the text only reports
                    // it.
                    Request2.Text(HashMix.formatCount(((String) mutableState.getValue()).length(), "/300"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                ContentLambda3 setModifier = SrtClipper.SET_MODIFIER;
                ContentLambda3 setKeyHash = SrtClipper.SET_KEY_HASH;
                ContentLambda3 setLocalMap = SrtClipper.SET_LOCAL_MAP;
                ContentLambda3 setMeasurePolicy = SrtClipper.SET_MEASURE_POLICY;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Outer box with the default box alignment; its node setup below uses the same
                    // sequence as every layout node in this class.
                    BoxPolicy rememberBox = BoxMeasures.rememberBox(LayoutDefaults.boxAlignment, SrtClipper.VERTICAL_TOP, composer5, 0);
                    int hashCode = Long.hashCode(composer5.compoundKeyHash);
                    LocalMap currentLocalMap = composer5.m();
                    Modifier applyModifier = StreamUtils.applyModifier(composer5, modifierCompanion);
                    NodeCompanion.instance.getClass();
                    // On the first composition the composer is inserting and a new node is created
                    // from the default set; on later passes the existing node is reused.
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(defaultsSet);
                    } else {
                        composer5.useNode();
                    }
                    // The measure policy, local map and key hash are applied before
                    // RandomSource.endUpdate and the modifier after it; the same order appears in
                    // ids 5 and 10 and in the overlay form.
                    RandomSource.set(setMeasurePolicy, composer5, rememberBox);
                    RandomSource.set(setLocalMap, composer5, currentLocalMap);
                    RandomSource.set(setKeyHash, composer5, hashCode);
                    RandomSource.endUpdate(composer5);
                    RandomSource.set(setModifier, composer5, applyModifier);
                    // The caption uses the theme's secondary text colour read from Locals.theme,
                    // followed by an 8-unit vertical spacer.
                    Request2.Text("EveryCord reviews reports within 24 hours.", null, ((EcColors) composer5.consume(Locals.theme)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262138);
                    Spacers.Spacer(composer5, LayoutModifiers.verticalPadding(modifierCompanion, 8.0f));
                    composer5.b0(120584094);
                    // Each item of SignInAvatar.items is a Pair whose first is the stored key and
                    // whose second is the shown label; the list is read from a static field, not
                    // from the state.
                    Iterator it = ((List) SignInAvatar.items).iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        String str = (String) pair.first;
                        String str2 = (String) pair.second;
                        Modifier fillWidth = LayoutModifiers.fillWidth(modifierCompanion, 1.0f);
                        // A row counts as selected when the state's String equals its key through
                        // equalsNullSafe, so at most rows sharing that key appear selected, and a
                        // state matching no key selects none.
                        boolean equalsNullSafe = ApiRoutes.equalsNullSafe((String) mutableState.getValue(), str);
                        Role role = new Role(3);
                        // The handler is rebuilt when changed reports a new key for this slot, so
                        // each row's ToggleAction captures its own key together with the shared
                        // state.
                        boolean changed = composer5.changed(str);
                        Object rememberedValue3 = composer5.rememberedValue();
                        if (changed || rememberedValue3 == composerEmpty) {
                            rememberedValue3 = new ToggleAction(str, mutableState, (byte) 0);
                            composer5.updateRememberedValue(rememberedValue3);
                        }
                        // The row is selectable with the computed selection, the Role and the
                        // remembered handler, then gets 2 units of vertical padding.
                        Modifier paddingVertical = Paddings.paddingVertical(Stacks.selectable(fillWidth, equalsNullSafe, false, role, (Thunk) rememberedValue3, 10), 0.0f, 2.0f, 1);
                        VerticalAlignment alignment = SrtClipper.CENTER_VERTICALLY;
                        // Inner row layout centres its children vertically; it builds its node
                        // with the same create-or-reuse steps as the outer box.
                        RowPolicy rememberColumn = MeasureLayouts.rememberColumn(LayoutDefaults.columnArrangement, alignment, composer5, 48);
                        int hashCode2 = Long.hashCode(composer5.compoundKeyHash);
                        LocalMap currentLocalMap2 = composer5.m();
                        Modifier applyModifier2 = StreamUtils.applyModifier(composer5, paddingVertical);
                        NodeCompanion.instance.getClass();
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(defaultsSet);
                        } else {
                            composer5.useNode();
                        }
                        RandomSource.set(setMeasurePolicy, composer5, rememberColumn);
                        RandomSource.set(setLocalMap, composer5, currentLocalMap2);
                        RandomSource.set(setKeyHash, composer5, hashCode2);
                        RandomSource.endUpdate(composer5);
                        RandomSource.set(setModifier, composer5, applyModifier2);
                        // The switch repeats the same key comparison as the selectable modifier,
                        // so the switch and the row selection stay in agreement.
                        Lazies.Switch(ApiRoutes.equalsNullSafe((String) mutableState.getValue(), str), null, false, null, composer5, 48);
                        Spacers.Spacer(composer5, LayoutModifiers.paddingAllExact(modifierCompanion, 8.0f));
                        Request2.Text(str2, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                        composer5.q(true);
                    }
                    composer5.q(false);
                    composer5.q(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Object rememberedValue4 = composer6.rememberedValue();
                    // Handler for this action button is created only when the slot is empty, so it
                    // keeps the state captured on the first pass; ids 7, 8, 11, 12, 17 and the
                    // default case follow the same pattern with other handler types and icons.
                    if (rememberedValue4 == composerEmpty) {
                        rememberedValue4 = new StateAction(mutableState, (byte) 27);
                        composer6.updateRememberedValue(rememberedValue4);
                    }
                    // The icon content is the static IconSet.primaryIcon; only the handler differs
                    // between these button cases.
                    Stacks.ActionButton((Thunk) rememberedValue4, null, false, null, null, null, IconSet.primaryIcon, composer6, 805306374, 510);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.S(intValue7 & 1, (intValue7 & 3) != 2)) {
                    Object rememberedValue5 = composer7.rememberedValue();
                    if (rememberedValue5 == composerEmpty) {
                        // PageHolder with tag 1 over the same state is the click handler; id 8
                        // uses tag 3 and ids 11 and 12 use tags 13 and 12.
                        rememberedValue5 = new PageHolder(mutableState, (byte) 1);
                        composer7.updateRememberedValue(rememberedValue5);
                    }
                    Stacks.ActionButton((Thunk) rememberedValue5, null, false, null, null, null, IconSet.secondaryIcon, composer7, 805306374, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.S(intValue8 & 1, (intValue8 & 3) != 2)) {
                    Object rememberedValue6 = composer8.rememberedValue();
                    if (rememberedValue6 == composerEmpty) {
                        rememberedValue6 = new PageHolder(mutableState, (byte) 3);
                        composer8.updateRememberedValue(rememberedValue6);
                    }
                    Stacks.ActionButton((Thunk) rememberedValue6, null, false, null, null, null, Paddings.defaultIcon, composer8, 805306374, 510);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.S(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Branches on the enum ordinal rather than the constant, so reordering
                    // UsernameStatus changes which icon appears.
                    switch (((UsernameStatus) mutableState.getValue()).ordinal()) {
                        // Ordinals 1 and 4 both show the cancel icon tinted with the theme's error
                        // colour and the description "Not available".
                        case 1:
                        case 4:
                            composer9.b0(1452526137);
                            ImageVector imageVector6 = InviteStateProvider.cancelIcon;
                            // The cancel vector is built once and stored in
                            // InviteStateProvider.cancelIcon for later passes.
                            if (imageVector6 == null) {
                                ImageVectorBuilder imageVectorBuilder6 = new ImageVectorBuilder("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int i10 = VectorDefaults.defaultBlend;
                                DeadlineState solidColor6 = new DeadlineState(Color2.defaultColor);
                                PathBuilder pathBuilder7 = PathFactory.startPath(12.0f, 2.0f);
                                pathBuilder7.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                                pathBuilder7.reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f);
                                pathBuilder7.reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f);
                                pathBuilder7.reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f);
                                pathBuilder7.close();
                                pathBuilder7.moveTo(17.0f, 15.59f);
                                pathBuilder7.lineTo(15.59f, 17.0f);
                                pathBuilder7.lineTo(12.0f, 13.41f);
                                pathBuilder7.lineTo(8.41f, 17.0f);
                                pathBuilder7.lineTo(7.0f, 15.59f);
                                pathBuilder7.lineTo(10.59f, 12.0f);
                                pathBuilder7.lineTo(7.0f, 8.41f);
                                pathBuilder7.lineTo(8.41f, 7.0f);
                                pathBuilder7.lineTo(12.0f, 10.59f);
                                pathBuilder7.lineTo(15.59f, 7.0f);
                                pathBuilder7.lineTo(17.0f, 8.41f);
                                pathBuilder7.lineTo(13.41f, 12.0f);
                                pathBuilder7.lineTo(17.0f, 15.59f);
                                pathBuilder7.close();
                                ImageVectorBuilder.addPath(imageVectorBuilder6, (ArrayList) pathBuilder7.nodes, solidColor6);
                                imageVector6 = imageVectorBuilder6.build();
                                InviteStateProvider.cancelIcon = imageVector6;
                            }
                            IconKt.Icon(imageVector6, "Not available", null, ((EcColors) composer9.consume(Locals.theme)).error, composer9, 48, 4);
                            composer9.q(false);
                            break;
                        // Ordinal 2 shows a spinner padded by 18 units instead of an icon.
                        case 2:
                            composer9.b0(1452517401);
                            Spinner.show(LayoutModifiers.paddingAllExact(modifierCompanion, 18.0f), 0L, 2.0f, 0L, 0, 0.0f, composer9, 390, 58);
                            composer9.q(false);
                            break;
                        // Ordinal 3 shows the SupportRow icon tinted with the theme's success
                        // colour and the description "Available".
                        case 3:
                            composer9.b0(1452521339);
                            IconKt.Icon(SupportRow.icon(), "Available", null, ((EcColors) composer9.consume(Locals.theme)).success, composer9, 48, 4);
                            composer9.q(false);
                            break;
                        // Ordinal 0 and any ordinal above 4 render nothing, though the branch
                        // still makes the same pair of composer calls as the others.
                        default:
                            composer9.b0(1452529402);
                            composer9.q(false);
                            break;
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.S(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // A column with 12 units of spacing between children, holding a hint text and
                    // a full-width text field.
                    BoxPolicy spacedColumn = BoxMeasures.rememberBox(new SpacedArrangement(12.0f, true, new ArrangementLambda((byte) 9)), SrtClipper.VERTICAL_TOP, composer10, 6);
                    int hashCode3 = Long.hashCode(composer10.compoundKeyHash);
                    LocalMap currentLocalMap3 = composer10.m();
                    Modifier applyModifier3 = StreamUtils.applyModifier(composer10, modifierCompanion);
                    NodeCompanion.instance.getClass();
                    composer10.startReusableNode();
                    if (composer10.inserting) {
                        composer10.createNode(defaultsSet);
                    } else {
                        composer10.useNode();
                    }
                    RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer10, spacedColumn);
                    RandomSource.set(SrtClipper.SET_LOCAL_MAP, composer10, currentLocalMap3);
                    RandomSource.set(SrtClipper.SET_KEY_HASH, composer10, Integer.valueOf(hashCode3));
                    RandomSource.endUpdate(composer10);
                    RandomSource.set(SrtClipper.SET_MODIFIER, composer10, applyModifier3);
                    Request2.Text("Up to 160 characters. Leave empty to remove.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                    // The field shows the state's current String; with the hint text this field
                    // edits free text that can be emptied.
                    String currentText = (String) mutableState.getValue();
                    // ValueUpdater is rebuilt when the state instance itself changes for this
                    // slot, not when its text changes, so typing keeps the same handler.
                    boolean changed3 = composer10.changed(mutableState);
                    Object rememberedValue13 = composer10.rememberedValue();
                    if (changed3 || rememberedValue13 == composerEmpty) {
                        rememberedValue13 = new ValueUpdater(mutableState, (byte) 26);
                        composer10.updateRememberedValue(rememberedValue13);
                    }
                    CoroutineSingletons2.TextField(currentText, (Action) rememberedValue13, LayoutModifiers.fillWidth(modifierCompanion, 1.0f), false, null, null, Placeholders.textHint, null, null, null, null, null, null, null, false, 0, 0, null, null, composer10, 12583296, 0, 8388472);
                    composer10.q(true);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.S(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // PageHolder with tag 13 drives this button, whose content is
                    // Dimens.iconContent; id 12 mirrors it with tag 12 and Dimens.labelContent.
                    Object rememberedValue7 = composer11.rememberedValue();
                    if (rememberedValue7 == composerEmpty) {
                        rememberedValue7 = new PageHolder(mutableState, (byte) 13);
                        composer11.updateRememberedValue(rememberedValue7);
                    }
                    Stacks.ActionButton((Thunk) rememberedValue7, null, false, null, null, null, Dimens.iconContent, composer11, 805306374, 510);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.S(intValue12 & 1, (intValue12 & 3) != 2)) {
                    Object rememberedValue8 = composer12.rememberedValue();
                    if (rememberedValue8 == composerEmpty) {
                        rememberedValue8 = new PageHolder(mutableState, (byte) 12);
                        composer12.updateRememberedValue(rememberedValue8);
                    }
                    Stacks.ActionButton((Thunk) rememberedValue8, null, false, null, null, null, Dimens.labelContent, composer12, 805306374, 510);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.S(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // The arrow-up vector is built once and cached in
                    // InviteStateProvider.arrowUpIcon.
                    ImageVector imageVector7 = InviteStateProvider.arrowUpIcon;
                    if (imageVector7 == null) {
                        ImageVectorBuilder imageVectorBuilder7 = new ImageVectorBuilder("Filled.ArrowCircleUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i11 = VectorDefaults.defaultBlend;
                        DeadlineState solidColor7 = new DeadlineState(Color2.defaultColor);
                        PathBuilder pathBuilder9 = PathFactory.startPath(12.0f, 20.0f);
                        pathBuilder9.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        pathBuilder9.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                        pathBuilder9.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                        pathBuilder9.reflectiveCurveTo(16.41f, 20.0f, 12.0f, 20.0f);
                        pathBuilder9.moveTo(12.0f, 22.0f);
                        pathBuilder9.curveToRelative(5.52f, 0.0f, 10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder9.curveToRelative(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f);
                        pathBuilder9.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder9.curveTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f);
                        pathBuilder9.lineTo(12.0f, 22.0f);
                        pathBuilder9.close();
                        pathBuilder9.moveTo(11.0f, 12.0f);
                        pathBuilder9.lineToRelative(0.0f, 4.0f);
                        pathBuilder9.horizontalLineToRelative(2.0f);
                        pathBuilder9.lineToRelative(0.0f, -4.0f);
                        pathBuilder9.horizontalLineToRelative(3.0f);
                        pathBuilder9.lineToRelative(-4.0f, -4.0f);
                        pathBuilder9.lineToRelative(-4.0f, 4.0f);
                        pathBuilder9.horizontalLineTo(11.0f);
                        pathBuilder9.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder7, (ArrayList) pathBuilder9.nodes, solidColor7);
                        imageVector7 = imageVectorBuilder7.build();
                        InviteStateProvider.arrowUpIcon = imageVector7;
                    }
                    long j2;
                    // A blank state (empty or whitespace only, such as "  ") tints the icon with
                    // the theme's tertiary text colour, and any other text uses the accent colour.
                    if (!StringUtils.isBlank((String) mutableState.getValue())) {
                        composer13.b0(-1210919822);
                        j2 = ((EcColors) composer13.consume(Locals.theme)).accent;
                    } else {
                        composer13.b0(-1210919112);
                        j2 = ((EcColors) composer13.consume(Locals.theme)).tertiaryText;
                    }
                    composer13.q(false);
                    // The "Send" icon is padded by 30 units on every side.
                    IconKt.Icon(imageVector7, "Send", LayoutModifiers.paddingAllExact(modifierCompanion, 30.0f), j2, composer13, 432, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.S(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // The obj parameter is reused as the loop variable once the composer has been
                    // cast out of it; the loop stops at the first option whose key matches the
                    // widget's type, leaving obj null when none does.
                    Iterator it2 = OverlayScreenKt.widgetOptions.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (ApiRoutes.equalsNullSafe(((Pair) obj).first, ((OverlayWidget) mutableState.getValue()).type)) {
                            break;
                        }
                    }
                    Pair pair2 = (Pair) obj;
                    String widgetName;
                    // Falls back to "Widget" both when no option matches and when the matching
                    // option's label is null.
                    if (pair2 == null || (widgetName = (String) pair2.second) == null) {
                        widgetName = "Widget";
                    }
                    Request2.Text(widgetName, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 15:
                // Id 15 renders the full overlay widget form; see overlayEditorContent.
                return overlayEditorContent(obj, obj2);
            case 16:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.S(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // The label text follows the widget type: "lower_third" gives "Name", "badge"
                    // gives "Badge text", and any other type, including null, gives "Label
                    // (optional)".
                    String str3 = ((OverlayWidget) mutableState.getValue()).type;
                    Request2.Text(ApiRoutes.equalsNullSafe(str3, "lower_third") ? "Name" : ApiRoutes.equalsNullSafe(str3, "badge") ? "Badge text" : "Label (optional)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer16.S(intValue16 & 1, (intValue16 & 3) != 2)) {
                    Object rememberedValue9 = composer16.rememberedValue();
                    if (rememberedValue9 == composerEmpty) {
                        // StateListener with tag 22 is the click handler here; id 19 uses tag 25
                        // for its clear button.
                        rememberedValue9 = new StateListener(mutableState, (byte) 22);
                        composer16.updateRememberedValue(rememberedValue9);
                    }
                    Stacks.ActionButton((Thunk) rememberedValue9, null, false, null, null, null, Defaults2.DEFAULT, composer16, 805306374, 510);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer17.S(intValue17 & 1, (intValue17 & 3) != 2)) {
                    // Plain text field over the state's String, with a SettingsUpdater of tag 18
                    // created once per slot.
                    String str4 = (String) mutableState.getValue();
                    Object rememberedValue10 = composer17.rememberedValue();
                    if (rememberedValue10 == composerEmpty) {
                        rememberedValue10 = new SettingsUpdater(mutableState, (byte) 18);
                        composer17.updateRememberedValue(rememberedValue10);
                    }
                    CoroutineSingletons2.TextField(str4, (Action) rememberedValue10, null, false, null, null, null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer17, 48, 12582912, 8257532);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer18.S(intValue18 & 1, (intValue18 & 3) != 2)) {
                    // The clear button appears only while the text is non-empty; an empty value
                    // renders nothing but still makes the composer calls of the other branch.
                    if (((String) mutableState.getValue()).length() > 0) {
                        composer18.b0(-269455081);
                        boolean changed2 = composer18.changed(mutableState);
                        Object rememberedValue11 = composer18.rememberedValue();
                        // The handler is rebuilt when the state instance changes for this slot.
                        if (changed2 || rememberedValue11 == composerEmpty) {
                            rememberedValue11 = new StateListener(mutableState, (byte) 25);
                            composer18.updateRememberedValue(rememberedValue11);
                        }
                        SupportRow.create((Thunk) rememberedValue11, null, false, null, null, ButtonSlots.defaultShape, composer18, 1572864, 62);
                    } else {
                        composer18.b0(236897236);
                    }
                    composer18.q(false);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 20:
                // Id 20 shows the activity bell; see notificationsIcon.
                return notificationsIcon(obj, obj2);
            case 21:
                // Id 21 shows the avatar or a sign-in icon; see signInButton.
                return signInButton(obj, obj2);
            // Any id not listed above, including values beyond 21, lands here and shows an action
            // button driven by a ToggleAction with tag 10.
            default:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer19.S(intValue19 & 1, (intValue19 & 3) != 2)) {
                    Object rememberedValue12 = composer19.rememberedValue();
                    if (rememberedValue12 == composerEmpty) {
                        rememberedValue12 = new ToggleAction(mutableState, (byte) 10);
                        composer19.updateRememberedValue(rememberedValue12);
                    }
                    Stacks.ActionButton((Thunk) rememberedValue12, null, false, null, null, null, Paddings.defaultIconAlt, composer19, 805306374, 510);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Lays out the edit form for the OverlayWidget held in settingsState: a text field, extra
     * fields that depend on the widget type, then dropdowns for corner and style. Every field
     * reads a property of the current widget and writes back through its own remembered updater,
     * so the state must hold an OverlayWidget. The form sits in a box whose modifier is tied to
     * the current state scope.
     */
    private final Object overlayEditorContent(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changed).intValue();
        Iterable themes = OverlayScreenKt.themes;
        Iterable positions = OverlayScreenKt.positions;
        if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The state scope comes from the composer and is attached to the box's modifier before the
        // modifier is wrapped.
        StateScope stateScope = InviteStateProvider.currentStateScope(composer);
        ModifierCompanion modifierCompanion = ModifierCompanion.companion;
        Modifier then = StreamUtils.wrapModifier(InviteStateProvider.withStateScope(modifierCompanion, stateScope));
        BoxPolicy rememberBox = BoxMeasures.rememberBox(LayoutDefaults.boxAlignment, SrtClipper.VERTICAL_TOP, composer, 0);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        LocalMap currentLocalMap = composer.m();
        Modifier applyModifier = StreamUtils.applyModifier(composer, then);
        NodeCompanion.instance.getClass();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(ThemeTokens.defaultSet);
        } else {
            composer.useNode();
        }
        RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer, rememberBox);
        RandomSource.set(SrtClipper.SET_LOCAL_MAP, composer, currentLocalMap);
        RandomSource.set(SrtClipper.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
        RandomSource.endUpdate(composer);
        RandomSource.set(SrtClipper.SET_MODIFIER, composer, applyModifier);
        MutableState mutableState = this.settingsState;
        String str = ((OverlayWidget) mutableState.getValue()).type;
        int i;
        // A "lower_third" widget gets 40 and every other type gets 24; the number is handed to the
        // text updater.
        if (ApiRoutes.equalsNullSafe(str, "lower_third")) {
            i = 40;
        } else {
            // The result is not used: every other widget gets 24 as well
            ApiRoutes.equalsNullSafe(str, "badge");
            i = 24;
        }
        String str2 = ((OverlayWidget) mutableState.getValue()).text;
        Modifier fillWidth = LayoutModifiers.fillWidth(modifierCompanion, 1.0f);
        // The text updater is rebuilt when composer.e(i) yields true or the slot is empty, so a
        // type change that moves the number between 24 and 40 replaces the IndexedStateAction that
        // captures it.
        boolean changed2 = composer.e(i);
        Object rememberedValue = composer.rememberedValue();
        ComposerEmpty composerEmpty = Defaults3.DEFAULT_CONFIG;
        if (changed2 || rememberedValue == composerEmpty) {
            rememberedValue = new IndexedStateAction(i, mutableState, (byte) 3);
            composer.updateRememberedValue(rememberedValue);
        }
        // The field's label slot is a nested instance with id 16 over the same state, so the label
        // text follows the widget type.
        CoroutineSingletons2.TextField(str2, (Action) rememberedValue, fillWidth, false, null, Dimens.composableLambda(138121675, new OverlayEditorLambda(mutableState, (byte) 16), composer), null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
        // The type is read again from the state for each check instead of reusing the earlier
        // value, so each block sees the current widget.
        if (ApiRoutes.equalsNullSafe(((OverlayWidget) mutableState.getValue()).type, "lower_third")) {
            composer.b0(-1314590273);
            // Only lower-third widgets get a subtitle field, written back through SettingsUpdater
            // tag 8.
            String str3 = ((OverlayWidget) mutableState.getValue()).subtitle;
            Modifier fillWidth2 = LayoutModifiers.fillWidth(modifierCompanion, 1.0f);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == composerEmpty) {
                rememberedValue2 = new SettingsUpdater(mutableState, (byte) 8);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineSingletons2.TextField(str3, (Action) rememberedValue2, fillWidth2, false, null, StreamUtils.alignmentCenter, null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
            composer.q(false);
        } else {
            composer.b0(-1314432111);
            composer.q(false);
        }
        if (ApiRoutes.equalsNullSafe(((OverlayWidget) mutableState.getValue()).type, "subscriber_count")) {
            composer.b0(-1314374048);
            // The stored platform "twitch" shows "Twitch", and any other value, including null,
            // shows "YouTube"; the choice is written through SettingsUpdater tag 9.
            String str4 = ApiRoutes.equalsNullSafe(((OverlayWidget) mutableState.getValue()).platform, "twitch") ? "Twitch" : "YouTube";
            List allOf = CollectionUtils.listOf(new String[]{"YouTube", "Twitch"});
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == composerEmpty) {
                rememberedValue3 = new SettingsUpdater(mutableState, (byte) 9);
                composer.updateRememberedValue(rememberedValue3);
            }
            FutureFactory.DropdownField("Count from", str4, allOf, (Action) rememberedValue3, composer, 3462);
            composer.q(false);
        } else {
            composer.b0(-1314142447);
            composer.q(false);
        }
        if (ApiRoutes.equalsNullSafe(((OverlayWidget) mutableState.getValue()).type, "sparks_goal")) {
            composer.b0(-1314067892);
            Integer num = ((OverlayWidget) mutableState.getValue()).goal;
            // A null goal is shown as "1000"; the field displays text while the widget holds an
            // Integer, and SettingsUpdater tag 10 handles the edited text.
            String valueOf = String.valueOf(num != null ? num.intValue() : 1000);
            Modifier fillWidth3 = LayoutModifiers.fillWidth(modifierCompanion, 1.0f);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == composerEmpty) {
                rememberedValue4 = new SettingsUpdater(mutableState, (byte) 10);
                composer.updateRememberedValue(rememberedValue4);
            }
            CoroutineSingletons2.TextField(valueOf, (Action) rememberedValue4, fillWidth3, false, null, StreamUtils.alignmentEnd, null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
            composer.q(false);
        } else {
            composer.b0(-1313829967);
            composer.q(false);
        }
        // Finds the first position option whose key equals the widget's position, the same
        // first-match search used for types and themes.
        Iterator it = positions.iterator();
        Object foundPosition;
        while (true) {
            if (!it.hasNext()) {
                foundPosition = null;
                break;
            }
            foundPosition = it.next();
            if (ApiRoutes.equalsNullSafe(((Pair) foundPosition).first, ((OverlayWidget) mutableState.getValue()).position)) {
                break;
            }
        }
        Pair positionPair = (Pair) foundPosition;
        String str5;
        // An unmatched position or a null label leaves the corner dropdown showing an empty
        // string.
        if (positionPair == null || (str5 = (String) positionPair.second) == null) {
            str5 = "";
        }
        Iterable positions2 = positions;
        // The dropdown options are every position label in list order; the list's initial capacity
        // comes from the iterable's size, with 10 as the fallback.
        ArrayList arrayList = new ArrayList<String>(ListUtils.collectionSizeOrDefault(positions2, 10));
        for (Pair positionOption : (Iterable<Pair>) positions2) {
            arrayList.add((String) positionOption.second);
        }
        // Corner and style updaters (tags 11 and 12) are created once per slot and map the chosen
        // label back to the widget.
        Object rememberedValue5 = composer.rememberedValue();
        if (rememberedValue5 == composerEmpty) {
            rememberedValue5 = new SettingsUpdater(mutableState, (byte) 11);
            composer.updateRememberedValue(rememberedValue5);
        }
        FutureFactory.DropdownField("Corner", str5, arrayList, (Action) rememberedValue5, composer, 3078);
        Object foundTheme = null;
        // Same first-match search as for positions, written as a for loop with break; no match
        // leaves foundTheme null.
        for (Object next : themes) {
            if (ApiRoutes.equalsNullSafe(((Pair) next).first, ((OverlayWidget) mutableState.getValue()).theme)) {
                foundTheme = next;
                break;
            }
        }
        Pair themePair = (Pair) foundTheme;
        String str6;
        // An unmatched theme shows an empty string in the style dropdown, while its options list
        // every theme label in order.
        if (themePair == null || (str6 = (String) themePair.second) == null) {
            str6 = "";
        }
        Iterable themes3 = themes;
        ArrayList arrayList2 = new ArrayList<String>(ListUtils.collectionSizeOrDefault(themes3, 10));
        for (Pair themeOption : (Iterable<Pair>) themes3) {
            arrayList2.add((String) themeOption.second);
        }
        Object rememberedValue6 = composer.rememberedValue();
        if (rememberedValue6 == composerEmpty) {
            rememberedValue6 = new SettingsUpdater(mutableState, (byte) 12);
            composer.updateRememberedValue(rememberedValue6);
        }
        FutureFactory.DropdownField("Style", str6, arrayList2, (Action) rememberedValue6, composer, 3078);
        composer.q(true);
        return Unit.INSTANCE;
    }

    /**
     * Chooses between an active and a plain bell icon from the Boolean state and tints it accent
     * when true and with the theme's text colour when false. Both vectors are built on first need
     * and cached in separate static fields, DelayUtils.notificationsActiveIcon and
     * LogUtil.notificationsIcon, so each is built at most once while its field stays set.
     */
    private final Object notificationsIcon(Object composerObj, Object changed) {
        ImageVector build;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changed).intValue();
        if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        State state = this.settingsState;
        // The state is read twice, once for the shape and once for the colour, so both follow the
        // same value on a given pass.
        if (((Boolean) state.getValue()).booleanValue()) {
            ImageVector imageVector = DelayUtils.notificationsActiveIcon;
            // The active bell is built only while its cache field is null; its path starts from a
            // bare PathBuilder with an explicit moveTo.
            if (imageVector == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.NotificationsActive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = VectorDefaults.defaultBlend;
                DeadlineState solidColor = new DeadlineState(Color2.defaultColor);
                PathBuilder pathBuilder = new PathBuilder((byte) 0);
                pathBuilder.moveTo(7.58f, 4.08f);
                pathBuilder.lineTo(6.15f, 2.65f);
                pathBuilder.curveTo(3.75f, 4.48f, 2.17f, 7.3f, 2.03f, 10.5f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.curveToRelative(0.15f, -2.65f, 1.51f, -4.97f, 3.55f, -6.42f);
                pathBuilder.close();
                pathBuilder.moveTo(19.97f, 10.5f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.curveToRelative(-0.15f, -3.2f, -1.73f, -6.02f, -4.12f, -7.85f);
                pathBuilder.lineToRelative(-1.42f, 1.43f);
                pathBuilder.curveToRelative(2.02f, 1.45f, 3.39f, 3.77f, 3.54f, 6.42f);
                pathBuilder.close();
                pathBuilder.moveTo(18.0f, 11.0f);
                pathBuilder.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                pathBuilder.lineTo(13.5f, 4.0f);
                pathBuilder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                pathBuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                pathBuilder.verticalLineToRelative(0.68f);
                pathBuilder.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                pathBuilder.verticalLineToRelative(5.0f);
                pathBuilder.lineToRelative(-2.0f, 2.0f);
                pathBuilder.verticalLineToRelative(1.0f);
                pathBuilder.horizontalLineToRelative(16.0f);
                pathBuilder.verticalLineToRelative(-1.0f);
                pathBuilder.lineToRelative(-2.0f, -2.0f);
                pathBuilder.verticalLineToRelative(-5.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 22.0f);
                pathBuilder.curveToRelative(0.14f, 0.0f, 0.27f, -0.01f, 0.4f, -0.04f);
                pathBuilder.curveToRelative(0.65f, -0.14f, 1.18f, -0.58f, 1.44f, -1.18f);
                pathBuilder.curveToRelative(0.1f, -0.24f, 0.15f, -0.5f, 0.15f, -0.78f);
                pathBuilder.horizontalLineToRelative(-4.0f);
                pathBuilder.curveToRelative(0.01f, 1.1f, 0.9f, 2.0f, 2.01f, 2.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) pathBuilder.nodes, solidColor);
                imageVector = imageVectorBuilder.build();
                DelayUtils.notificationsActiveIcon = imageVector;
            }
            build = imageVector;
        } else {
            // The plain bell is read from its own cache first and built only when that is null.
            build = LogUtil.notificationsIcon;
            if (build == null) {
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i2 = VectorDefaults.defaultBlend;
                DeadlineState solidColor2 = new DeadlineState(Color2.defaultColor);
                PathBuilder pathBuilder4 = PathFactory.startPath(12.0f, 22.0f);
                pathBuilder4.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder4.horizontalLineToRelative(-4.0f);
                pathBuilder4.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                pathBuilder4.close();
                pathBuilder4.moveTo(18.0f, 16.0f);
                pathBuilder4.verticalLineToRelative(-5.0f);
                pathBuilder4.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                pathBuilder4.lineTo(13.5f, 4.0f);
                pathBuilder4.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                pathBuilder4.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                pathBuilder4.verticalLineToRelative(0.68f);
                pathBuilder4.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                pathBuilder4.verticalLineToRelative(5.0f);
                pathBuilder4.lineToRelative(-2.0f, 2.0f);
                pathBuilder4.verticalLineToRelative(1.0f);
                pathBuilder4.horizontalLineToRelative(16.0f);
                pathBuilder4.verticalLineToRelative(-1.0f);
                pathBuilder4.lineToRelative(-2.0f, -2.0f);
                pathBuilder4.close();
                ImageVectorBuilder.addPath(imageVectorBuilder2, (ArrayList) pathBuilder4.nodes, solidColor2);
                build = imageVectorBuilder2.build();
                LogUtil.notificationsIcon = build;
            }
        }
        long j;
        // Each colour branch calls b0 with a distinct key and both are followed by the same
        // q(false).
        if (((Boolean) state.getValue()).booleanValue()) {
            composer.b0(-264133880);
            j = ((EcColors) composer.consume(Locals.theme)).accent;
        } else {
            composer.b0(-264133178);
            j = ((EcColors) composer.consume(Locals.theme)).text;
        }
        composer.q(false);
        // The content description is "Activity" for both states.
        IconKt.Icon(build, "Activity", null, j, composer, 48, 4);
        return Unit.INSTANCE;
    }

    /**
     * Shows the signed-in user's avatar when the state holds a SignInState, otherwise an account
     * icon. Both branches call b0 with their own key and share the closing q(false).
     */
    private final Object signInButton(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changed).intValue();
        if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SignInState signInState = (SignInState) this.settingsState.getValue();
        // A null state means signed out; a non-null one passes its avatarUrl to
        // SignInAvatar.Avatar at size 30.
        if (signInState != null) {
            composer.b0(-1304428324);
            SignInAvatar.Avatar(signInState.avatarUrl(), 30.0f, null, null, composer, 48, 12);
        } else {
            composer.b0(-1782539270);
            // The signed-out icon uses the theme accent, the description "Sign in" and 26 units of
            // padding on every side.
            ImageVector imageVector = AppUtils.getAccountCircleIcon();
            long j = ((EcColors) composer.consume(Locals.theme)).accent;
            IconKt.Icon(imageVector, "Sign in", LayoutModifiers.paddingAllExact(ModifierCompanion.companion, 26.0f), j, composer, 432, 0);
        }
        composer.q(false);
        return Unit.INSTANCE;
    }
}
