/*
 * Mirrors the screen captured by a MediaProjection into a SurfaceTexture through a VirtualDisplay.
 * The constructor stores the projection in the static ProjectionHolder.projection, shared across
 * instances, and both capture methods read it from there. startCapture uses sourceWidth,
 * sourceHeight and rotation, which callers set beforehand. It starts a handler thread, registers
 * the stop callback and creates the display. stopCapture releases the display and surface, quits
 * the thread and unregisters the callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

public final class ScreenSource {
    public final MediaProjection.Callback projectionCallback;
    public final VirtualDisplay.Callback displayCallback;
    public final int densityDpi;
    public Surface surface;
    public int sourceWidth;
    public int sourceHeight;
    public int rotation;
    /**
     * Assigned up front so stopCapture can call quitSafely even if startCapture never succeeded;
     * this initial thread is never started.
     */
    public HandlerThread handlerThread = new HandlerThread("ScreenSource");
    public VirtualDisplay virtualDisplay;

    public ScreenSource(Context context, MediaProjection projection) {
        // Forces a NullPointerException for a null projection before anything is stored.
        projection.getClass();
        this.projectionCallback = new ProjectionStopCallback();
        this.displayCallback = new DisplayCallback();
        // Density is read once here and reused for every virtual display this instance creates.
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        ProjectionHolder.projection = projection;
    }

    public final void startCapture(SurfaceTexture texture) {
        // Returns early while a display exists, so repeated calls never create a second one.
        if (this.virtualDisplay != null) {
            return;
        }
        // Quarter-turn rotations swap width and height
        boolean needsRotation = this.rotation == 90 || this.rotation == 270;
        int width = needsRotation ? this.sourceHeight : this.sourceWidth;
        int height = needsRotation ? this.sourceWidth : this.sourceHeight;
        // Only the rotated case resizes the texture buffer. For example, 1280x720 at rotation 90
        // gives a 720x1280 display and buffer, while at rotation 0 the buffer keeps its existing
        // size.
        if (needsRotation) {
            texture.setDefaultBufferSize(this.sourceHeight, this.sourceWidth);
        }
        HandlerThread thread = new HandlerThread("ScreenSource");
        thread.start();
        MediaProjection projection = ProjectionHolder.projection;
        if (projection != null) {
            Handler handler = new Handler(thread.getLooper());
            projection.registerCallback(this.projectionCallback, handler);
        }
        Surface surface = new Surface(texture);
        try {
            MediaProjection projection2 = ProjectionHolder.projection;
            // A null projection yields null here, which is turned into an IllegalArgumentException
            // just below.
            VirtualDisplay currentVirtualDisplay = projection2 != null ? projection2.createVirtualDisplay("ScreenSource", width, height, this.densityDpi, 16, surface, this.displayCallback, new Handler(thread.getLooper())) : null;
            if (currentVirtualDisplay == null) {
                throw new IllegalArgumentException("Failed to create internal virtual display");
            }
            // Fields are assigned only after the display exists, so a failure leaves the previous
            // state untouched.
            this.virtualDisplay = currentVirtualDisplay;
            this.surface = surface;
            this.handlerThread = thread;
        } catch (Exception e2) {
            // The new surface and thread are released before rethrowing, so a failed start does
            // not leave them running.
            surface.release();
            thread.quitSafely();
            throw e2;
        }
    }

    public final void stopCapture() {
        if (this.virtualDisplay != null) {
            this.virtualDisplay.release();
        }
        // Fields are nulled even when already null, so stopCapture may run twice and startCapture
        // can run again afterwards.
        this.virtualDisplay = null;
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        this.handlerThread.quitSafely();
        MediaProjection projection = ProjectionHolder.projection;
        if (projection != null) {
            projection.unregisterCallback(this.projectionCallback);
        }
    }
}
