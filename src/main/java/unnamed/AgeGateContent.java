package unnamed;

import java.util.List;

/**
 * kind 0 forwards its argument to onAnswer. Any other kind draws the age question with one row per
 * entry of ErrorMessages.ageRanges.
 */
public final class AgeGateContent implements cw2 {
    public final ov2 onAnswer;

    public final byte kind;

    public AgeGateContent(ov2 onAnswer, byte i) {
        this.kind = i;
        this.onAnswer = onAnswer;
    }

    @Override
    public final Object o(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                uv3 uv = (uv3) p1;
                // p2 is never read in this mode, and p1 must be a uv3.
                return onAnswer.c(uv);
            }
            default: {
                ox2 composer = (ox2) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    a01 columnPolicy = yz0.a(l7.d, b73.o0, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    dh5 locals = composer.m();
                    op4 companion = op4.b;
                    rp4 materialized = xs7.T(composer, companion);
                    o51.j.getClass();
                    composer.e0();
                    if (composer.S) {
                        composer.l(cu3.S0);
                    } else {
                        composer.n0();
                    }
                    dz3.r(b73.J0, composer, columnPolicy);
                    dz3.r(b73.I0, composer, locals);
                    Integer keyHashBox = keyHash;
                    dz3.r(b73.K0, composer, keyHashBox);
                    dz3.q(composer);
                    dz3.r(b73.H0, composer, materialized);
                    wi7.b("How old are you?", null, 0L, 0L, null, os2.d0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    rv3.c(composer, zt6.g(companion, 4.0F));
                    // This group wraps the whole loop and is closed by the q(false) after it. An
                    // empty range list leaves only the title and the hint.
                    composer.b0(12801683);
                    List<qa5> ageRanges = (List<qa5>) ErrorMessages.ageRanges;
                    // Each qa5 supplies X as the key handed to onAnswer and Y as the visible
                    // label.
                    for (qa5 qa : ageRanges) {
                        String key = (String) qa.X;
                        String label = (String) qa.Y;
                        rp4 itemModifier = zt6.e(companion, 1.0F);
                        // onPick is rebuilt when onAnswer or this row's key changes, so each row
                        // keeps its own key.
                        boolean z = composer.g(onAnswer) | composer.g(key);
                        Object onPick = composer.P();
                        if (z || onPick == u51.a) {
                            onPick = new SwitchLambda(onAnswer, key, (byte) 0);
                            composer.k0(onPick);
                        }
                        rp4 rowModifier = vk1.J(ah4.F(itemModifier, false, null, null, (mv2) onPick, 15), 0.0F, 12.0F, 1);
                        h42 colorsLocal = jk7.c;
                        wi7.b(label, rowModifier, ((i52) composer.k(colorsLocal)).a, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                        ul3.h(null, 0.0F, ((i52) composer.k(colorsLocal)).f, composer, 0, 3);
                    }
                    composer.q(false);
                    rp4 hintModifier = vk1.L(companion, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                    wi7.b("Some drops are for older viewers. EveryCord keeps only your age range, never your birthday.", hintModifier, ((i52) composer.k(jk7.c)).j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((it7) composer.k(kt7.a)).l, composer, 54, 0, 131064);
                    composer.q(true);
                } else {
                    composer.V();
                }
                return dv7.a;
            }
        }
    }
}
