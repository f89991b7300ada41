package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable body picked by kind. Kind 0 draws a blocked-word note and text field.
 * Any other kind draws the broadcast explanation and a radio list of ChannelOptions.items.
 */
public final class ChannelLiveInfoContent implements Function2 {
    public final byte kind;
    public final String label;
    public final MutableState state;

    public ChannelLiveInfoContent(String str, MutableState mutableState, byte b) {
        this.kind = b;
        this.label = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                String str = this.label;
                MutableState mutableState = this.state;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // Two-parameter lambdas test mask 3 rather than 17. The body is skipped when
                // nothing changed and skipping is allowed.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MeasurePolicy columnMeasurePolicy = TextFormatter.toColumnMeasurePolicy(Arrangement.top, SrtClipper.VERTICAL_TOP, composer, 0);
                    int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.currentCompositionLocalMap();
                    Modifier composedModifier = StreamUtils.materializeModifier(composer, modifierCompanion);
                    // Opens a reusable layout node: it is created on first insertion and reused
                    // after that. endGroup(true) at the end of this branch closes it, and the two
                    // must stay paired.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ThemeTokens.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    RandomSource.set(SrtClipper.KIND_18, composer, columnMeasurePolicy);
                    RandomSource.set(SrtClipper.KIND_17, composer, localMap);
                    RandomSource.set(SrtClipper.KIND_19, composer, Integer.valueOf(currentCompositeKeyHash));
                    RandomSource.finishUpdate(composer);
                    RandomSource.set(SrtClipper.KIND_16, composer, composedModifier);
                    // A non-null label is shown in the warning color in place of the default
                    // explanation, which uses the secondary color.
                    String str5 = str == null ? "Messages that contain it show *** instead." : str;
                    long color;
                    if (str != null) {
                        composer.startReplaceGroup(-451071070);
                        color = ((EcColors) composer.consume(ThemeLocals.colors)).warning;
                    } else {
                        composer.startReplaceGroup(-451070328);
                        color = ((EcColors) composer.consume(ThemeLocals.colors)).secondaryText;
                    }
                    composer.endGroup(false);
                    TextBlock.text(str5, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    String value = (String) NavigationHelper.readAfterSpacer(modifierCompanion, 10.0f, composer, mutableState);
                    // Remembered with no keys, so the first callback, bound to the first
                    // mutableState, is kept for the life of this slot.
                    Object onChange = composer.rememberedValue();
                    if (onChange == NullValues.EMPTY) {
                        onChange = new SettingsUpdater(mutableState, (byte) 4);
                        composer.updateRememberedValue(onChange);
                    }
                    SettingTextField.textField(value, (ValueCallback) onChange, null, false, null, null, FieldLabels.blockedWord, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 12582960, 12582912, 8257404);
                    // Closes the column node opened above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                String str4 = this.label;
                MutableState mutableState2 = this.state;
                ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MeasurePolicy columnMeasurePolicy2 = TextFormatter.toColumnMeasurePolicy(Arrangement.top, SrtClipper.VERTICAL_TOP, composer2, 0);
                    int currentCompositeKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionContext localMap2 = composer2.currentCompositionLocalMap();
                    Modifier composedModifier2 = StreamUtils.materializeModifier(composer2, modifierCompanion2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(ThemeTokens.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    RandomSource.set(SrtClipper.KIND_18, composer2, columnMeasurePolicy2);
                    RandomSource.set(SrtClipper.KIND_17, composer2, localMap2);
                    RandomSource.set(SrtClipper.KIND_19, composer2, currentCompositeKeyHash2);
                    RandomSource.finishUpdate(composer2);
                    RandomSource.set(SrtClipper.KIND_16, composer2, composedModifier2);
                    // A label for which PathUtils.isBlank holds is replaced by the default
                    // broadcast name in the quoted text.
                    TextBlock.text("Castwave creates a YouTube broadcast named \"" + String.valueOf(PathUtils.isBlank(str4) ? "Live on Castwave" : str4) + "\". It starts when your stream starts and ends when it stops.", null, ((EcColors) composer2.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                    Spacer.add(composer2, LayoutModifiers.height(modifierCompanion2, 8.0f));
                    // The loop runs inside its own group so that a change in item count doesn't
                    // shift the groups that follow it.
                    composer2.startReplaceGroup(-427016461);
                    for (KeyLabelPair pair : (List<KeyLabelPair>) ChannelOptions.items) {
                        String str2 = (String) pair.key;
                        String str3 = (String) pair.label;
                        Modifier rp = LayoutModifiers.fillMaxWidth(modifierCompanion2, 1.0f);
                        // A row counts as selected when the state's value equals its key under
                        // equalsNullSafe.
                        boolean equalsNullSafe = EffectRunner.equalsNullSafe((String) mutableState2.getValue(), str2);
                        ButtonConfig role = new ButtonConfig(3);
                        // The select callback is keyed on the option key only; mutableState2 is
                        // not part of the key.
                        boolean g = composer2.changed(str2);
                        Object onSelect = composer2.rememberedValue();
                        if (g || onSelect == NullValues.EMPTY) {
                            onSelect = new ToggleAction(str2, mutableState2, (byte) 1);
                            composer2.updateRememberedValue(onSelect);
                        }
                        // The whole full-width row is the selectable target, with 2 of vertical
                        // padding.
                        Modifier rowModifier = PaddingModifiers.paddingAxes(ActionButton.selectable(rp, equalsNullSafe, false, role, (Thunk) onSelect, 10), 0.0f, 2.0f, 1);
                        RowMeasurePolicy rowMeasurePolicy = MeasureLayouts.rowMeasurePolicy(Arrangement.start, SrtClipper.CENTER_VERTICALLY, composer2, 48);
                        int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        CompositionContext rowLocalMap = composer2.currentCompositionLocalMap();
                        Modifier rowComposedModifier = StreamUtils.materializeModifier(composer2, rowModifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(ThemeTokens.nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        RandomSource.set(SrtClipper.KIND_18, composer2, rowMeasurePolicy);
                        RandomSource.set(SrtClipper.KIND_17, composer2, rowLocalMap);
                        RandomSource.set(SrtClipper.KIND_19, composer2, rowKeyHash);
                        RandomSource.finishUpdate(composer2);
                        RandomSource.set(SrtClipper.KIND_16, composer2, rowComposedModifier);
                        // The radio uses the same comparison as the row so the two always agree.
                        Lazies.radioButton(EffectRunner.equalsNullSafe((String) mutableState2.getValue(), str2), null, false, null, composer2, 48);
                        Spacer.add(composer2, LayoutModifiers.paddingHorizontalStart(modifierCompanion2, 8.0f));
                        TextBlock.text(str3, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                        // Closes the row node opened for this option.
                        composer2.endGroup(true);
                    }
                    // Closes the group that wraps the loop.
                    composer2.endGroup(false);
                    TextBlock.text("Your channel needs live streaming turned on in YouTube Studio.", null, ((EcColors) composer2.consume(ThemeLocals.colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle) composer2.consume(ThemeStyles.textStyles)).captionStyle, composer2, 6, 0, 131066);
                    // Closes the outer column node.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
