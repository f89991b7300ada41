package unnamed;

import java.util.List;

/** The list a profile's clips are loaded into, as its clip rows hand it to the clips feed (SwitchingAction kind 2). */
public final class ClipHost {
    public final List<ClipItem> loaded;

    public ClipHost(List<ClipItem> loaded) {
        this.loaded = loaded;
    }

    /**
     * A profile's clip row's tap (the first commit's SwitchingAction kind 2): the clips feed opens
     * on the profile's loaded clips at clip, its next page at the profile's clips cursor.
     */
    public static Thunk openFeed(List<ClipItem> loaded, ClipItem clip, UserProfile user, ComposeModifier navigator, androidx.compose.runtime.State<?> cursor) {
        return new SwitchingAction(new ClipHost(loaded), clip, user, navigator, (ValueState) StateHandle.of(cursor));
    }
}
