/*
 * Immutable value describing a capture request: mode, settings, destinations, title and two flags.
 * The constructor throws NullPointerException through getClass() when mode, settings, destinations
 * or title is null, so hashCode and equals can use them directly. hashCode folds mode, settings,
 * destinations, title and the two booleans in that order, passing 31 to each mixing helper.
 * toString lists all six fields.
 */
package unnamed;

import java.util.List;

/**
 * Mode is compared by reference, and the other object fields are compared with ApiRoutes.equalsNullSafe.
 */
public final class CapturePlan {
    public final CaptureMode mode;
    public final CaptureSettings settings;
    public final List<SavedDestination> destinations;
    public final String title;
    public final boolean postToLiveNow;
    public final boolean everycordOnly;

    static {
        List list = CaptureSettings.defaultDestinations;
    }

    public CapturePlan(CaptureMode mode, CaptureSettings settings, List<SavedDestination> destinations, String title, boolean postToLiveNow, boolean everycordOnly) {
        mode.getClass();
        settings.getClass();
        destinations.getClass();
        title.getClass();
        this.mode = mode;
        this.settings = settings;
        // The list is stored as given, so later changes the caller makes to it show through this
        // plan and its hashCode.
        this.destinations = destinations;
        this.title = title;
        this.postToLiveNow = postToLiveNow;
        this.everycordOnly = everycordOnly;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CapturePlan)) {
            return false;
        }
        CapturePlan capturePlan = (CapturePlan) other;
        return this.mode == capturePlan.mode && ApiRoutes.equalsNullSafe(this.settings, capturePlan.settings) && ApiRoutes.equalsNullSafe(this.destinations, capturePlan.destinations) && ApiRoutes.equalsNullSafe(this.title, capturePlan.title) && this.postToLiveNow == capturePlan.postToLiveNow && this.everycordOnly == capturePlan.everycordOnly;
    }

    @Override
    public final int hashCode() {
        // The first boolean is mixed in through Strings.mixBoolean, while the last boolean's hash
        // is simply added at the end.
        return Boolean.hashCode(this.everycordOnly) + Strings.mixBoolean(HashSupport.mixString(HashMix.mixList((this.settings.hashCode() + (this.mode.hashCode() * 31)) * 31, 31, this.destinations), 31, this.title), 31, this.postToLiveNow);
    }

    @Override
    public final String toString() {
        return "CapturePlan(mode=" + this.mode + ", settings=" + this.settings + ", destinations=" + this.destinations + ", title=" + this.title + ", postToLiveNow=" + this.postToLiveNow + ", everycordOnly=" + this.everycordOnly + ")";
    }
}
