/*
 * Lists the live-streaming destinations offered to the user, each with its own setup text, and
 * checks and joins the server URL and stream key that the user enters. The list is built once when
 * the class loads. customPlatform is also kept in its own field, so it can be reached without
 * searching the list.
 */
package unnamed;

import java.net.URI;
import java.util.List;
import java.util.Locale;

public abstract class StreamingPlatforms {
    public static final List platforms;
    public static final StreamingPlatform customPlatform;

    static {
        // Entries with one fixed ingest address give it as the third argument and leave the fourth
        // empty. The rest leave the third empty and give a scheme or partial address as the
        // fourth. The sixth argument is null where there is no extra note.
        customPlatform = new StreamingPlatform("custom", "Custom RTMP", "", "rtmps://", "Use the server URL and stream key from your platform.", null, false);
        StreamingPlatform platformX = new StreamingPlatform("x", "X", "", "rtmps://va.pscp.tv:443/x", "In Live Studio, create or choose a source, then copy its RTMPS URL and stream key.", "Needs X Premium. The URL depends on the source region. Press Go live in Live Studio once video arrives.", false);
        StreamingPlatform platformKick = new StreamingPlatform("kick", "Kick", "rtmps://fa723fc1b171.global-contribute.live-video.net:443/app", "", "In the Kick dashboard, open Channel, then Stream URL and Key.", null, false);
        StreamingPlatform platformFacebook = new StreamingPlatform("facebook", "Facebook Live", "rtmps://rtmp-api.facebook.com:443/rtmp/", "", "At facebook.com/live/create, choose Go live, then Streaming software, and copy the stream key.", "Turn on Persistent stream key to keep one key. When the preview shows your video, choose Go live on Facebook. Accounts must be at least 60 days old; Pages and professional mode profiles need 100 followers.", false);
        StreamingPlatform platformInstagram = new StreamingPlatform("instagram", "Instagram Live", "", "rtmps://", "On instagram.com on a computer, choose Create, then the Live option, and copy the stream URL and stream key.", "Instagram makes a new stream URL and key for each broadcast, so paste both each time. When the preview shows your video, choose Go live on Instagram; the Practice audience does not go live to anyone. Needs a public account with 1,000 followers.", true);
        StreamingPlatform platformTiktok = new StreamingPlatform("tiktok", "TikTok LIVE", "", "rtmps://", "In TikTok LIVE Center, open LIVE Producer and copy the server URL and stream key.", "Stream keys are only for eligible hosts aged 18 or over. TikTok makes a new URL and key for each LIVE.", true);
        StreamingPlatform platformLinkedIn = new StreamingPlatform("linkedin", "LinkedIn Live", "", "rtmps://", "In LinkedIn Live Studio, choose Prepare to go live for the event, then Stream settings, a region and Get URL.", "Prepare to go live opens 1 hour before the event. When the preview shows your video, choose Go live in Live Studio; for profiles and Pages that are not verified, the preview ends after 10 minutes. LinkedIn gives each event its own URL and key unless a Page turns on Persistent stream key. Members and Pages with more than 150 followers or connections, on accounts at least 30 days old, can be reviewed for access.", true);
        StreamingPlatform platformRumble = new StreamingPlatform("rumble", "Rumble", "", "rtmp://", "Choose Go live on Rumble, fill in the stream details, then Get the streamer configuration.", "Rumble uses plain RTMP. Go live makes a new key each time; a static stream key from your Rumble account, or a Rumble Studio Direct RTMP room, keeps one.", false);
        // Eleven entries: YouTube and Twitch first, then the entries built above in the same
        // order, with the custom entry last.
        platforms = CollectionUtils.listOf(new StreamingPlatform[]{new StreamingPlatform("youtube", "YouTube", "rtmps://a.rtmps.youtube.com:443/live2", "", "In YouTube Studio, choose Create, then Go live, then Stream, and copy the stream key.", "Your channel needs live streaming turned on. The first time, YouTube can take up to 24 hours to allow it.", false), new StreamingPlatform("twitch", "Twitch", "rtmps://ingest.global-contribute.live-video.net:443/app", "", "In the Twitch Creator Dashboard, open Settings, then Stream, and copy the primary stream key.", null, false), platformX, platformKick, platformFacebook, platformInstagram, platformTiktok, platformLinkedIn, platformRumble, customPlatform});
    }

    /**
     * Returns null when the URL is acceptable, otherwise a message for the user. The checks run in
     * this order: empty after trimming, unparsable, no scheme, a scheme other than rtmp or rtmps,
     * no host, then any credentials, query or fragment.
     */
    public static final String validateServerUrl(String value) {
        String string = StringUtils.trim(value).toString();
        if (string.length() == 0) {
            return "Enter the server URL from your streaming platform.";
        }
        Object parsed;
        try {
            parsed = new URI(string);
        } catch (Throwable th) {
            // A parse error is caught and stored as a Failure, which the next line turns into a
            // null uri and the generic invalid-URL message.
            parsed = new Failure(th);
        }
        URI uri = (URI) (parsed instanceof Failure ? null : parsed);
        String error = "That is not a valid URL.";
        if (uri != null) {
            String scheme = uri.getScheme();
            // A string without a scheme, such as a bare host name and path, parses as a relative
            // URI and falls through to the invalid-URL message.
            if (scheme != null) {
                // Locale.ROOT keeps lowercasing independent of the device language, so an
                // upper-case RTMPS is accepted in every locale.
                String lowerScheme = scheme.toLowerCase(Locale.ROOT);
                if (!lowerScheme.equals("rtmp") && !lowerScheme.equals("rtmps")) {
                    error = "The server URL must start with rtmp:// or rtmps://.";
                } else if (uri.getHost() == null || uri.getHost().length() == 0) {
                    error = "The server URL is missing its host name.";
                } else {
                    // A URL with userinfo, a query or a fragment is refused, and the message tells
                    // the user to move any key found there into the key field.
                    return (uri.getRawUserInfo() == null && uri.getRawQuery() == null && uri.getRawFragment() == null) ? null : "Remove the stream key and anything after ? from the server URL, and put the key in the Stream key field.";
                }
            }
        }
        return error;
    }

    public static final String joinUrl(String str, String str2) {
        // Puts one '/' between the server and the key, after trimEnd drops trailing slashes from
        // the server and the key is trimmed at both ends.
        return StringUtils.trimEnd(str, '/') + "/" + StringUtils.trim(str2).toString();
    }
}
