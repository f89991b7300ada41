package unnamed;

/** The copy's Modifier under another name, with the empty modifier as its ImageLoaderModule (ActionMenuLambda's base). */
public interface ChartFactoryKt extends Modifier {
    ChartFactoryKt ImageLoaderModule = UiModifier.EMPTY;
}
