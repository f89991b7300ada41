/*
 * Runs one screen-capture session as a foreground service, turning a MediaProjection into an MP4
 * file, a live stream to one or more ingest URLs, or both. Intent actions sent to onStartCommand
 * control it. A START intent takes the plan parked in CaptureState.pendingPlan, promotes the
 * service to the foreground, obtains the projection and launches LiveStartContinuation.
 * startCapture takes that plan, projection and permission flags and builds the audio input,
 * StreamEngine, encoders, connections, optional recorder and facecam window, then starts the
 * live-side coroutines. Per-destination status flows through updateDestinationStatus and
 * reportTransientFailure into the shared CaptureState. stopCapture tears everything down once,
 * guarded by the one-way stopping flag that most other methods check first.
 */
package com.braviza.everycord.capture

import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.PointF
import android.media.MediaMuxer
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.StatFs
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import com.braviza.everycord.EveryCordApp
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject as c
import unnamed.AdaptiveBitrate
import unnamed.AppContainer
import unnamed.AudioInput
import unnamed.AudioMode
import unnamed.CaptureMode
import unnamed.CapturePhase
import unnamed.CapturePlan
import unnamed.CaptureSnapshot
import unnamed.CaptureState
import unnamed.CodecChoice
import unnamed.Destination
import unnamed.DestinationCallback
import unnamed.FacecamOutline
import unnamed.FacecamOverlay
import unnamed.FacecamShape
import unnamed.FilterAction
import unnamed.HevcSupport
import unnamed.ImageOverlayFilter
import unnamed.InternalAudioInput
import unnamed.TargetStatus
import unnamed.LiveSession as LiveBroadcast
import unnamed.LiveShape
import unnamed.LiveStartContinuation
import unnamed.LiveStreamCredentials as LiveStream
import unnamed.MicrophoneInput
import unnamed.MixedAudioInput
import unnamed.NoAudioInput
import unnamed.NotificationModel
import unnamed.OrientationMode
import unnamed.VideoPlan
import unnamed.PassthroughFilter
import unnamed.RecordStatusRelay
import unnamed.RecordedTracks
import unnamed.RecorderState
import unnamed.RecordingCallbacks
import unnamed.ScreenInput
import unnamed.SharedCaptureResources
import unnamed.SilentAudioInput
import unnamed.StreamEngine
import unnamed.StreamUrl
import unnamed.abandonLiveStart
import unnamed.account
import unnamed.appScope
import unnamed.buildCaptureNotification
import unnamed.disarmAfterTimeout
import unnamed.endLive
import unnamed.fetchOverlays
import unnamed.invokeWith
import unnamed.flags
import unnamed.isEnabled
import unnamed.isSignedIn
import unnamed.keepNotificationUpdated
import unnamed.localizedRecordingIssue
import unnamed.publishLiveShape
import unnamed.publishMuteState
import unnamed.renderOverlays
import unnamed.resolveOutputFormat
import unnamed.startLive
import unnamed.syncLiveNow
import unnamed.updateLiveStatus
import unnamed.watchLiveHealth
import unnamed.watchOverlayCommands

/**
 * Foreground service that records the screen or streams it to the chosen destinations
 * through a [StreamEngine].
 */
class CaptureService : Service(), LifecycleOwner {
    /**
     * The onServicePreSuper* hooks must run before each matching super call in the overrides
     * below, so that lifecycleScope coroutines and the CameraX facecam binding follow the
     * service's lifecycle.
     */
    val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    /**
     * Set only after the system grants capture in the START branch; while it is non-null,
     * stopIfIdle keeps the service alive and STOP routes to stopCapture.
     */
    var projection: MediaProjection? = null
    /**
     * Besides holding the engine, this is the "running" test in onStartCommand and the guard that
     * rejects a second START while a session exists.
     */
    var session: StreamEngine? = null
    /**
     * Holds the audio input chosen in startCapture, despite its name; setMuted checks its concrete
     * type to decide how to mute.
     */
    var videoSource: AudioInput? = null
    /**
     * Microphone volume of a MixedAudioInput read at start and restored on unmute; for other
     * inputs it stays 1 and is unused.
     */
    var defaultZoom: Float = 1f
    var facecam: FacecamOverlay? = null
    /**
     * Index positions line up with the DestinationCallback ids and the engine endpoints, so a
     * session id passed to the status methods is an index into this list.
     */
    var destinations: List<Destination> = emptyList()
    /**
     * Set together with streamId only after Live Now starts; both must be non-null before live
     * jobs, status pushes or endLive are used.
     */
    var broadcastId: String? = null
    var streamId: String? = null
    /**
     * Holds the pending Live Now start only while it is awaited, so that a stop arriving mid-start
     * can hand it to abandonLiveStart.
     */
    var liveStartJob: Deferred<Pair<LiveBroadcast, LiveStream>>? = null
    /**
     * Resolved output plan; onConfigurationChanged does nothing until this is set.
     */
    var outputSize: VideoPlan? = null
    var orientationMode: OrientationMode = OrientationMode.AUTOMATIC
    /**
     * Created only for live sessions with destinations and the adaptiveUpload flag; while null,
     * applyEncoderBitrate returns immediately.
     */
    var bitrateController: AdaptiveBitrate? = null
    /**
     * Last LiveShape to publish; it stays null unless the liveVideoShape branch runs, and
     * onConfigurationChanged ignores rotations while it is null.
     */
    val orientationState = MutableStateFlow<LiveShape?>(null)
    /**
     * Raised by ARM_STOP and lowered by DISARM.
     */
    val armedState = MutableStateFlow(false)
    var armJob: Job? = null
    /**
     * Every job here is cancelled at the start of stopCapture.
     */
    val coroutineJobs = mutableListOf<Job>()
    /**
     * Set only after the recorder and muxer started; stopCapture keeps the file if it is non-empty
     * and deletes it otherwise.
     */
    var recordingFile: File? = null
    /**
     * Most notices are written with ?:, so the first one wins; it is shown in the RUNNING snapshot
     * and becomes the final message when stopCapture gets none.
     */
    var statusMessage: String? = null
    /**
     * One-way flag; once set, status callbacks, bitrate changes, overlay polling and a second
     * stopCapture all return early.
     */
    var stopping: Boolean = false

