package unnamed

// RoomManager's attachRenderer, moved out of RoomManager.kt: it initializes a video renderer on the
// room's EGL context through WebRTC's EglRenderer internals (livekit.org.webrtc.h and i, the
// renderer's fields), which the first commit does not hold. It stays out of the build (README).

import android.os.HandlerThread

fun RoomManager.attachRenderer(renderer: RendererView) {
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
        if (eglRenderer.d0 != null) {
            thread.quit()
            throw IllegalStateException(eglRenderer.X.toString() + "Already initialized")
        }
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
