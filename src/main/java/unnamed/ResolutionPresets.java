/*
 * Keeps a mutable list of twenty common video sizes, from 160x120 to 3840x2160. From a
 * caller-supplied list, it picks the resolution ClosestResolutionComparator ranks lowest for a
 * target width and height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ResolutionPresets {
    public static final ArrayList RESOLUTIONS = new ArrayList(Arrays.asList(new Resolution(160, 120), new Resolution(240, 160), new Resolution(320, 240), new Resolution(400, 240), new Resolution(480, 320), new Resolution(640, 360), new Resolution(640, 480), new Resolution(768, 480), new Resolution(854, 480), new Resolution(800, 600), new Resolution(960, 540), new Resolution(960, 640), new Resolution(1024, 576), new Resolution(1024, 600), new Resolution(1280, 720), new Resolution(1280, 1024), new Resolution(1920, 1080), new Resolution(1920, 1440), new Resolution(2560, 1440), new Resolution(3840, 2160)));

    public static Resolution closestResolution(int width, int height, List availableResolutions) {
        // Collections.min throws NoSuchElementException for an empty list, so callers must pass at
        // least one resolution.
        return (Resolution) Collections.min(availableResolutions, new ClosestResolutionComparator(width, height));
    }
}
