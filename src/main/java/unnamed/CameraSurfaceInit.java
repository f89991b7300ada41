/*
 * Initializer that readies a GL renderer's two-stage pipeline for a given frame width and height.
 * It compiles a camera_fragment program that feeds a SurfaceTexture, and a second program that
 * draws from the first stage's texture, then marks the pipeline and the renderer running. It then
 * registers the renderer as the SurfaceTexture's frame listener on the GL thread's looper when one
 * exists, and starts the frame clock if that is enabled. mainSurface.A() runs before any GLES20
 * call, and the running flags are set only after both programs hold their attribute and uniform
 * locations.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import net.everycord.app.R;

public final class CameraSurfaceInit implements Thunk {
    public final GlFrameRenderer renderer;
    public final int width;
    public final int height;

    public CameraSurfaceInit(final GlFrameRenderer renderer, final int width, final int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object initialize() {
        final GlFrameRenderer a = this.renderer;
        final int b = this.width;
        final int c = this.height;
        a.mainSurface.A();
        final GlRenderPipeline renderPipeline = a.renderPipeline;
        final Context context = a.context;
        renderPipeline.getClass();
        renderPipeline.e = context;
        renderPipeline.c = b;
        renderPipeline.d = c;
        final TextureRenderer a2 = renderPipeline.a;
        a2.o = b;
        a2.p = c;
        a2.h = BufferUtils.k(BufferUtils.z(context, R.raw.simple_vertex), BufferUtils.z(context, R.raw.camera_fragment));
        a2.k = GLES20.glGetAttribLocation(a2.h, "aPosition");
        a2.l = GLES20.glGetAttribLocation(a2.h, "aTextureCoord");
        a2.i = GLES20.glGetUniformLocation(a2.h, "uMVPMatrix");
        a2.j = GLES20.glGetUniformLocation(a2.h, "uSTMatrix");
        final int[] e = a2.e;
        BufferUtils.l(e.length, true, e);
        (a2.m = new SurfaceTexture(e[0])).setDefaultBufferSize(b, c);
        a2.n = new Surface(a2.m);
        final TaggedHolder d = a2.d;
        s20.a(b, c, (int[])d.primary, (int[])d.secondary, (int[])d.tertiary);
        final ShaderProgram b2 = renderPipeline.b;
        b2.k = b;
        b2.l = c;
        // The second stage samples the first entry of the tertiary array that s20.a received
        // above, so this must follow that call.
        b2.d = ((int[])a2.d.tertiary)[0];
        b2.e = BufferUtils.k(BufferUtils.z(context, R.raw.simple_vertex), BufferUtils.z(context, R.raw.simple_fragment));
        b2.h = GLES20.glGetAttribLocation(b2.e, "aPosition");
        b2.i = GLES20.glGetAttribLocation(b2.e, "aTextureCoord");
        b2.f = GLES20.glGetUniformLocation(b2.e, "uMVPMatrix");
        b2.g = GLES20.glGetUniformLocation(b2.e, "uSTMatrix");
        b2.j = GLES20.glGetUniformLocation(b2.e, "uSampler");
        renderPipeline.g.set(true);
        a.running.set(true);
        final HandlerThread thread = a.glThread;
        Handler handler;
        // A missing thread or looper leaves the handler null, so the listener is not tied to the
        // GL thread's looper.
        if (thread != null) {
            final Looper looper = thread.getLooper();
            if (looper != null) {
                handler = new Handler(looper);
            }
            else {
                handler = null;
            }
        }
        else {
            handler = null;
        }
        a.renderPipeline.c().setOnFrameAvailableListener(a, handler);
        final FrameClock frameClock = a.frameClock;
        final ShutdownTask shutdownTask = new ShutdownTask(a, (byte)1);
        frameClock.getClass();
        // A ClockTask carrying the ShutdownTask is launched only when frameClock.a is true; d is
        // then set, and the launch result is stored in b.
        if (frameClock.a) {
            frameClock.d = true;
            final op1 dispatcher = iw1.a;
            frameClock.b = Builders.J(AppUtils.j(go1.Z), null, null, new ClockTask(frameClock, shutdownTask, null, (byte)2), 3);
        }
        return dv7.a;
    }
}
