package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The "Go live on YouTube" dialog's text (ChannelLiveInfoContent's kind 1, moved out): the
 * broadcast's explanation under its name (the label, or "Live on Castwave" when blank), the privacy
 * choice as a radio list of ChannelOptions.items whose selected key the state holds, and the note on
 * YouTube Studio.
 */
public final class BroadcastInfoContent implements Function2 {
    public final String label;
    public final MutableState state;

    public BroadcastInfoContent(String str, MutableState mutableState) {
        this.label = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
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