    /**
     * Asks the controller for a budget based on which destinations are sending, then pushes the
     * bitrate into the running encoder and the fps into the renderer's three pacing stages. It
     * does nothing without a controller or session, while stopping, or when next returns null.
     */
    fun applyEncoderBitrate() {
        val controller = bitrateController ?: return
        val capture = session ?: return
        if (stopping) return
        // One Boolean per destination, in CaptureState order: true only for SENDING.
        val connected = CaptureState.state.value.destinations
            .map { it.status == TargetStatus.SENDING }
        // next runs under the controller's monitor, so calls from different threads are
        // serialized; a null budget leaves the encoder as it is.
        val budget = synchronized(controller) { controller.next(connected) } ?: return
        // Any failure while applying the budget is swallowed and the previous settings stay in
        // effect.
        runCatching {
            val bitrate = budget.bitrate
            val encoder = capture.videoEncoder
            // The new rate is applied only to a running encoder; the "video-bitrate" key is
            // MediaCodec's live bitrate parameter, which changes the rate without restarting the
            // codec.
            if (encoder.running) {
                encoder.bitrate = bitrate
                val bundle = Bundle()
                bundle.putInt("video-bitrate", bitrate)
                try {
                    encoder.codec.setParameters(bundle)
                } catch (e: IllegalStateException) {
                    Log.e(encoder.tag, "encoder need be running", e)
                }
            }
            val renderer = capture.glRenderer
            val fps = budget.fps
            val limiter = renderer.fpsLimiter
            limiter.enabled = true
            // An fps of zero or less turns the limiter off; the fps value is still written.
            if (fps <= 0) {
                limiter.enabled = false
            }
            limiter.fps = fps
            val clock = renderer.renderClock
            // The render clock ticks at the frame interval but never slower than 100 ms. At 30 fps
            // that is 33,333,333 ns; at 5 fps, 200 ms is capped to 100 ms; at 0 fps it stays 100
            // ms.
            var interval = 100_000_000L
            if (fps > 0) {
                interval = minOf(100_000_000L, 1_000_000_000L / fps)
            }
            clock.intervalNanos = interval
            val throttle = renderer.frameThrottle
            // Checking fps before the division avoids dividing by zero; at 30 fps the throttle
            // interval is 1,000,000,000 / 30 = 33,333,333 ns.
            if (fps <= 0) {
                throttle.enabled = false
            } else {
                throttle.enabled = true
                throttle.frameIntervalNanos = 1_000_000_000L / fps
            }
        }
    }

