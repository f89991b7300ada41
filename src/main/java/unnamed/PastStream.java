package unnamed;

/**
 * A past stream as a channel page shows it: the record's id, host, title and end time, with the
 * length, video size, watch and thumbnail URLs and views of its past-stream info, its share URL and
 * its promotion. ChannelPageRenderer builds one from a featured record; AvatarRowItem and
 * ListItemContent show each as a card that opens "past/{id}".
 */
public final class PastStream {
    public final String id;
    public final UserProfile host;
    public final String title;
    public final String endedAt;
    public final double duration;
    public final int width;
    public final int height;
    public final String watchUrl;
    public final String thumbnailUrl;
    public final int viewCount;
    public final String shareUrl;
    public final Promotion promoted;

    public PastStream(String id, UserProfile host, String title, String endedAt, double duration, int width, int height, String watchUrl, String thumbnailUrl, int viewCount, String shareUrl, Promotion promoted) {
        this.id = id;
        this.host = host;
        this.title = title;
        this.endedAt = endedAt;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.watchUrl = watchUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.viewCount = viewCount;
        this.shareUrl = shareUrl;
        this.promoted = promoted;
    }
}
