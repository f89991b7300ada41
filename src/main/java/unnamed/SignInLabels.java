package unnamed;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

/**
 * The labels of the sign-in screen's buttons and of onboarding's (kinds 3, 4, 5, 9 and 12 of
 * the first commit's ActionDispatcher): 3 and 4 "Sign in", 5 "Use a different email", 9
 * "Continue" and 12 "Email me a code". Each is a button's row content: its row scope, the Java
 * UI's Composer and the changed flags.
 */
public final class SignInLabels implements ComposableFunction {
    public final byte $variant;

    public SignInLabels(byte b) {
        this.$variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.$variant;
        Unit unit = Unit.INSTANCE;
        // z starts false, and a case can only set it to true.
        boolean z = false;
        switch ((int) variant) {
            case 3:
                RowScope row = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass() throws NullPointerException on a null scope; its return value is
                // discarded.
                row.getClass();
                // z is false only when bit 0 is clear and bit 4 is set. For example, 16 gives
                // false, while 0, 1 and 17 all give true.
                if ((intValue & 1) != 0 || (intValue & 17) != 16) {
                    z = true;
                }
                // shouldRun receives bit 0 and z. When it returns false, skipCurrent runs in place
                // of the text.
                if (composer.shouldRun(intValue & 1, z)) {
                    // Cases 3 and 4 render the same label from separate bytes, so editing one
                    // leaves the other unchanged.
                    wi7.b("Sign in", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
                composer.skipCurrent();
                return unit;
            case 4:
                RowScope row2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                row2.getClass();
                // Every row case repeats this flag test word for word, so any change to the rule
                // must be made in each case.
                if ((intValue2 & 1) != 0 || (intValue2 & 17) != 16) {
                    z = true;
                }
                if (composer2.shouldRun(intValue2 & 1, z)) {
                    wi7.b("Sign in", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    return unit;
                }
                composer2.skipCurrent();
                return unit;
            case 5:
                RowScope row3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                row3.getClass();
                if ((intValue3 & 1) != 0 || (intValue3 & 17) != 16) {
                    z = true;
                }
                if (composer3.shouldRun(intValue3 & 1, z)) {
                    wi7.b("Use a different email", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                    return unit;
                }
                composer3.skipCurrent();
                return unit;
            case 9:
                RowScope row7 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                row7.getClass();
                if ((intValue7 & 1) != 0 || (intValue7 & 17) != 16) {
                    z = true;
                }
                if (composer7.shouldRun(intValue7 & 1, z)) {
                    wi7.b("Continue", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                    return unit;
                }
                composer7.skipCurrent();
                return unit;
            default:
                RowScope row10 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                row10.getClass();
                if ((intValue10 & 1) != 0 || (intValue10 & 17) != 16) {
                    z = true;
                }
                if (composer10.shouldRun(intValue10 & 1, z)) {
                    wi7.b("Email me a code", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                    return unit;
                }
                composer10.skipCurrent();
                return unit;
        }
    }
}
