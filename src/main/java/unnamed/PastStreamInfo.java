package unnamed;

import java.util.Objects;

/**
 * A past stream's recording as a live session carries it (LiveSession.pastStream), read by
 * PastStreamInfoSerializer.
 */
public final class PastStreamInfo {
    public final String title;
    public final double durationSeconds;
    public final int viewCount;
    public final String hlsUrl;
    public final String thumbnailUrl;

    /**
     * Bit n of mask marks the n-th field as present; an absent title is "", an absent duration and
     * view count 0, and absent URLs null.
     */
    public PastStreamInfo(int mask, String title, double durationSeconds, int viewCount, String hlsUrl, String thumbnailUrl) {
        this.title = (mask & 1) == 0 ? "" : title;
        this.durationSeconds = (mask & 2) == 0 ? 0.0 : durationSeconds;
        this.viewCount = (mask & 4) == 0 ? 0 : viewCount;
        this.hlsUrl = (mask & 8) == 0 ? null : hlsUrl;
        this.thumbnailUrl = (mask & 16) == 0 ? null : thumbnailUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PastStreamInfo)) {
            return false;
        }
        PastStreamInfo info = (PastStreamInfo) other;
        return title.equals(info.title) && Double.compare(durationSeconds, info.durationSeconds) == 0
                && viewCount == info.viewCount && Objects.equals(hlsUrl, info.hlsUrl)
                && Objects.equals(thumbnailUrl, info.thumbnailUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, durationSeconds, viewCount, hlsUrl, thumbnailUrl);
    }

    @Override
    public String toString() {
        return "PastStreamInfo(title=" + title + ", durationSeconds=" + durationSeconds + ", viewCount=" + viewCount
                + ", hlsUrl=" + hlsUrl + ", thumbnailUrl=" + thumbnailUrl + ")";
    }
}
