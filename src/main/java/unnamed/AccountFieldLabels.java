/*
 * Draws one fixed label, picked by the kind byte given at construction. invoke takes the composer
 * as its first argument and the changed flags, boxed as an Integer, as its second. Every case then
 * runs the same steps: derive parametersChanged from the low two bits, pass it with bit 0 to
 * composer.S, and on true call wi7.b with the case's string, else composer.V. Only the string
 * differs between cases, and in default also one int argument. Adding a label therefore means
 * adding a case of the same shape.
 */
package unnamed;

import kotlin.Unit;

/**
 * The labels of the sign-in and onboarding forms (kinds 11 to 15 and 20 to 23 of the first
 * commit's ViewActionFunction): 11 the code field's "6-digit code", 12 "Username" with 13 its "@"
 * prefix, 14 "Display name", 15 "Email", and the two opt-ins with their notes, 20 and 21 the news,
 * 22 and 23 Sparks. Each is a text slot: the Java UI's Composer and the changed flags.
 */
public final class AccountFieldLabels implements ComposableFunction {
    /**
     * Only 11 to 15 and 20 to 22 have cases of their own. Every other value takes the default
     * branch and its Sparks note, and that includes 23 as well as 0 or 16 to 19.
     */
    public final byte kind;

    public AccountFieldLabels(byte kind) {
        this.kind = kind;
    }

    /**
     * first is cast to Composer and second is unboxed from Integer. A wrong type throws
     * ClassCastException, and a null second throws NullPointerException. Every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer;
        int changed;
        // Starts false, and each case sets it before reading it.
        boolean parametersChanged = false;
        Unit unit = Unit.INSTANCE;
        // The kind is fixed per instance, so one object reaches the same case on each call.
        switch (this.kind) {
            case 11:
                composer = (Composer) first;
                // Example: changed 5 gives 5 & 3 = 1, so parametersChanged becomes true, and 5 & 1
                // = 1 is the first argument passed to composer.S.
                changed = ((Integer) second).intValue();
                // Only a value whose low two bits equal 2 leaves parametersChanged false. So
                // changed 2 or 6 gives false, while 0, 1, 3 and 5 give true.
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                // The lowest bit of changed is passed on its own, beside the flag. When this check
                // is false, no label is emitted.
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("6-digit code", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                // Each case returns on its own, so no case falls through into the next.
                return unit;
            case 12:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                // Kinds 12 and 13 are separate instances, so the "@" text is drawn by its own call
                // and is not joined to the Username string.
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Username", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 13:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("@", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 14:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Display name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 15:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Email", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 20:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Get Vidora news?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 21:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    // The note is passed whole as a single string; no part of it is split here.
                    wi7.b("Occasional news, feature announcements and offers from the Vidora team. You can change this in Account at any time.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 22:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Accept Sparks in your streams?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            // default also serves any unlisted kind. A kind passed to the constructor without a
            // case here draws the Sparks note with no error.
            default:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    // This call passes 0 where every other case passes 6, in the slot right after
                    // composer. A new case copied from this one needs the value checked.
                    wi7.b("Viewers can send you Sparks to support you while you're live. Streamers get half of what Vidora receives for the Sparks they're sent. The other half keeps Vidora running, including its servers.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
        }
    }
}
