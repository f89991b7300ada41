/*
 * Suspend-style continuation in which o builds a fresh instance through q and immediately runs
 * that instance's body s. s first passes its input to Checks2.throwOnFailure, then does the
 * variant's work. That work is one of: returning the calling thread's Choreographer, calling
 * ChoreographerHelper.prepare, doing nothing, or returning TwitchStreamKey.fetch(). q copies the
 * variant into each new instance, so every copy repeats the same behaviour.
 */
package unnamed;

import android.view.Choreographer;

/**
 * One class serves four behaviours, chosen by variant (variant 2 is moved out as StopScrollBlock).
 * Values other than 0, 1 and 3 act as variant 4.
 */
public final class FetchStreamKeyContinuation extends dc7 implements cw2 {
    public final byte variant;

    /**
     * arity is handed to dc7; q always passes 2.
     */
    public FetchStreamKeyContinuation(int arity, ra1 completion, byte variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object o(Object p1, Object p2) {
        // Each call builds a fresh instance through q, then runs s. Variants 0 and default return
        // s's result; 1 and 3 return unit.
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
            case 3: {
                // Variant 3 expects a ReceiverScope as the first argument rather than a cc1; any
                // other type fails the cast.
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
            case 3:
                return new FetchStreamKeyContinuation(2, completion, (byte) 3);
            default:
                // An unknown variant such as 7 becomes 4 here, so new instances carry 4 rather
                // than the original byte.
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
                // Choreographer.getInstance is tied to the calling thread's Looper, so this branch
                // must run on a thread that has one.
                return Choreographer.getInstance();
            case 1:
                Checks2.throwOnFailure(obj);
                ChoreographerHelper.prepare();
                return unit;
            case 3:
                Checks2.throwOnFailure(obj);
                return unit;
            // Fetches the broadcaster's stream key (moved to TwitchStreamKey).
            default: {
                Checks2.throwOnFailure(obj);
                return TwitchStreamKey.fetch();
            }
        }
    }
}
