package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Which pushes the account gets (com.braviza.everycord.data.NotificationPrefs), as the backend
 * keeps them for every device where the account is signed in; read and written by
 * NotificationPrefsSerializer.
 */
public final class NotificationPrefs {
    public final boolean liveAlerts;
    public final boolean cohostInvites;
    public final boolean follows;
    public final boolean comments;
    public final boolean likes;
    public final boolean news;

    /**
     * Bit n of mask marks the n-th field as present. An absent field takes its default, the one
     * the serializer leaves out: true for the first four, false for likes and news.
     */
    public NotificationPrefs(int mask, boolean liveAlerts, boolean cohostInvites, boolean follows, boolean comments,
            boolean likes, boolean news) {
        this.liveAlerts = (mask & 1) == 0 || liveAlerts;
        this.cohostInvites = (mask & 2) == 0 || cohostInvites;
        this.follows = (mask & 4) == 0 || follows;
        this.comments = (mask & 8) == 0 || comments;
        this.likes = (mask & 16) != 0 && likes;
        this.news = (mask & 32) != 0 && news;
    }

    public static KSerializer<NotificationPrefs> serializer() {
        return NotificationPrefsSerializer.INSTANCE;
    }
}
