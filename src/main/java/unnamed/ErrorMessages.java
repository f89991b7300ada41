package unnamed;

import java.util.List;

import kotlin.Pair;

/** The age ranges that the age question (AgeGateContent) offers: the key kept, then the label. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static final List<Pair> ageRanges = List.of(
            new Pair<>("under_13", "Under 13"),
            new Pair<>("13_15", "13 to 15"),
            new Pair<>("16_17", "16 or 17"),
            new Pair<>("18_plus", "18 or older"));
}
