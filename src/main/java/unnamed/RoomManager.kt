package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.os.HandlerThread

import java.io.Serializable

object RoomManager {
    @JvmField
    val scope = CoroutineUtils.scopeOf(CoroutineLauncher.combineContext(Descriptors.newJob(), DispatcherProvider.main))

    @JvmField
    val participantsState =
        CoroutineLauncher.mutableState(listOf<ParticipantEntry>())

    @JvmField
    val roomNameState = CoroutineLauncher.mutableState(null as String?)

    @JvmField
    var room: RoomSession? = null

    @JvmField
    val roomName = roomNameState

    @JvmField
    var connectJob: LaunchedTask? = null

    @JvmField
    val participants = participantsState

    fun attachRenderer(renderer: RendererView) {
        // Without a room there is no EGL context to share, so nothing is attached.
        val session = room ?: return
        val eglContext = session.eglSource.eglContext()
        val configAttributes: IntArray = livekit.org.webrtc.h.b
        val drawer = SurfaceIncrementer()
        EglUtils.checkMainThread()
        // Reinitializing the view only logs. A second initialization of the EglRenderer itself
        // throws below.
        if (renderer.initialized) {
            val level = LogLevel.WARN
            if (level.compareTo(CoroutineUtils.minLogLevel) >= 0) {
                UserUtils.log(level, null, "Reinitializing already initialized TextureViewRenderer.")
            }
        }
        renderer.initialized = true
        renderer.frameWidth = 0
        renderer.frameHeight = 0
        val eglRenderer = renderer.eglRenderer
        EglUtils.checkMainThread()
        eglRenderer.E0 = renderer
        synchronized(eglRenderer.F0) {
            eglRenderer.H0 = false
            eglRenderer.I0 = 0
            eglRenderer.J0 = 0
            eglRenderer.K0 = 0
        }
        // The EGL context is created on a dedicated handler thread.
        val thread = HandlerThread("EglThread")
        thread.start()
        val handler = HandlerBridge(thread.looper)
        val setup: MediaCodecSetup = MediaCodecSetup(eglContext, configAttributes, 1.toByte())
        val buffer = EglUtils.invokeBlocking(handler, setup) as RefCountedBuffer
        val eglThread = livekit.org.webrtc.i(DefaultDispatcher(11.toByte()), handler, buffer)
        synchronized(eglRenderer.Z) {
            if (eglRenderer.d0 != null) throw IllegalStateException(eglRenderer.X.toString() + "Already initialized")
            eglRenderer.c("Initializing EglRenderer")
            eglRenderer.d0 = eglThread
            eglRenderer.m0 = drawer
            val callback = eglRenderer.e0
            val threadHandler = eglThread.b
            synchronized(threadHandler.callbackLock) {
                threadHandler.callbacks.add(callback)
            }
            eglRenderer.k0 = eglThread.a()
            eglThread.b.post(eglRenderer.C0)
            eglRenderer.f(System.nanoTime())
            eglThread.b.postDelayed(eglRenderer.B0, 4000L)
        }
        renderer.setScalingType(ScalingType.SCALE_ASPECT_FIT)
        renderer.setEnableHardwareScaler(false)
    }

    fun disconnect() {
        val job = this.connectJob
        job?.cancel(null)
        room?.disconnect()
        val current = room
        if (current != null) {
            current.disconnect()
            current.connection.close()
        }
        // State is reset even when no room was open.
        room = null
        roomNameState.value = null
        participantsState.updateState(null, listOf<ParticipantEntry>())
    }

    fun updateParticipants() {
        val session = room ?: return
        val entries = session.remoteParticipants().values.map { participant ->
            // The display name is read from the participant's JSON metadata when present.
            val displayName = runCatching {
                val json = JsonFormat.instance
                val metadata =
                    (participant.metadataDelegate.getValue(ParticipantInfo.delegatedProperties[6]) as String?) ?: "{}"
                val element =
                    JsonElements.asObject(json.parse(metadata)).get("displayName") as kotlinx.serialization.json.b?
                if (element != null) {
                    (element as kotlinx.serialization.json.d).c()
                } else {
                    null
                }
            }.getOrNull()
            var name: String? = displayName
            // Falls back to the participant name, then to an empty string.
            if (name == null) {
                name = (participant.nameDelegate.getValue(ParticipantInfo.delegatedProperties[5]) as String?) ?: ""
            }
            val identity = participant.identity()
            val identityText: String = if (identity != null) {
                identity
            } else {
                ""
            }
            // Only the first publication is shown. A non-renderable track gives null.
            val track = participant.trackPublications().firstOrNull()?.track as? RenderableTrack
            ParticipantEntry(identityText, name, track)
        }
        participantsState.updateState(null, entries)
    }

    suspend fun connect(
        context: Context,
        api: ApiClient,
        roomId: String,
        cameraEnabled: Boolean,
        microphoneEnabled: Boolean
    ): Serializable? {
        // Null means success, so rejoining the room already open is a no-op.
        if (roomNameState.value == roomId && room != null) return null
        // Any previous room is torn down before a new one is requested.
        disconnect()
        try {
            val js = ApiRoutes.createLiveRoom(api, roomId)
            val url = js["url"]!!
            val urlContent = (url as kotlinx.serialization.json.d).c()
            val token = js["token"]!!
            val tokenContent = (token as kotlinx.serialization.json.d).c()
            val appContext = context.applicationContext
            val options = RoomOptions(true, true, null, null, null, null, null, null, 1020)
            val attributes = AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(0)
                .build()
            val audioConfig = HandleFactory(AudioAttributesConfig(0, attributes, 3), 4.toByte())
            val session = RoomFactory.create(appContext, options, LiveKitOverrides(audioConfig))
            val audioOptions = AudioOptions()
            CoroutineUtils.runScoped {
                Builders.connectRoom(session, audioOptions, urlContent, tokenContent)
            }
            // The room and its id are stored only after connecting succeeds, so a failure never
            // leaves them set.
            room = session
            roomNameState.value = roomId
            session.localParticipant.setTrackEnabled(MediaType.MICROPHONE, microphoneEnabled)
            session.localParticipant.setTrackEnabled(MediaType.CAMERA, cameraEnabled)
            // The returned job is kept so disconnect can cancel it.
            connectJob = CoroutineLauncher.launch(scope, null, null, CoroutineTask(session, this, null, 18.toByte()), 3)
            updateParticipants()
            return null
        } catch (e: Throwable) {
            // Clears any partial state from the failed attempt. Only an ApiException's message
            // reaches the caller; anything else, or a null message, gets the generic text.
            disconnect()
            val message = ErrorMessages.describe(e)
            val msg = if (e is ApiException) message else null
            return if (msg != null) msg else "Couldn't join the co-host room. Check your connection and try again."
        }
    }

    suspend fun setMicrophoneEnabled(enabled: Boolean): Any {
        // Failures are swallowed, and without a room or local participant this does nothing.
        runCatching {
            val session = room ?: return@runCatching null
            val participant = session.localParticipant ?: return@runCatching null
            participant.setTrackEnabled(MediaType.MICROPHONE, enabled)
        }
        return Unit
    }

    suspend fun setCameraEnabled(enabled: Boolean): Any {
        runCatching {
            val session = room ?: return@runCatching null
            val participant = session.localParticipant ?: return@runCatching null
            participant.setTrackEnabled(MediaType.CAMERA, enabled)
        }
        // Refreshed so the local camera change shows in the participant list.
        updateParticipants()
        return Unit
    }
}
