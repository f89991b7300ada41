package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The composition local of the app's text styles (a TypeScale, which AppTheme provides), under the
 * names the Java UI reads it by; STYLES is the served material3 typography (kt7.a).
 */
public final class ThemeStyles {
    private ThemeStyles() {
    }

    public static final h42<TypeScale> TYPOGRAPHY = new h42<>((Function0<TypeScale>) () -> {
        throw new IllegalStateException("No TypeScale here: the app's root (AppTheme) provides it");
    }, (byte) 0);

    // The same local under the other names that the Java UI reads it by.
    public static final h42<TypeScale> textStyles = TYPOGRAPHY;
    public static final h42<TypeScale> localTextStyles = TYPOGRAPHY;
    public static final h42<TypeScale> LocalTextStyles = TYPOGRAPHY;
    public static final h42<TypeScale> localTextStyle = TYPOGRAPHY;
    public static final h42<TypeScale> LocalTextStyle = TYPOGRAPHY;
    public static final h42<TypeScale> textStyle = TYPOGRAPHY;
    public static final h42<TypeScale> LOCAL = TYPOGRAPHY;
    public static final h42<TypeScale> localTypeScale = TYPOGRAPHY;
    public static final h42<TypeScale> INSTANCE = TYPOGRAPHY;

    static final androidx.compose.runtime.ProvidableCompositionLocal<it7> STYLES = kt7.a;
}
