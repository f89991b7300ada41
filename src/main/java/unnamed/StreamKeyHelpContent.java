package unnamed;

/**
 * The stream key help of a streaming platform (case 1 of the first commit's ComposeLambda, moved
 * out; the rest of that file stays out): "Where to find your stream key", the platform's
 * instructions and, where it has one, its note. The destination form at "addDestination" shows it.
 */
public final class StreamKeyHelpContent implements ComposableFunction {

    public final byte id;
    public final Object target;

    public StreamKeyHelpContent(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.target;
        switch (this.id) {
            case 1: {
                StreamingPlatform help = (StreamingPlatform) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    TextLabel.show("Where to find your stream key", null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 1572870, 0, 262078);
                    String instructions = help.instructions;
                    CompositionKey colorsKey = ThemeLocals.colors;
                    TextLabel.show(instructions, null, ((AppColors) composer.consume(colorsKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262138);
                    if (help.note != null) {
                        // A null note opens and closes an empty group under its own key, which
                        // keeps the structure the same in both branches.
                        composer.startReplaceableGroup(281536160);
                        SpacerView.show(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                        TextLabel.show(help.note, null, ((AppColors) composer.consume(colorsKey)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((AppTypography) composer.consume(TypographyLocals.typography)).caption, composer, 0, 0, 131066);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(281701452);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
