package unnamed;

import java.util.Arrays;

/**
 * The viewer drop card's texts, moved out of DropUi.dropsList (the card's header shows the codes
 * left beside the campaign's name). The drops screen at "drops" (FetchStatusHelper.kt) shows them.
 */
public final class DropCardTexts {
    private DropCardTexts() {
    }

    public static String codesLeft(int codesLeft) {
        // "%,d" groups digits by the default locale, so 12345 becomes "12,345 left" in
        // English locales. Exactly 0 shows "All codes earned".
        return codesLeft == 0 ? "All codes earned"
                : String.format("%,d left", Arrays.copyOf(new Object[]{Integer.valueOf(codesLeft)}, 1));
    }
}
