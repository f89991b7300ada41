package unnamed;

import kotlin.Unit;

/**
 * Field and menu labels (kinds 16 to 19, 24 to 28 and the default of the first commit's
 * ViewActionFunction, moved out; kinds 11 to 15 and 20 to 23 are AccountFieldLabels): 16 "Server
 * URL" and 17 "Stream key" (a destination's fields), 18 and 19 nothing, 24 "Title", 25 "Boost",
 * 26 "Delete clip", 27 "Report clip", 28 "Delete comment" (the two deletes in the theme's danger
 * color) and any other kind "Report comment". Each is a text slot: the Java UI's Composer and the
 * changed flags.
 */
public final class FormLabels implements ComposableFunction {
    public final byte kind;

    public FormLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer;
        int changed;
        // Starts false, and each case sets it before reading it.
        boolean parametersChanged = false;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 16:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Server URL", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 17:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Stream key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 18:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (!composer.S(changed & 1, parametersChanged)) {
                    composer.V();
                }
                return unit;
            case 19:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (!composer.S(changed & 1, parametersChanged)) {
                    composer.V();
                }
                return unit;
            case 24:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Title", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 25:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Boost", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 26:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    // Only the two delete labels take their third argument from the sparksTheme
                    // entry's danger color; every other label passes 0L there. They also end with
                    // 262138 rather than 262142.
                    wi7.b("Delete clip", null, ((AppColors) composer.k(CompositionLocals.sparksTheme)).danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            case 27:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Report clip", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 28:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    // Uses the same danger color as the delete clip label, so the two delete
                    // labels stay visually consistent.
                    wi7.b("Delete comment", null, ((AppColors) composer.k(CompositionLocals.sparksTheme)).danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            // Every kind outside 0 to 28, including negative bytes, lands here and emits this
            // label. A new kind needs its own case above this one, or it silently shows "Report
            // comment".
            default:
                composer = (Composer) first;
                changed = ((Integer) second).intValue();
                if ((changed & 3) != 2) {
                    parametersChanged = true;
                }
                if (composer.S(changed & 1, parametersChanged)) {
                    wi7.b("Report comment", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
        }
    }
}
