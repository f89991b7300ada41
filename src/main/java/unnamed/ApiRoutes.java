package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class ApiRoutes {
    /** The served RectangleShape, background's default shape, under the copy's names for it. */
    public static final ShapeSpec DEFAULT_SHAPE = CommonUtils.RectangleShape;
    public static final ShapeSpec defaultShape = CommonUtils.RectangleShape;

    private ApiRoutes() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The copy's rememberCoroutineScope here: EffectRunner.rememberScope's remembered scope. */
    public static Object rememberScope(Composer composer) {
        return EffectRunner.rememberScope(composer);
    }

    /** Kotlin's compareValues: nulls first, else the values' own order. */
    public static int compareNullable(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * Joins the giveaway from the place one lives (POST /v1/giveaways/{id}/entries), with the join
     * form's boxes as bits (1 the age confirmed, 2 the Official Rules accepted), and answers the
     * giveaway with one's entries. SerializedContinuation is its frame: it keeps the client and the
     * reply's serializer over the request and re-enters with nulls when the request resumes it.
     */
    public static Object joinGiveaway(ApiClient api, Giveaway giveaway, GiveawaySubdivision place, int boxes, ra1 continuation) {
        SerializedContinuation frame;
        if (continuation instanceof SerializedContinuation && (((SerializedContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SerializedContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SerializedContinuation(continuation);
        }
        Object reply;
        switch (frame.label) {
            case 0:
                frame.store = api;
                frame.serializer = Giveaway.Companion.serializer();
                frame.label = 1;
                java.util.Map<String, kotlinx.serialization.json.JsonElement> body = new java.util.LinkedHashMap<>();
                body.put("subdivision", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(place.code));
                body.put("ageConfirmed", kotlinx.serialization.json.JsonElementKt.JsonPrimitive((boxes & 1) != 0));
                body.put("rulesAccepted", kotlinx.serialization.json.JsonElementKt.JsonPrimitive((boxes & 2) != 0));
                SerializedContinuation resumed = frame;
                reply = api.request("POST", "/v1/giveaways/" + ApiClient.Companion.encodePathSegment(giveaway.giveawayId) + "/entries",
                        new kotlinx.serialization.json.JsonObject(body), RequestPolicy.REQUIRED, new kotlin.coroutines.Continuation<Object>() {
                            @Override
                            public kotlin.coroutines.CoroutineContext getContext() {
                                return resumed.coroutineContext();
                            }

                            @Override
                            public void resumeWith(Object outcome) {
                                resumed.resume(outcome instanceof kotlin.Result.Failure ? new m76(((kotlin.Result.Failure) outcome).exception) : outcome);
                            }
                        });
                if (reply == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return reply;
                }
                break;
            case 1:
                if (frame.result instanceof m76) {
                    kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(((m76) frame.result).exception));
                }
                reply = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ApiClient.Companion.decodeJson((String) reply, frame.serializer);
    }

    /** The failure of a lateinit property read before it is set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's minOf of two comparables (the first when they are equal). */
    public static Comparable minOf(Comparable first, Comparable second) {
        return ComparisonsKt.minOf(first, second);
    }

    /** The Twitch destination's outlined button content: "Sign out of Twitch" (SparksPanelRenderer's default kind). */
    public static final Object SECONDARY_BUTTON_CONTENT = new SparksPanelRenderer((byte) 29);

    /**
     * The account's Sparks as SparksMeState holds them (GET /v1/sparks/me), made with the caller as
     * the continuation: the value, or COROUTINE_SUSPENDED and then the caller resumed with it (the
     * Send Sparks panel's load, SparksAccountLoad).
     */
    public static Object fetchPayload(ApiClient apiClient, dc7 caller) {
        return SuspendCallsKt.fetchSparksMeState(apiClient, caller);
    }
}
