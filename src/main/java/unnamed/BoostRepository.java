package unnamed;

import java.util.Map;

/** BoostErrors under the name ChatAndMessagingUtils and ChannelPageRenderer call: the boosts' texts and what counts as promoted. */
public final class BoostRepository {
    public static final Map messages = BoostErrors.messages;
    public static final Map BOOSTS = BoostErrors.messages;
    public static final Map lookup = BoostErrors.messages;

    private BoostRepository() {
    }

    public static boolean hasValue(Promotion promotion) {
        return BoostErrors.hasValue(promotion);
    }

    public static boolean hasBoost(TitleHolder title) {
        return BoostErrors.hasValue((Promotion) title);
    }

    public static String displayName(TitleHolder title) {
        return BoostErrors.displayName((Promotion) title);
    }

    /** The message for a refusal's code (BoostErrorPanel's). */
    public static String messageFor(String error, BoostKey budget) {
        return BoostErrors.errorMessage(error, budget);
    }

    /** What the refusal's button does (BoostErrorPanel's). */
    public static BoostAction fallbackFor(String error) {
        return BoostErrors.actionForError(error);
    }
}
