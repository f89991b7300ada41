/*
 * Checks two rules on the shared singletons: StreamDestinations.INSTANCE holds at most three
 * accounts, and VideoIdCard.INSTANCE picks one video id from a list of connected services. Both
 * tests work on the same ACCOUNTS list, so the @After step empties it after each test.
 */
package com.braviza.everycord.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import unnamed.ConnectedService;
import unnamed.StreamDestinations;
import unnamed.VideoIdCard;

/**
 * The rules under YouTube as a destination: at most 3 destinations for a stream, and the video id
 * that the live stream's card follows, taken from the destinations' watch pages as the first
 * commit's status card takes it.
 */
public class YouTubeDestinationRulesTest {
    /**
     * Builds a "youtube" service in which only the watch URL varies, so each case differs by that
     * URL alone.
     */
    private static ConnectedService youtube(String watchUrl) {
        return new ConnectedService("youtube", "YouTube (Mara Plays)", "rtmp://127.0.0.1/live2", "k", watchUrl, 1);
    }

    /**
     * Removes every account a test added, so the next test starts with an empty list and the limit
     * of three is counted from zero.
     */
    @After
    public void clear() {
        for (ConnectedService added : StreamDestinations.ACCOUNTS.getValue()) {
            StreamDestinations.INSTANCE.remove(added);
        }
    }

    @Test
    public void aFourthDestinationIsRefusedUntilOneIsRemoved() {
        for (int i = 0; i < 3; i++) {
            assertTrue(StreamDestinations.INSTANCE.add(youtube("https://www.youtube.com/watch?v=video00" + i)));
        }
        ConnectedService fourth = youtube("https://www.youtube.com/watch?v=video003");
        // The add reports false and leaves the list at three entries.
        assertFalse(StreamDestinations.INSTANCE.add(fourth));
        assertEquals(3, StreamDestinations.ACCOUNTS.getValue().size());
        // Removing the first account frees one slot, so the same refused service is then accepted.
        StreamDestinations.INSTANCE.remove(StreamDestinations.ACCOUNTS.getValue().get(0));
        assertTrue(StreamDestinations.INSTANCE.add(fourth));
    }

    @Test
    public void theCardFollowsTheFirstValidYouTubeVideoId() {
        ConnectedService twitch = new ConnectedService("twitch", "Twitch", "rtmp://127.0.0.1/app", "k", "https://www.youtube.com/watch?v=notYouTube1", 1);
        // Traced in order: twitch is passed over even though its URL has a v= value, the null URL
        // and the /live/ path give nothing, and "a$b" is refused for its character. The next URL
        // yields abc_DEF-12 with "&t=5" cut off, and second1 is never reached.
        assertEquals("abc_DEF-12", VideoIdCard.INSTANCE.videoIdOf(Arrays.asList(twitch, youtube(null),
                youtube("https://www.youtube.com/live/abc"), youtube("https://www.youtube.com/watch?v=a$b"),
                youtube("https://www.youtube.com/watch?v=abc_DEF-12&t=5"), youtube("https://www.youtube.com/watch?v=second1"))));
        // Twitch is skipped again and "short" is not accepted, so there is no id.
        assertNull(VideoIdCard.INSTANCE.videoIdOf(Arrays.asList(twitch, youtube("https://www.youtube.com/watch?v=short"))));
    }
}
