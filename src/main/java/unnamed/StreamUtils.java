package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Closing a stream after a failure without losing the failure. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes closeable; a failure in closing is added to cause, which the caller rethrows. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** closeFinally under the name that LittleEndianPipeWriter calls. */
    public static void closeAfterFailure(Closeable stream, Throwable cause) {
        closeFinally(stream, cause);
    }

    /** The served materializeModifier under the copy's name, as Materializer's. */
    /** materializeModifier under the name LiveFeatureContent calls (its rows' modifier). */
    static UiModifier rememberModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    static UiModifier materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier resolveModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier applyModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier wrap(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier applyLayout(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    /** The Filled.ArrowUpward icon (LabelledActionContent's "Post"), built on first use by the code that shows it. */
    static re3 cachedArrowUpward;
}
