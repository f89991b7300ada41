/*
 * Builds one shared LayoutOptions value once, when the class is initialized, and offers a
 * composable helper that remembers a saveable TextStyleHolder across recompositions and saved
 * state.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final LayoutOptions DEFAULT_OPTIONS;

    static {
        FloatingSystems0 floatingSystems0 = new FloatingSystems0((byte) 1);

        EmptyContext emptyContext = EmptyContext.INSTANCE;
        GiveawayCodesUi7 giveawayCodesUi7 = QcUtilsHolder.createScope(emptyContext);
        ContentPadding defaultPadding = StreamCopier.defaultPadding();

        // The options take a scope made from EmptyContext, the default padding from StreamCopier
        // and constraints packed from four zeros with 15 as the last argument; every other field
        // is zero, false, null or an empty list.
        DEFAULT_OPTIONS = new LayoutOptions(
                null, 0, false, 0.0F, floatingSystems0, 0.0F, false, giveawayCodesUi7, defaultPadding, ConstraintsFactory.pack(0, 0, 0, 0, 15), 0, EmptyList.INSTANCE, 0, 0, 0, VerticalAlignment.Vertical, 0, 0);
    }

    public static final TextStyleHolder rememberDefaults(Composer composer) {
        Object[] inputs = new Object[0];
        StateSaver saver = TextStyleHolder.SAVER;

        // A new DefaultsSet is created and stored only when either check reports a change or the
        // slot still holds the DEFAULT_CONFIG sentinel, so later recompositions reuse the same
        // instance.
        boolean changed = composer.changedInt(0) | composer.changedInt(0);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Defaults3.DEFAULT_CONFIG) {
            remembered = new DefaultsSet((byte) 18);
            composer.updateRememberedValue(remembered);
        }
        // rememberSaveable gets no inputs, the TextStyleHolder SAVER and the remembered object as
        // the thunk that produces the first value.
        return (TextStyleHolder) StreamUtils3.rememberSaveable(inputs, saver, (Thunk) remembered, composer, 0);
    }
}
