/*
 * Bundles many small adapters into one class: the kind byte set by the constructor decides what
 * primary and secondary hold, and most methods cast those two fields to the types their own kind
 * stored, so calling a method meant for another kind fails with a ClassCastException. The uses
 * include a cross-process file lock, binding to a service and handling message intents with an
 * optional wake lock, camera zoom and crop settings, event flows, decoder routing for a
 * blank-frame mime type, audio offload checks and reflective extractor loading. Some methods fill
 * secondary on first use and reuse it afterwards. The companion keeps one shared ServiceBinder
 * guarded by lock.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodec
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import android.os.Build
import android.os.Trace
import android.util.Base64
import android.util.Log
import android.util.Range
import android.util.SparseArray
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.InputMethodManager
import com.braviza.everycord.EveryCordApp
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [primary] and [secondary]
 * keep the state used by that kind.
 */
class CompatHelper : DragHandler, ResultListener, ZoomRange, ZoomRequestBuilder, DecoderFactory, RendererFactory {

    /**
     * Fixed at construction; the zoom methods branch on it, and the constructors taking a kind
     * byte use it to decide what they store.
     */
    @JvmField
    val kind: Byte

    /**
     * First slot of kind-specific state, for example the FileChannel for the lock kind, the View
     * for kind 0 or the event flow for kind 11.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot of kind-specific state; several methods treat null here as "not computed yet"
     * and store their result on first call.
     */
    @JvmField
    var secondary: Any? = null

    companion object {
        /**
         * Kind whose zoom limits come from a Range in secondary and whose requests set the
         * zoom-ratio key; all other kinds fall back to the crop-region path.
         */
        private const val KIND_ZOOM_CAMERA_2: Byte = 6
        private const val KIND_LOCK: Byte = 22

        /**
         * Holds the pairs (0, 0) and (1, 1) under kind 1; no method in this class branches on kind
         * 1.
         */
        @JvmField
        val defaultInstance: CompatHelper = CompatHelper(ValuePair(0.0f, 0.0f), ValuePair(1.0f, 1.0f), 1.toByte())

        /**
         * Monitor for reading and creating the shared instance, so concurrent callers of
         * bindToService end up with one ServiceBinder.
         */
        @JvmField
        val lock = Any()

        /**
         * Created on the first bindToService call and reused by every later call until something
         * else clears it.
         */
        @JvmField
        var instance: ServiceBinder? = null

        /**
         * Opens or creates the lock file in the app's files directory and blocks until it holds an
         * exclusive lock, so only one process at a time gets past this call; the returned helper
         * must later call releaseLock.
         */
        @JvmStatic
        fun createCrossProcessLock(context: Context): CompatHelper? {
            var channel: FileChannel? = null
            var fileLock: FileLock? = null
            return try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // Blocks the calling thread while another process holds the lock.
                fileLock = channel.lock()
                CompatHelper(channel, fileLock, KIND_LOCK)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are swallowed and
                // turned into a null result; any other throwable propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Undoes whatever was acquired before the failure, releasing the lock before
                // closing its channel, and ignores errors during that cleanup.
                if (fileLock != null) {
                    try {
                        fileLock.release()
                    } catch (e2: IOException) {
                        // best-effort cleanup
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (e3: IOException) {
                        // best-effort cleanup
                    }
                }
                null
            }
        }

        /**
         * Sends the intent through the shared ServiceBinder. When isFirst is true and the
         * wake-lock permission check passes, the wake lock is acquired and the intent is marked
         * with the wakeful extra before sending; every isFirst path returns an already-completed
         * task with -1.
         */
        @JvmStatic
        fun bindToService(context: Context, intent: Intent, isFirst: Boolean): PendingTask {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            // Read and assigned only inside the synchronized block, so two threads cannot each
            // create a binder.
            var local: ServiceBinder?
            synchronized(lock) {
                local = instance
                if (local == null) {
                    local = ServiceBinder(context)
                    instance = local
                }
            }
            // With isFirst false the returned task follows the send and is continued on a
            // SimpleExecutor.
            return if (!isFirst) {
                local!!.sendIntent(intent).continueWith(SimpleExecutor(0.toByte()), ReflectiveLoader(21.toByte()))
            } else if (!ServiceStarterHelper.getInstance().hasWakeLockPermission(context)) {
                local!!.sendIntent(intent)
                TaskUtils.forResult(-1)
            } else {
                // Reading the extra, setting it and acquiring the wake lock happen under one
                // monitor so they are not interleaved with other callers.
                val sync = WakeLockKeeper.syncLock
                synchronized(sync) {
                    WakeLockKeeper.initWakeLock(context)
                    val existing = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                    // An intent that already carried the wakeful extra does not acquire the wake
                    // lock a second time.
                    if (!existing) {
                        WakeLockKeeper.wakeLock.acquire()
                    }
                    local!!.sendIntent(intent).addListener(IntentCallback(intent, 15.toByte()))
                }
                TaskUtils.forResult(-1)
            }
        }
    }

