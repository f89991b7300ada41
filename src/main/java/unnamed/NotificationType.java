package unnamed;

/**
 * One notification channel of the app (NotificationTypes.types): its key (the channel id), its
 * title, its level (the channel's importance, 2 low to 4 high) and its description.
 */
public final class NotificationType {
    public final String key;
    public final String title;
    public final int level;
    public final String description;

    public NotificationType(String key, String title, int level, String description) {
        this.key = key;
        this.title = title;
        this.level = level;
        this.description = description;
    }
}
