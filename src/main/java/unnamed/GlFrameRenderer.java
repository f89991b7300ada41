/*
 * Drives a GLES rendering loop for a camera SurfaceTexture across several EGL outputs. start2
 * rebuilds a single-thread executor and a handler thread, recreates the main and offscreen EGL
 * surfaces, and runs a CameraSurfaceInit task on that executor. onFrameAvailable posts a TimedCall
 * carrying the arrival time to the same executor. renderFrame latches the texture into the
 * pipeline framebuffer, derives a drift-limited presentation time, and draws to whichever preview,
 * record and frame surfaces are active. stop clears running and shuts the executor down through a
 * ShutdownTask, or calls release directly when no executor exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// GPU frame rendering scheduler on a dedicated background thread
public final class GlFrameRenderer implements SurfaceTexture.OnFrameAvailableListener {

    public final Context context;

    /**
     * Gates both onFrameAvailable and renderFrame. stop clears it first, so frames arriving during
     * shutdown do nothing.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public HandlerThread glThread;

    /**
     * Has one worker thread, so tasks posted by onFrameAvailable run one at a time in arrival
     * order. start2 recreates it and stop sets it to null.
     */
    public ThreadPoolExecutor glExecutor;

    // EGL surfaces for each output
    public final ClientContext mainSurface = new ClientContext((byte) 28);
    /**
     * renderFrame draws to a surface only while its active flag is set and makeCurrent succeeds
     * for it.
     */
    public final ClientContext previewSurface = new ClientContext((byte) 28);
    public final ClientContext recordSurface = new ClientContext((byte) 28);
    public final ClientContext offscreenSurface = new ClientContext((byte) 28);
    public final ClientContext frameSurface = new ClientContext((byte) 28);

    public final ConcurrentHashMap pendingTasks = new ConcurrentHashMap();

    // GL shader pipeline (program + texture chain)
    public final GlRenderPipeline renderPipeline = new GlRenderPipeline();

    /**
     * Holds FrameTask items, and renderFrame draws at most one of them per call.
     */
    public final LinkedBlockingQueue frameQueue = new LinkedBlockingQueue();

    // Work queue backing the GL executor
    public final LinkedBlockingQueue taskQueue = new LinkedBlockingQueue();

    // Selects whether the outputs are flipped
    public DisplayMode displayMode = DisplayMode.NONE;

    // Viewport fit strategy for texture scaling
    public final FitMode fitMode = FitMode.Adjust;
    public int width;    // output width in pixels

    public int height;   // output height in pixels

    public int outWidth; // fitted viewport width, 0 falls back to width

    public int outHeight; // fitted viewport height, 0 falls back to height
    public boolean flipX;
    public boolean flipY;

    // Frame filter: decides which frames to render vs. drop
    public final FrameFilter frameFilter = new FrameFilter((byte) 0);

    /**
     * The constructor sets its interval to 5. stop resets its started and dirty flags and cancels
     * its job.
     */
    public final FrameClock frameClock = new FrameClock();

    /**
     * Guards the read of glExecutor and the task submission in onFrameAvailable.
     */
    public final Object lock = new Object();

    // Presentation time tracking
    public final TimeTracker timeTracker = new TimeTracker();

    public final OrientationHelper orientationHelper;

    /**
     * maxDrift of 100,000,000 bounds how far a presentation time may run from the clock value.
     * With nanosecond SurfaceTexture timestamps that is 100 ms.
     */
    public GlFrameRenderer(Context context) {
        this.context = context;
        FrameClock frameClock = this.frameClock;
        frameClock.interval = 5L;
        this.timeTracker.maxDrift = 100000000L;
        this.orientationHelper = new OrientationHelper(context, new Checks(this, (byte) 8));
    }

    // Called from surface texture listener to render a new frame
    public final void renderFrame(long j, boolean z) {
        // j is this frame's clock time and is overwritten below with the final presentation time.
        // A false z marks the frame clock dirty.
        if (this.running.get()) {
            if (!z) {
                this.frameClock.dirty = true;
            }
            if (!this.frameQueue.isEmpty() && this.renderPipeline.ready.get()) {
                // take() follows the emptiness check. An interrupt restores the thread's flag and
                // abandons the rest of the frame.
                try {
                    // Draw one queued frame if the main surface can be made current
                    if (this.mainSurface.makeCurrent()) {
                        FrameTask frameTask = (FrameTask) this.frameQueue.take();
                        this.renderPipeline.drawQueuedFrame(frameTask.input, frameTask.output);
                    }
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            boolean mainActive = ((AtomicBoolean) this.mainSurface.active).get();
            int offsetX = 0;
            // Update texture from frame source and draw it into the framebuffer
            if (mainActive && this.renderPipeline.ready.get()) {
                // If the main surface cannot be made current, the whole frame is abandoned,
                // including every output draw.
                if (!this.mainSurface.makeCurrent()) {
                    return;
                }
                // updateTexImage latches the newest image into the external texture. It must
                // follow makeCurrent on the owning context and run before the transform matrix is
                // read.
                this.renderPipeline.textureRenderer.surfaceTexture.updateTexImage();
                int[] attribs = new int[2];
                TextureRenderer textureRenderer = this.renderPipeline.textureRenderer;
                // Draws a full-size quad from the external texture into the pipeline framebuffer
                // at the texture renderer's size.
                GLES20.glBindFramebuffer(36160, ((int[]) textureRenderer.framebuffer.ids)[0]);
                SurfaceTexture surfaceTexture = textureRenderer.surfaceTexture;
                float[] texMatrix = textureRenderer.texMatrix;
                surfaceTexture.getTransformMatrix(texMatrix);
                GLES20.glViewport(0, 0, textureRenderer.width, textureRenderer.height);
                GLES20.glUseProgram(textureRenderer.program);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(16640);
                ((Buffer) textureRenderer.vertices).position(0);
                // Vertices interleave 3 position floats and 2 texture coordinates. That makes the
                // stride 5 * 4 = 20 bytes, with texture coordinates starting at float 3.
                GLES20.glVertexAttribPointer(textureRenderer.positionHandle, 3, 5126, false, 20, textureRenderer.vertices);
                GLES20.glEnableVertexAttribArray(textureRenderer.positionHandle);
                ((Buffer) textureRenderer.vertices).position(3);
                GLES20.glVertexAttribPointer(textureRenderer.texCoordHandle, 2, 5126, false, 20, textureRenderer.vertices);
                GLES20.glEnableVertexAttribArray(textureRenderer.texCoordHandle);
                GLES20.glUniformMatrix4fv(textureRenderer.mvpMatrixHandle, 1, false, textureRenderer.mvpMatrix, 0);
                GLES20.glUniformMatrix4fv(textureRenderer.texMatrixHandle, 1, false, texMatrix, 0);
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(36197, textureRenderer.textureIds[0]);
                GLES20.glDrawArrays(5, 0, 4);
                attribs[0] = textureRenderer.texCoordHandle;
                attribs[1] = textureRenderer.positionHandle;
                BufferUtils.disableVertexAttribs(attribs);
                // Rebinding framebuffer 0 sends later draws to the current EGL surface's default
                // framebuffer.
                GLES20.glBindFramebuffer(36160, 0);
            }
            // Clamp the presentation time to within maxDrift of the frame clock
            TimeTracker timeTracker = this.timeTracker;
            long timestamp = this.renderPipeline.getSurfaceTexture().getTimestamp();
            long j3 = timeTracker.lastClock;
            // A zero lastClock means no frame has been seen since start2 reset the tracker. The
            // first frame therefore seeds the tracker and presents at its own clock time.
            if (j3 == 0) {
                timeTracker.lastTimestamp = timestamp;
                timeTracker.lastClock = j;
                timeTracker.presentationTime = j;
            } else {
                long j4 = timeTracker.lastTimestamp;
                // The step is the texture timestamp difference when the timestamp advanced,
                // otherwise the clock difference. The sum is then clamped to j ± maxDrift. Example
                // with maxDrift 100,000,000: j = 1,000,000,000, previous presentation 950,000,000
                // and step 200,000,000 give 1,150,000,000, clamped to 1,100,000,000.
                long delta = timestamp <= j4 ? j - j3 : timestamp - j4;
                timeTracker.lastTimestamp = timestamp;
                timeTracker.lastClock = j;
                long j6 = timeTracker.presentationTime + delta;
                timeTracker.presentationTime = j6;
                long maxDrift = timeTracker.maxDrift;
                long j5 = j + maxDrift;
                if (j6 > j5) {
                    timeTracker.presentationTime = j5;
                    j = j5;
                } else {
                    j -= maxDrift;
                    if (j6 < j) {
                        timeTracker.presentationTime = j;
                    } else {
                        j = j6;
                    }
                }
            }

            // shouldSkip sees the clamped time. A skipped frame still refreshes the texture but
            // draws to none of the outputs.
            boolean skip = this.frameFilter.shouldSkip(j);
            boolean applyFlipX;
            // displayMode ordinal 0 forces both flips on, 1 forces them off, and 2 uses flipX and
            // flipY. Any other ordinal reports an unexpected branch and drops the frame.
            int mode = this.displayMode.ordinal();
            if (mode == 0) {
                applyFlipX = true;
            } else if (mode == 1) {
                applyFlipX = false;
            } else if (mode == 2) {
                applyFlipX = this.flipX;
            } else {
                ErrorReporter.unexpectedBranch();
                return;
            }
            boolean applyFlipY;
            int mode2 = this.displayMode.ordinal();
            if (mode2 == 0) {
                applyFlipY = true;
            } else if (mode2 == 1) {
                applyFlipY = false;
            } else if (mode2 == 2) {
                applyFlipY = this.flipY;
            } else {
                ErrorReporter.unexpectedBranch();
                return;
            }

            // Refresh texture if any output surface is active
            if (((AtomicBoolean) this.previewSurface.active).get() || ((AtomicBoolean) this.recordSurface.active).get() || ((AtomicBoolean) this.offscreenSurface.active).get()) {
                this.renderPipeline.renderTexture(false);
            }
            // The preview is drawn at width x height and stamped with the clamped time before
            // swapBuffers, so its consumer receives that presentation time.
            if (((AtomicBoolean) this.previewSurface.active).get() && this.renderPipeline.ready.get() && !skip) {
                int i6 = this.width;
                int i7 = this.height;
                if (this.previewSurface.makeCurrent()) {
                    this.renderPipeline.drawOutput(i6, i7, applyFlipX);
                    ClientContext clientContext5 = this.previewSurface;
                    EGLExt.eglPresentationTimeANDROID((EGLDisplay) clientContext5.eglDisplay, (EGLSurface) clientContext5.eglSurface, j);
                    this.previewSurface.swapBuffers();
                }
            }
            if (((AtomicBoolean) this.recordSurface.active).get() && this.renderPipeline.ready.get() && !skip && this.recordSurface.makeCurrent()) {
                // The record output passes 0 x 0 to drawOutput and receives the same timestamp as
                // the preview.
                this.renderPipeline.drawOutput(0, 0, applyFlipX);
                ClientContext clientContext7 = this.recordSurface;
                EGLExt.eglPresentationTimeANDROID((EGLDisplay) clientContext7.eglDisplay, (EGLSurface) clientContext7.eglSurface, j);
                this.recordSurface.swapBuffers();
            }
            // Draw to the frame surface with the fit mode viewport
            if (((AtomicBoolean) this.frameSurface.active).get() && this.renderPipeline.ready.get() && !skip) {
                int targetWidth = this.outWidth;
                if (targetWidth == 0) {
                    targetWidth = this.width;
                }
                int targetHeight = this.outHeight;
                if (targetHeight == 0) {
                    targetHeight = this.height;
                }
                // The texture is rendered on the main surface and swapped first. Only then is it
                // drawn through shaderProgram onto the frame surface.
                if (this.mainSurface.makeCurrent()) {
                    this.renderPipeline.renderTexture(true);
                    this.mainSurface.swapBuffers();
                }
                if (this.frameSurface.makeCurrent()) {
                    GlRenderPipeline glRenderPipeline = this.renderPipeline;
                    FitMode fitMode = this.fitMode;
                    ShaderProgram shaderProgram = glRenderPipeline.shaderProgram;
                    ShaderProgram.loadMatrix(CoroutineSingletons2.defaultTransform(), shaderProgram.matrix);
                    int srcWidth = shaderProgram.width;
                    int srcHeight = shaderProgram.height;
                    int aspectWidth;
                    // applyFlipY picks which source side counts as width. When true, aspectWidth /
                    // srcWidth is the shorter side over the longer (at most 1); when false, it is
                    // the longer over the shorter (at least 1).
                    if ((float) srcWidth / srcHeight >= 1.0f) {
                        if (applyFlipY) {
                            aspectWidth = srcHeight;
                        } else {
                            aspectWidth = srcWidth;
                        }
                        if (!applyFlipY) {
                            srcWidth = srcHeight;
                        }
                    } else {
                        if (applyFlipY) {
                            aspectWidth = srcWidth;
                        } else {
                            aspectWidth = srcHeight;
                        }
                        if (applyFlipY) {
                            srcWidth = srcHeight;
                        }
                    }
                    // Compute viewport based on fit mode
                    Viewport viewport;
                    if (fitMode == FitMode.NONE) {
                        viewport = new Viewport(0, 0, targetWidth, targetHeight);
                    } else {
                        float f = (float) aspectWidth / srcWidth;
                        float f2 = (float) targetWidth / targetHeight;
                        int scaledHeight;
                        int offsetY;
                        int scaledWidth;
                        // Adjust fits the whole image inside the target and centres it with
                        // positive offsets, while the other non-NONE mode fills the target and
                        // centres the overflow with negative offsets. Example: source 1920x1080,
                        // applyFlipY false and target 1080x1920 give f 1.78 > f2 0.56. Height
                        // becomes 1080 * 1080 / 1920 = 607 and offsetY = (607 - 1920) / -2 = 656,
                        // so the viewport is (0, 656, 1080, 607).
                        if (fitMode == FitMode.Adjust) {
                            if (f > f2) {
                                scaledHeight = srcWidth * targetWidth / aspectWidth;
                                offsetY = (scaledHeight - targetHeight) / -2;
                                targetHeight = scaledHeight;
                            } else {
                                scaledWidth = aspectWidth * targetHeight / srcWidth;
                                offsetX = (scaledWidth - targetWidth) / -2;
                                targetWidth = scaledWidth;
                                offsetY = 0;
                            }
                        } else if (!(f > f2)) {
                            scaledHeight = srcWidth * targetWidth / aspectWidth;
                            offsetY = (scaledHeight - targetHeight) / -2;
                            targetHeight = scaledHeight;
                        } else {
                            scaledWidth = aspectWidth * targetHeight / srcWidth;
                            offsetX = (scaledWidth - targetWidth) / -2;
                            targetWidth = scaledWidth;
                            offsetY = 0;
                        }
                        viewport = new Viewport(offsetX, offsetY, targetWidth, targetHeight);
                    }
                    GLES20.glViewport(viewport.x, viewport.y, viewport.width, viewport.height);
                    shaderProgram.draw();
                    this.frameSurface.swapBuffers();
                }
            }
            if (!this.pendingTasks.isEmpty() && this.renderPipeline.ready.get() && !skip) {
                // When the frame-surface block did not run, the texture is rendered on the main
                // surface here instead.
                if (!((AtomicBoolean) this.frameSurface.active).get() && this.mainSurface.makeCurrent()) {
                    this.renderPipeline.renderTexture(true);
                    this.mainSurface.swapBuffers();
                }
                Iterator it = ListUtils.toList(this.pendingTasks.values()).iterator();
                if (it.hasNext()) {
                    throw qb1.castFailure(it);
                }
            }
        }
    }

    /**
     * Tears down in order: orientation listener, output surfaces, pending tasks, frame and main
     * surfaces, then the pipeline. Setting ready to false makes renderFrame's ready checks fail
     * before textures, filters and the program are freed.
     */
    public final void release() {
        OrientationHelper orientationHelper = this.orientationHelper;
        ((DeviceOrientationListener) orientationHelper.listener).disable();
        orientationHelper.lastRotation = -1;
        this.offscreenSurface.release();
        this.previewSurface.release();
        this.recordSurface.release();
        ConcurrentHashMap concurrentHashMap = this.pendingTasks;
        Iterator it = concurrentHashMap.values().iterator();
        if (it.hasNext()) {
            throw qb1.castFailure(it);
        }
        concurrentHashMap.clear();
        this.frameSurface.release();
        this.mainSurface.release();
        GlRenderPipeline glRenderPipeline = this.renderPipeline;
        glRenderPipeline.ready.set(false);
        glRenderPipeline.textureRenderer.release();
        ArrayList filters = glRenderPipeline.filters;
        int size = filters.size();
        int i = 0;
        while (i < size) {
            Object filter = filters.get(i);
            i++;
            ((GlResource) filter).release();
        }
        filters.clear();
        GLES20.glDeleteProgram(glRenderPipeline.shaderProgram.program);
    }

    /**
     * Zeroing the tracker makes the next renderFrame reseed the presentation time. The task queue
     * is cleared before the new executor is built on that same queue, so work left for the old
     * executor never runs on the new one.
     */
    public final void start2() {
        TimeTracker timeTracker = this.timeTracker;
        timeTracker.lastTimestamp = 0L;
        timeTracker.lastClock = 0L;
        timeTracker.presentationTime = 0L;
        this.taskQueue.clear();
        ThreadPoolExecutor executor = this.glExecutor;
        if (executor != null) {
            executor.shutdownNow();
        }
        this.glExecutor = null;
        // One core thread, one maximum thread and zero keep-alive, so tasks run strictly in order
        // on a single worker.
        this.glExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.taskQueue);
        HandlerThread handlerThread = this.glThread;
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        HandlerThread handlerThread2 = new HandlerThread("GlStreamHandler");
        this.glThread = handlerThread2;
        handlerThread2.start();
        int degrees = 0;
        int max = Math.max(this.width, 0);
        int max2 = Math.max(this.height, 0);
        ClientContext mainSurface = this.mainSurface;
        mainSurface.release();
        // The 2x2 main surface gets no shared context. The offscreen surface, created at width x
        // height with negatives clamped to 0, shares the main surface's EGL context, so the main
        // surface must exist first.
        mainSurface.create(2, 2, null, null);
        ClientContext offscreenSurface = this.offscreenSurface;
        offscreenSurface.release();
        offscreenSurface.create(max, max2, null, (EGLContext) mainSurface.eglContext);
        OrientationHelper orientationHelper = this.orientationHelper;
        OrientationEventListener orientationEventListener = (DeviceOrientationListener) orientationHelper.listener;
        if (orientationEventListener.canDetectOrientation()) {
            orientationHelper.lastRotation = -1;
            WindowManager windowManager = (WindowManager) ((Context) orientationHelper.context).getSystemService("window");
            if (windowManager != null) {
                int rotation = windowManager.getDefaultDisplay().getRotation();
                if (rotation != 0) {
                    if (rotation != 1) {
                        if (rotation != 2) {
                            if (rotation == 3) {
                                degrees = 180;
                            }
                        } else {
                            degrees = 270;
                        }
                    }
                } else {
                    degrees = 90;
                }
            }
            if (degrees != 0) {
                int adjusted = degrees - 90;
            }
            orientationEventListener.enable();
        }
        ThreadPoolExecutor executor2 = this.glExecutor;
        if (executor2 != null) {
            // CameraSurfaceInit receives the clamped size and runs on the new executor through
            // runWithTimeout with a 5000 limit.
            BufferUtils.runWithTimeout(executor2, 5000L, new CameraSurfaceInit(this, max, max2));
        }
    }

    /**
     * running is cleared first so new frames are ignored. Clearing the queue puts ShutdownTask
     * behind at most the task already running, and it gets a 100 limit before shutdownNow. With no
     * executor, release runs on the calling thread.
     */
    public final void stop() {
        this.running.set(false);
        FrameClock frameClock = this.frameClock;
        frameClock.started = false;
        SurfaceFuture job = frameClock.job;
        if (job != null) {
            job.cancel(null);
        }
        frameClock.dirty = false;
        HandlerThread handlerThread = this.glThread;
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        this.glThread = null;
        this.taskQueue.clear();
        ThreadPoolExecutor executor = this.glExecutor;
        if (executor != null) {
            BufferUtils.runWithTimeout(executor, 100L, new ShutdownTask(this, (byte) 0));
            executor.shutdownNow();
            this.glExecutor = null;
        } else {
            release();
        }
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The arrival time comes from elapsedRealtimeNanos on the callback's thread and travels in
        // a TimedCall to the executor. No GL work happens here.
        if (this.running.get()) {
            synchronized (this.lock) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                ThreadPoolExecutor frameQueue = this.glExecutor;
                if (frameQueue != null) {
                    frameQueue.execute(new TimedCall(this, elapsedRealtimeNanos, (byte) 0));
                }
            }
        }
    }
}
