package unnamed;

/** The app's text styles local (ThemeStyles.TYPOGRAPHY) under the name the Sparks support panel reads it by. */
public final class TypographyLocal {
    private TypographyLocal() {
    }

    public static final h42<TypeScale> local = ThemeStyles.TYPOGRAPHY;
}
