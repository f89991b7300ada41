/*
 * Holds the state shared by a capture session's subclasses: an optional input configuration, an
 * insertion-ordered set of surfaces, an error callback, a buffer-pool builder, three buffer lists
 * and an integer state that starts at 0.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class AbstractCaptureSession {
    public InputConfiguration inputConfiguration;
    public final LinkedHashSet surfaces = new LinkedHashSet<>();
    public SessionErrorListener callback;
    public final CaptureConfigBuilder bufferPool = new CaptureConfigBuilder();
    public final ArrayList pendingBuffers = new ArrayList<>();
    public final ArrayList readyBuffers = new ArrayList<>();
    public final ArrayList idleBuffers = new ArrayList<>();
    public int state = 0;
    public OutputConfig session;
}