    /**
     * Builds the whole session in a fixed order: destinations and Live Now, output format, audio
     * input, engine and encoders, stream connections, optional MP4 recorder, facecam, then the
     * RUNNING state and live-side jobs. Fatal problems are thrown through error() with
     * user-readable text.
     */
    suspend fun startCapture(
        plan: CapturePlan,
        projections: MediaProjection,
        micGranted: Boolean,
        facecamGranted: Boolean,
    ) {
        // This local list shadows the field and is copied into it only after the Live Now step.
        val destinations = mutableListOf<Destination>()
        // Height cap from the Live Now ingest, passed to resolveOutputFormat; it stays null when
        // there is no ingest.
        var maxHeight: Int? = null
        if (plan.mode == CaptureMode.LIVE) {
            if (!plan.everycordOnly) {
                for (saved in plan.destinations) {
                    destinations += Destination(
                        saved.label,
                        StreamUrl.build(saved.server, saved.streamKey),
                        false,
                        saved.server,
                    )
                }
            }
            // Live Now is attempted only when the plan asks for it and the account is signed in.
            if (plan.postToLiveNow && graph.account.isSignedIn()) {
                // The tag is "everycord" for EveryCord-only plans; otherwise it comes from the
                // first saved destination's platform, and any unknown platform, or no destination,
                // gives "custom".
                val platform =
                    if (plan.everycordOnly) {
                        "everycord"
                    } else {
                        when (plan.destinations.firstOrNull()?.platform) {
                            "youtube" -> "youtube"
                            "twitch" -> "twitch"
                            else -> "custom"
                        }
                    }
                try {
                    // Uses the first non-null title among the saved destinations; an
                    // EveryCord-only plan passes none.
                    val name =
                        if (!plan.everycordOnly) plan.destinations.firstNotNullOfOrNull { it.title } else null
                    // Runs in the app-wide scope, not lifecycleScope, and is kept in liveStartJob
                    // so that stopCapture can reach it while it is pending.
                    val pending = graph.appScope.async { startLive(this@CaptureService, plan, platform, name) }
                    liveStartJob = pending
                    // The finally clears liveStartJob whether the await succeeds, throws or is
                    // cancelled.
                    val (broadcast, current) = try {
                        pending.await()
                    } finally {
                        liveStartJob = null
                    }
                    broadcastId = broadcast.id
                    streamId = current.id
                    val ingest = current.ingest
                    // Without an ingest, the broadcast ids are still kept but nothing streams to
                    // EveryCord and maxHeight stays null.
                    if (ingest != null) {
                        destinations += Destination(
                            "EveryCord",
                            StreamUrl.build(ingest.server, ingest.streamKey),
                            true,
                            null,
                        )
                        maxHeight = ingest.maxHeight
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // An EveryCord-only plan has no other destination, so the failure is fatal;
                    // otherwise streaming continues to the saved destinations.
                    if (plan.everycordOnly) throw e
                    statusMessage = "Live Now isn't available right now (" + e.localizedRecordingIssue() +
                        "). Your stream still goes to your destinations."
                }
                // A stop can arrive during the await; returning here avoids building an engine
                // after teardown has begun.
                if (stopping) return
            }
            // A live session must have at least one destination, whether saved or from Live Now.
            if (destinations.isEmpty()) {
                error("Add a destination before going live.")
            }
        }
        this.destinations = destinations

        val selectedFlags = graph.flags.value
        // Maximum window metrics give the full display bounds, whatever the current window size;
        // they also set the portrait test for the live shape later on.
        val bounds = getSystemService(WindowManager::class.java).maximumWindowMetrics.bounds
        val output = resolveOutputFormat(bounds.width(), bounds.height(), plan.mode, plan.settings, maxHeight)
        outputSize = output
        val settings = plan.settings
        orientationMode = settings.orientation

        // A microphone mode without the permission falls back to app audio and records a notice.
        val audio =
            if (settings.audioMode.usesMicrophone() && !micGranted) {
                statusMessage = statusMessage ?: "The microphone is off because EveryCord doesn't have microphone access."
                AudioMode.APP
            } else {
                settings.audioMode
            }
        // Audio mode ordinals: microphone, app audio, both mixed, none.
        val audioSource: AudioInput =
            when (audio.ordinal) {
                0 -> MicrophoneInput()
                1 -> InternalAudioInput(projections)
                // Keeps the mixer's starting microphone volume so that unmuting can restore it.
                2 -> MixedAudioInput(projections).also { defaultZoom = it.mixer.microphoneVolume }
                // With no audio, a live stream still gets a silent track, while a recording uses
                // NoAudioInput, which later makes the recorder write video only.
                3 ->
                    if (plan.mode == CaptureMode.LIVE) {
                        SilentAudioInput()
                    } else {
                        NoAudioInput()
                    }
                else -> throw NoWhenBranchMatchedException()
            }
        videoSource = audioSource

        // One DestinationCallback per destination index; a recording with no destinations gets a
        // single placeholder entry, so the engine always receives at least one callback.
        val callbacks = (if (destinations.isEmpty()) listOf(Destination("", "", false, null)) else destinations)
            .indices
            .map { DestinationCallback(this, it) }
            .toTypedArray()
        val engine = StreamEngine(this, callbacks, ScreenInput(applicationContext, projections), audioSource)
        session = engine
        // Same limiter rule as applyEncoderBitrate: fps of zero or less disables it.
        val limiter = engine.glRenderer.fpsLimiter
        limiter.enabled = true
        if (output.fps <= 0) {
            limiter.enabled = false
        }
        limiter.fps = output.fps

        // The encoder always gets the long side as width, with a 90° rotation for portrait output.
        // For example, 1080x2400 becomes 2400x1080 at rotation 90.
        val width = maxOf(output.width, output.height)
        val height = minOf(output.width, output.height)
        val rotation = if (output.height > output.width) 90 else 0
        // HEVC is tried only when the plan wants it and the device supports it; a throw or false
        // falls back to H264. The last branch keeps whatever codec the engine already has.
        val videoReady =
            if (output.hevc && HevcSupport.isAvailable()) {
                val hevcReady = runCatching {
                    engine.setVideoCodec(CodecChoice.H265)
                    engine.prepareVideo(width, height, output.bitrate, output.fps, rotation)
                }.getOrDefault(false)
                if (hevcReady) {
                    true
                } else {
                    engine.setVideoCodec(CodecChoice.H264)
                    engine.prepareVideo(width, height, output.bitrate, output.fps, rotation)
                }
            } else {
                engine.prepareVideo(width, height, output.bitrate, output.fps, rotation)
            }
        if (!videoReady) {
            error("This device can't encode video at this size. Choose a smaller size in Record settings.")
        }

        // Recordings try their own sample rate and channel mode (128 kbps stereo, 64 kbps mono);
        // live sessions skip straight to the default.
        val audioReady =
            if (plan.mode == CaptureMode.RECORD) {
                val recordSettings = plan.settings
                val stereo = recordSettings.stereo
                runCatching {
                    engine.prepareAudio(recordSettings.sampleRate, stereo, if (stereo) 128000 else 64000)
                }.getOrDefault(false)
            } else {
                false
            }
        // Fallback is 44.1 kHz stereo at 128 kbps, used for every live session and whenever the
        // record settings fail or throw.
        if (!audioReady && !engine.prepareAudio(44100, true, 128000)) {
            error("The audio encoder couldn't start.")
        }
        // The controller is sized with the starting bitrate, fps and destination count; recordings
        // never get one.
        if (plan.mode == CaptureMode.LIVE && destinations.isNotEmpty() && selectedFlags.isEnabled("adaptiveUpload")) {
            bitrateController = AdaptiveBitrate(output.bitrate, output.fps, destinations.size)
        }
        CaptureState.updateSnapshot { it.startedWith(destinations, audio) }

        // Each destination gets three retries, starts the encoders if needed, copies the encoder's
        // displayed size and fps into its connection settings, then connects to its URL.
        destinations.forEachIndexed { index, destination ->
            val connection = engine.endpoint(index).connection
            connection.retries = 3
            connection.retriesLeft = 3
            val url = destination.url
            // Encoders are started only when no entry in engine.connections already reports
            // streaming.
            var startEncoders = true
            for (existing in engine.connections) {
                if (existing.streaming) {
                    startEncoders = false
                    break
                }
            }
            // The other connection lists are walked without being checked.
            for (existing in engine.srtConnections) {
            }
            for (existing in engine.rtspConnections) {
            }
            for (existing in engine.udpConnections) {
            }
            // Throws if the engine is already marked streaming; if a recording already runs the
            // encoders, only a keyframe is requested, so the new connection starts on a sync
            // frame.
            if (startEncoders) {
                if (engine.streaming) {
                    error("Stream already started, stopStream before startStream again")
                }
                engine.streaming = true
                if (!engine.isRecording()) {
                    engine.startEncoders()
                } else {
                    engine.requestKeyframe()
                }
            }
            // Width and height are swapped back for 90 or 270 degree rotation so the connection
            // sees the displayed shape: 2400x1080 at 90 becomes 1080x2400.
            val size =
                if (engine.videoEncoder.rotation != 90 && engine.videoEncoder.rotation != 270) {
                    Size(engine.videoEncoder.width, engine.videoEncoder.height)
                } else {
                    Size(engine.videoEncoder.height, engine.videoEncoder.width)
                }
            val connectionSettings = engine.connections[index].settings
            connectionSettings.width = size.width
            connectionSettings.height = size.height
            engine.connections[index].settings.fps = engine.videoEncoder.fps
            engine.connections[index].connect(url, false)
        }

        val captureMode = plan.mode
        // A local MP4 is written for every recording, and for live sessions only when saveLiveCopy
        // is set.
        if (captureMode == CaptureMode.RECORD || plan.settings.saveLiveCopy) {
            // If the folder or StatFs fails, free space counts as unlimited, so the recording is
            // still attempted.
            val freeBytes = runCatching {
                val folder = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord")
                folder.mkdirs()
                StatFs(folder.absolutePath).availableBytes
            }.getOrDefault(Long.MAX_VALUE)
            // Free space must be strictly above 2,000,000,000 bytes for a live copy or
            // 1,000,000,000 bytes for a recording.
            val required = if (captureMode == CaptureMode.LIVE) 2_000_000_000L else 1_000_000_000L
            if (freeBytes > required) {
                val live = plan.mode == CaptureMode.LIVE
                val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                val folder = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord")
                folder.mkdirs()
                // Names look like Recording_<yyyyMMdd_HHmmss>.mp4 or Live_<...>.mp4, with the
                // stamp fixed to the US locale so its digits stay ASCII.
                val file = File(folder, (if (live) "Live" else "Recording") + "_" + stamp + ".mp4")
                // A title is kept only for live sessions with a non-blank title; otherwise the
                // entry for this file name is removed from recording_titles so an old title cannot
                // attach to it.
                var title: String? = plan.title
                if (plan.mode != CaptureMode.LIVE || plan.title.isBlank()) {
                    title = null
                }
                val editor = getSharedPreferences("recording_titles", 0).edit()
                if (title != null && !title.isBlank()) {
                    editor.putString(file.name, title.trim())
                } else {
                    editor.remove(file.name)
                }
                editor.apply()
                val path = file.absolutePath
                val listener = RecordingCallbacks()
                if (engine.isRecording()) {
                    error("Record already started, stopRecord before startRecord again")
                }
                // NoAudioInput yields a video-only MP4; every other input records all tracks.
                val tracks = if (engine.audioInput is NoAudioInput) RecordedTracks.VIDEO else RecordedTracks.ALL
                val recorder = engine.recorder
                recorder.keyframeRequest = { engine.requestKeyframe() }
                recorder.pauseOffset = 0L
                // Frames are buffered in a channel of capacity 500 and drained by a writer
                // coroutine launched before the muxer exists.
                recorder.frameQueue = Channel(500)
                recorder.writerJob = recorder.scope.launch { recorder.writeQueuedFrames() }
                recorder.tracks = tracks
                recorder.listener = listener
                recorder.state = RecorderState.STARTED
                recorder.statusRelay = RecordStatusRelay(listener)
                try {
                    val codec = recorder.videoCodec
                    // VP8 and VP9 are rejected for the MPEG-4 muxer; any failure here stops the
                    // recorder before rethrowing, so it is not left in STARTED.
                    if (codec != CodecChoice.VP8 && codec != CodecChoice.VP9) {
                        recorder.muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                        // The muxer is started at once only for audio-only tracks whose format is
                        // already known.
                        if (tracks == RecordedTracks.AUDIO && recorder.audioFormat != null) {
                            recorder.startMuxer()
                        }
                    } else {
                        throw IllegalArgumentException("Unsupported VideoCodec: " + codec.name)
                    }
                } catch (e: Exception) {
                    recorder.stopRecord()
                    throw e
                }
                // When streaming already started the encoders, the recorder just joins them.
                if (!engine.streaming) {
                    engine.startEncoders()
                }
                // Assigned only after the recorder started, so a failed start never leaves a file
                // for stopCapture to keep.
                recordingFile = file
            } else {
                // Low storage is fatal for a recording but only a notice for a live stream.
                if (plan.mode == CaptureMode.RECORD) {
                    error("There isn't enough free storage to record. Free up space and try again.")
                }
                statusMessage = statusMessage ?: "Storage is low, so this stream isn't saved on the device. It still goes live."
            }
        }

        if (plan.settings.facecam) {
            // Both the camera grant and the overlay permission are needed; otherwise facecam is
            // skipped with a notice.
            if (facecamGranted && Settings.canDrawOverlays(this)) {
                val shape = plan.settings.facecamShape
                val overlay = FacecamOverlay()
                overlay.context = this
                overlay.shape = shape
                overlay.windowManager = getSystemService(WindowManager::class.java)
                val density = resources.displayMetrics.density
                // The window is 120 dp wide; a circle is square and other shapes are 4:3 tall. At
                // density 2.75 that gives 330 x 330 or 330 x 440 pixels.
                val viewWidth = (120f * density).toInt()
                val viewHeight = if (shape == FacecamShape.CIRCLE) viewWidth else viewWidth * 4 / 3
                val view = PreviewView(this)
                view.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                view.scaleType = PreviewView.ScaleType.FILL_CENTER
                view.clipToOutline = true
                view.outlineProvider = FacecamOutline(overlay, density)
                view.contentDescription = "Facecam"
                val params = WindowManager.LayoutParams(
                    viewWidth,
                    viewHeight,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT,
                )
                params.gravity = Gravity.TOP or Gravity.START
                // Starts 16 dp from the left edge, with y equal to the view width in pixels, so it
                // begins one view-width below the top.
                params.x = (density * 16f).toInt()
                params.y = viewWidth
                // Drag state captured by the touch listener below: the window position and raw
                // touch point at ACTION_DOWN.
                var startX = 0
                var startY = 0
                var touchX = 0f
                var touchY = 0f
                // Dragging the preview moves the overlay window.
                view.setOnTouchListener { _, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = params.x
                            startY = params.y
                            touchX = event.rawX
                            touchY = event.rawY
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // The new position is the start position plus the raw finger offset;
                            // moving 50 px right from x = 44 gives x = 94.
                            params.x = startX + (event.rawX - touchX).toInt()
                            params.y = startY + (event.rawY - touchY).toInt()
                            overlay.windowManager.updateViewLayout(view, params)
                            true
                        }
                        else -> false
                    }
                }
                // The view is attached before the camera is bound, so the preview has a surface to
                // render into.
                overlay.windowManager.addView(view, params)
                overlay.view = view
                // The camera binds asynchronously on the main executor to the service's lifecycle;
                // failures are swallowed, leaving an empty window, and cameraProvider is set only
                // on success, so stopCapture unbinds only a bound camera.
                val providerFuture = ProcessCameraProvider.getInstance(this)
                providerFuture.addListener({
                    runCatching {
                        val provider = providerFuture.get()
                        val preview = Preview.Builder().build()
                        preview.setSurfaceProvider(view.surfaceProvider)
                        provider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview)
                        overlay.cameraProvider = provider
                    }
                }, mainExecutor)
                facecam = overlay
            } else {
                statusMessage = statusMessage ?: "Facecam needs camera access and permission to display over other apps."
            }
        }

        // The RUNNING snapshot carries the kept file, broadcast id and first notice.
        CaptureState.mutableState.update {
            it.copy(
                phase = CapturePhase.RUNNING,
                recording = recordingFile,
                broadcastId = broadcastId,
                message = statusMessage,
            )
        }

        // Live-side jobs start only when Live Now produced both a broadcast and a stream id; each
        // job goes into coroutineJobs so stopCapture can cancel it.
        val currentBroadcast = broadcastId
        val currentStream = streamId
        if (currentBroadcast != null && currentStream != null) {
            val portrait = bounds.height() > bounds.width()
            val liveFlags = graph.flags.value
            coroutineJobs.add(lifecycleScope.launch { watchLiveHealth(this@CaptureService) })
            if (liveFlags.isEnabled("liveVideoShape")) {
                val shapeMode = orientationMode
                val timestamp = System.currentTimeMillis()
                // Orientation mode ordinals: automatic, portrait, landscape.
                val isPortrait =
                    when (shapeMode.ordinal) {
                        0 -> portrait
                        1 -> true
                        2 -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                // Size comes from the output plan and the timestamp is in seconds, for example
                // 12,345 ms becomes 12.345.
                orientationState.value = LiveShape(
                    output.width,
                    output.height,
                    if (isPortrait) "portrait" else "landscape",
                    if (shapeMode == OrientationMode.AUTOMATIC) "auto" else "manual",
                    timestamp / 1000.0,
                )
                coroutineJobs.add(lifecycleScope.launch { publishLiveShape(this@CaptureService) })
            }
            if (graph.account.isSignedIn()) {
                // Live Now sync runs only while the account is signed in.
                coroutineJobs.add(lifecycleScope.launch { syncLiveNow(this@CaptureService, currentBroadcast) })
            }
            if (liveFlags.isEnabled("overlays")) {
                coroutineJobs.add(
                    lifecycleScope.launch { loadImageOverlay(engine, currentBroadcast, currentStream, output) },
                )
                coroutineJobs.add(lifecycleScope.launch { watchOverlayCommands(this@CaptureService) })
            }
        }
    }

    /**
     * Polls the overlay list until the lifecycle scope ends or a stop begins. It attaches the
     * image filter on the first visible result and swaps in a passthrough filter when nothing is
     * visible; startCapture passes the broadcast id and stream id as the first two arguments.
     */
    suspend fun loadImageOverlay(
        engine: StreamEngine,
        overlayJson: String,
        contentUrl: String,
        publish: VideoPlan,
    ) {
        val filter = ImageOverlayFilter()
        // Stretch the image over the whole frame, anchored at the top-left corner.
        val sprite = filter.sprite
        val position = sprite.position
        val scale = sprite.scale
        position.x = position.x / (100f / scale.x)
        position.y /= 100f / scale.y
        sprite.scale = PointF(100f, 100f)
        sprite.dirty = true
        // After the scale is set to 100, the origin is zeroed.
        val anchored = filter.sprite
        val origin = anchored.position
        origin.x = 0f
        origin.y = 0f
        anchored.dirty = true
        // Tracks whether the image filter is on the renderer's queue, so it is added once and the
        // passthrough replaces only a filter that is shown.
        var attached = false
        while (lifecycleScope.isActive && !stopping) {
            // A failed fetch counts as no overlays: a shown image is removed and the next attempt
            // waits the 30-second default.
            val overlays = runCatching { graph.api.fetchOverlays(overlayJson, contentUrl) }.getOrNull()
            if (overlays != null && overlays.items.any { it.visible }) {
                // The bitmap is rendered off the main thread at the publish plan's size; later
                // passes only replace the bitmap on the same filter.
                val bitmap = withContext(Dispatchers.IO) { renderOverlays(overlays, publish) }
                filter.image.bitmap = bitmap
                Log.i("ImageStreamObject", "finish load image")
                filter.loaded = true
                if (!attached) {
                    engine.glRenderer.filterQueue.add(FilterAction(1, filter))
                    attached = true
                }
            } else if (attached) {
                // Replace the image with a filter that draws the frame unchanged.
                val queue = engine.glRenderer.filterQueue
                val passthrough = PassthroughFilter()
                passthrough.programHandle = -1
                passthrough.positionHandle = -1
                passthrough.texCoordHandle = -1
                passthrough.mvpMatrixHandle = -1
                passthrough.texMatrixHandle = -1
                passthrough.samplerHandle = -1
                // 80 bytes hold 20 floats: four vertices of five floats each (x, y, z, u, v),
                // matching the array below.
                val vertices = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer()
                passthrough.vertices = vertices
                vertices.put(
                    floatArrayOf(
                        -1f, -1f, 0f, 0f, 0f,
                        1f, -1f, 0f, 1f, 0f,
                        -1f, 1f, 0f, 0f, 1f,
                        1f, 1f, 0f, 1f, 1f,
                    ),
                ).position(0)
                // Identity position and texture matrices leave the frame untransformed.
                Matrix.setIdentityM(passthrough.mvpMatrix, 0)
                Matrix.setIdentityM(passthrough.texMatrix, 0)
                queue.add(FilterAction(5, passthrough))
                attached = false
            }
            // The interval is refreshSeconds clamped to 3..60, default 30: a reply of 1 waits 3 s,
            // 120 waits 60 s.
            delay((overlays?.refreshSeconds ?: 30).coerceIn(3, 60) * 1000L)
        }
    }

    /**
     * Marks one destination failed, stops its endpoint, and ends the whole capture once every
     * counted destination has failed. The EveryCord destination is ignored while any external one
     * exists.
     */
    fun reportTransientFailure(sessionId: Int, status: String) {
        if (stopping) return
        updateDestinationStatus(sessionId, TargetStatus.FAILED, status)
        runCatching { session?.stopStream(sessionId) }
        var current = CaptureState.state.value.destinations
        // For example, with YouTube FAILED and EveryCord SENDING, only YouTube is counted, so the
        // capture stops.
        val external = current.filter { !it.isEveryCord }
        if (external.isNotEmpty()) {
            current = external
        }
        // An empty list never triggers a stop.
        if (current.isNotEmpty() && current.all { it.status == TargetStatus.FAILED }) {
            stopCapture("The stream ended because every destination failed: " + status)
        }
    }

    val graph: AppContainer
        get() = (application as EveryCordApp).graph

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle

    /**
     * Reports destination counts, the mute state and the given payload to the live status
     * endpoint; it returns false without both live ids or when the call throws.
     */
    suspend fun dispatchCaptureCommand(payload: c): Boolean {
        val broadcast = broadcastId ?: return false
        val stream = streamId ?: return false
        val snapshot = CaptureState.state.value
        // total is clamped to 1..10 and active is capped at total: 12 sending destinations report
        // 10 of 10, and none reports 0 of 1.
        val total = snapshot.destinations.size.coerceIn(1, 10)
        return runCatching {
            val api = graph.api
            val active = snapshot.activeDestinationCount()
            api.updateLiveStatus(
                broadcast,
                stream,
                if (active > total) total else active,
                total,
                if (snapshot.micActive) snapshot.muted else null,
                payload,
            )
        }.isSuccess
    }

    /**
     * Does nothing unless the microphone is active and the input has one. A MicrophoneInput is
     * muted directly, while a MixedAudioInput drops its mic volume to 0 and later restores
     * defaultZoom; the state is then published, and pushed to Live Now when a broadcast exists.
     */
    fun setMuted(z: Boolean) {
        if (!CaptureState.state.value.micActive) return
        when (val source = videoSource) {
            is MicrophoneInput -> source.microphone.muted = z
            is MixedAudioInput -> source.mixer.microphoneVolume = if (z) 0f else defaultZoom
            else -> return
        }
        CaptureState.mutableState.update { it.copy(muted = z) }
        if (broadcastId != null) {
            lifecycleScope.launch { publishMuteState(this@CaptureService) }
        }
    }

    /**
     * Every status change also re-runs the adaptive bitrate, because the set of sending
     * destinations may have changed.
     */
    fun updateDestinationStatus(sessionId: Int, status: TargetStatus, str: String?) {
        CaptureState.updateSnapshot { it.withDestinationStatus(sessionId, status, str) }
        applyEncoderBitrate()
    }

    /**
     * Tears the session down in order: jobs, facecam, shared resources, recorder, streams, engine,
     * projection, then the live broadcast, result bookkeeping and final state. Each step is
     * wrapped so one failure does not block the rest.
     */
    fun stopCapture(str: String?) {
        if (stopping) return
        stopping = true
        CaptureState.mutableState.update { it.copy(phase = CapturePhase.STOPPING) }

        // Jobs are cancelled first so that watchers and overlay polling stop before the engine
        // they use is released.
        for (job in coroutineJobs) {
            job.cancel(null)
        }
        armJob?.cancel(null)

        runCatching {
            val fc = facecam
            if (fc != null) {
                fc.cameraProvider?.unbindAll()
                val view = fc.view
                if (view != null) {
                    runCatching { fc.windowManager.removeView(view) }
                }
                fc.view = null
            }
        }
        runCatching { SharedCaptureResources.release() }
        val capture = session
        if (capture != null) {
            runCatching {
                // The recorder is stopped first; its encoders are stopped and reset here only when
                // no stream still uses them.
                if (capture.isRecording()) {
                    capture.recorder.stopRecord()
                    if (!capture.streaming) {
                        capture.stopEncoders()
                        capture.resetEncoders()
                    }
                }
            }
        }
        // Every destination index is stopped, including ones that already failed.
        for (index in destinations.indices) {
            if (capture != null) {
                runCatching { capture.stopStream(index) }
            }
        }
        if (capture != null) {
            runCatching { capture.release() }
        }
        // Stopping the projection fires its onStop callback, which reenters stopCapture and
        // returns at once because stopping is set.
        runCatching { projection?.stop() }

        // Ending the broadcast, or abandoning a still-pending start, runs in the app-wide scope,
        // so it can outlive the service.
        val id = broadcastId
        val external = streamId
        if (id != null && external != null) {
            graph.appScope.launch { endLive(this@CaptureService, id, external) }
        } else {
            liveStartJob?.let { pending ->
                graph.appScope.launch { abandonLiveStart(pending, this@CaptureService) }
            }
        }

        // A recording counts as kept only if the file exists and is non-empty.
        val stored = recordingFile?.takeIf { it.exists() && it.length() > 0L }
        val liveResults = CaptureState.state.value.destinations
            .any { it.status == TargetStatus.SENDING || it.status == TargetStatus.STOPPED }
        // Reads as (stored && no error message) || liveResults: a clean recording, or any
        // destination that reached SENDING or STOPPED, adds one to the success counter.
        if (stored != null && str == null || liveResults) {
            val prefs = getSharedPreferences("review", 0)
            prefs.edit().putInt("successes", prefs.getInt("successes", 0) + 1).apply()
        }

        // An empty or missing file is removed.
        val failed = recordingFile
        if (failed != null && stored == null) {
            failed.delete()
        }

        // The final snapshot has no mode, a start time of 0, the given message or the first
        // notice, and the kept file.
        CaptureState.mutableState.update { CaptureSnapshot(null, 0L, str ?: statusMessage, stored) }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Stops the service only when nothing was ever started.
     */
    fun stopIfIdle() {
        if (session == null && projection == null) stopSelf()
    }

    /**
     * Binding is not supported; the hook still reports the event to the lifecycle dispatcher.
     */
    override fun onBind(intent: Intent): IBinder? {
        lifecycleRegistry.onServicePreSuperOnBind()
        return null
    }

    /**
     * Republishes the live shape on rotation, but only in AUTOMATIC mode and only after
     * startCapture has set both outputSize and an initial shape. A new value is stored only when
     * it does not match the current one.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val value = outputSize ?: return
        val stateValue = orientationState.value ?: return
        if (orientationMode == OrientationMode.AUTOMATIC) {
            val portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val timestamp = System.currentTimeMillis()
            // Orientation mode ordinals: automatic, portrait, landscape.
            val isPortrait =
                when (orientationMode.ordinal) {
                    0 -> portrait
                    1 -> true
                    2 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
            val next = LiveShape(
                value.width,
                value.height,
                if (isPortrait) "portrait" else "landscape",
                if (orientationMode == OrientationMode.AUTOMATIC) {
                    "auto"
                } else {
                    "manual"
                },
                timestamp / 1000.0,
            )
            if (!next.matches(stateValue)) {
                orientationState.value = next
            }
        }
    }

    override fun onCreate() {
        lifecycleRegistry.onServicePreSuperOnCreate()
        super.onCreate()
    }

    /**
     * Guarantees teardown when the system destroys the service; it is a no-op if a stop already
     * ran.
     */
    override fun onDestroy() {
        stopCapture(str = null)
        lifecycleRegistry.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    /**
     * This hook is kept only so the dispatcher sees the start event.
     */
    override fun onStart(intent: Intent?, i: Int) {
        lifecycleRegistry.onServicePreSuperOnStart()
        super.onStart(intent, i)
    }

    /**
     * Every path returns START_NOT_STICKY; a null intent, or one with an unknown action or nothing
     * to act on, just stops an idle service.
     */
    override fun onStartCommand(intent: Intent?, i: Int, str: Int): Int {
        super.onStartCommand(intent, i, str)
        // Running means an engine exists and no stop has begun.
        val running = session != null && !stopping
        if (intent == null) {
            stopIfIdle()
            return START_NOT_STICKY
        }
        when (intent.action) {
            "com.braviza.everycord.capture.ARM_STOP" -> {
                if (running) {
                    armedState.value = true
                    armJob?.cancel(null)
                    armJob = lifecycleScope.launch { disarmAfterTimeout(this@CaptureService) }
                } else {
                    stopIfIdle()
                }
            }
            "com.braviza.everycord.capture.MUTE" -> {
                if (running) {
                    setMuted(true)
                } else {
                    stopIfIdle()
                }
            }
            "com.braviza.everycord.capture.STOP" -> {
                // STOP depends only on an active projection, so it also works during the start,
                // before the engine exists.
                if (projection != null) {
                    stopCapture(null)
                } else {
                    stopIfIdle()
                }
            }
            "com.braviza.everycord.capture.DISARM" -> {
                if (running) {
                    armedState.value = false
                } else {
                    stopIfIdle()
                }
            }
            "com.braviza.everycord.capture.UNMUTE" -> {
                // Unmute is refused while the device is locked; a missing KeyguardManager counts
                // as unlocked.
                if (running) {
                    val keyguard = getSystemService(KeyguardManager::class.java)
                    if (keyguard == null || !keyguard.isDeviceLocked) {
                        setMuted(false)
                    }
                } else {
                    stopIfIdle()
                }
            }
            "com.braviza.everycord.capture.START" -> {
                // The pending plan is taken once and cleared, so a repeated START cannot reuse it.
                val config = CaptureState.pendingPlan
                CaptureState.pendingPlan = null
                val sdkInt = Build.VERSION.SDK_INT
                val mediaProjectionPermission =
                    if (sdkInt >= 34) {
                        intent.getParcelableExtra("data", Intent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("data") as? Intent
                    }
                // Without a plan, without the projection permission intent, or with a session
                // already running, the request is dropped.
                if (config == null || mediaProjectionPermission == null || session != null) {
                    stopIfIdle()
                } else {
                    // 0 is PERMISSION_GRANTED.
                    val micGranted =
                        ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0
                    val cameraGranted =
                        ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0
                    // Media projection is always declared; microphone only for a mic-using mode
                    // with the grant; camera only for facecam with the grant.
                    var types =
                        if (config.settings.audioMode.usesMicrophone() && micGranted) {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION or
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        } else {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                        }
                    if (config.settings.facecam && cameraGranted) {
                        types = types or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                    }

                    // Creating a channel whose id already exists does not create a second one, so
                    // doing this on every START is harmless.
                    val manager = getSystemService(NotificationManager::class.java)
                    val channel = NotificationChannel(
                        "capture",
                        "Recording and live",
                        NotificationManager.IMPORTANCE_LOW,
                    )
                    channel.description = "Shows while EveryCord records or streams your screen."
                    manager.createNotificationChannel(channel)

                    // The same start time goes into the notification and the STARTING snapshot.
                    val startedAt = System.currentTimeMillis()
                    val notification = buildCaptureNotification(
                        this,
                        NotificationModel(config.mode, CapturePhase.STARTING, startedAt, false, false, 0, 0, null, false),
                    )
                    // Older releases only accept the low service-type bits.
                    if (sdkInt >= 34) {
                        // The values 0 and -1 are passed through unmasked.
                        if (types != 0 && types != -1) {
                            startForeground(7, notification, 0x40000fff and types)
                        } else {
                            startForeground(7, notification, types)
                        }
                    } else if (types != 0 && types != -1) {
                        startForeground(7, notification, types and 0xff)
                    } else {
                        startForeground(7, notification, types)
                    }

                    CaptureState.mutableState.update { CaptureSnapshot(config.mode, startedAt, null, null) }
                    coroutineJobs.add(
                        lifecycleScope.launch { keepNotificationUpdated(this@CaptureService, config.mode) },
                    )

                    // A missing resultCode defaults to 0, and any exception becomes null, which
                    // ends the session with a message.
                    val manager2 = getSystemService(MediaProjectionManager::class.java)
                    val projectionResult = runCatching {
                        manager2.getMediaProjection(intent.getIntExtra("resultCode", 0), mediaProjectionPermission)
                    }.getOrNull()

                    if (projectionResult == null) {
                        stopCapture("Android did not allow screen capture. Try again.")
                    } else {
                        // When the system ends the projection, the callback runs stopCapture on
                        // the main looper.
                        projectionResult.registerCallback(
                            object : MediaProjection.Callback() {
                                override fun onStop() {
                                    stopCapture(null)
                                }
                            },
                            Handler(Looper.getMainLooper()),
                        )
                        // Stored before the start coroutine launches, so STOP and stopIfIdle see
                        // it at once.
                        projection = projectionResult
                        lifecycleScope.launch {
                            // The START's body, LiveStartContinuation kind 1: a failure's message
                            // reaches onCaptureFailed. Its scope argument is kept only until the
                            // capture starts, so none is handed.
                            LiveStartContinuation(this@CaptureService, config, projectionResult, micGranted, cameraGranted, null).invokeWith(null)
                        }
                    }
                }
            }
            else -> stopIfIdle()
        }
        return START_NOT_STICKY
    }
}
