package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The live channels opened from a list (LiveChannelAction), by id, with the boost that promoted
 * each: a channel opened from a Promoted spot keeps its promotion here; one opened again without
 * a promotion drops it.
 */
public final class ChannelRegistry {
    /** Channel id to the promotion it was opened under. */
    public static final ConcurrentHashMap<String, Promotion> entries = new ConcurrentHashMap<>();

    private ChannelRegistry() {
    }

    /** Notes that the channel id was opened, promoted when promoted holds a boost's value. */
    public static void register(Promotion promoted, String id) {
        if (promoted != null && BoostErrors.hasValue(promoted)) {
            entries.put(id, promoted);
        } else {
            entries.remove(id);
        }
    }
}
