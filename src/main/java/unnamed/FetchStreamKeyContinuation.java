package unnamed;

import android.content.SharedPreferences;
import android.view.Choreographer;

import kotlinx.serialization.json.JsonElement;

/**
 * One class serves five behaviours, chosen by variant. Values above 3 act as variant 4.
 */
public final class FetchStreamKeyContinuation extends dc7 implements cw2 {
    public final byte variant;

    public FetchStreamKeyContinuation(int arity, ra1 completion, byte variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object o(Object p1, Object p2) {
        // Each call builds a fresh instance through q, then runs s. Variants 0 and default return
        // s's result; 1 to 3 return unit.
        byte variant = this.variant;
        ra1 continuation = (ra1) p2;
        dv7 unit = dv7.a;
        switch (variant) {
            case 0: {
                cc1 scope = (cc1) p1;
                return ((FetchStreamKeyContinuation) q(continuation, scope)).s(unit);
            }
            case 1: {
                cc1 scope = (cc1) p1;
                ((FetchStreamKeyContinuation) q(continuation, scope)).s(unit);
                return unit;
            }
            case 2: {
                ValueCollector collector = (ValueCollector) p1;
                ((FetchStreamKeyContinuation) q(continuation, collector)).s(unit);
                return unit;
            }
            case 3: {
                ReceiverScope receiver = (ReceiverScope) p1;
                ((FetchStreamKeyContinuation) q(continuation, receiver)).s(unit);
                return unit;
            }
            default: {
                cc1 scope = (cc1) p1;
                return ((FetchStreamKeyContinuation) q(continuation, scope)).s(unit);
            }
        }
    }

    @Override
    public final ra1 q(ra1 completion, Object value) {
        switch (this.variant) {
            case 0:
                return new FetchStreamKeyContinuation(2, completion, (byte) 0);
            case 1:
                return new FetchStreamKeyContinuation(2, completion, (byte) 1);
            case 2:
                return new FetchStreamKeyContinuation(2, completion, (byte) 2);
            case 3:
                return new FetchStreamKeyContinuation(2, completion, (byte) 3);
            default:
                // Any unknown variant is normalised to 4 here.
                return new FetchStreamKeyContinuation(2, completion, (byte) 4);
        }
    }

    @Override
    public final Object s(Object obj) {
        byte variant = this.variant;
        dv7 unit = dv7.a;
        switch (variant) {
            case 0:
                Checks2.throwOnFailure(obj);
                // Choreographer.getInstance needs a thread with a Looper, so this variant must run
                // on one.
                return Choreographer.getInstance();
            case 1:
                Checks2.throwOnFailure(obj);
                ChoreographerHelper.prepare();
                return unit;
            case 2:
                Checks2.throwOnFailure(obj);
                return unit;
            case 3:
                Checks2.throwOnFailure(obj);
                return unit;
            // Fetches the broadcaster's stream key. It needs both a session and a stored token,
            // otherwise it fails with a sign-in message.
            default: {
                Checks2.throwOnFailure(obj);
                h47 stateFlow = TwitchAuth.sessionState;
                TwitchSession session = (TwitchSession) stateFlow.getValue();
                String str = null;
                if (session != null) {
                    SecureStore typedDelegate = TwitchAuth.store;
                    if (typedDelegate == null) {
                        EffectRunner.throwUninitialized("store");
                        throw null;
                    }
                    String bearer = typedDelegate.getString("token");
                    if (bearer != null) {
                        h8 builder = new h8((byte) 18);
                        builder.m0("https://api.twitch.tv/helix/streams/key?broadcaster_id=".concat(session.broadcasterId));
                        builder.S("Authorization", "Bearer ".concat(bearer));
                        builder.S("Client-Id", "YOUR_TWITCH_CLIENT_ID");
                        a66 request = builder.D();
                        d76 response = new HttpCall(TwitchAuth.httpClient, request, false).execute();
                        try {
                            // A 401 clears the whole preferences store, not only the token. It
                            // also resets the session to null and then throws.
                            if (response.d0 == 401) {
                                TwitchAuth twitchAuth = TwitchAuth.INSTANCE;
                                SecureStore store = TwitchAuth.store;
                                if (store != null) {
                                    // Expired sign-in: forget the stored credentials
                                    ((SharedPreferences) store.target).edit().clear().apply();
                                    stateFlow.setValue(null);
                                    throw new IllegalStateException("Your Twitch sign-in expired. Sign in again.");
                                }
                                EffectRunner.throwUninitialized("store");
                                throw null;
                            }
                            qp3 json = JsonDefaults.json;
                            f76 body = response.g0;
                            if (body != null) {
                                str = body.e();
                            }
                            // A missing body is parsed as an empty string.
                            if (str == null) {
                                str = "";
                            }
                            JsonElement data = (JsonElement) Descriptors.asObject(json.d(str)).get("data");
                            JsonElement first;
                            JsonElement streamKey;
                            // Needs a data array whose first object has a stream_key primitive.
                            // Any gap throws, and str then holds the key.
                            if (data == null || (first = (JsonElement) ListUtils.firstOrNull(Descriptors.asArray(data))) == null
                                    || (streamKey = (JsonElement) Descriptors.asObject(first).get("stream_key")) == null
                                    || (str = Descriptors.asPrimitive(streamKey).c()) == null) {
                                throw new IllegalStateException("Twitch didn't return a stream key.");
                            }
                        } catch (Throwable t) {
                            try {
                                throw t;
                            } finally {
                                // The response is closed on the failure path here and by the close
                                // call on success.
                                CloseHelper.closeFinally(response, t);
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
    }
}
