package unnamed;

/** Every copy name of Modifier; what the names here produce. ModifierHandle makes one. */
public interface UiModifier extends Modifier, rp4, op4, ModifierCompanion, EmptyModifier, FillWeight, FillModifier, ModifierValue,
        ModifierRoot, BaseModifier, ChartFactoryKt {
    UiModifier EMPTY = ModifierHandle.companion();
}
