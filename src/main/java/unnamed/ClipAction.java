package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Trending clips section's Try again (LiveFeatureContent kind 3), as LiveNowReload is the Live
 * now section's: loads the feed's first page of clips again (SocialScreens.kt's
 * reloadTrendingClips). The account is the one the section was composed for; the states are the
 * page as loaded, its clips and the error.
 */
public final class ClipAction implements Thunk {
    public final CoroutineScope scope;
    public final ObservableValue account;
    public final MutableState page;
    public final AppContainer container;
    public final MutableState clips;
    public final MutableState error;

    public ClipAction(CoroutineScope scope, ObservableValue account, MutableState page, AppContainer container, MutableState clips, MutableState error) {
        this.scope = scope;
        this.account = account;
        this.page = page;
        this.container = container;
        this.clips = clips;
        this.error = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        androidx.compose.runtime.MutableState loaded = (androidx.compose.runtime.MutableState) StateHandle.unwrap(page);
        androidx.compose.runtime.MutableState list = (androidx.compose.runtime.MutableState) StateHandle.unwrap(clips);
        androidx.compose.runtime.MutableState message = (androidx.compose.runtime.MutableState) StateHandle.unwrap(error);
        Builders.launch(scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                SocialScreensKt.reloadTrendingClips(container, loaded, list, message, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
