/*
 * Immutable record of a live session with serialization support. A plain constructor takes every
 * field as given, while a second constructor used by deserialization takes a presence bitmask,
 * requires id and host, and fills absent fields with defaults. copy rebuilds a session replacing
 * only the four chat and sparks flags, and equals, hashCode and toString cover every field except
 * role, which always mirrors myRole. isLive compares status with live.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A live session as sent by the backend. `status` defaults to `live`.
 */
public final class LiveSession implements Payload
{
    /**
     * Companion that serializer() delegates to.
     */
    public static final LiveSessionCompanion Companion = new LiveSessionCompanion();
    public static kotlinx.serialization.KSerializer<LiveSession> serializer() { return Companion.serializer(); }
    /**
     * One slot per field in the bit order of the deserialization constructor: 27 entries, non-null
     * only at positions 14, 15, 24 and 26, which line up with reactionCounts, cohosts, drops and
     * blockedWords. Those are created lazily in publication mode, so concurrent first uses may
     * each run the initializer but a single result is kept.
     */
    public static final LazyValue[] SERIALIZERS = {
            null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, LazyUtils.lazy(LazyMode.PUBLICATION, new SerializerInitializer((byte) 24)),
            LazyUtils.lazy(LazyMode.PUBLICATION, new SerializerInitializer((byte) 25)),
            null, null, null, null, null, null, null, null,
            LazyUtils.lazy(LazyMode.PUBLICATION, new SerializerInitializer((byte) 26)),
            null, LazyUtils.lazy(LazyMode.PUBLICATION, new SerializerInitializer((byte) 27))};
    public final String shareUrl;
    public final VideoShape video;
    public final PastStreamInfo pastStream;
    public final Promotion promoted;
    /**
     * Stays null when the payload omits it, unlike cohosts and drops, which default to empty
     * lists.
     */
    public final List blockedWords;
    public final boolean followersOnlyChat;
    public final List cohosts;
    public final List drops;
    /**
     * Like viewerCount and viewCount, set to 0 when the payload omits it.
     */
    public final int peakViewerCount;
    public final int viewerCount;
    public final int slowModeSeconds;
    public final int viewCount;
    /**
     * Set to the shared empty map when the deserialized payload omits it.
     */
    public final Map reactionCounts;
    public final boolean sparksEnabled;
    public final Sparks sparks;
    public final Playback playback;
    public final String endedAt;
    public final UserProfile host;
    /**
     * Required: deserialization throws when it or host is missing, and hashCode calls its hashCode
     * without a null check, so it must be non-null.
     */
    public final String id;
    public final String title;
    public final String startedAt;
    public final String watchUrl;
    public final String thumbnailUrl;
    /**
     * Set to true when the payload omits it, the only boolean field whose default is true.
     */
    public final boolean chatEnabled;
    /**
     * Set to viewer when the payload omits it.
     */
    public final String myRole;
    /** myRole under the name the chat settings and moderation sheet read. */
    public final String role;
    public final String platform;
    public final String status;
    /**
     * Assigns each argument directly with no defaults or checks; role is set from myRole, so the
     * two cannot differ.
     */
    public LiveSession(String id, UserProfile host, String title, String platform, String watchUrl, String status,
                       String startedAt, String endedAt, int viewerCount, int peakViewerCount, int viewCount,
                       boolean chatEnabled, int slowModeSeconds, boolean followersOnlyChat, Map reactionCounts,
                       List cohosts, String myRole, String shareUrl,
                       Playback playback, boolean sparksEnabled, Sparks sparks, String thumbnailUrl, VideoShape video, PastStreamInfo pastStream,
                       List drops, Promotion promoted, List blockedWords)
    {
        this.id = id;
        this.host = host;
        this.title = title;
        this.platform = platform;
        this.status = status;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.viewerCount = viewerCount;
        this.peakViewerCount = peakViewerCount;
        this.viewCount = viewCount;
        this.chatEnabled = chatEnabled;
        this.slowModeSeconds = slowModeSeconds;
        this.followersOnlyChat = followersOnlyChat;
        this.reactionCounts = reactionCounts;
        this.cohosts = cohosts;
        this.myRole = myRole;
        this.role = myRole;
        this.shareUrl = shareUrl;
        this.watchUrl = watchUrl;
        this.playback = playback;
        this.sparksEnabled = sparksEnabled;
        this.sparks = sparks;
        this.thumbnailUrl = thumbnailUrl;
        this.video = video;
        this.pastStream = pastStream;
        this.drops = drops;
        this.promoted = promoted;
        this.blockedWords = blockedWords;
    }

