package unnamed;

/**
 * One notification channel of the settings catalogue (NotificationTypes.types): its channel id,
 * the title and description the device's settings show, and its importance level
 * (NotificationManager's IMPORTANCE_LOW 2, IMPORTANCE_DEFAULT 3, IMPORTANCE_HIGH 4).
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
