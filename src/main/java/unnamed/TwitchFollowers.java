package unnamed;

import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The signed-in Twitch channel's follower count (helix channels/followers), moved out of
 * FlowContinuation2's follower lookup (its default kind), which hands on to it.
 */
public final class TwitchFollowers {
    private TwitchFollowers() {
    }

    public static Integer fetch() {
        // Follower total of the signed-in Twitch channel, or null when it can't be fetched.
        TwitchSession user = (TwitchSession) TwitchAuth.sessionState.getValue();
        Object followers = null;
        if (user != null) {
            SecureStore store = TwitchAuth.store;
            if (store == null) {
                // Fails when the store was never set. A missing user returns null before
                // this check.
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            String token = store.getString("token");
            if (token != null) {
                Object total;
                try {
                    // Blocks the current thread. Any throw from building, executing or
                    // parsing becomes a failure and then null.
                    Request.Builder builder = new Request.Builder();
                    // first=1 keeps the page to one entry, and only the top-level total is
                    // read.
                    builder.url(TwitchAuth.getApiUrl() + "/helix/channels/followers?broadcaster_id=" + user.broadcasterId
                            + "&first=1");
                    builder.header("Authorization", "Bearer ".concat(token));
                    builder.header("Client-Id", "YOUR_TWITCH_CLIENT_ID");
                    Request request = builder.build();
                    Response response = TwitchAuth.httpClient.newCall(request).execute();
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            String text;
                            if (body != null) {
                                text = body.string();
                            } else {
                                text = null;
                            }
                            // A missing body is parsed as empty text. Any parse error is
                            // caught below and yields null.
                            JsonElement element = (JsonElement) JsonElementKt.getJsonObject(
                                    Json.Default.parseToJsonElement(text == null ? "" : text)).get("total");
                            if (element != null) {
                                total = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(element));
                            } else {
                                total = null;
                            }
                        } else {
                            total = null;
                        }
                    } catch (Throwable error) {
                        // Closes the response with the error suppressed and rethrows to
                        // the outer catch, so the response is closed on every path.
                        CloseableKt.closeFinally(response, error);
                        throw error;
                    }
                    response.close();
                } catch (Throwable error) {
                    total = new Result.Failure(error);
                }
                // Failures are dropped, so a missing token, a non-success status, a
                // missing total or any error all give null.
                if (!(total instanceof Result.Failure)) {
                    followers = total;
                }
            }
        }
        return (Integer) followers;
    }
}
