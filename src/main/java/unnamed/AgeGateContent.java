/*
 * Acts as a two-argument ComposableFunction whose behaviour is fixed by the kind byte given at
 * construction. With kind 0 it forwards its first argument to onAnswer and returns that result.
 * With any other kind it takes a Composer and a changed-flags int and emits a column: a semi-bold
 * question, one labelled row per pair in ErrorMessages.ageRanges, and a caption. Each row's
 * modifier carries an AgeRangePick built from onAnswer and that row's key, so both modes lead to
 * the same onAnswer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AgeGateContent implements ComposableFunction {
    /**
     * Called directly in kind 0 and captured into every AgeRangePick in the layout mode.
     */
    public final Function1 onAnswer;

    /**
     * Only 0 is tested; every other value selects the layout branch.
     */
    public final byte kind;

    public AgeGateContent(Function1 onAnswer, byte i) {
        this.kind = i;
        this.onAnswer = onAnswer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // p2 is never read in this mode.
                return onAnswer.invoke(p1);
            }
            default: {
                // A p1 that is not a Composer, or a p2 that is not an Integer, throws
                // ClassCastException; a null p2 throws NullPointerException on unboxing.
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // composer.S receives bit 0 of changed and whether its low two bits differ from 2,
                // so changed 2 passes false as the second argument; when S returns false only V
                // runs, and Unit is still returned.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer.served, 0);
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.m();
                    Modifier companion = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer.served, companion);
                    ComposeUiNode.Companion.getClass();
                    composer.e0();
                    // A new node comes from ComposeUiNode's constructor when the S field is true,
                    // otherwise n0 is called; the setters then run in a fixed order: measure
                    // policy, locals, key hash, dz3.q, then modifier.
                    if (composer.S) {
                        composer.l(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.n0();
                    }
                    dz3.r(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    dz3.r(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    Integer keyHashBox = keyHash;
                    dz3.r(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashBox);
                    dz3.q(composer);
                    dz3.r(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    wi7.b("How old are you?", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    rv3.c(composer, zt6.g(companion, 4.0F));
                    // This b0 call is matched by the q(false) after the loop, which brackets all
                    // rows.
                    composer.b0(12801683);
                    List<Pair> ageRanges = (List<Pair>) ErrorMessages.ageRanges;
                    // Each pair supplies its first as the key handed to onAnswer and its second as the
                    // visible label.
                    for (Pair qa : ageRanges) {
                        String key = (String) qa.getFirst();
                        String label = (String) qa.getSecond();
                        Modifier itemModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        // Using | rather than || runs both g checks on every pass; a new
                        // AgeRangePick is built and passed to k0 only when either check reports
                        // true or P() returned u51.a, otherwise the earlier one is reused.
                        boolean z = composer.g(onAnswer) | composer.g(key);
                        Object onPick = composer.P();
                        if (z || onPick == u51.a) {
                            onPick = new AgeRangePick(onAnswer, key);
                            composer.k0(onPick);
                        }
                        Modifier rowModifier = vk1.J(ah4.F(itemModifier, false, null, null, (Function0) onPick, 15), 0.0F, 12.0F, 1);
                        androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = ColorLocals.COLORS;
                        // Labels use the accent colour, and each row is followed by a ul3.h call
                        // with the border colour, both read from ColorLocals.COLORS.
                        wi7.b(label, rowModifier, ((EcColors) composer.k(colorsLocal)).accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                        ul3.h(null, 0.0F, ((EcColors) composer.k(colorsLocal)).border, composer, 0, 3);
                    }
                    composer.q(false);
                    Modifier hintModifier = vk1.L(companion, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                    // The caption uses tertiaryText and the caption style from
                    // TypographyLocals.typography.
                    wi7.b("Some drops are for older viewers. EveryCord keeps only your age range, never your birthday.", hintModifier, ((EcColors) composer.k(ColorLocals.COLORS)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.k(TypographyLocals.typography)).caption, composer, 54, 0, 131064);
                    composer.q(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