    constructor(name: String, screenData: ScreenData, marker: ConstructorMarker?) {
        kind = 7
        secondary = name
        primary = screenData
    }

    constructor(ignored: Int) {
        kind = 9
    }

    /**
     * Kinds 5, 25, 26 and 27 store the context or its application context; any other kind stores
     * the given context with a SimpleExecutor, which handleMessageIntent expects. Kinds 26 and 27
     * throw on a null context, while kind 25 stores null.
     */
    constructor(context: Context?, kind: Byte) {
        this.kind = kind
        when (kind) {
            5.toByte() -> primary = context
            25.toByte() -> primary = context?.applicationContext
            26.toByte() -> {
                val builder = ConfigBuilder(13.toByte())
                primary = context!!.applicationContext
                secondary = builder
            }
            27.toByte() -> {
                primary = context!!.applicationContext
                secondary = ReflectiveLoader(3.toByte())
            }
            else -> {
                primary = context
                secondary = SimpleExecutor(0.toByte())
            }
        }
    }

    /**
     * Kind 0: the InputMethodManager is looked up from the view's context only when
     * getInputMethodManager first asks for it.
     */
    constructor(view: View) {
        kind = 0
        primary = view
        // The lazy uses no locking, so its first access should happen on one thread only.
        secondary = lazy(LazyThreadSafetyMode.NONE) {
            (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(session: ContentCaptureSession, view: View) {
        kind = 20
        secondary = session
        primary = view
    }

    /**
     * Kind 21: reads the sensor's active array size once; the non-null assertion throws if the
     * camera metadata has no value for it.
     */
    constructor(properties: CameraProperties) {
        kind = 21
        primary = properties
        val activeArray = (properties.metadata as CameraMetadataReader).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        secondary = activeArray!! as Rect
    }

    /**
     * Kind 3: copies, for each key in the flag set, the matching event into a new SparseArray of
     * the same size.
     */
    constructor(flagSet: FlagSet, events: SparseArray<*>) {
        kind = 3
        primary = flagSet
        val flags = flagSet.flags
        val copy = SparseArray<TrackedEvent>(flags.size())
        for (i in 0 until flags.size()) {
            Checks.checkIndex(i, flags.size())
            val key = flags.keyAt(i)
            // Throws a NullPointerException if events has no entry for a key present in the flags.
            val event = (events.get(key) as TrackedEvent?)!!
            copy.append(key, event)
        }
        secondary = copy
    }

    constructor(managerProvider: CameraManagerProvider, threads: CameraThreads) {
        kind = 13
        primary = managerProvider
        secondary = threads
    }

    /**
     * Kind 23: starts with an encryption pattern of 0 encrypted and 0 skipped blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 23
        primary = cryptoInfo
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 4: primary wraps the legacy controller in an adapter, while transform still scrolls
     * through the legacy controller in secondary.
     */
    constructor(legacy: ScrollController) {
        kind = 4
        secondary = legacy
        primary = ScrollScopeAdapter(legacy, 0.toByte())
    }

    /**
     * Kind 29: the AtomicBoolean records that loading the extension class failed with
     * ClassNotFoundException, and it is also the monitor createExtractor locks on.
     */
    constructor(loader: ReflectiveLoader) {
        kind = 29
        primary = loader
        secondary = AtomicBoolean(false)
    }

    constructor(delegate: DecoderFactory) {
        kind = 19
        primary = delegate
    }

    /**
     * Kind 11 builds a flow and a read-only view of it; kind 15 a session stub with an empty
     * callback list; kind 16 state holding an empty list plus a nested kind-15 helper; kind 17
     * empty keys and entries; any other kind a 500-byte direct buffer.
     */
    constructor(kind: Byte) {
        this.kind = kind
        val empty = EmptyItems.INSTANCE
        when (kind) {
            11.toByte() -> {
                val flow = CommonUtils.createEventFlow(0, Int.MAX_VALUE, null, 5)
                primary = flow
                secondary = ReadOnlyEventFlow(flow, null)
            }
            15.toByte() -> {
                primary = CaptureSessionStub()
                secondary = CollectionUtils.wrap(empty)
            }
            16.toByte() -> {
                val state = SessionState()
                state.value = CollectionUtils.wrap(empty)
                primary = state
                secondary = CompatHelper(15.toByte())
            }
            17.toByte() -> {
                primary = EmptyKeys.INSTANCE
                secondary = EmptyEntries.INSTANCE
            }
            else -> primary = ByteBuffer.allocateDirect(500)
        }
    }

    /**
     * Counterpart of createCrossProcessLock: releases the lock before closing its channel, and
     * only logs an IOException from either step.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Non-suspending emit; tryEmit's boolean result is discarded, so a rejected value is silently
     * lost.
     */
    fun emit(value: Any?) {
        (primary as MutableEventFlow).tryEmit(value)
    }

    /**
     * Every item of type 1 overwrites secondary in list order, so the last one wins. A parse
     * failure stores null, and a list without any type-1 item leaves secondary unchanged.
     */
    fun pickActiveItem(items: ArrayList<*>) {
        for (i in 0 until items.size) {
            val item = items[i] as ItemDescriptor
            if (item.type == 1) {
                this.secondary = try {
                    ParsedItem(item)
                } catch (_: ItemParseException) {
                    null
                }
            }
        }
    }

    /**
     * Strips the keys that createSession sets for this kind: the zoom ratio (plus the settings
     * override on API 34 and above) for the Camera2 zoom kind, otherwise the crop region.
     */
    override fun buildCaptureRequest(sessionConfig: ParameterController): ParameterResult {
        when (kind) {
            KIND_ZOOM_CAMERA_2 -> {
                val keys = mutableListOf<CaptureRequest.Key<*>>(CaptureRequest.CONTROL_ZOOM_RATIO)
                if (Build.VERSION.SDK_INT >= 34) {
                    keys += CaptureRequest.CONTROL_SETTINGS_OVERRIDE
                }
                return sessionConfig.removeKeys(keys)
            }
            else -> return sessionConfig.removeKeys(listOf(CaptureRequest.SCALER_CROP_REGION))
        }
    }

    /**
     * Posts a ResultEvent holding the mapped result, or holding null when result is null.
     */
    override fun dispatchResult(result: LoadResult?) {
        (secondary as EventSink).post(
            ResultEvent(
                if (result != null) {
                    ResultMapper.map(result, (primary as MapperConfig).options)
                } else {
                    null
                }
            )
        )
    }

    /**
     * For the Camera2 zoom kind the upper end of the zoom Range; otherwise the metadata's max
     * digital zoom, defaulting to 1.0 when the key is absent.
     */
    override fun getMaxZoom(): Float {
        return when (kind) {
            KIND_ZOOM_CAMERA_2 -> ((secondary as Range<*>).upper as Number).toFloat()
            else -> {
                val metadata = (primary as CameraProperties).metadata as CameraMetadataReader
                val value = (metadata.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?) ?: 1.0f
                // Rejects values within two ulps of zero. For 0.0f the ulp is the smallest float,
                // so 0 < 2 × ulp holds and 1.0 is returned; 4.0f passes through unchanged.
                if (Math.abs(value) < Math.ulp(Math.abs(value)) * 2.0) {
                    if (LogUtils.isLoggable(5, "CXCP")) {
                        Log.w("CXCP", "Invalid max zoom ratio of $value detected, defaulting to 1.0f")
                    }
                    1.0f
                } else {
                    value
                }
            }
        }
    }

    /**
     * Relies on prepareItem having stored the latest format in secondary. The blank-frames mime
     * type gets its own decoder, and everything else is delegated.
     */
    override fun createPipeline(): Decoder {
        val config = secondary as TrackFormat?
        if (config != null) {
            if (config.mimeType != null && config.mimeType == "composition_player_blank_frames") {
                return DelegatingDecoder(FrameSource(4.toByte()))
            }
        }
        return (primary as DecoderFactory).createPipeline()
    }

    /**
     * Builds a fresh configuration from the builder on every call.
     */
    override fun createRenderer(): Renderer {
        return ContextRenderer(primary as Context, (secondary as ConfigBuilder).build())
    }

    /**
     * Only the Camera2 zoom kind has a lower bound below 1.0, taken from its Range.
     */
    override fun getMinZoom(): Float {
        return when (kind) {
            KIND_ZOOM_CAMERA_2 -> ((secondary as Range<*>).lower as Number).toFloat()
            else -> 1.0f
        }
    }

    /**
     * Applies a neutral zoom to the session defaults: a zoom ratio of 1.0 for the Camera2 zoom
     * kind, otherwise a crop region covering the whole active array.
     */
    override fun createSession(sessionConfig: ParameterController): ParameterResult {
        when (kind) {
            KIND_ZOOM_CAMERA_2 -> {
                val minZoom = getMinZoom()
                // Throws IllegalArgumentException unless the supported range contains 1.0, since
                // 1.0 is the ratio about to be set.
                require(1.0f <= getMaxZoom() && minZoom <= 1.0f)
                val overrides = mutableMapOf<CaptureRequest.Key<*>, Any>(CaptureRequest.CONTROL_ZOOM_RATIO to 1.0f)
                // The settings-override key is only set when the camera lists value 1 among its
                // supported overrides.
                if (Build.VERSION.SDK_INT >= 34) {
                    val metadata = (primary as CameraProperties).metadata as CameraMetadataReader
                    val supported = metadata.get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES) as IntArray?
                    if (supported != null && supported.contains(1)) {
                        overrides[CaptureRequest.CONTROL_SETTINGS_OVERRIDE] = 1
                    }
                }
                return sessionConfig.applyValues(overrides, ParameterScope.DEFAULT)
            }
            else -> {
                // Active array size stored by the kind-21 constructor.
                val config = secondary as Rect
                val zoomRatio = 1.0f
                if (Math.abs(1.0f) < Math.ulp(Math.abs(1.0f)) * 2.0) {
                    if (LogUtils.isLoggable(5, "CXCP")) {
                        Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f")
                    }
                }
                // The crop is centred: for a 4000×3000 array at ratio 1.0, both offsets are 0 and
                // the region is (0, 0, 4000, 3000).
                val scaledWidth = config.width() / zoomRatio
                val scaledHeight = config.height() / zoomRatio
                val left = (config.width() - scaledWidth) / 2.0f
                val top = (config.height() - scaledHeight) / 2.0f
                val cropRegion = Rect(
                    left.toInt(),
                    top.toInt(),
                    (left + scaledWidth).toInt(),
                    (top + scaledHeight).toInt()
                )
                return sessionConfig.applyValues(
                    mapOf(CaptureRequest.SCALER_CROP_REGION to cropRegion),
                    ParameterScope.DEFAULT
                )
            }
        }
    }

    /**
     * Stores the format for the next createPipeline call; the blank-frames mime type reports fixed
     * capabilities, and any other format defers to the delegate.
     */
    override fun prepareItem(config: TrackFormat): Int {
        this.secondary = config
        return if (config.mimeType != null && config.mimeType == "composition_player_blank_frames") {
            Capabilities.create(4, 0, 0, 0)
        } else {
            (primary as DecoderFactory).prepareItem(config)
        }
    }

    /**
     * Suspends when the flow cannot accept the value right away.
     */
    suspend fun sendValue(value: Payload) {
        (primary as MutableEventFlow).emit(value)
    }

    fun isEnabled(index: Int): Boolean {
        return (primary as FlagSet).flags[index]
    }

    /**
     * Emits the elements one by one in list order, suspending as needed between them.
     */
    suspend fun emitAll(source: ArrayList<*>) {
        val iterator = source.iterator()
        while (iterator.hasNext()) {
            (primary as MutableEventFlow).emit(iterator.next())
        }
    }

    /**
     * Each callback receives the session stub in primary as the closed session.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifySessionClosed(value: String) {
        for (callback in (secondary as CallbackList).items as List<CameraCaptureSession.StateCallback>) {
            callback.onClosed(primary as CaptureSessionStub)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyConfigureFailed(value: String) {
        for (callback in (secondary as CallbackList).items as List<CameraCaptureSession.StateCallback>) {
            callback.onConfigureFailed(primary as CaptureSessionStub)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyConfigured(value: String) {
        for (callback in (secondary as CallbackList).items as List<CameraCaptureSession.StateCallback>) {
            callback.onConfigured(primary as CaptureSessionStub)
        }
    }

    /**
     * Fetches the clipboard service on first call, caches it in secondary and throws if the
     * service is unavailable.
     */
    fun getClipboardManager(): ClipboardManager {
        var manager = secondary as ClipboardManager?
        if (manager == null) {
            val systemService = (primary as Context).getSystemService("clipboard")
            manager = systemService!! as ClipboardManager
            secondary = manager
        }
        return manager
    }

    /**
     * Derives a child autofill id from the view's own id; throws if the view has no autofill id.
     */
    fun createAutofillId(value: Long): AutofillId {
        return (secondary as ContentCaptureSession).newAutofillId(
            (primary as View).autofillId!!,
            value
        )
    }

    /**
     * Disables each effect before releasing it and clears both fields, so a second call finds null
     * and does nothing.
     */
    fun releaseEffects() {
        (primary as AcousticEchoCanceler?)?.enabled = false
        (primary as AcousticEchoCanceler?)?.release()
        primary = null
        (secondary as NoiseSuppressor?)?.enabled = false
        (secondary as NoiseSuppressor?)?.release()
        secondary = null
    }

    /**
     * Needs primary as a Context and secondary as the SimpleExecutor set up by the context
     * constructor.
     */
    fun handleMessageIntent(intent: Intent): PendingTask {
        // Base64 payload is decoded with default flags into the byte-array extra "rawData", and
        // the encoded extra is removed.
        val stringExtra = intent.getStringExtra("gcm.rawData64")
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val context = primary as Context
        val serviceExecutor = secondary as SimpleExecutor
        // The check uses the app's target SDK, not the device's running SDK.
        val isOreoDevice = context.applicationInfo.targetSdkVersion >= 26
        val isRootTask = (intent.flags and 268435456) != 0
        // Apps targeting below 26, or intents with bit 268435456 set in their flags, run
        // IntentCall on the executor before the continuation. Otherwise the intent is bound with
        // isFirst false, because that branch means the bit is clear.
        return if (!isOreoDevice || isRootTask) {
            TaskUtils.call(serviceExecutor, IntentCall(context, intent, 2.toByte()))
                .continueWithTask(serviceExecutor, IntentContinuation(context, intent, isRootTask))
        } else {
            bindToService(context, intent, isRootTask)
        }
    }

    /**
     * First access triggers the lookup set up by the kind-0 constructor.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (secondary as Lazy<*>).value as InputMethodManager
    }

    /**
     * The camera opens asynchronously: results arrive on callback through the executor from
     * CameraThreads.
     */
    fun openCamera(value: String, callback: CameraDevice.StateCallback) {
        val manager = (primary as CameraManagerProvider).get() as CameraManager
        val traceName = CameraIds.describe(value) + "#openCamera"
        // The finally block closes the trace section even when openCamera throws.
        try {
            Trace.beginSection(traceName)
            manager.openCamera(
                value,
                (secondary as CameraThreads).cameraExecutor.value as Executor,
                callback
            )
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Launches a SuspendBlock carrying this helper and the payload in the given scope.
     */
    fun startJob(connection: Payload, launcher: JobScope): LaunchedJob {
        return Launcher.launch(launcher, null, null, SuspendBlock(this, connection, null, 9.toByte()), 3)
    }

    /**
     * Returns UNSUPPORTED as soon as any required property is missing or rejected; otherwise it
     * asks the AudioManager API matching the running SDK.
     */
    fun getOffloadInfo(context: TrackFormat, kind: AudioAttrs): OffloadSupport {
        var hasParam: Boolean
        val index = context.sampleRate
        // A sample rate of -1 means unknown.
        if (index == -1) {
            return OffloadSupport.UNSUPPORTED
        }
        // The variable-rate flag is cached in secondary: the first call queries the AudioManager
        // parameter, and without a context false is stored so the query is never tried.
        var handler = primary as Context?
        var list = secondary as Boolean?
        if (list != null) {
            hasParam = list
        } else if (handler != null) {
            val string = CommonUtils.getAudioManager(handler).getParameters("offloadVariableRateSupported")
            hasParam = string != null && string == "offloadVariableRateSupported=1"
            secondary = hasParam
        } else {
            hasParam = false
            secondary = false
        }
        val mime = context.mimeType!!
        val encoding = MimeUtils.getEncoding(mime, context.codecs)
        // An encoding of 0 or one newer than the running SDK cannot be offloaded.
        if (encoding == 0 || Build.VERSION.SDK_INT < AudioUtils.minSdkForEncoding(encoding)) {
            return OffloadSupport.UNSUPPORTED
        }
        // A channel mask of -1 falls back to one derived from the channel count; a result of 0
        // means no usable layout.
        var sampleRate = context.channelMask
        if (sampleRate == -1) {
            sampleRate = AudioUtils.channelCountToMask(context.channelCount)
        }
        if (sampleRate == 0) {
            return OffloadSupport.UNSUPPORTED
        }
        // The builder throws IllegalArgumentException for combinations it rejects, which is
        // reported as unsupported.
        val audioFormat = try {
            AudioFormat.Builder()
                .setSampleRate(index)
                .setChannelMask(sampleRate)
                .setEncoding(encoding)
                .build()
        } catch (e: IllegalArgumentException) {
            return OffloadSupport.UNSUPPORTED
        }
        // On API 33 and above bit 1 of the result means offload is supported, and both bits (value
        // 3) mean gapless offload, e.g. 3 → supported and gapless, 1 → supported only.
        return if (Build.VERSION.SDK_INT >= 33) {
            val directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, kind.getPlatformAttributes())
            if ((directPlaybackSupport and 1) == 0) {
                OffloadSupport.UNSUPPORTED
            } else {
                val isNotOffloaded = (directPlaybackSupport and 3) == 3
                val builder = OffloadSupportBuilder()
                builder.supported = true
                builder.gaplessSupported = isNotOffloaded
                builder.speedChangeSupported = hasParam
                builder.build()
            }
        } else if (Build.VERSION.SDK_INT >= 31) {
            val offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, kind.getPlatformAttributes())
            if (offloadSupport == 0) {
                OffloadSupport.UNSUPPORTED
            } else {
                val builder = OffloadSupportBuilder()
                // Result 2 on API 31–32 is the gapless-supported level, but the extra SDK check
                // only lets it count above 32.
                val isNotOffloaded = Build.VERSION.SDK_INT > 32 && offloadSupport == 2
                builder.supported = true
                builder.gaplessSupported = isNotOffloaded
                builder.speedChangeSupported = hasParam
                builder.build()
            }
        } else {
            // Before API 31 only a yes/no answer is available, so gapless support is left at the
            // builder's default.
            if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, kind.getPlatformAttributes())) {
                OffloadSupport.UNSUPPORTED
            } else {
                val builder = OffloadSupportBuilder()
                builder.supported = true
                builder.speedChangeSupported = hasParam
                builder.build()
            }
        }
    }

