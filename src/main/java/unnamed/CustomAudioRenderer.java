/*
 * Audio renderer that runs the base codec render pass and then drains its AudioOutput, calling
 * drainStep until it returns false. Its codec adapter factory is built from the context with
 * variant 1.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class CustomAudioRenderer extends CodecAudioRenderer {
    public final AudioOutput audioSink;

    public CustomAudioRenderer(Context context, Handler handler, CodecSelector codecSelector, AudioRendererListener listener, AudioOutput audioOutput) {
        super(context, new CodecAdapterFactory(context, (byte) 1), handler, codecSelector, listener);
        this.audioSink = audioOutput;
    }

    @Override
    public final void render(long l, long l2) {
        try {
            super.render(l, l2);
            try {
                if (false) {
                    throw (AudioWriteException) null;
                }
                // Drain until the output reports nothing more to do.
                while (this.audioSink.drainStep()) {}
                return;
            } catch (CodecFailureException | AudioWriteException | AudioInitException | AudioConfigException e) {
                // Any drain failure is wrapped into a renderer exception carrying code 5002.
                throw this.createRendererException(e, null, false, 5002);
            }
        } catch (Throwable th) {
            // Any throwable, checked ones from super.render included, is rethrown unchanged
            // through the unchecked rethrow helper.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
