package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The clips feed's starting point (SwitchingAction kind 2 fills it as a profile's clip opens
 * "clips"): the clips to show, the clip to open at, and where the next page is (its path and
 * cursor). ClipFeed.kt reads the same four values as FeedCache's.
 */
public final class ClipCache {
    private ClipCache() {
    }

    public static List<ClipItem> clips = new ArrayList<>();
    public static String clipId;
    public static String path = "/v1/feed/clips";
    public static String cursor;
}
