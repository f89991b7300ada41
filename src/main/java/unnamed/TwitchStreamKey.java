package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The Twitch destination's stream key (helix streams/key), moved out of FetchStreamKeyContinuation
 * variant 4, which hands on to it. Blocks the calling thread.
 */
public final class TwitchStreamKey {
    private TwitchStreamKey() {
    }

    // Fetches the broadcaster's stream key. It needs both a session and a stored token,
    // otherwise it fails with a sign-in message.
    public static String fetch() throws IOException {
        MutableStateFlow stateFlow = TwitchAuth.sessionState;
        TwitchSession session = (TwitchSession) stateFlow.getValue();
        String str = null;
        if (session != null) {
            SecureStore typedDelegate = TwitchAuth.store;
            if (typedDelegate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            String bearer = typedDelegate.getString("token");
            if (bearer != null) {
                Request.Builder builder = new Request.Builder();
                builder.url(TwitchAuth.getApiUrl().concat("/helix/streams/key?broadcaster_id=").concat(session.broadcasterId));
                builder.header("Authorization", "Bearer ".concat(bearer));
                builder.header("Client-Id", "YOUR_TWITCH_CLIENT_ID");
                Request request = builder.build();
                Response response = TwitchAuth.httpClient.newCall(request).execute();
                try {
                    // A 401 clears the whole preferences store, not only the token. It
                    // also resets the session to null and then throws.
                    if (response.code() == 401) {
                        TwitchAuth twitchAuth = TwitchAuth.INSTANCE;
                        SecureStore store = TwitchAuth.store;
                        if (store != null) {
                            // Expired sign-in: forget the stored credentials
                            ((SharedPreferences) store.target).edit().clear().apply();
                            stateFlow.setValue(null);
                            throw new IllegalStateException("Your Twitch sign-in expired. Sign in again.");
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    Json json = Json.Default;
                    ResponseBody body = response.body();
                    if (body != null) {
                        str = body.string();
                    }
                    // A missing body is parsed as an empty string.
                    if (str == null) {
                        str = "";
                    }
                    JsonElement data = (JsonElement) JsonElementKt.getJsonObject(json.parseToJsonElement(str)).get("data");
                    JsonElement first;
                    JsonElement streamKey;
                    // Needs a data array whose first object has a stream_key primitive.
                    // Any gap throws, and str then holds the key.
                    if (data == null || (first = (JsonElement) CollectionsKt.firstOrNull(JsonElementKt.getJsonArray(data))) == null
                            || (streamKey = (JsonElement) JsonElementKt.getJsonObject(first).get("stream_key")) == null
                            || (str = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(streamKey))) == null) {
                        throw new IllegalStateException("Twitch didn't return a stream key.");
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        // The response is closed on the failure path here and by the close
                        // call on success.
                        CloseableKt.closeFinally(response, t);
                    }
                }
                response.close();
            } else {
                Assertions.fail("Sign in to Twitch first.");
            }
        } else {
            Assertions.fail("Sign in to Twitch first.");
        }
        return str;
    }
}
