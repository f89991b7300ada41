/*
 * Selects, by the kind byte fixed at construction, one of 29 numbered branches plus a default.
 * Each branch draws a fixed piece of panel content through the ox2 composer passed as the second
 * argument. Each branch casts the first argument to its scope type, unboxes the third as an int of
 * change flags, and null-checks the scope. It then either emits its content or calls the
 * composer's V instead. Most branches emit a single text label for a button; a few emit an
 * icon-and-label row, a title with explanatory text, an empty-state column, or a padded box. Every
 * branch returns dv7.a.
 */
package unnamed;

public final class SparksPanelRenderer implements ContentFunction {

    /**
     * Branch selector; values 0 to 28 pick a numbered case, and any other byte value, including
     * negatives, falls to the default branch.
     */
    public final byte kind;

    public SparksPanelRenderer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        // The kind is widened to int once. The constants below are read before the switch so
        // branches can share them, although defaults is used only by cases 9 and 10, and base only
        // by cases 5, 9, 10 and 14.
        int i = kind;
        DefaultsSet defaults = ThemeTokens.DEFAULTS;
        op4 base = op4.b;
        dv7 unit = dv7.a;
        switch (i) {
            case 0:
                // Cases 0, 1, 8, 9, 10 and 28 expect a dw3 scope, case 21 expects a b01, and all
                // others expect an ha6; a mismatched first argument throws ClassCastException at
                // the cast.
                dw3 scope = (dw3) obj1;
                ox2 composer = (ox2) obj2;
                // obj3 must be a non-null Integer; unboxing null throws NullPointerException
                // before any content is touched.
                int changed = ((Integer) obj3).intValue();
                // getClass on a null scope throws NullPointerException, so the scope is checked
                // even though this branch never reads it.
                scope.getClass();
                // S receives bit 0 of changed and whether bits 0 and 4 together differ from 16.
                // For example, changed = 16 passes 0 and false, changed = 17 passes 1 and true,
                // and changed = 0 passes 0 and true. Content is emitted only when S returns true,
                // otherwise V is called; every later branch repeats this exact test.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    OfferHelper.label(0, composer);
                } else {
                    // V is called on the same composer in place of the content, and the branch
                    // still returns unit below.
                    composer.V();
                }
                return unit;
            case 1:
                dw3 scope2 = (dw3) obj1;
                ox2 composer2 = (ox2) obj2;
                int changed2 = ((Integer) obj3).intValue();
                scope2.getClass();
                if (composer2.S(changed2 & 1, (changed2 & 17) != 16)) {
                    // Same shape as case 0, but it calls sectionLabel with SectionType.DEFAULT and
                    // a trailing 6.
                    OfferHelper.sectionLabel(SectionType.DEFAULT, composer2, 6);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                ha6 scope3 = (ha6) obj1;
                ox2 composer3 = (ox2) obj2;
                int changed3 = ((Integer) obj3).intValue();
                scope3.getClass();
                if (composer3.S(changed3 & 1, (changed3 & 17) != 16)) {
                    // Most following branches differ only in the label string. Each passes the
                    // string first, leaves the remaining parameters at null, zero or false, and
                    // ends with the same three trailing ints 6, 0 and 262142.
                    TextBlock.render("Invite friends to Vantora", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                ha6 scope4 = (ha6) obj1;
                ox2 composer4 = (ox2) obj2;
                int changed4 = ((Integer) obj3).intValue();
                scope4.getClass();
                if (composer4.S(changed4 & 1, (changed4 & 17) != 16)) {
                    // This label text is shared with case 24; the two branches are identical apart
                    // from the scope and composer variable names.
                    TextBlock.render("Set up Sparks", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.V();
                }
                return unit;
            case 4:
                ha6 scope5 = (ha6) obj1;
                ox2 composer5 = (ox2) obj2;
                int changed5 = ((Integer) obj3).intValue();
                scope5.getClass();
                if (composer5.S(changed5 & 1, (changed5 & 17) != 16)) {
                    TextBlock.render("Done", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.V();
                }
                return unit;
            case 5:
                ha6 scope6 = (ha6) obj1;
                ox2 composer6 = (ox2) obj2;
                int changed6 = ((Integer) obj3).intValue();
                scope6.getClass();
                if (composer6.S(changed6 & 1, (changed6 & 17) != 16)) {
                    // Emits three children in order. First is the KeyEvents icon, padded by 18 on
                    // all sides and tinted with the highlight field of the AppColors read from the
                    // COLORS local. Next is an rv3.c call given a start padding of 8, and last is
                    // the label. A COLORS value that is not an AppColors throws
                    // ClassCastException.
                    IconHelper.render(KeyEvents.icon(), null, LayoutModifiers.paddingAllExact(base, 18.0f), ((AppColors) composer6.k(CompositionLocals.COLORS)).highlight, composer6, 432, 0);
                    rv3.c(composer6, LayoutModifiers.paddingHorizontalStart(base, 8.0f));
                    TextBlock.render("Get Sparks", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.V();
                }
                return unit;
            case 6:
                ha6 scope7 = (ha6) obj1;
                ox2 composer7 = (ox2) obj2;
                int changed7 = ((Integer) obj3).intValue();
                scope7.getClass();
                if (composer7.S(changed7 & 1, (changed7 & 17) != 16)) {
                    TextBlock.render("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.V();
                }
                return unit;
            case 7:
                ha6 scope8 = (ha6) obj1;
                ox2 composer8 = (ox2) obj2;
                int changed8 = ((Integer) obj3).intValue();
                scope8.getClass();
                if (composer8.S(changed8 & 1, (changed8 & 17) != 16)) {
                    // Cases 6 and 7 are plain labels with the standard trailing ints.
                    TextBlock.render("Sign in", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.V();
                }
                return unit;
            case 8:
                dw3 scope9 = (dw3) obj1;
                ox2 composer9 = (ox2) obj2;
                int changed9 = ((Integer) obj3).intValue();
                scope9.getClass();
                if (composer9.S(changed9 & 1, (changed9 & 17) != 16)) {
                    // Delegates to UiUtils.label instead of TextBlock, passing 6, 2 and null first
                    // and the label string last.
                    UiUtils.label(6, 2, null, composer9, "Clips");
                } else {
                    composer9.V();
                }
                return unit;
            case 9:
                dw3 scope10 = (dw3) obj1;
                ox2 composer10 = (ox2) obj2;
                int changed10 = ((Integer) obj3).intValue();
                scope10.getClass();
                if (composer10.S(changed10 & 1, (changed10 & 17) != 16)) {
                    // The modifier is full width at fraction 1.0, then paddingSymmetric with 0 and
                    // 24 and a trailing 1. It is resolved against the composer further down,
                    // before any slot is written.
                    rp4 columnModifier = ModifierHelper.paddingSymmetric(LayoutModifiers.fillWidth(base, 1.0f), 0.0f, 24.0f, 1);
                    e50 alignment = SrtClipper.VERTICAL_CENTER;
                    // The layout policy is built from Alignments.DEFAULT and VERTICAL_CENTER with
                    // 48 as the final int; it is the first value written after e0.
                    a01 columnPolicy = BoxHelper.create(Alignments.DEFAULT, alignment, composer10, 48);
                    // Long.hashCode folds the 64-bit composer.T into an int by XOR-ing its high
                    // and low 32-bit halves. The result is boxed below and written under KIND_19.
                    int keyHash = Long.hashCode(composer10.T);
                    // The local map and resolved modifier are both captured before e0 is called,
                    // so they are taken from the composer as it stood prior to that call.
                    dh5 localMap = composer10.m();
                    rp4 resolvedModifier = CloseHelper.resolve(composer10, columnModifier);
                    // Only a null check on the static o51.j; the value itself is not used
                    // afterwards.
                    o51.j.getClass();
                    composer10.e0();
                    // This reads the boolean field S, not the S(int, boolean) method used for the
                    // skip test above. When true, l is called with DEFAULTS; otherwise n0 is
                    // called.
                    if (composer10.S) {
                        composer10.l(defaults);
                    } else {
                        composer10.n0();
                    }
                    // Three values are written before commit: the layout policy under KIND_18, the
                    // local map under KIND_17 and the boxed key hash under KIND_19. The resolved
                    // modifier is written under KIND_16 only after commit. Case 10 keeps this same
                    // order, so a change here should be mirrored there.
                    RandomSource.update(SrtClipper.KIND_18, composer10, columnPolicy);
                    RandomSource.update(SrtClipper.KIND_17, composer10, localMap);
                    Integer boxedKeyHash = keyHash;
                    RandomSource.update(SrtClipper.KIND_19, composer10, boxedKeyHash);
                    RandomSource.commit(composer10);
                    RandomSource.update(SrtClipper.KIND_16, composer10, resolvedModifier);
                    // Children follow the slot writes. First is an icon from nw3.j with 36 padding
                    // and the muted tint, then a title-styled text. Last is a secondary-colored
                    // description with TextSemantics(3).
                    re3 icon = nw3.j();
                    // The COLORS local is held in a variable because both the icon tint and the
                    // description color are read from it.
                    h42 colorsLocal = CompositionLocals.COLORS;
                    long tint = ((AppColors) composer10.k(colorsLocal)).muted;
                    // IconHelper gets 432 and 0 as its trailing ints, the same as in case 5.
                    IconHelper.render(icon, null, LayoutModifiers.paddingAllExact(base, 36.0f), tint, composer10, 432, 0);
                    // The title gets paddingEdges with values 0, 6, 0, 0 and 13, BodyStyle.TITLE,
                    // and trailing ints 1572918, 0 and 262076 instead of the plain-label set.
                    TextBlock.render("No clips yet", ModifierHelper.paddingEdges(base, 0.0f, 6.0f, 0.0f, 0.0f, 13), 0L, 0L, null, BodyStyle.TITLE, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 1572918, 0, 262076);
                    // The description passes its color in the third slot and TextSemantics(3) in
                    // the ninth, and ends with 261114.
                    TextBlock.render("Clips people share from their Vantora recordings show up here.", null, ((AppColors) composer10.k(colorsLocal)).secondary, 0L, null, null, null, 0L, new TextSemantics(3), 0L, 0, false, 0, 0, null, composer10, 6, 0, 261114);
                    // q(true) is reached only after all children; cases 9 and 10 both place their
                    // children between e0 and this call.
                    composer10.q(true);
                } else {
                    composer10.V();
                }
                return unit;
            case 10:
                dw3 scope11 = (dw3) obj1;
                ox2 composer11 = (ox2) obj2;
                int changed11 = ((Integer) obj3).intValue();
                scope11.getClass();
                if (composer11.S(changed11 & 1, (changed11 & 17) != 16)) {
                    // Full-width box with vertical padding 64; its policy comes from resolveNode
                    // with SrtClipper.CENTER and false.
                    rp4 boxModifier = LayoutModifiers.verticalPadding(LayoutModifiers.fillWidth(base, 1.0f), 64.0f);
                    gj4 boxPolicy = LayoutHelpers.resolveNode(SrtClipper.CENTER, false);
                    // Same key hash, local map, modifier and slot sequence as case 9, with the box
                    // policy in the KIND_18 slot.
                    int keyHash2 = Long.hashCode(composer11.T);
                    dh5 localMap2 = composer11.m();
                    rp4 resolvedModifier2 = CloseHelper.resolve(composer11, boxModifier);
                    o51.j.getClass();
                    composer11.e0();
                    if (composer11.S) {
                        composer11.l(defaults);
                    } else {
                        composer11.n0();
                    }
                    RandomSource.update(SrtClipper.KIND_18, composer11, boxPolicy);
                    RandomSource.update(SrtClipper.KIND_17, composer11, localMap2);
                    Integer boxedKeyHash2 = keyHash2;
                    RandomSource.update(SrtClipper.KIND_19, composer11, boxedKeyHash2);
                    RandomSource.commit(composer11);
                    RandomSource.update(SrtClipper.KIND_16, composer11, resolvedModifier2);
                    // The sole child is ar5.a, given null and zero values, the composer, 0, and 63
                    // as its last int.
                    ar5.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer11, 0, 63);
                    composer11.q(true);
                } else {
                    composer11.V();
                }
                return unit;
            case 11:
                ha6 scope12 = (ha6) obj1;
                ox2 composer12 = (ox2) obj2;
                int changed12 = ((Integer) obj3).intValue();
                scope12.getClass();
                if (composer12.S(changed12 & 1, (changed12 & 17) != 16)) {
                    // Cases 11, 12 and 13 are plain labels; case 12 matches case 15 exactly.
                    TextBlock.render("Decline", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.V();
                }
                return unit;
            case 12:
                ha6 scope13 = (ha6) obj1;
                ox2 composer13 = (ox2) obj2;
                int changed13 = ((Integer) obj3).intValue();
                scope13.getClass();
                if (composer13.S(changed13 & 1, (changed13 & 17) != 16)) {
                    TextBlock.render("Accept", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.V();
                }
                return unit;
            case 13:
                ha6 scope14 = (ha6) obj1;
                ox2 composer14 = (ox2) obj2;
                int changed14 = ((Integer) obj3).intValue();
                scope14.getClass();
                if (composer14.S(changed14 & 1, (changed14 & 17) != 16)) {
                    TextBlock.render("Following", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.V();
                }
                return unit;
            case 14:
                ha6 scope15 = (ha6) obj1;
                ox2 composer15 = (ox2) obj2;
                int changed15 = ((Integer) obj3).intValue();
                scope15.getClass();
                if (composer15.S(changed15 & 1, (changed15 & 17) != 16)) {
                    // Like case 5, but it passes 0L as the tint and 8 instead of 0 as the last
                    // icon argument, so no color is read from COLORS here.
                    IconHelper.render(KeyEvents.icon(), null, LayoutModifiers.paddingAllExact(base, 18.0f), 0L, composer15, 432, 8);
                    rv3.c(composer15, LayoutModifiers.paddingHorizontalStart(base, 8.0f));
                    TextBlock.render("Get Sparks", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.V();
                }
                return unit;
            case 15:
                ha6 scope16 = (ha6) obj1;
                ox2 composer16 = (ox2) obj2;
                int changed16 = ((Integer) obj3).intValue();
                scope16.getClass();
                if (composer16.S(changed16 & 1, (changed16 & 17) != 16)) {
                    TextBlock.render("Accept", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.V();
                }
                return unit;
            case 16:
                ha6 scope17 = (ha6) obj1;
                ox2 composer17 = (ox2) obj2;
                int changed17 = ((Integer) obj3).intValue();
                scope17.getClass();
                if (composer17.S(changed17 & 1, (changed17 & 17) != 16)) {
                    // Cases 16 to 20 are plain labels for setup, payout and support actions, such
                    // as "Open payout account" and "Cancel payout".
                    TextBlock.render("Set up with Stripe", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.V();
                }
                return unit;
            case 17:
                ha6 scope18 = (ha6) obj1;
                ox2 composer18 = (ox2) obj2;
                int changed18 = ((Integer) obj3).intValue();
                scope18.getClass();
                if (composer18.S(changed18 & 1, (changed18 & 17) != 16)) {
                    TextBlock.render("Continue with Stripe", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.V();
                }
                return unit;
            case 18:
                ha6 scope19 = (ha6) obj1;
                ox2 composer19 = (ox2) obj2;
                int changed19 = ((Integer) obj3).intValue();
                scope19.getClass();
                if (composer19.S(changed19 & 1, (changed19 & 17) != 16)) {
                    TextBlock.render("Open payout account", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.V();
                }
                return unit;
            case 19:
                ha6 scope20 = (ha6) obj1;
                ox2 composer20 = (ox2) obj2;
                int changed20 = ((Integer) obj3).intValue();
                scope20.getClass();
                if (composer20.S(changed20 & 1, (changed20 & 17) != 16)) {
                    TextBlock.render("Cancel payout", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.V();
                }
                return unit;
            case 20:
                ha6 scope21 = (ha6) obj1;
                ox2 composer21 = (ox2) obj2;
                int changed21 = ((Integer) obj3).intValue();
                scope21.getClass();
                if (composer21.S(changed21 & 1, (changed21 & 17) != 16)) {
                    TextBlock.render("Reply in Live Support", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.V();
                }
                return unit;
            case 21:
                b01 scope22 = (b01) obj1;
                ox2 composer22 = (ox2) obj2;
                int changed22 = ((Integer) obj3).intValue();
                scope22.getClass();
                if (composer22.S(changed22 & 1, (changed22 & 17) != 16)) {
                    // Emits two stacked texts. The first is a title-styled heading with trailing
                    // ints 1572870, 0 and 262078. The second is an explanation colored with the
                    // secondary field from COLORS, ending with 262138.
                    TextBlock.render("Set up Sparks", null, 0L, 0L, null, BodyStyle.TITLE, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 1572870, 0, 262078);
                    TextBlock.render("Agree to the Sparks Terms and, if you're 18 or older, accept Sparks in your own streams.", null, ((AppColors) composer22.k(CompositionLocals.COLORS)).secondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262138);
                } else {
                    composer22.V();
                }
                return unit;
            case 22:
                ha6 scope23 = (ha6) obj1;
                ox2 composer23 = (ox2) obj2;
                int changed23 = ((Integer) obj3).intValue();
                scope23.getClass();
                if (composer23.S(changed23 & 1, (changed23 & 17) != 16)) {
                    // Cases 22, 23 and 25 render the same "Read" label and differ only in variable
                    // names.
                    TextBlock.render("Read", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.V();
                }
                return unit;
            case 23:
                ha6 scope24 = (ha6) obj1;
                ox2 composer24 = (ox2) obj2;
                int changed24 = ((Integer) obj3).intValue();
                scope24.getClass();
                if (composer24.S(changed24 & 1, (changed24 & 17) != 16)) {
                    TextBlock.render("Read", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.V();
                }
                return unit;
            case 24:
                ha6 scope25 = (ha6) obj1;
                ox2 composer25 = (ox2) obj2;
                int changed25 = ((Integer) obj3).intValue();
                scope25.getClass();
                if (composer25.S(changed25 & 1, (changed25 & 17) != 16)) {
                    TextBlock.render("Set up Sparks", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.V();
                }
                return unit;
            case 25:
                ha6 scope26 = (ha6) obj1;
                ox2 composer26 = (ox2) obj2;
                int changed26 = ((Integer) obj3).intValue();
                scope26.getClass();
                if (composer26.S(changed26 & 1, (changed26 & 17) != 16)) {
                    TextBlock.render("Read", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.V();
                }
                return unit;
            case 26:
                ha6 scope27 = (ha6) obj1;
                ox2 composer27 = (ox2) obj2;
                int changed27 = ((Integer) obj3).intValue();
                scope27.getClass();
                if (composer27.S(changed27 & 1, (changed27 & 17) != 16)) {
                    // Cases 26 and 27 are likewise duplicate "Cancel" labels.
                    TextBlock.render("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.V();
                }
                return unit;
            case 27:
                ha6 scope28 = (ha6) obj1;
                ox2 composer28 = (ox2) obj2;
                int changed28 = ((Integer) obj3).intValue();
                scope28.getClass();
                if (composer28.S(changed28 & 1, (changed28 & 17) != 16)) {
                    TextBlock.render("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.V();
                }
                return unit;
            case 28:
                dw3 scope29 = (dw3) obj1;
                ox2 composer29 = (ox2) obj2;
                int changed29 = ((Integer) obj3).intValue();
                scope29.getClass();
                if (composer29.S(changed29 & 1, (changed29 & 17) != 16)) {
                    // Uses the muted color from COLORS and field l of the it7 read from the STYLES
                    // local, passed in the slot just before the composer; the final int is 131066
                    // rather than 262142.
                    TextBlock.render("Support is typing", null, ((AppColors) composer29.k(CompositionLocals.COLORS)).muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((it7) composer29.k(ThemeStyles.STYLES)).l, composer29, 6, 0, 131066);
                } else {
                    composer29.V();
                }
                return unit;
            default:
                ha6 scope30 = (ha6) obj1;
                ox2 composer30 = (ox2) obj2;
                int changed30 = ((Integer) obj3).intValue();
                scope30.getClass();
                if (composer30.S(changed30 & 1, (changed30 & 17) != 16)) {
                    // Reached by every kind outside 0 to 28, and renders a sign-out label with the
                    // standard trailing ints.
                    TextBlock.render("Sign out of Twitch", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                } else {
                    composer30.V();
                }
                return unit;
        }
    }
}
