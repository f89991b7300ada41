/*
 * Coordinates a screen-capture stream: a ScreenSource feeds a GL renderer, whose surface is
 * attached to lazily built primary and secondary video encoders, while MicInput feeds a lazily
 * built audio encoder. StreamClient connections and their SenderHandles come from the observers
 * passed to the constructor. prepareVideo and prepareAudio configure sources, renderer, filters
 * and encoders and refuse while a restart is pending or recording is active. startEncoders starts
 * everything with one shared timestamp; stopEncoders and stopInternal tear it down. The
 * pendingRestart and stopScheduled flags, together with the streamInfo state, decide which parts
 * each stop path releases.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.view.Surface;

import com.braviza.everycord.capture.CaptureService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class StreamController2
{
    /**
     * Checked by both prepare methods and both stop paths; clearPreview and startConnection clear
     * it before re-preparing encoders.
     */
    public boolean pendingRestart;
    /**
     * While set, stopEncoders leaves screen capture and the renderer running and clearPreview
     * calls stopInternal; stopInternal clears it.
     */
    public boolean stopScheduled;
    /**
     * Gates preparing and starting the secondary encoder in canStart and startEncoders;
     * prepareVideo resets it to false.
     */
    public boolean secondaryEnabled;
    public final MicInput recorder;
    public final ScreenSource surfaceConfig;
    public final AppContext callbacks;
    public final AsyncRecordController streamInfo;
    /**
     * Each encoder is built on first access by a ValueSupplier bound to this controller; the
     * selector bytes 0, 1 and 2 pick which one.
     */
    public final LazyHolder videoEncoder;
    public final LazyHolder secondaryVideoEncoder;
    public final LazyHolder audioEncoder;
    public final GlFrameRenderer renderer;
    public final Stopwatch timer;
    /**
     * One StreamClient per constructor observer; startConnection and setVideoCodec look clients up
     * here.
     */
    public final ArrayList connections;
    public final ArrayList secondaryConnections;
    public final ArrayList extraOutputs;
    public final ArrayList pendingEntries;
    public final ArrayList senders;
    public final WrapperAdapter reconnectHandler;
    public final ControllerCallback frameQueue;
    public final ControllerCallback packetQueue;
    public final TypedDelegate retryTimer;
    public final Encoder2 connectionManager;

   /**
    * The index must lie within the constructor's observer count, or ArrayList.get throws.
    */
   public final SenderHandle getSender(int index) {
       return (SenderHandle) this.senders.get(index);
   }

    public final FrameEncoder getVideoEncoder() {
        return (FrameEncoder) this.videoEncoder.getValue();
    }

    public final FrameEncoder getSecondaryVideoEncoder() {
        return (FrameEncoder) this.secondaryVideoEncoder.getValue();
    }

    /**
     * Any of STARTED, RECORDING, RESUMED or PAUSED counts as active; every other record state does
     * not.
     */
    public final boolean isActive() {
        AsyncRecordController streamInfo = this.streamInfo;
        return streamInfo.state == RecordingState2.STARTED
                || streamInfo.state == RecordingState2.RECORDING
                || streamInfo.state == RecordingState2.RESUMED
                || streamInfo.state == RecordingState2.PAUSED;
    }

    /**
     * Re-prepares each encoder with the settings it already holds: secondary first when enabled,
     * then primary video, then audio. It stops at the first failure, so the encoders after a
     * failing one are not prepared.
     */
    public final boolean canStart() {
        if (secondaryEnabled) {
            FrameEncoder encoder = getSecondaryVideoEncoder();
            if (!encoder.prepare(encoder.width, encoder.height, encoder.frameRate, encoder.bitRate, encoder.rotation, encoder.mode)) {
                return false;
            }
        }
        FrameEncoder encoder = getVideoEncoder();
        if (!encoder.prepare(encoder.width, encoder.height, encoder.frameRate, encoder.bitRate, encoder.rotation, encoder.mode)) {
            return false;
        }
        SoundEncoder encoder2 = (SoundEncoder) audioEncoder.getValue();
        if (!encoder2.prepare(encoder2.bitRate, encoder2.sampleRate, encoder2.stereo)) {
            return false;
        }
        return true;
    }

    public final void clearPreview() {
        // A pending restart is cleared, and while nothing records the encoders are stopped and
        // prepared again.
        if (pendingRestart) {
            pendingRestart = false;
            if (!isActive()) {
                stopEncoders();
                canStart();
            }
        }
        // The first block always leaves pendingRestart false here, so while active the record info
        // is reset and the encoders are stopped and re-prepared.
        if (isActive()) {
            streamInfo.reset();
            if (!pendingRestart) {
                stopEncoders();
                canStart();
            }
        }
        // stopInternal clears stopScheduled, so the stopEncoders call below also stops capture and
        // the renderer.
        if (stopScheduled) {
            stopInternal(false);
        }
        stopEncoders();
        surfaceConfig.getClass();
        recorder.getClass();
        GlFrameRenderer renderer = this.renderer;
        if (renderer.running.get()) {
            // Paint the preview surface transparent.
            SurfaceTexture texture = renderer.renderPipeline.getSurfaceTexture();
            // Starts as null so the handlers release the surface only if it was created.
            Surface surface = null;
            try {
                surface = new Surface(texture);
                Canvas canvas = surface.lockCanvas(null);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                surface.unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                if (surface != null) {
                    surface.release();
                }
                return;
            } catch (Throwable th) {
                if (surface != null) {
                    surface.release();
                }
                throw th;
            }
            surface.release();
        }
    }

    public final void flushEncoders() {
        // Only running video encoders are refreshed; audio is left alone.
        if (getVideoEncoder().running) {
            getVideoEncoder().refresh();
        }
        if (getSecondaryVideoEncoder().running) {
            getSecondaryVideoEncoder().refresh();
        }
    }

    public final void setVideoCodec(VideoCodecType codec) {
        Iterator iterator = connections.iterator();

        while (iterator.hasNext()) {
            StreamClient conn = (StreamClient) iterator.next();
            // Clients already streaming keep their current codec.
            if (!conn.streaming) {
                conn.config.videoCodec = codec;
            }
        }
        Iterator it2 = secondaryConnections.iterator();
        while (it2.hasNext()) {
            SecondaryClient conn = (SecondaryClient) it2.next();
        }
        Iterator it3 = pendingEntries.iterator();
        // While any pending output exists, the method never gets past this block: it throws or
        // reports an error and returns, so streamInfo and the encoders keep their old codec.
        if (it3.hasNext()) {
            PendingOutput conn = (PendingOutput) it3.next();
            int ordinal = codec.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                throw null;
            }
            Assertions.reportError(TextJoin.concat("Unsupported codec: ", codec.name()));
            return;
        }
        Iterator it4 = extraOutputs.iterator();
        // The same rule holds for extra outputs.
        if (it4.hasNext()) {
            ExtraOutput gl = (ExtraOutput) it4.next();
            int ordinal = codec.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                throw null;
            }
            Assertions.reportError(TextJoin.concat("Unsupported codec: ", codec.name()));
            return;
        }
        // Reached only with no pending or extra outputs; both encoders get the codec, the
        // secondary one even when secondary output is off.
        AsyncRecordController streamInfo = this.streamInfo;
        streamInfo.getClass();
        streamInfo.codec = codec;

        getVideoEncoder().codec = codec;
        getSecondaryVideoEncoder().codec = codec;
    }


    public final void startEncoders() {
        GlFrameRenderer renderer = this.renderer;
        // The renderer and capture start only if not already up, so calling this while they are
        // running does not start them twice.
        if (!renderer.running.get()) {
            renderer.start();
        }
        ScreenSource surfaceConfig = this.surfaceConfig;
        // The renderer is started first, and capture is pointed at its pipeline's surface texture.
        if (surfaceConfig.activeSurface == null) {
            surfaceConfig.startCapture(renderer.renderPipeline.getSurfaceTexture());
        }
        recorder.start(callbacks);
        // Every encoder started here gets this same start time.
        long nowMicros = ChatAndMessagingUtils.elapsedRealtimeMicros();
        getVideoEncoder().start(nowMicros);
        if (secondaryEnabled) {
            getSecondaryVideoEncoder().start(nowMicros);
        }
        ((SoundEncoder) audioEncoder.getValue()).start(nowMicros);

        Surface surface = getVideoEncoder().inputSurface;
        // getClass throws NullPointerException if the encoder has no input surface.
        surface.getClass();
        ExecutorService executor = renderer.glExecutor;
        // Attach tasks run on the renderer's GL executor, byte 0 for the primary surface and byte
        // 1 for the secondary; with a null executor nothing is attached.
        if (executor != null) {
            executor.submit(new SurfaceAttachTask(renderer, surface, (byte) 0));
        }
        if (secondaryEnabled) {
            Surface secondarySurface = getSecondaryVideoEncoder().inputSurface;
            secondarySurface.getClass();
            ExecutorService secondExecutor = renderer.glExecutor;
            if (secondExecutor != null) {
                secondExecutor.submit(new SurfaceAttachTask(renderer, secondarySurface, (byte) 1));
            }
        }
    }

    public final void stopInternal(boolean reconnect) {
        // Cleared first, so a later stopEncoders also stops capture and the renderer.
        stopScheduled = false;
        // Capture and the renderer stop only when no restart is pending and nothing records; the
        // frame surface is cleared either way.
        if (!pendingRestart && !isActive()) {
            surfaceConfig.stopCapture();
        }
        GlFrameRenderer renderer = this.renderer;
        renderer.frameSurface.clear();
        if (!pendingRestart && !isActive()) {
            renderer.stop();
        }
        if (reconnect) {
            connectionManager.getClass();
        }
    }

    public final void stopEncoders() {
        // While a stop is scheduled, capture and the renderer stay up; stopInternal handles them
        // separately.
        if (!stopScheduled) {
            surfaceConfig.stopCapture();
        }
        recorder.stop();
        GlFrameRenderer renderer = this.renderer;
        // Detach tasks are queued with bytes 1 then 0, the reverse of attach order; with a null
        // executor nothing is detached.
        ExecutorService videoExecutor = renderer.glExecutor;
        if (videoExecutor != null) {
            videoExecutor.submit(new SurfaceDetachTask(renderer, (byte) 1));
        }
        ExecutorService audioExecutor = renderer.glExecutor;
        if (audioExecutor != null) {
            audioExecutor.submit(new SurfaceDetachTask(renderer, (byte) 0));
        }
        FrameEncoder videoEnc = getVideoEncoder();
        videoEnc.stop(true);
        // The secondary encoder is stopped even when secondary output is off.
        getSecondaryVideoEncoder().stop(true);
        SoundEncoder audioEnc = (SoundEncoder) audioEncoder.getValue();
        audioEnc.stop(true);

        if (!stopScheduled) {
            renderer.stop();
        }

        // The stored formats are dropped only once recording is inactive.
        if (!isActive()) {
            AsyncRecordController info = streamInfo;
            info.videoFormat = null;
            info.audioFormat = null;
        }
    }

    public final void startConnection(int index) {
        boolean hasMultipleStreaming = false;
        Iterator iter = connections.iterator();
        // True when no client is currently streaming.
        boolean allIdle = true;
        // With an empty list the flag stays true; the first streaming client ends the scan with
        // false.
        while (iter.hasNext()) {
            StreamClient next = (StreamClient) iter.next();
            if (next.streaming) {
                allIdle = false;
                break;
            } else {
                allIdle = true;
            }
        }
        // Holds the idle result taken before the chosen client is launched below.
        hasMultipleStreaming = allIdle;

        iter = secondaryConnections.iterator();
        while (iter.hasNext()) {
            SecondaryClient next = (SecondaryClient) iter.next();
        }
        iter = pendingEntries.iterator();
        while (iter.hasNext()) {
            PendingOutput next = (PendingOutput) iter.next();
        }
        iter = extraOutputs.iterator();
        while (iter.hasNext()) {
            ExtraOutput next = (ExtraOutput) iter.next();
        }

        // The index must lie within connections; the chosen client is launched as a ClientTask job
        // in a scope built from ContextElements.DEFAULT.
        StreamClient jbWire = (StreamClient) connections.get(index);
        jbWire.getClass();
        TaskDispatcher dispatcher = iw1.a;
        Builders.launchJob(AppUtils.scopeOf(ContextElements.DEFAULT), null, null,
                new ClientTask(jbWire, null, (byte) 0), 3);

        boolean wasVideoActive = hasMultipleStreaming;
        // If no client was streaming before this call, pendingRestart is cleared, and when nothing
        // records the encoders are stopped and re-prepared; the result of canStart is not used.
        if (wasVideoActive) {
            pendingRestart = false;
            if (!isActive()) {
                stopEncoders();
                canStart();
            }
        }
    }


    public StreamController2(CaptureService service, ConnectionObserver[] addresses, ScreenSource surfaceConfig, MicInput recorder) {
        this.callbacks = new AppContext(this);
        this.videoEncoder = new LazyHolder(new ValueSupplier(this, (byte) 0));
        this.secondaryVideoEncoder = new LazyHolder(new ValueSupplier(this, (byte) 1));
        this.audioEncoder = new LazyHolder(new ValueSupplier(this, (byte) 2));
        this.renderer = new GlFrameRenderer(service);
        AsyncRecordController streamInfo = new AsyncRecordController();
        streamInfo.videoTrack = -1;
        streamInfo.audioTrack = -1;
        this.streamInfo = streamInfo;

        Stopwatch timer = new Stopwatch();
        // The stopwatch starts at construction time, in elapsedRealtime milliseconds.
        timer.startTime = SystemClock.elapsedRealtime();
        this.timer = timer;
        this.connections = new ArrayList();
        this.secondaryConnections = new ArrayList();
        this.extraOutputs = new ArrayList();
        this.pendingEntries = new ArrayList();
        this.senders = new ArrayList();
        this.surfaceConfig = surfaceConfig;
        this.recorder = recorder;
        this.connectionManager = new Encoder2(new ComposeLambda(this, (byte) 20),
                new AlignmentSpec(this, (byte) 12), new ValueSupplier(this, (byte) 3));
        this.reconnectHandler = new WrapperAdapter(this);
        this.retryTimer = new TypedDelegate(this, (byte) 12);
        this.frameQueue = new ControllerCallback(this);
        this.packetQueue = new ControllerCallback(this);
        // A null or empty array reports an error and makes the constructor throw before any client
        // exists.
        if (addresses == null || addresses.length == 0) {
            Assertions.reportError("You need set at least one ConnectChecker interface");
            throw null;
        }
        // Each observer gets one StreamClient and one SenderHandle that shares packetQueue, so
        // index i in connections and senders refers to the same client.
        for (ConnectionObserver address : addresses) {
            StreamClient conn = new StreamClient(address);
            this.connections.add(conn);
            this.senders.add(new SenderHandle(conn, this.packetQueue));
        }
    }

    public static boolean prepareVideo(StreamController2 controller, int width, int height, int fps, int bitRate, int rotation) {
        ScreenSource surfaceConfig = controller.surfaceConfig;
        GlFrameRenderer renderer = controller.renderer;
        // A scheduled stop also blocks video preparation, unlike prepareAudio; the method warns
        // and returns false.
        if (controller.pendingRestart || controller.isActive()
                || controller.stopScheduled) {
            Assertions.reportWarning("Stream, record and preview must be stopped before prepareVideo");
            return false;
        }

        // Because this is false from here on, the secondaryEnabled branches below never run their
        // bodies; the secondary frame filter is still configured.
        controller.secondaryEnabled = false;

        // Negative sizes clamp to 0: width -4 becomes 0, which still passes the even check. The
        // source size and rotation are stored before validation, so they stay updated even when
        // false is returned.
        int safeWidth = Math.max(width, 0);
        int safeHeight = Math.max(height, 0);

        surfaceConfig.sourceWidth = safeWidth;
        surfaceConfig.sourceHeight = safeHeight;
        surfaceConfig.rotation = rotation;

        // 1280x720 passes; 1281x720 reports an error and returns false.
        if (safeWidth % 2 != 0 || safeHeight % 2 != 0) {
            Assertions.reportError("width and height values must be divisible by 2");
            return false;
        }

        if (controller.secondaryEnabled) {
            if (rotation != 90 && rotation != 270) {
                renderer.getClass();
            } else {
                renderer.getClass();
            }
        }

        // Uses the unclamped arguments; at rotation 90, 1280x720 gives a renderer 720 wide and
        // 1280 high.
        if (rotation == 90 || rotation == 270) {
            renderer.width = height;
            renderer.height = width;
        } else {
            renderer.width = width;
            renderer.height = height;
        }

        // These flips are replaced further down by the aspect comparison.
        boolean flipY = (rotation == 90 || rotation == 270);
        renderer.flipY = flipY;
        RenderPipeline renderPipeline = renderer.renderPipeline;
        renderer.flipX = flipY;

        // The requested rotation minus 90, with 0 wrapping: 0 gives 270, 90 gives 0, 180 gives 90
        // and 270 gives 180.
        int pipelineRotation = (rotation == 0) ? 270 : (rotation - 90);
        TextureTransform textureRenderer = renderPipeline.textureRenderer;

        // The rotation matrix is rebuilt about the negative z axis, then transformMatrix becomes
        // rotation times base.
        Matrix.setIdentityM(textureRenderer.rotationMatrix, 0);
        Matrix.rotateM(textureRenderer.rotationMatrix, 0, pipelineRotation, 0f, 0f, -1f);

        float[] vertexTransform = textureRenderer.transformMatrix;
        Matrix.setIdentityM(vertexTransform, 0);
        Matrix.multiplyMM(vertexTransform, 0, textureRenderer.baseMatrix, 0, vertexTransform, 0);
        Matrix.multiplyMM(vertexTransform, 0, textureRenderer.rotationMatrix, 0, vertexTransform, 0);

        int sourceRotation = surfaceConfig.rotation;
        boolean isLandscapeSource = (sourceRotation == 90 || sourceRotation == 270) ? true : false;
        // True when the clamped source is taller than wide.
        boolean isDeviceLandscape = surfaceConfig.sourceHeight > surfaceConfig.sourceWidth;

        // The flip is set when the two orientations differ: rotation 0 with 720x1280 flips, while
        // rotation 90 with 720x1280 does not.
        boolean swapAspectFlip = (isLandscapeSource != isDeviceLandscape) ? true : false;

        renderer.flipY = swapAspectFlip;
        renderer.flipX = swapAspectFlip;

        textureRenderer = renderPipeline.textureRenderer;
        // A 0 degree rotation is identity, so after this transformMatrix equals baseMatrix.
        Matrix.setIdentityM(textureRenderer.rotationMatrix, 0);
        Matrix.rotateM(textureRenderer.rotationMatrix, 0, 0f, 0f, 0f, -1f);

        vertexTransform = textureRenderer.transformMatrix;
        Matrix.setIdentityM(vertexTransform, 0);
        Matrix.multiplyMM(vertexTransform, 0, textureRenderer.baseMatrix, 0, vertexTransform, 0);
        Matrix.multiplyMM(vertexTransform, 0, textureRenderer.rotationMatrix, 0, vertexTransform, 0);

        renderer.displayMode = DisplayMode.NONE;
        if (controller.secondaryEnabled) {
            FrameEncoder secondaryEnc = controller.getSecondaryVideoEncoder();
            boolean secondaryOk = secondaryEnc.prepare(0, 0, fps, bitRate, rotation, 13);
            if (!secondaryOk) {
                return false;
            }
        }

        FrameEncoder primaryEnc = controller.getVideoEncoder();
        // The primary result is kept but not checked until the end, so the filters and timing
        // below are set even if it failed.
        boolean primaryOk = primaryEnc.prepare(width, height, fps, bitRate, rotation, 13);

        // Pacing uses the rate the primary encoder now holds: 30 gives 1000000000 / 30 = 33333333
        // ns between frames; 0 or less disables the filter.
        int limitedFps = controller.getVideoEncoder().frameRate;
        if (limitedFps > 0) {
            FrameFilter filter = (FrameFilter)controller.getVideoEncoder().frameFilter;
            filter.enabled = true;
            long intervalNs = 1000000000L / limitedFps;
            filter.intervalNs = intervalNs;
        } else {
            ((FrameFilter)controller.getVideoEncoder().frameFilter).enabled = false;
        }

        if (limitedFps > 0) {
            // The secondary filter follows the primary rate.
            FrameFilter secondaryFilter = (FrameFilter) controller.getSecondaryVideoEncoder().frameFilter;
            secondaryFilter.enabled = true;
            long intervalNs = 1000000000L / limitedFps;
            secondaryFilter.intervalNs = intervalNs;
        } else {
            ((FrameFilter) controller.getSecondaryVideoEncoder().frameFilter).enabled = false;
        }

        TimeTracker timeTracker = (TimeTracker)renderer.timeTracker;
        // 100 ms in nanoseconds, lowered to one frame interval when that is shorter: 30 fps gives
        // 33333333, while 5 fps keeps 100000000.
        long threshold = 100000000L;
        if (limitedFps > 0) {
            timeTracker.getClass();
            long newWindow = 1000000000L / limitedFps;
            threshold = Math.min(100000000L, newWindow);
        }

        timeTracker.maxInterval = threshold;

        // The renderer's own filter gets the same interval rule.
        FrameFilter renderFilter = renderer.frameFilter;
        if (limitedFps > 0) {
            renderFilter.enabled = true;
            long intervalNs = 1000000000L / limitedFps;
            renderFilter.intervalNs = intervalNs;
        } else {
            renderFilter.enabled = false;
        }

        // Everything above stays applied whatever the primary result is.
        return primaryOk;
    }

    public static boolean prepareAudio(
            StreamController2 controller,
            int sampleRate,
            boolean stereo,
            int bitRate
    ) {

        // A scheduled stop does not block audio preparation.
        if (controller.pendingRestart || controller.isActive()) {
            Assertions.reportWarning("Stream and record must be stopped before prepareAudio");
            return false;
        }

        MicInput audioSource = controller.recorder;
        audioSource.sampleRate = sampleRate;
        audioSource.stereo = stereo;

        audioSource.configure(sampleRate, stereo);

        // Every client gets the new rate and channel mode and a new packetizer chosen by its
        // sender's audio codec.
        Iterator iter = controller.connections.iterator();
        while (iter.hasNext()) {
            StreamClient wrapper = (StreamClient) iter.next();
            wrapper.config.sampleRate = sampleRate;
            wrapper.config.stereo = stereo;

            ClientSender encoderWrapper = wrapper.sender;

            AudioCodecType codecType = encoderWrapper.settings.audioCodec;

            AudioPacketizer encoderCallback;
            // Ordinal 0 gets 16-bit PCM, 1 and 3 AAC (SBR for HE_AAC, LC otherwise), 2 a simple
            // packetizer; any other ordinal returns false, and earlier clients keep their new
            // packetizers.
            switch (codecType.ordinal()) {
                case 0:
                    PcmAudioPacketizer pcmCb = new PcmAudioPacketizer();
                    pcmCb.bitDepth = SoundBitDepth.SND_16_BIT;
                    encoderCallback = pcmCb;
                    break;

                case 1:
                case 3:
                    AacAudioPacketizer aacCb = new AacAudioPacketizer();
                    aacCb.sampleRate = sampleRate;
                    aacCb.stereo = stereo;
                    aacCb.profile = codecType == AudioCodecType.HE_AAC ? AacProfile.AAC_SBR : AacProfile.AAC_LC;
                    encoderCallback = aacCb;
                    break;

                case 2:
                    SimpleAudioPacketizer opusCb = new SimpleAudioPacketizer();
                    opusCb.sampleRate = sampleRate;
                    opusCb.stereo = stereo;
                    encoderCallback = opusCb;
                    break;

                default:
                    ErrorReporter.unreachable();
                    return false;
            }

            encoderWrapper.audioPacketizer = encoderCallback;
        }


        Iterator iterEnc = controller.secondaryConnections.iterator();
        while (iterEnc.hasNext()) {
            SecondaryClient secWrapper = (SecondaryClient) iterEnc.next();
        }


        // Audio settings are not supported for these output types.
        Iterator iterPend = controller.pendingEntries.iterator();
        if (iterPend.hasNext()) {
            PendingOutput pendingWrapper = (PendingOutput) iterPend.next();
            throw null;
        }


        Iterator iterExtra = controller.extraOutputs.iterator();
        // As with pending outputs, any extra output stops the method before the audio encoder is
        // prepared.
        if (iterExtra.hasNext()) {
            ExtraOutput extraWrapper = (ExtraOutput) iterExtra.next();
            throw null;
        }

        // The result comes from the audio encoder alone; the mic and client settings above stay
        // applied if it fails.
        boolean result = ((SoundEncoder) controller.audioEncoder.getValue()).prepare(bitRate, sampleRate, stereo);

        return result;
    }
    }