    /**
     * Deserialization constructor: bit n of i marks the n-th field as present;
     * absent fields get their defaults. The first two fields are required.
     */
    public LiveSession(int i, String id, UserProfile host, String title, String platform, String watchUrl,
                       String status, String startedAt, String endedAt, int viewerCount, int peakViewerCount, int viewCount,
                       boolean chatEnabled, int slowModeSeconds, boolean followersOnlyChat, Map reactionCounts,
                       List cohosts, String myRole, String shareUrl,
                       Playback playback, boolean sparksEnabled, Sparks sparks, String thumbnailUrl, VideoShape video, PastStreamInfo pastStream,
                       List drops, Promotion promoted, List blockedWords)
    {
        // Bits 0 and 1 stand for id and host, and both must be set. For i = 1 the masked value is
        // 1, not 3, so the missing-fields error is raised with the serializer's descriptor.
        if(3 != (i & 3))
        {
            DelayUtils.throwMissingFields(i, 3, LiveSessionSerializer.INSTANCE.getDescriptor());
            // Ends the branch abruptly so the compiler sees no path that leaves the final fields
            // unassigned.
            throw null;
        }
        else
        {
            this.id = id;
            this.host = host;
            // Default for platform here; the same local is reused for the myRole default below.
            String s = "custom";
            // Each later bit doubles the one before and guards one field in constructor order. For
            // i = 7 (1 + 2 + 4), title is kept while platform becomes custom and status becomes
            // live.
            if((i & 4) == 0)
            {
                this.title = "";
            }
            else
            {
                this.title = title;
            }
            if((i & 8) == 0)
            {
                this.platform = s;
            }
            else
            {
                this.platform = platform;
            }
            if((i & 16) == 0)
            {
                this.watchUrl = null;
            }
            else
            {
                this.watchUrl = watchUrl;
            }
            if((i & 32) == 0)
            {
                // A payload without status yields live, so isLive returns true for it.
                this.status = "live";
            }
            else
            {
                this.status = status;
            }
            if((i & 64) == 0)
            {
                this.startedAt = null;
            }
            else
            {
                this.startedAt = startedAt;
            }
            if((i & 128) == 0)
            {
                this.endedAt = null;
            }
            else
            {
                this.endedAt = endedAt;
            }
            if((i & 256) == 0)
            {
                this.viewerCount = 0;
            }
            else
            {
                this.viewerCount = viewerCount;
            }
            if((i & 512) == 0)
            {
                this.peakViewerCount = 0;
            }
            else
            {
                this.peakViewerCount = peakViewerCount;
            }
            if((i & 1024) == 0)
            {
                this.viewCount = 0;
            }
            else
            {
                this.viewCount = viewCount;
            }
            Object list;
            if((i & 2048) == 0)
            {
                // An absent chatEnabled means chat is on.
                this.chatEnabled = true;
            }
            else
            {
                this.chatEnabled = chatEnabled;
            }
            if((i & 4096) == 0)
            {
                this.slowModeSeconds = 0;
            }
            else
            {
                this.slowModeSeconds = slowModeSeconds;
            }
            if((i & 8192) == 0)
            {
                this.followersOnlyChat = false;
            }
            else
            {
                this.followersOnlyChat = followersOnlyChat;
            }
            if((i & 16384) == 0)
            {
                // Absent reactionCounts, cohosts and drops become the shared empty instances
                // rather than null.
                this.reactionCounts = EmptyMap.INSTANCE;
            }
            else
            {
                this.reactionCounts = reactionCounts;
            }
            if((32768 & i) == 0)
            {
                this.cohosts = EmptyList.INSTANCE;
            }
            else
            {
                this.cohosts = cohosts;
            }
            s = "viewer";
            if((65536 & i) == 0)
            {
                this.myRole = s;
            }
            else
            {
                this.myRole = myRole;
            }
            // Copies the resolved myRole, default included, so role equals myRole on this path as
            // well.
            this.role = this.myRole;
            if((131072 & i) == 0)
            {
                this.shareUrl = null;
            }
            else
            {
                this.shareUrl = shareUrl;
            }
            if((262144 & i) == 0)
            {
                this.playback = null;
            }
            else
            {
                this.playback = playback;
            }
            if((524288 & i) == 0)
            {
                this.sparksEnabled = false;
            }
            else
            {
                this.sparksEnabled = sparksEnabled;
            }
            if((1048576 & i) == 0)
            {
                this.sparks = null;
            }
            else
            {
                this.sparks = sparks;
            }
            if((2097152 & i) == 0)
            {
                this.thumbnailUrl = null;
            }
            else
            {
                this.thumbnailUrl = thumbnailUrl;
            }
            if((4194304 & i) == 0)
            {
                this.video = null;
            }
            else
            {
                this.video = video;
            }
            if((8388608 & i) == 0)
            {
                this.pastStream = null;
            }
            else
            {
                this.pastStream = pastStream;
            }
            if((16777216 & i) == 0)
            {
                list = EmptyList.INSTANCE;
            }
            else
            {
                list = drops;
            }
            this.drops = (List)list;
            if((i & 33554432) == 0)
            {
                this.promoted = null;
            }
            else
            {
                this.promoted = promoted;
            }
            // Unlike the other lists, blockedWords stays null when absent, so readers must handle
            // null.
            if((i & 67108864) == 0)
            {
                this.blockedWords = null;
            }
            else
            {
                this.blockedWords = blockedWords;
            }
        }
    }

