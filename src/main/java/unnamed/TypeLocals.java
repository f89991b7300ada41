package unnamed;

/** The app's text styles local (ThemeStyles.TYPOGRAPHY) under the name the payout rows read it by. */
public final class TypeLocals {
    private TypeLocals() {
    }

    public static final h42<TypeScale> TYPE_SCALE = ThemeStyles.TYPOGRAPHY;
}
