/*
 * Implements one three-argument callback whose behaviour is chosen by a byte fixed at
 * construction. Variants 0 to 2 take a measure scope, a measurable and constraints, and return a
 * layout result. Every other variant takes a row or column scope, a composer and an int flag word,
 * emits fixed text or an icon, and returns the shared unit value. Those content variants share one
 * gate: they derive a boolean from the flag word, ask the composer's shouldRun whether to emit,
 * and call skipCurrent when it says no. Arguments are cast without checks, so a caller must pass
 * the types the chosen variant expects or a ClassCastException follows.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds no state apart from the final variant byte, so repeated invoke calls on one instance
 * always take the same branch.
 */
public final class ActionDispatcher implements ContentFunction {
    /**
     * Selects the branch in invoke; any value without a case of its own, including negatives,
     * reaches the default branch and renders the Remove label.
     */
    public final byte $variant;

    /**
     * No range check is made here; an unmatched byte only shows its effect when invoke runs and
     * falls to the default branch.
     */
    public ActionDispatcher(byte b) {
        this.$variant = b;
    }

    // Each variant is one fixed measure or content lambda, picked by the byte given at construction.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.$variant;
        // The alignment is read by variants 0 and 1, and the unit value is what all content
        // variants return.
        LayoutDefaults alignment = LayoutDefaults.DEFAULT;
        UnitResult unit = UnitResult.INSTANCE;
        // Starts false on every call, so only the gate of the branch being run can set it to true.
        boolean z = false;
        // The byte is widened to int first; a negative byte stays negative and so matches no case.
        switch ((int) variant) {
            // Measures the child with constraints built from twice the pixel value of 10 plus the
            // incoming packed constraints, then reports a width reduced by that doubled amount and
            // the child's own height. Example: if toPx(10.0f) gives 25, doubled is 50 and a
            // 300-wide child yields a 250-wide layout, while PlacementBlock receives 25 and
            // variant byte 1.
            case 0:
                MeasureContext measureScope = (MeasureContext) obj;
                Lifecycled lifecycled = (Lifecycled) obj2;
                LayoutConstraints constraints = (LayoutConstraints) obj3;
                int pxInt = measureScope.toPx(10.0f);
                long j = constraints.value;
                int doubled = pxInt * 2;
                MeasuredBox measured = lifecycled.measure(ConstraintsFactory.of(doubled, 0, j));
                return measureScope.layout(measured.width - doubled, measured.height, alignment, new PlacementBlock(measured, pxInt, (byte) 1));
            // Mirror of case 0 along the other axis: the doubled amount goes into the second
            // argument of ConstraintsFactory.of and is taken off the reported height instead of
            // the width, and PlacementBlock gets variant byte 0.
            case 1:
                MeasureContext measureScope2 = (MeasureContext) obj;
                Lifecycled lifecycled2 = (Lifecycled) obj2;
                LayoutConstraints constraints2 = (LayoutConstraints) obj3;
                int pxInt2 = measureScope2.toPx(10.0f);
                long j2 = constraints2.value;
                int doubled2 = pxInt2 * 2;
                MeasuredBox measured2 = lifecycled2.measure(ConstraintsFactory.of(0, doubled2, j2));
                return measureScope2.layout(measured2.width, measured2.height - doubled2, alignment, new PlacementBlock(measured2, pxInt2, (byte) 0));
            // Measures the child with the incoming constraints unchanged and reports exactly its
            // size, handing layoutWithRulers a PlaceholderBlock with byte 29 and a
            // PlacementCallback holding the measured child with variant byte 3.
            case 2:
                MeasureContext measureScope3 = (MeasureContext) obj;
                MeasuredBox measure = ((Lifecycled) obj2).measure(((LayoutConstraints) obj3).value);
                return measureScope3.layoutWithRulers(measure.width, measure.height, LayoutDefaults.DEFAULT, new PlaceholderBlock((byte) 29), new PlacementCallback(measure, (byte) 3));
            // First of the single-label variants; cases 7 to 19, 23, 25, 26, 28 and the default
            // make the same call with only the label changed.
            case 6:
                RowContent row4 = (RowContent) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue4 = (Integer) obj3;
                // Called only for its side effect: a null row scope throws NullPointerException
                // here, before anything is emitted.
                row4.getClass();
                // z is false only when the low bit of the flag word is clear and bit 4 is set,
                // that is when value & 17 equals 16. Example: 16 gives false, while 0, 1 and 17
                // all give true.
                if ((intValue4 & 1) != 0 || (intValue4 & 17) != 16) {
                    z = true;
                }
                // On false, skipCurrent runs instead of the text call and the unit value is still
                // returned.
                if (composer4.shouldRun(intValue4 & 1, z)) {
                    TextComposables.text("Terms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                    return unit;
                }
                composer4.skipCurrent();
                return unit;
            case 7:
                RowContent row5 = (RowContent) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int intValue5 = (Integer) obj3;
                row5.getClass();
                if ((intValue5 & 1) != 0 || (intValue5 & 17) != 16) {
                    z = true;
                }
                if (composer5.shouldRun(intValue5 & 1, z)) {
                    TextComposables.text("Guidelines", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                    return unit;
                }
                composer5.skipCurrent();
                return unit;
            case 8:
                RowContent row6 = (RowContent) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int intValue6 = (Integer) obj3;
                row6.getClass();
                if ((intValue6 & 1) != 0 || (intValue6 & 17) != 16) {
                    z = true;
                }
                if (composer6.shouldRun(intValue6 & 1, z)) {
                    TextComposables.text("Privacy", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                    return unit;
                }
                composer6.skipCurrent();
                return unit;
            // Byte 9 has no case and reaches the default branch; 10 and 11 emit Connect and
            // Disconnect through the shared gate.
            case 10:
                RowContent row8 = (RowContent) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int intValue8 = (Integer) obj3;
                row8.getClass();
                if ((intValue8 & 1) != 0 || (intValue8 & 17) != 16) {
                    z = true;
                }
                if (composer8.shouldRun(intValue8 & 1, z)) {
                    TextComposables.text("Connect", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                    return unit;
                }
                composer8.skipCurrent();
                return unit;
            case 11:
                RowContent row9 = (RowContent) obj;
                UiComposer composer9 = (UiComposer) obj2;
                int intValue9 = (Integer) obj3;
                row9.getClass();
                if ((intValue9 & 1) != 0 || (intValue9 & 17) != 16) {
                    z = true;
                }
                if (composer9.shouldRun(intValue9 & 1, z)) {
                    TextComposables.text("Disconnect", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                    return unit;
                }
                composer9.skipCurrent();
                return unit;
            // Byte 12 has no case either, so it also renders the default label.
            case 13:
                RowContent row11 = (RowContent) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int intValue11 = (Integer) obj3;
                row11.getClass();
                if ((intValue11 & 1) != 0 || (intValue11 & 17) != 16) {
                    z = true;
                }
                if (composer11.shouldRun(intValue11 & 1, z)) {
                    TextComposables.text("Add", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                    return unit;
                }
                composer11.skipCurrent();
                return unit;
            case 14:
                RowContent row12 = (RowContent) obj;
                UiComposer composer12 = (UiComposer) obj2;
                int intValue12 = (Integer) obj3;
                row12.getClass();
                if ((intValue12 & 1) != 0 || (intValue12 & 17) != 16) {
                    z = true;
                }
                // Cases 14 and 16 make identical calls with Turn On, as do 15 and 17 with Not Now,
                // so either byte of a pair gives the same output.
                if (composer12.shouldRun(intValue12 & 1, z)) {
                    TextComposables.text("Turn On", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                    return unit;
                }
                composer12.skipCurrent();
                return unit;
            case 15:
                RowContent row13 = (RowContent) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int intValue13 = (Integer) obj3;
                row13.getClass();
                if ((intValue13 & 1) != 0 || (intValue13 & 17) != 16) {
                    z = true;
                }
                if (composer13.shouldRun(intValue13 & 1, z)) {
                    TextComposables.text("Not Now", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                    return unit;
                }
                composer13.skipCurrent();
                return unit;
            case 16:
                RowContent row14 = (RowContent) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int intValue14 = (Integer) obj3;
                row14.getClass();
                if ((intValue14 & 1) != 0 || (intValue14 & 17) != 16) {
                    z = true;
                }
                if (composer14.shouldRun(intValue14 & 1, z)) {
                    TextComposables.text("Turn On", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                    return unit;
                }
                composer14.skipCurrent();
                return unit;
            case 17:
                RowContent row15 = (RowContent) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int intValue15 = (Integer) obj3;
                row15.getClass();
                if ((intValue15 & 1) != 0 || (intValue15 & 17) != 16) {
                    z = true;
                }
                if (composer15.shouldRun(intValue15 & 1, z)) {
                    TextComposables.text("Not Now", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                    return unit;
                }
                composer15.skipCurrent();
                return unit;
            case 18:
                RowContent row16 = (RowContent) obj;
                UiComposer composer16 = (UiComposer) obj2;
                int intValue16 = (Integer) obj3;
                row16.getClass();
                if ((intValue16 & 1) != 0 || (intValue16 & 17) != 16) {
                    z = true;
                }
                if (composer16.shouldRun(intValue16 & 1, z)) {
                    TextComposables.text("Co-hosts", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                    return unit;
                }
                composer16.skipCurrent();
                return unit;
            case 19:
                RowContent row17 = (RowContent) obj;
                UiComposer composer17 = (UiComposer) obj2;
                int intValue17 = (Integer) obj3;
                row17.getClass();
                if ((intValue17 & 1) != 0 || (intValue17 & 17) != 16) {
                    z = true;
                }
                if (composer17.shouldRun(intValue17 & 1, z)) {
                    TextComposables.text("Chat", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                    return unit;
                }
                composer17.skipCurrent();
                return unit;
            // The only variant that casts its first argument to a column scope; it emits two texts
            // in order under one gate, the first with BodyStyle.DEFAULT.
            case 20:
                ColumnContent column = (ColumnContent) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int intValue18 = (Integer) obj3;
                column.getClass();
                if ((intValue18 & 1) != 0 || (intValue18 & 17) != 16) {
                    z = true;
                }
                if (composer18.shouldRun(intValue18 & 1, z)) {
                    TextComposables.text("Saved to your Library", null, 0L, 0L, null, BodyStyle.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 1572870, 0, 262078);
                    // The second text takes its color from the secondaryText of the EcColors value
                    // read from the composer local ColorLocals.ECOLORS; the lookup happens only
                    // when the gate lets the content run.
                    TextComposables.text("Open it to watch, add captions or make a clip.", null, ((EcColors) composer18.readLocal(ColorLocals.ECOLORS)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262138);
                    return unit;
                }
                composer18.skipCurrent();
                return unit;
            case 21:
                RowContent row18 = (RowContent) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int intValue19 = (Integer) obj3;
                row18.getClass();
                // Passes value & 17 != 16 straight to shouldRun; this is equivalent to the z test
                // of the other cases, because a set low bit already makes value & 17 differ from
                // 16.
                if (!composer19.shouldRun(intValue19 & 1, (intValue19 & 17) != 16)) {
                    composer19.skipCurrent();
                    return unit;
                }
                // Built lazily: when the static field is null the vector is built and stored
                // there, and later calls that find it set reuse the stored object.
                VectorIcon imageVector = IconCache.filledAdd;
                if (imageVector == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i = Dimens.DEFAULT;
                    DeadlineState deadlineState = new DeadlineState(ColorPalette.DEFAULT);
                    VectorPathBuilder pathBuilder = new VectorPathBuilder((byte) 0);
                    // Traces a plus sign starting at (19, 13): a horizontal bar from x 5 to 19
                    // between y 11 and 13, and a vertical bar from y 5 to 19 between x 11 and 13,
                    // with close joining the last point back to the start.
                    pathBuilder.moveTo(19.0f, 13.0f);
                    pathBuilder.horizontalLineToRelative(-6.0f);
                    pathBuilder.verticalLineToRelative(6.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(-6.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(6.0f);
                    pathBuilder.verticalLineTo(5.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(6.0f);
                    pathBuilder.horizontalLineToRelative(6.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    // The builder's node list is cast to ArrayList, so it must be one at run time
                    // or this line throws ClassCastException.
                    ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) pathBuilder.nodes, deadlineState);
                    imageVector = imageVectorBuilder.build();
                    IconCache.filledAdd = imageVector;
                }
                // Icon, a spacer padded 6 at the start, then the label, emitted in that order; the
                // false path of the gate returned earlier and emits none of them.
                IconComposables.icon(imageVector, null, null, 0L, composer19, 48, 12);
                SpacerComposables.spacer(composer19, LayoutModifiers.paddingHorizontalStart(ModifierCompanion.INSTANCE, 6.0f));
                TextComposables.text("Add with stream key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                return unit;
            // Cases 22 and 24 differ from the plain labels by passing ColorPalette.MUTED as a
            // color and different trailing ints.
            case 22:
                RowContent row19 = (RowContent) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int intValue20 = (Integer) obj3;
                row19.getClass();
                if ((intValue20 & 1) != 0 || (intValue20 & 17) != 16) {
                    z = true;
                }
                if (composer20.shouldRun(intValue20 & 1, z)) {
                    TextComposables.text("Go back", null, ColorPalette.MUTED, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 390, 0, 262138);
                    return unit;
                }
                composer20.skipCurrent();
                return unit;
            // Cases 23 and 25 make identical Try again calls.
            case 23:
                RowContent row20 = (RowContent) obj;
                UiComposer composer21 = (UiComposer) obj2;
                int intValue21 = (Integer) obj3;
                row20.getClass();
                if ((intValue21 & 1) != 0 || (intValue21 & 17) != 16) {
                    z = true;
                }
                if (composer21.shouldRun(intValue21 & 1, z)) {
                    TextComposables.text("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                    return unit;
                }
                composer21.skipCurrent();
                return unit;
            case 24:
                RowContent row21 = (RowContent) obj;
                UiComposer composer22 = (UiComposer) obj2;
                int intValue22 = (Integer) obj3;
                row21.getClass();
                if ((intValue22 & 1) != 0 || (intValue22 & 17) != 16) {
                    z = true;
                }
                if (composer22.shouldRun(intValue22 & 1, z)) {
                    TextComposables.text("Back to the first clip", null, ColorPalette.MUTED, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 390, 0, 262138);
                    return unit;
                }
                composer22.skipCurrent();
                return unit;
            case 25:
                RowContent row22 = (RowContent) obj;
                UiComposer composer23 = (UiComposer) obj2;
                int intValue23 = (Integer) obj3;
                row22.getClass();
                if ((intValue23 & 1) != 0 || (intValue23 & 17) != 16) {
                    z = true;
                }
                if (composer23.shouldRun(intValue23 & 1, z)) {
                    TextComposables.text("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                    return unit;
                }
                composer23.skipCurrent();
                return unit;
            case 26:
                RowContent row23 = (RowContent) obj;
                UiComposer composer24 = (UiComposer) obj2;
                int intValue24 = (Integer) obj3;
                row23.getClass();
                if ((intValue24 & 1) != 0 || (intValue24 & 17) != 16) {
                    z = true;
                }
                if (composer24.shouldRun(intValue24 & 1, z)) {
                    TextComposables.text("Sign in to comment", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                    return unit;
                }
                composer24.skipCurrent();
                return unit;
            // Besides the muted color, this call passes Units.sp(13) in the slot after the color.
            case 27:
                RowContent row24 = (RowContent) obj;
                UiComposer composer25 = (UiComposer) obj2;
                int intValue25 = (Integer) obj3;
                row24.getClass();
                if ((intValue25 & 1) != 0 || (intValue25 & 17) != 16) {
                    z = true;
                }
                if (composer25.shouldRun(intValue25 & 1, z)) {
                    TextComposables.text("Following", null, ColorPalette.MUTED, Units.sp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 24966, 0, 262122);
                    return unit;
                }
                composer25.skipCurrent();
                return unit;
            case 28:
                RowContent row25 = (RowContent) obj;
                UiComposer composer26 = (UiComposer) obj2;
                int intValue26 = (Integer) obj3;
                row25.getClass();
                if ((intValue26 & 1) != 0 || (intValue26 & 17) != 16) {
                    z = true;
                }
                if (composer26.shouldRun(intValue26 & 1, z)) {
                    TextComposables.text("Leave", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                    return unit;
                }
                composer26.skipCurrent();
                return unit;
            // Reached by every byte without a case, such as 3, 4, 5, 9, 12, anything from 29 up
            // and all negatives; each casts the first argument to RowContent and emits Remove.
            default:
                RowContent row26 = (RowContent) obj;
                UiComposer composer27 = (UiComposer) obj2;
                int intValue27 = (Integer) obj3;
                row26.getClass();
                if ((intValue27 & 1) != 0 || (intValue27 & 17) != 16) {
                    z = true;
                }
                if (composer27.shouldRun(intValue27 & 1, z)) {
                    TextComposables.text("Remove", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                    return unit;
                }
                composer27.skipCurrent();
                return unit;
        }
        
    }
}
