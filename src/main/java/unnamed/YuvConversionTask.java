/*
 * Runs one of two tasks as a Callable, chosen by the byte kind. Kind 0 returns the stored object
 * as an AssetFileDescriptor. Any other kind casts it to livekit.org.webrtc.q and returns the
 * result of calling a on its h0 field with that object.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.opengl.GLException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Callable;

import livekit.org.webrtc.Logging;

public final class YuvConversionTask implements Callable {
    public final byte kind;
    public final Object target;

    public YuvConversionTask(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object call() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                return (AssetFileDescriptor) obj;
            default:
                livekit.org.webrtc.q buffer = (livekit.org.webrtc.q) obj;
                livekit.org.webrtc.a0 converter = buffer.h0;
                // getClass throws NullPointerException here, before the call, if h0 is null.
                converter.getClass();
                try {
                    return converter.a(buffer);
                } catch (GLException e) {
                    Logging.b(3, "YuvConverter", "Failed to convert TextureBuffer");
                    Logging.b(3, "YuvConverter", e.toString());
                    StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter));
                    Logging.b(3, "YuvConverter", stringWriter.toString());
                    return null;
                }
        }
    }
}