    /**
     * Returns null for good once the extension class has been found missing. Other loading errors
     * are wrapped in RuntimeException each time and are not remembered.
     */
    fun createExtractor(vararg values: Any?): LoadedExtractor? {
        var constructor: Constructor<*>?
        synchronized(secondary as AtomicBoolean) {
            // Checked and set under the same monitor, so the first failure stops all later
            // attempts.
            if ((secondary as AtomicBoolean).get()) {
                return null
            }
            // Only ClassNotFoundException sets the flag.
            constructor = try {
                (primary as ReflectiveLoader).loadConstructor()
            } catch (e: ClassNotFoundException) {
                (secondary as AtomicBoolean).set(true)
                null
            } catch (e: Exception) {
                throw RuntimeException("Error instantiating extension", e)
            }
        }
        // Reached only when loading just failed with a missing class.
        if (constructor == null) {
            return null
        }
        // The instance is created outside the monitor; constructor failures surface as
        // IllegalStateException.
        try {
            return constructor!!.newInstance(*values) as LoadedExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Runs the drag action through the legacy controller at user-input priority.
     */
    override suspend fun transform(packet: DragAction) {
        (secondary as ScrollController).scroll(
            InputPriority.UserInput,
            ScrollBlock(this, packet, null)
        )
    }
}
