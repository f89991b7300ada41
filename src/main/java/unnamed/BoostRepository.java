package unnamed;

import java.util.Map;

/** BoostErrors under the name ChatAndMessagingUtils and ChannelPageRenderer call: the boosts' texts and what counts as promoted. */
public final class BoostRepository {
    public static final Map messages = BoostErrors.messages;
    public static final Map BOOSTS = BoostErrors.messages;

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
}