    public final boolean isLive() {
        // A deserialized session whose payload had no status counts as live through the default.
        return ApiRoutes.equalsNullSafe(this.status, "live");
    }

    /**
     * Copy of source; each flag whose bit is set in mask keeps the source's value.
     */
    public static final LiveSession copy(LiveSession source,
        boolean chatEnabled, int slowModeSeconds, boolean followersOnlyChat, boolean sparksEnabled, int mask) {
        // The mask bits match the presence bits for these fields: 0x800 chatEnabled, 0x1000
        // slowModeSeconds, 0x2000 followersOnlyChat and 524288 sparksEnabled. For mask 0x1800 the
        // source's chat and slow-mode values are kept, while followersOnlyChat and sparksEnabled
        // come from the arguments; other mask bits have no effect.
        boolean newChatEnabled;
        if ((mask & 0x800) != 0) {
            newChatEnabled = source.chatEnabled;
        } else {
            newChatEnabled = chatEnabled;
        }

        int newSlowModeSeconds;
        if ((mask & 0x1000) != 0) {
            newSlowModeSeconds = source.slowModeSeconds;
        } else {
            newSlowModeSeconds = slowModeSeconds;
        }

        boolean newFollowersOnlyChat;
        if ((mask & 0x2000) != 0) {
            newFollowersOnlyChat = source.followersOnlyChat;
        } else {
            newFollowersOnlyChat = followersOnlyChat;
        }

        boolean newSparksEnabled;
        if ((mask & 524288) != 0) {
            newSparksEnabled = source.sparksEnabled;
        } else {
            newSparksEnabled = sparksEnabled;
        }

        // Every other field is passed from source unchanged, the same references included, and the
        // plain constructor sets role again from myRole.
        return new LiveSession(source.id, source.host, source.title, source.platform, source.watchUrl, source.status, source.startedAt, source.endedAt, source.viewerCount, source.peakViewerCount, source.viewCount, newChatEnabled, newSlowModeSeconds, newFollowersOnlyChat, source.reactionCounts, source.cohosts, source.myRole, source.shareUrl, source.playback, newSparksEnabled, source.sparks, source.thumbnailUrl, source.video, source.pastStream, source.drops, source.promoted, source.blockedWords);
    }

