package unnamed;

/** A section's label (StreamScreenContent2 block 15 puts it in a padded box): the text in the app's label style, in the secondary colour. */
public final class Labels {
    private Labels() {
    }

    public static void label(String text, Composer composer, int changed) {
        TextBlock.text(text, null, ((EcColors) composer.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                ((TextStyle) composer.consume(ThemeStyles.textStyles)).labelStyle, composer, changed & 0xE, 0, 131066);
    }
}
