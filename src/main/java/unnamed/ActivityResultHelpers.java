package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.compose.ui.text.AnnotatedString;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.FirebaseOptions;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import kotlinx.serialization.internal.InlineClassDescriptor;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import unnamed.KotlinNames.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * ChatAndMessagingUtils' remembered activity-result launch, moved out of it unchanged
 * (rememberContextBoundState). No app code calls it.
 */
public final class ActivityResultHelpers {

    /**
     * Returns a cached LaunchAction that starts the launcher from LauncherUtils.rememberLauncher
     * with the current context. Results go through a ResultForwarder that reads the latest
     * onResult from rememberUpdatedState, so a new callback does not require rebuilding the
     * launcher.
     */
    public static final Thunk rememberContextBoundState(Consumer2 onResult, Composer composer, int defaults) {
        EmptyMarker empty = NullValues.EMPTY;
        // Bit 1 of defaults means onResult was not supplied; a cached NoOpCallback stands in so
        // the forwarder always has a callback.
        if ((defaults & 1) != 0) {
            Object callbackSlot = composer.P();
            if (callbackSlot == empty) {
                callbackSlot = new NoOpCallback((byte) 6);
                composer.k0(callbackSlot);
            }
            onResult = (Consumer2) callbackSlot;
        }
        Context context = (Context) composer.k(ViewLocal.CONTEXT);
        MutableState2 currentOnResult = StateFactory.rememberUpdatedState(onResult, composer);
        LayoutDefaults contract = new LayoutDefaults((byte) 5);
        boolean resultChanged = composer.g(currentOnResult);
        Object forwarderSlot = composer.P();
        // The forwarder is rebuilt only when composer.g(currentOnResult) returns true or the slot
        // is empty.
        if (resultChanged || forwarderSlot == empty) {
            forwarderSlot = new ResultForwarder(currentOnResult, (byte) 7);
            composer.k0(forwarderSlot);
        }
        Holder launcher = LauncherUtils.rememberLauncher(contract, (Consumer2) forwarderSlot, composer);
        boolean launchChanged = composer.g(context) | composer.g(launcher);
        Object actionSlot = composer.P();
        // The action is rebuilt when the context or the launcher changes, so it never starts an
        // out-of-date launcher.
        if (launchChanged || actionSlot == empty) {
            actionSlot = new LaunchAction(context, launcher, (byte) 0);
            composer.k0(actionSlot);
        }
        return (Thunk) actionSlot;
    }
}