    /**
     * Compares fields in constructor order and stops at the first difference; role is left out
     * since it always equals myRole, reference fields go through ApiRoutes.equalsNullSafe and ints
     * and booleans use !=.
     */
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        else if(!(other instanceof LiveSession))
        {
            return false;
        }
        else
        {
            LiveSession liveSession = (LiveSession)other;
            if(!ApiRoutes.equalsNullSafe(this.id, liveSession.id))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.host, liveSession.host))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.title, liveSession.title))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.platform, liveSession.platform))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.watchUrl, liveSession.watchUrl))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.status, liveSession.status))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.startedAt, liveSession.startedAt))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.endedAt, liveSession.endedAt))
            {
                return false;
            }
            else if(this.viewerCount != liveSession.viewerCount)
            {
                return false;
            }
            else if(this.peakViewerCount != liveSession.peakViewerCount)
            {
                return false;
            }
            else if(this.viewCount != liveSession.viewCount)
            {
                return false;
            }
            else if(this.chatEnabled != liveSession.chatEnabled)
            {
                return false;
            }
            else if(this.slowModeSeconds != liveSession.slowModeSeconds)
            {
                return false;
            }
            else if(this.followersOnlyChat != liveSession.followersOnlyChat)
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.reactionCounts, liveSession.reactionCounts))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.cohosts, liveSession.cohosts))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.myRole, liveSession.myRole))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.shareUrl, liveSession.shareUrl))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.playback, liveSession.playback))
            {
                return false;
            }
            else if(this.sparksEnabled != liveSession.sparksEnabled)
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.sparks, liveSession.sparks))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.thumbnailUrl, liveSession.thumbnailUrl))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.video, liveSession.video))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.pastStream, liveSession.pastStream))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.drops, liveSession.drops))
            {
                return false;
            }
            else if(!ApiRoutes.equalsNullSafe(this.promoted, liveSession.promoted))
            {
                return false;
            }
            else
            {
                return ApiRoutes.equalsNullSafe(this.blockedWords, liveSession.blockedWords);
            }

        }
    }

    /**
     * Lists every field except role, in constructor order, using each value's own string form; a
     * null field is appended as null.
     */
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("LiveSession(id=");
        stringbuilder.append(this.id);
        stringbuilder.append(", host=");
        stringbuilder.append(this.host);
        stringbuilder.append(", title=");
        stringbuilder.append(this.title);
        stringbuilder.append(", platform=");
        stringbuilder.append(this.platform);
        stringbuilder.append(", watchUrl=");
        stringbuilder.append(this.watchUrl);
        stringbuilder.append(", status=");
        stringbuilder.append(this.status);
        stringbuilder.append(", startedAt=");
        stringbuilder.append(this.startedAt);
        stringbuilder.append(", endedAt=");
        stringbuilder.append(this.endedAt);
        stringbuilder.append(", viewerCount=");
        stringbuilder.append(this.viewerCount);
        stringbuilder.append(", peakViewerCount=");
        stringbuilder.append(this.peakViewerCount);
        stringbuilder.append(", viewCount=");
        stringbuilder.append(this.viewCount);
        stringbuilder.append(", chatEnabled=");
        stringbuilder.append(this.chatEnabled);
        stringbuilder.append(", slowModeSeconds=");
        stringbuilder.append(this.slowModeSeconds);
        stringbuilder.append(", followersOnlyChat=");
        stringbuilder.append(this.followersOnlyChat);
        stringbuilder.append(", reactionCounts=");
        stringbuilder.append(this.reactionCounts);
        stringbuilder.append(", cohosts=");
        stringbuilder.append(this.cohosts);
        stringbuilder.append(", myRole=");
        stringbuilder.append(this.myRole);
        stringbuilder.append(", shareUrl=");
        stringbuilder.append(this.shareUrl);
        stringbuilder.append(", playback=");
        stringbuilder.append(this.playback);
        stringbuilder.append(", sparksEnabled=");
        stringbuilder.append(this.sparksEnabled);
        stringbuilder.append(", sparks=");
        stringbuilder.append(this.sparks);
        stringbuilder.append(", thumbnailUrl=");
        stringbuilder.append(this.thumbnailUrl);
        stringbuilder.append(", video=");
        stringbuilder.append(this.video);
        stringbuilder.append(", pastStream=");
        stringbuilder.append(this.pastStream);
        stringbuilder.append(", drops=");
        stringbuilder.append(this.drops);
        stringbuilder.append(", promoted=");
        stringbuilder.append(this.promoted);
        stringbuilder.append(", blockedWords=");
        stringbuilder.append(this.blockedWords);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    /**
     * Folds the fields into a running value in the same order as equals, multiplying by 31 between
     * steps; role is left out and sparks contributes only its count.
     */
    public int hashCode()
    {
        // id and host are hashed directly, so both must be non-null; each nullable field below
        // adds 0 when null.
        int i = this.id.hashCode() * 31;
        int titlePlatform = HashSupport.mixString(HashSupport.mixString((this.host.hashCode() + i) * 31, 31, this.title), 31, this.platform);
        String watchUrl = this.watchUrl;
        int withStatus = HashSupport.mixString((titlePlatform + (watchUrl == null ? 0 : watchUrl.hashCode())) * 31, 31, this.status);
        String startedAt = this.startedAt;
        int withStartedAt = (withStatus + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        String endedAt = this.endedAt;
        int withEndedAt = (withStartedAt + (endedAt == null ? 0 : endedAt.hashCode())) * 31;
        // Ints, booleans, maps and lists are folded by helper methods that take the running value
        // and the multiplier 31.
        int withViewers = HashMix.mixInt(this.viewerCount, withEndedAt, 31);
        int withPeak = HashMix.mixInt(this.peakViewerCount, withViewers, 31);
        int withChat = Strings.mixBoolean(HashMix.mixInt(this.viewCount, withPeak, 31), 31, this.chatEnabled);
        int withFollowers = Strings.mixBoolean(HashMix.mixInt(this.slowModeSeconds, withChat, 31), 31, this.followersOnlyChat);
        int withRole = HashSupport.mixString(HashMix.mixList(HashSupport.mixMap(this.reactionCounts, withFollowers, 31), 31, this.cohosts), 31, this.myRole);
        String shareUrl = this.shareUrl;
        int withShareUrl = (withRole + (shareUrl == null ? 0 : shareUrl.hashCode())) * 31;
        Playback playback = this.playback;
        int withSparksEnabled = Strings.mixBoolean((withShareUrl + (playback == null ? 0 : playback.hashCode())) * 31, 31, this.sparksEnabled);
        Sparks sparks = this.sparks;
        // Only the spark count is hashed, while equals compares the whole sparks value.
        int withSparks = (withSparksEnabled + (sparks == null ? 0 : Integer.hashCode(sparks.count))) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        int withThumbnail = (withSparks + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        VideoShape video = this.video;
        int withVideo = (withThumbnail + (video == null ? 0 : video.hashCode())) * 31;
        PastStreamInfo pastStream = this.pastStream;
        int withDrops = HashMix.mixList((withVideo + (pastStream == null ? 0 : pastStream.hashCode())) * 31, 31, this.drops);
        Promotion promoted = this.promoted;
        int withPromoted = (withDrops + (promoted == null ? 0 : promoted.hashCode())) * 31;
        List blockedWords = this.blockedWords;
        // The last field is added without a final multiply.
        return withPromoted + (blockedWords != null ? blockedWords.hashCode() : 0);
    }

}
