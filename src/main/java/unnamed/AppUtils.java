package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.serialization.json.JsonElementKt;

/** Puts a field into a JSON body being built (the served JsonObjectBuilder's put). */
public final class AppUtils {
    private AppUtils() {
    }

    public static void putStringField(JsonBodyBuilder builder, String key, String value) {
        builder.fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static void putNumberField(JsonBodyBuilder builder, String key, Number value) {
        builder.fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static void putBooleanField(JsonBodyBuilder builder, String key, Boolean value) {
        builder.fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** kotlinx.coroutines' CancellationException(message, cause). */
    public static java.util.concurrent.CancellationException newCancellationException(String message, Throwable cause) {
        return kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause);
    }

    // The drops' calls that the first commit makes as state machines of their own frames
    // (CreateDropContinuation, TaskContinuation, SerializerContinuation, ResumableCall): each keeps
    // the client and the reply's serializer in its frame over the request, re-enters with the frame
    // and nulls when the request resumes it, and answers the decoded reply.

    /** Creates a drop from the form's fields (POST /v1/drops) and answers it. */
    public static Object createDrop(ApiClient api, kotlinx.serialization.json.JsonObject form, Continuation continuation) {
        CreateDropContinuation frame;
        if (continuation instanceof CreateDropContinuation && (((CreateDropContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CreateDropContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CreateDropContinuation(continuation);
        }
        Object reply;
        switch (frame.label) {
            case 0:
                frame.client = api;
                frame.serializer = CreatorDrop.Companion.serializer();
                frame.label = 1;
                reply = api.request("POST", "/v1/drops", form, RequestPolicy.REQUIRED, frame);
                if (reply == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return reply;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                reply = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ApiClient.Companion.decodeJson((String) reply, frame.serializer);
    }

    /** Saves the changes of one's drop (PATCH /v1/drops/{id}) and answers the drop. */
    public static Object submitDrop(ApiClient api, String dropId, kotlinx.serialization.json.JsonObject changes, Continuation continuation) {
        TaskContinuation frame;
        if (continuation instanceof TaskContinuation && (((TaskContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (TaskContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new TaskContinuation(continuation);
        }
        Object reply;
        switch (frame.label) {
            case 0:
                frame.task = api;
                frame.serializer = CreatorDrop.Companion.serializer();
                frame.label = 1;
                reply = api.request("PATCH", "/v1/drops/" + ApiClient.Companion.encodePathSegment(dropId), changes, RequestPolicy.REQUIRED, frame);
                if (reply == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return reply;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                reply = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ApiClient.Companion.decodeJson((String) reply, frame.serializer);
    }

    /** Adds codes, one a line (POST /v1/drops/{id}/codes); answers the reply with the count added. */
    public static Object submitCodes(ApiClient api, String dropId, String codes, Continuation continuation) {
        SerializerContinuation frame;
        if (continuation instanceof SerializerContinuation && (((SerializerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SerializerContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SerializerContinuation(continuation);
        }
        Object reply;
        switch (frame.label) {
            case 0:
                frame.owner = api;
                frame.serializer = kotlinx.serialization.json.JsonObject.Companion.serializer();
                frame.label = 1;
                java.util.Map<String, kotlinx.serialization.json.JsonElement> body = new java.util.LinkedHashMap<>();
                body.put("codes", JsonElementKt.JsonPrimitive(codes));
                reply = api.request("POST", "/v1/drops/" + ApiClient.Companion.encodePathSegment(dropId) + "/codes", new kotlinx.serialization.json.JsonObject(body), RequestPolicy.REQUIRED, frame);
                if (reply == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return reply;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.value);
                reply = frame.value;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ApiClient.Companion.decodeJson((String) reply, frame.serializer);
    }

    /**
     * Adds the codes of a picked file, as its raw bytes (UTF-8) and whether it is a CSV file, whose
     * codes are each line's first column (quotes and spaces around it left out); answers the reply
     * with the count added, as submitCodes does.
     */
    public static Object uploadCodes(ApiClient api, String dropId, byte[] file, boolean csv, Continuation continuation) {
        ResumableCall frame;
        if (continuation instanceof ResumableCall && (((ResumableCall) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCall) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall(ra1.of(continuation));
        }
        Object reply;
        switch (frame.label) {
            case 0:
                frame.delegate = api;
                frame.serializer = kotlinx.serialization.json.JsonObject.Companion.serializer();
                frame.label = 1;
                StringBuilder codes = new StringBuilder();
                for (String line : new String(file, java.nio.charset.StandardCharsets.UTF_8).split("\\r?\\n")) {
                    String code = csv ? line.split(",", -1)[0].trim() : line.trim();
                    if (csv) {
                        code = code.replaceAll("^\"+|\"+$", "");
                    }
                    codes.append(code).append('\n');
                }
                java.util.Map<String, kotlinx.serialization.json.JsonElement> body = new java.util.LinkedHashMap<>();
                body.put("codes", JsonElementKt.JsonPrimitive(codes.toString()));
                reply = api.request("POST", "/v1/drops/" + ApiClient.Companion.encodePathSegment(dropId) + "/codes", new kotlinx.serialization.json.JsonObject(body), RequestPolicy.REQUIRED, frame);
                if (reply == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return reply;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                reply = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ApiClient.Companion.decodeJson((String) reply, frame.serializer);
    }

    /**
     * The served LazyRow under the copy's name (LiveNowContent's row of live streams): as the
     * copy's LazyColumn, reverseLayout left out; a set bit of defaults takes the served default.
     */
    public static void OutlinedSurfaceCard(Object modifier, Object state, Object contentPadding, Object horizontalArrangement,
                                           Object verticalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscrollEffect,
                                           Object content, Composer composer, int changed, int defaults) {
        LazyLists.lazyRow((androidx.compose.ui.Modifier) modifier, (androidx.compose.foundation.lazy.LazyListState) state,
                (androidx.compose.foundation.layout.PaddingValues) contentPadding,
                (androidx.compose.foundation.layout.Arrangement.Horizontal) horizontalArrangement,
                (androidx.compose.ui.Alignment.Vertical) verticalAlignment, (androidx.compose.foundation.gestures.FlingBehavior) flingBehavior,
                userScrollEnabled, (androidx.compose.foundation.OverscrollEffect) overscrollEffect, content, composer, changed, defaults);
    }

    /** The served Icons.Filled.AccountCircle (OverlayEditorLambda kind 21: "Sign in"). */
    public static ImageVector getAccountCircleIcon() {
        return new re3(androidx.compose.material.icons.filled.AccountCircleKt.getAccountCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
