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

    /**
     * The overlays editor's column, scrolled (OverlayEditorLambda kind 15): as wide as the dialog
     * (chosen: no file says more).
     */
    static UiModifier wrapModifier(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f));
    }

    /** The overlays editor's field labels: the lower third's second line and the Sparks goal (OverlayEditorLambda kind 15). */
    public static final ComposableContent alignmentCenter = new ComposableContent(-1314590274, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (first, second) -> {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            TextBlock.text("Second line", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    });
    public static final ComposableContent alignmentEnd = new ComposableContent(-1314067893, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (first, second) -> {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            TextBlock.text("Goal", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    });
}
