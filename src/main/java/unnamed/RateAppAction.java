package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rating the app from the settings: opens the app's page in the store (kind 14 of the first
 * commit's DispatchCallable). first is the context, second the state that is set when no store
 * could open it.
 */
public final class RateAppAction implements Function0<Unit> {
    public final Object second;
    public final Object first;

    public RateAppAction(Context context, MutableState<Boolean> storeMissing) {
        this.first = context;
        this.second = storeMissing;
    }

    @Override
    public final Unit invoke() {
        Context context = (Context) this.first;
        MutableState mutableState2 = (MutableState) this.second;
        // The URLs are tried in order, and the first one that opens ends the loop.
        List<String> listOf = CollectionUtils.listOf(new String[]{"market://details?id=com.example.app", "https://play.google.com/store/apps/details?id=com.example.app"});
        // Falls back to flagging the state when no store link could be opened
        opened:
        {
            if (!listOf.isEmpty()) {
                for (String url : listOf) {
                    try {
                        // startActivity requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break opened;
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
            // Reached only when every URL threw ActivityNotFoundException. Any other
            // exception propagates.
            mutableState2.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
