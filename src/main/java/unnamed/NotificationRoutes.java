package unnamed;

import java.util.Map;

/** Reads the ids of a notification's data. */
public final class NotificationRoutes {
    private NotificationRoutes() {
    }

    /** The value under key when it is a non-blank string, else null. */
    public static String readString(String key, Map source) {
        Object value = source.get(key);
        return value instanceof String && !StringUtils.isBlank((String) value) ? (String) value : null;
    }
}
