/*
 * Marker interface that adds nothing beyond WebRTC's RefCounted retain and release methods.
 */
package unnamed;

import livekit.org.webrtc.RefCounted;

public interface RefCountedBuffer extends RefCounted {}
