/*
 * Draws one fixed text label chosen by the kind byte given at construction. invoke receives the
 * composer and a changed-flags int. For each kind, it either passes the text to wi7.b or, when
 * composer.S returns false, calls V instead; it returns Unit in every case.
 */
package unnamed;

import kotlin.Unit;

/**
 * The labels of the edit-profile form's fields (kinds 20 to 24 of the first commit's
 * LabelledActionContent): 20 "Your name", 21 "Username", 22 the username's placeholder, 23 its
 * "@" prefix and 24 the bio's placeholder. Each is a text field's slot: the Java UI's Composer and
 * the changed flags.
 */
public final class ProfileFieldLabels implements ComposableFunction {
    /**
     * Set once in the constructor and read on each invoke to pick the branch.
     */
    public final byte kind;

    public ProfileFieldLabels(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 20:
                // The second argument is false only when the low two flag bits equal 2, as for
                // flags 2 or 6; S decides from it and bit 0 whether to draw.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    wi7.b("Your name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 21:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    wi7.b("Username", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 22:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    wi7.b("username", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 23:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    wi7.b("@", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            // Kind 24, and any byte other than 20 to 23, lands here and draws the bio placeholder.
            default:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    wi7.b("Tell people what you stream and when", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
        }
    }
}
