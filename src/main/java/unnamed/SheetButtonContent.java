/*
 * Supplies the content for a family of buttons and text blocks, with the byte index fixed at
 * construction choosing what d draws. d receives a scope, a composer and an Integer of changed
 * flags. Each branch casts them, null-checks the scope, and either draws or calls V when S
 * declines. Most branches draw a single TextBlock label. Index 11 lays out a spinner beside a
 * loading message, and index 14 an icon beside a text. Every path returns the shared dv7.a value.
 */
package unnamed;

import net.everycord.app.R;

/**
 * The index byte is the only state; it alone picks the branch of d, and values outside 0 to 28
 * fall through to the default label.
 */
public final class SheetButtonContent implements ContentFunction {
    public final byte index;

    public SheetButtonContent(byte b) {
        this.index = b;
    }

    /**
     * scope, composerArg and changedArg arrive untyped and are cast inside each branch, so a wrong
     * type throws ClassCastException and a null changedArg fails on unboxing.
     */
    @Override // unnamed.ContentFunction
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        byte b = this.index;
        // Only the spinner branch at 11 and the icon branch at 14 use this modifier base; the
        // plain label branches ignore it.
        op4 modifierCompanion = op4.b;
        dv7 unit = dv7.a;
        // Several indices share a label: Cancel at 2, 5, 22 and 24, Done at 3 and 23, Try again at
        // 8 and 25, Sparks Terms at 12 and 20; the index, not the text, tells them apart.
        switch (b) {
            // Discard is tinted with the m colour of the EcColors read from jk7.c; the only other
            // label using m is Stop boost at 26.
            case 0:
                ha6 row = (ha6) scope;
                ox2 composer = (ox2) composerArg;
                int intValue = (Integer) changedArg;
                // getClass serves only as a null check here, since the plain label branches make
                // no other use of the scope.
                row.getClass();
                // The second argument is false exactly when bit 16 of the flags is set and bit 1
                // is clear; for example, 16 gives false, while 17 or 0 give true. Every branch
                // uses this same test.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The last argument, 262138, differs from the 262142 of uncoloured labels in
                    // step with the third argument carrying a real colour instead of 0L.
                    TextBlock.b("Discard", null, ((EcColors) composer.k(jk7.c)).m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    break;
                } else {
                    // When S declines, V is called instead and nothing is drawn, yet the method
                    // still returns unit.
                    composer.V();
                    break;
                }
            // Keep editing passes 0L where Discard passes a colour, so the two buttons differ in
            // tint as well as text.
            case 1:
                ha6 row2 = (ha6) scope;
                ox2 composer2 = (ox2) composerArg;
                int intValue2 = (Integer) changedArg;
                row2.getClass();
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    TextBlock.b("Keep editing", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    break;
                } else {
                    composer2.V();
                    break;
                }
            // First of the four Cancel labels, all built with identical arguments.
            case 2:
                ha6 rowCancel = (ha6) scope;
                ox2 composerCancel = (ox2) composerArg;
                int intValueCancel = (Integer) changedArg;
                rowCancel.getClass();
                if (composerCancel.S(intValueCancel & 1, (intValueCancel & 17) != 16)) {
                    TextBlock.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerCancel, 6, 0, 262142);
                    break;
                } else {
                    composerCancel.V();
                    break;
                }
            // Done reappears unchanged at 23.
            case 3:
                ha6 row3 = (ha6) scope;
                ox2 composer3 = (ox2) composerArg;
                int intValue3 = (Integer) changedArg;
                row3.getClass();
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    TextBlock.b("Done", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                    break;
                } else {
                    composer3.V();
                    break;
                }
            // Apply uses the standard uncoloured argument list; only the string varies among such
            // labels.
            case 4:
                ha6 row4 = (ha6) scope;
                ox2 composer4 = (ox2) composerArg;
                int intValue4 = (Integer) changedArg;
                row4.getClass();
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    TextBlock.b("Apply", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                    break;
                } else {
                    composer4.V();
                    break;
                }
            // Second Cancel; text and arguments match case 2.
            case 5:
                ha6 row5 = (ha6) scope;
                ox2 composer5 = (ox2) composerArg;
                int intValue5 = (Integer) changedArg;
                row5.getClass();
                if (composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    TextBlock.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                    break;
                } else {
                    composer5.V();
                    break;
                }
            // Update follows the same uncoloured pattern as Apply.
            case 6:
                ha6 row6 = (ha6) scope;
                ox2 composer6 = (ox2) composerArg;
                int intValue6 = (Integer) changedArg;
                row6.getClass();
                if (composer6.S(intValue6 & 1, (intValue6 & 17) != 16)) {
                    TextBlock.b("Update", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                    break;
                } else {
                    composer6.V();
                    break;
                }
            // Sign In is capitalised here but reads Sign in at 27, so the two indices render
            // different text.
            case 7:
                ha6 row7 = (ha6) scope;
                ox2 composer7 = (ox2) composerArg;
                int intValue7 = (Integer) changedArg;
                row7.getClass();
                if (composer7.S(intValue7 & 1, (intValue7 & 17) != 16)) {
                    TextBlock.b("Sign In", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                    break;
                } else {
                    composer7.V();
                    break;
                }
            // Try again matches 25 but not 10, which capitalises Again.
            case 8:
                ha6 row8 = (ha6) scope;
                ox2 composer8 = (ox2) composerArg;
                int intValue8 = (Integer) changedArg;
                row8.getClass();
                if (composer8.S(intValue8 & 1, (intValue8 & 17) != 16)) {
                    TextBlock.b("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                    break;
                } else {
                    composer8.V();
                    break;
                }
            // Like 11, this branch expects a b01 scope rather than ha6, so its caller must pass
            // that type.
            case 9:
                b01 ColumnScopeInstance = (b01) scope;
                ox2 composer9 = (ox2) composerArg;
                int intValue9 = (Integer) changedArg;
                ColumnScopeInstance.getClass();
                if (composer9.S(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // A full sentence drawn with the same uncoloured arguments as the short button
                    // labels.
                    TextBlock.b("Buying Sparks isn't available on this device right now.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                    break;
                } else {
                    composer9.V();
                    break;
                }
            // Try Again with a capital A; otherwise identical to 8 and 25.
            case 10:
                ha6 row9 = (ha6) scope;
                ox2 composer10 = (ox2) composerArg;
                int intValue10 = (Integer) changedArg;
                row9.getClass();
                if (composer10.S(intValue10 & 1, (intValue10 & 17) != 16)) {
                    TextBlock.b("Try Again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                    break;
                } else {
                    composer10.V();
                    break;
                }
            // The only branch that builds its own layout instead of drawing a single TextBlock.
            case 11:
                b01 ColumnScopeInstance2 = (b01) scope;
                ox2 composer11 = (ox2) composerArg;
                int intValue11 = (Integer) changedArg;
                ColumnScopeInstance2.getClass();
                if (composer11.S(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // The measure policy comes from MeasureLayouts.a with Stream.b and
                    // HORIZONTAL_CENTER; the hash of T, the local map and the modifier are all
                    // captured before e0 runs.
                    VerticalAlignment verticalAlignment = SrtClipper.HORIZONTAL_CENTER;
                    ga6 measurePolicy = MeasureLayouts.a(Stream.b, verticalAlignment, composer11, 48);
                    int hashCode = Long.hashCode(composer11.T);
                    dh5 localMap = composer11.m();
                    rp4 modifier = CloseHelper.T(composer11, modifierCompanion);
                    Defaults2.DEFAULT.getClass();
                    // e0 here is matched by q(true) after the text, and the spinner, gap and label
                    // are emitted between the two.
                    composer11.e0();
                    // This reads the composer's S field, not the S method used above; when it is
                    // true, l receives ThemeTokens.S0, otherwise n0 is called.
                    if (composer11.S) {
                        composer11.l(ThemeTokens.S0);
                    } else {
                        composer11.n0();
                    }
                    // The four r calls store measurePolicy, localMap, the hash and modifier under
                    // KIND_18, KIND_17, KIND_19 and KIND_16, with q run after the hash and before
                    // the modifier.
                    RandomSource.r(SrtClipper.KIND_18, composer11, measurePolicy);
                    RandomSource.r(SrtClipper.KIND_17, composer11, localMap);
                    // Long.hashCode folds the long T into an int, which is boxed before being
                    // stored.
                    Integer valueOf = hashCode;
                    RandomSource.r(SrtClipper.KIND_19, composer11, valueOf);
                    RandomSource.q(composer11);
                    RandomSource.r(SrtClipper.KIND_16, composer11, modifier);
                    // Spinner.a gets an 18.0f padded modifier and 2.0f as its third argument;
                    // rv3.c then adds a 10.0f start-padded gap before the text.
                    Spinner.a(LayoutModifiers.paddingAllExact(modifierCompanion, 18.0f), 0L, 2.0f, 0L, 0, 0.0f, composer11, 390, 58);
                    rv3.c(composer11, LayoutModifiers.paddingHorizontalStart(modifierCompanion, 10.0f));
                    // Loading prices... uses colour i from the same EcColors, with the 262138 mask
                    // seen on the other coloured labels.
                    TextBlock.b("Loading prices...", null, ((EcColors) composer11.k(jk7.c)).i, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262138);
                    composer11.q(true);
                    break;
                } else {
                    // In the skipped path, V runs and neither e0 nor q(true) is reached.
                    composer11.V();
                    break;
                }
            // Sparks Terms, repeated identically at 20.
            case 12:
                ha6 row10 = (ha6) scope;
                ox2 composer12 = (ox2) composerArg;
                int intValue12 = (Integer) changedArg;
                row10.getClass();
                if (composer12.S(intValue12 & 1, (intValue12 & 17) != 16)) {
                    TextBlock.b("Sparks Terms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                    break;
                } else {
                    composer12.V();
                    break;
                }
            // Purchase history uses the plain uncoloured arguments.
            case 13:
                ha6 row11 = (ha6) scope;
                ox2 composer13 = (ox2) composerArg;
                int intValue13 = (Integer) changedArg;
                row11.getClass();
                if (composer13.S(intValue13 & 1, (intValue13 & 17) != 16)) {
                    TextBlock.b("Purchase history", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                    break;
                } else {
                    composer13.V();
                    break;
                }
            // Icon branch: the ic_google_g drawable is loaded through RandomSource.p and shown in
            // a 20.0f padded box, then rv3.c adds a 10.0f start gap.
            case 14:
                ha6 row12 = (ha6) scope;
                ox2 composer14 = (ox2) composerArg;
                int intValue14 = (Integer) changedArg;
                row12.getClass();
                if (composer14.S(intValue14 & 1, (intValue14 & 17) != 16)) {
                    UiUtils.ImageLabel(RandomSource.p(R.drawable.ic_google_g, composer14), null, LayoutModifiers.paddingAllExact(modifierCompanion, 20.0f), null, null, 0.0f, composer14, 440, 120);
                    rv3.c(composer14, LayoutModifiers.paddingHorizontalStart(modifierCompanion, 10.0f));
                    // BodyStyle.d0 sits in the sixth slot; the flags 1572870 and mask 262078
                    // differ from the plain labels in step with that extra argument.
                    TextBlock.b("Continue with Google", null, 0L, 0L, null, BodyStyle.d0, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 1572870, 0, 262078);
                    break;
                } else {
                    composer14.V();
                    break;
                }
            // Invite friends for more entries is drawn as a plain label.
            case 15:
                ha6 row13 = (ha6) scope;
                ox2 composer15 = (ox2) composerArg;
                int intValue15 = (Integer) changedArg;
                row13.getClass();
                if (composer15.S(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextBlock.b("Invite friends for more entries", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                    break;
                } else {
                    composer15.V();
                    break;
                }
            // Official Rules follows the plain label pattern.
            case 16:
                ha6 row14 = (ha6) scope;
                ox2 composer16 = (ox2) composerArg;
                int intValue16 = (Integer) changedArg;
                row14.getClass();
                if (composer16.S(intValue16 & 1, (intValue16 & 17) != 16)) {
                    TextBlock.b("Official Rules", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                    break;
                } else {
                    composer16.V();
                    break;
                }
            // Close follows the plain label pattern.
            case 17:
                ha6 row15 = (ha6) scope;
                ox2 composer17 = (ox2) composerArg;
                int intValue17 = (Integer) changedArg;
                row15.getClass();
                if (composer17.S(intValue17 & 1, (intValue17 & 17) != 16)) {
                    TextBlock.b("Close", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                    break;
                } else {
                    composer17.V();
                    break;
                }
            // Share invite follows the plain label pattern.
            case 18:
                ha6 row16 = (ha6) scope;
                ox2 composer18 = (ox2) composerArg;
                int intValue18 = (Integer) changedArg;
                row16.getClass();
                if (composer18.S(intValue18 & 1, (intValue18 & 17) != 16)) {
                    TextBlock.b("Share invite", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                    break;
                } else {
                    composer18.V();
                    break;
                }
            // A prompt sentence drawn with the standard uncoloured arguments.
            case 19:
                ha6 row17 = (ha6) scope;
                ox2 composer19 = (ox2) composerArg;
                int intValue19 = (Integer) changedArg;
                row17.getClass();
                if (composer19.S(intValue19 & 1, (intValue19 & 17) != 16)) {
                    TextBlock.b("Who invited you? Enter their code", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                    break;
                } else {
                    composer19.V();
                    break;
                }
            // Second Sparks Terms; identical to 12.
            case 20:
                ha6 row18 = (ha6) scope;
                ox2 composer20 = (ox2) composerArg;
                int intValue20 = (Integer) changedArg;
                row18.getClass();
                if (composer20.S(intValue20 & 1, (intValue20 & 17) != 16)) {
                    TextBlock.b("Sparks Terms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                    break;
                } else {
                    composer20.V();
                    break;
                }
            // Boost pairs in text with Stop boost at 26, but this label is uncoloured.
            case 21:
                ha6 row19 = (ha6) scope;
                ox2 composer21 = (ox2) composerArg;
                int intValue21 = (Integer) changedArg;
                row19.getClass();
                if (composer21.S(intValue21 & 1, (intValue21 & 17) != 16)) {
                    TextBlock.b("Boost", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                    break;
                } else {
                    composer21.V();
                    break;
                }
            // Third Cancel; same as 2 and 5.
            case 22:
                ha6 row20 = (ha6) scope;
                ox2 composer22 = (ox2) composerArg;
                int intValue22 = (Integer) changedArg;
                row20.getClass();
                if (composer22.S(intValue22 & 1, (intValue22 & 17) != 16)) {
                    TextBlock.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                    break;
                } else {
                    composer22.V();
                    break;
                }
            // Second Done; same as 3.
            case 23:
                ha6 row21 = (ha6) scope;
                ox2 composer23 = (ox2) composerArg;
                int intValue23 = (Integer) changedArg;
                row21.getClass();
                if (composer23.S(intValue23 & 1, (intValue23 & 17) != 16)) {
                    TextBlock.b("Done", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                    break;
                } else {
                    composer23.V();
                    break;
                }
            // Fourth Cancel; same as 2, 5 and 22.
            case 24:
                ha6 row22 = (ha6) scope;
                ox2 composer24 = (ox2) composerArg;
                int intValue24 = (Integer) changedArg;
                row22.getClass();
                if (composer24.S(intValue24 & 1, (intValue24 & 17) != 16)) {
                    TextBlock.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                    break;
                } else {
                    composer24.V();
                    break;
                }
            // Second Try again; same as 8.
            case 25:
                ha6 row23 = (ha6) scope;
                ox2 composer25 = (ox2) composerArg;
                int intValue25 = (Integer) changedArg;
                row23.getClass();
                if (composer25.S(intValue25 & 1, (intValue25 & 17) != 16)) {
                    TextBlock.b("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                    break;
                } else {
                    composer25.V();
                    break;
                }
            // Stop boost takes the m colour and the 262138 mask, like Discard at 0.
            case 26:
                ha6 row24 = (ha6) scope;
                ox2 composer26 = (ox2) composerArg;
                int intValue26 = (Integer) changedArg;
                row24.getClass();
                if (composer26.S(intValue26 & 1, (intValue26 & 17) != 16)) {
                    TextBlock.b("Stop boost", null, ((EcColors) composer26.k(jk7.c)).m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262138);
                    break;
                } else {
                    composer26.V();
                    break;
                }
            // Sign in in lower case, unlike 7.
            case 27:
                ha6 row25 = (ha6) scope;
                ox2 composer27 = (ox2) composerArg;
                int intValue27 = (Integer) changedArg;
                row25.getClass();
                if (composer27.S(intValue27 & 1, (intValue27 & 17) != 16)) {
                    TextBlock.b("Sign in", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                    break;
                } else {
                    composer27.V();
                    break;
                }
            // Read follows the plain label pattern.
            case 28:
                ha6 row26 = (ha6) scope;
                ox2 composer28 = (ox2) composerArg;
                int intValue28 = (Integer) changedArg;
                row26.getClass();
                if (composer28.S(intValue28 & 1, (intValue28 & 17) != 16)) {
                    TextBlock.b("Read", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                    break;
                } else {
                    composer28.V();
                    break;
                }
            // Catches index 29 and every other byte, negative ones included, and draws Join the
            // giveaway.
            default:
                ha6 row27 = (ha6) scope;
                ox2 composer29 = (ox2) composerArg;
                int intValue29 = (Integer) changedArg;
                row27.getClass();
                if (composer29.S(intValue29 & 1, (intValue29 & 17) != 16)) {
                    TextBlock.b("Join the giveaway", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                    break;
                } else {
                    composer29.V();
                    break;
                }
        }
        // Every branch, whether drawn or skipped, returns this same dv7.a value.
        return unit;
    }
}
