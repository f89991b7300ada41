/*
 * Supplies the content for one labelled UI slot, chosen by kind when the owner calls o with a
 * composer and an integer of flags. Most kinds emit one text label through Request2.send or one
 * icon through IconComposables.Icon, and kind 2 draws a boxed arrow icon. Each branch first asks
 * composer.S whether to draw and otherwise calls composer.V. Every branch returns dv7.a.
 */
package unnamed;

import java.util.ArrayList;

public final class LabelledActionContent implements cw2 {
    /**
     * Kind is set at construction and never changed. Values 20 to 24, and any value outside 0 to
     * 28, fall to the default branch, which shows "End (seconds)".
     */
    public final byte kind;

    public LabelledActionContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        ox2 composer = (ox2) obj;
        int intValue = (Integer) obj2;
        byte b = this.kind;
        op4 companion = op4.b;
        dv7 unit = dv7.a;
        switch (b) {
            case 0:
                // The draw test passes bit 0 of the flags and whether the low two bits differ from
                // binary 10. For flags 2 the second argument is false; for flags 0 or 3 it is
                // true. When composer.S returns false, the branch calls composer.V and emits
                // nothing.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // This is the plain label shape: only the text and the trailing 6, 0 and
                    // 262142 are set, and every other argument is left at the zero or null passed
                    // here. Cases 1, 3, 4, 5, 9 to 17, 19, 27, 28 and the default repeat this
                    // shape with another string.
                    Request2.send("View profile", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Add a comment", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 2:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Round accent box holding the upward arrow icon.
                    rp4 background = ModifierBackground.background(Builders.clip(LayoutModifiers.paddingAllExact(companion, 30.0f), aa6.a), ((EcColors) composer.k(LocalProvider.EcColorsLocal)).accent, EffectRunner.defaultShape);
                    // The layout policy, composite key hash, local map and applied modifier are
                    // all read before e0. They are then written in the order KIND_18, KIND_17,
                    // KIND_19, endToMatchKey, KIND_16.
                    ResolvedNode resolveNode = LayoutHelpers.resolveNode(SrtClipper.CENTER, false);
                    // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)), so
                    // 0x100000001 becomes 0.
                    int currentCompositeKeyHash = Long.hashCode(composer.T);
                    dh5 currentCompositionLocalMap = composer.m();
                    rp4 applyLayout = StreamUtils.applyLayout(composer, background);
                    composer.e0();
                    // This is the boolean field S, not the draw-test method of the same name. When
                    // the field is set, the node is created with ThemeTokens.CONSTRUCTOR;
                    // otherwise n0 is called.
                    if (composer.S) {
                        composer.l(ThemeTokens.CONSTRUCTOR);
                    } else {
                        composer.n0();
                    }
                    RandomSource.set(SrtClipper.KIND_18, composer, resolveNode);
                    RandomSource.set(SrtClipper.KIND_17, composer, currentCompositionLocalMap);
                    Integer valueOf = Integer.valueOf(currentCompositeKeyHash);
                    RandomSource.set(SrtClipper.KIND_19, composer, valueOf);
                    RandomSource.endToMatchKey(composer);
                    RandomSource.set(SrtClipper.KIND_16, composer, applyLayout);
                    // The arrow vector is built only on the first call that finds the static cache
                    // empty and is reused after that. Edits to the path below take effect only
                    // when the cache starts empty.
                    re3 imageVector = StreamUtils.cachedArrowUpward;
                    if (imageVector == null) {
                        // The path coordinates below are in the 24-by-24 space given to this
                        // builder.
                        qe3 builder = new qe3("Filled.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = ImageDefaults.DEFAULT_TINT;
                        cz6 solidColor = new cz6(Color2.FILL);
                        fe5 pathBuilder = new fe5((byte) 0);
                        pathBuilder.v(4.0f, 12.0f);
                        pathBuilder.u(1.41f, 1.41f);
                        pathBuilder.t(11.0f, 7.83f);
                        pathBuilder.C(20.0f);
                        pathBuilder.r(2.0f);
                        pathBuilder.C(7.83f);
                        pathBuilder.u(5.58f, 5.59f);
                        pathBuilder.t(20.0f, 12.0f);
                        pathBuilder.u(-8.0f, -8.0f);
                        pathBuilder.u(-8.0f, 8.0f);
                        pathBuilder.j();
                        qe3.a(builder, (ArrayList) pathBuilder.Y, solidColor);
                        imageVector = builder.b();
                        StreamUtils.cachedArrowUpward = imageVector;
                    }
                    // The icon is padded by 18 inside the box, whose clipped background sits
                    // inside 30 of outer padding.
                    IconComposables.Icon(imageVector, "Post", LayoutModifiers.paddingAllExact(companion, 18.0f), Color2.TINT, composer, 3504, 0);
                    // This q(true) pairs with the e0 call above, and the icon is emitted between
                    // the two.
                    composer.q(true);
                } else {
                    composer.V();
                }
                return unit;
            case 3:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Why am I seeing this?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 4:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Copy link", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 5:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Search people", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 6:
                // Renders no content.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                }
                return unit;
            case 7:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // This call passes a null modifier and 0L tint, with 12 as the last argument,
                    // unlike the icon calls in cases 2 and 25, which supply both and pass 0.
                    IconComposables.Icon(SurfaceIncrementer.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }
                return unit;
            case 8:
                // Renders no content.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                }
                return unit;
            case 9:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Item name, like Explorer outfit", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 10:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Describe the item", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 11:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Game name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 12:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Publisher (optional)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 13:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("How you may give these codes out", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 14:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Codes, one per line", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 15:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Drop terms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 16:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Extend this drop?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 17:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Your changes haven’t been saved.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 18:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // This uses the same label shape but adds the theme's muted colour as the
                    // third argument. The last argument is 262138, 4 less than the plain 262142,
                    // so one bit is cleared alongside the one added argument.
                    Request2.send("Remove photo", null, ((EcColors) composer.k(LocalProvider.EcColorsLocal)).muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            case 19:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 25:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The icon is tinted with the theme accent, read from
                    // LocalProvider.EcColorsLocal as in case 18, and padded by 20.
                    IconComposables.Icon(IconFactory.freeIcon(), "What’s free in EveryCord", LayoutModifiers.paddingAllExact(companion, 20.0f), ((EcColors) composer.k(LocalProvider.EcColorsLocal)).accent, composer, 432, 0);
                } else {
                    composer.V();
                }
                return unit;
            case 26:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // This call sets the text colour, a 17 size converted by toTextUnit,
                    // BodyStyle.SMALL, and 1 in the thirteenth position. The trailing 1572870,
                    // 24576 and 245674 differ from the plain 6, 0 and 262142 in step with those
                    // supplied arguments.
                    Request2.send("Edit video", null, ((EcColors) composer.k(LocalProvider.EcColorsLocal)).text, FeatureComposables.toTextUnit(17.0f, composer), null, BodyStyle.SMALL, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 1572870, 24576, 245674);
                } else {
                    composer.V();
                }
                return unit;
            case 27:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Precise trim", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 28:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("Start (seconds)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            // This branch catches 29 and every unlisted value, including 20 to 24, so all of them
            // render this label.
            default:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Request2.send("End (seconds)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
        }
    }
}
