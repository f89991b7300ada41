/*
 * For kind 0, draws a column holding a note and a text field bound to a MutableState; every other
 * kind draws nothing. When a label is given, the note shows it in the warning colour; when the
 * label is null, it shows a fixed hint in the secondary colour. The field's change callback is a
 * SettingsUpdater built on the same state, so typing writes back to the state that supplies the
 * field's text.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable body picked by kind. Kind 0 draws a blocked-word note and text field.
 * Kind 1, the broadcast explanation and a radio list of ChannelOptions.items, moved to
 * BroadcastInfoContent.
 */
public final class ChannelLiveInfoContent implements Function2 {
    public final byte kind;
    public final String label;
    public final MutableState state;

    /**
     * b selects the branch in invoke; str may be null, which selects the fixed hint.
     */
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
                // With only the composer and flags as arguments, the skip test masks with 3
                // against 2 rather than the 17 against 16 used by three-argument bodies.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MeasurePolicy columnMeasurePolicy = TextFormatter.toColumnMeasurePolicy(Arrangement.top, SrtClipper.VERTICAL_TOP, composer, 0);
                    int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.currentCompositionLocalMap();
                    Modifier composedModifier = StreamUtils.materializeModifier(composer, modifierCompanion);
                    // The column node is created from the node factory while the composer is
                    // inserting and reused otherwise; the measure policy, locals, key hash and
                    // modifier are then set on it, and endGroup(true) below closes this node.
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
                    String str5 = str == null ? "Messages that contain it show *** instead." : str;
                    long color;
                    // Each colour read sits in its own keyed replace group, so switching between a
                    // label and no label swaps groups rather than reusing one.
                    if (str != null) {
                        composer.startReplaceGroup(-451071070);
                        color = ((EcColors) composer.consume(ThemeLocals.colors)).warning;
                    } else {
                        composer.startReplaceGroup(-451070328);
                        color = ((EcColors) composer.consume(ThemeLocals.colors)).secondaryText;
                    }
                    composer.endGroup(false);
                    TextBlock.text(str5, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    // The field's current text is the String this helper returns for the modifier,
                    // a 10f value and the state.
                    String value = (String) NavigationHelper.readAfterSpacer(modifierCompanion, 10.0f, composer, mutableState);
                    // The change callback is created only when nothing is remembered, so it is
                    // kept across recompositions without any change check.
                    Object onChange = composer.rememberedValue();
                    if (onChange == NullValues.EMPTY) {
                        onChange = new SettingsUpdater(mutableState, (byte) 4);
                        composer.updateRememberedValue(onChange);
                    }
                    SettingTextField.textField(value, (ValueCallback) onChange, null, false, null, null, FieldLabels.blockedWord, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 12582960, 12582912, 8257404);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 returns at once without touching the composer.
            default:
                // Kind 1, the YouTube broadcast's explanation and privacy choice, moved to
                // BroadcastInfoContent.
                return Unit.INSTANCE;
        }
    }
}
