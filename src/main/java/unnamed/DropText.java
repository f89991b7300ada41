package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The viewer drop card's texts (DropUi.dropsList): the line under a drop's progress, and the
 * earning statuses that the list gives a hint for.
 */
public final class DropText {
    private DropText() {
    }

    /** The earning statuses (EarningStatusSync's) that the list explains under its cards. */
    public static final Set statuses = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("stalled",
            "not_eligible", "earned", "hidden", "paused", "network_limit", "not_playing_everycord", "idle",
            "drop_paused", "another_stream", "exhausted", "not_live", "earning_off")));

    /**
     * A drop's progress line, goal being the minutes it asks: not started (no status), "Watch 30
     * minutes to earn this drop."; "earned", "Earned"; "claimed", "Claimed"; otherwise the share
     * watched, "40% of 30 minutes".
     */
    public static String statusText(int percent, int goal, String status) {
        if (status == null) {
            return "Watch " + minutes(goal) + " to earn this drop.";
        }
        switch (status) {
            case "earned":
                return "Earned";
            case "claimed":
                return "Claimed";
            default:
                return percent + "% of " + minutes(goal);
        }
    }

    private static String minutes(int count) {
        return count == 1 ? "1 minute" : count + " minutes";
    }
}
