/*
 * Holds up to seven objects plus a kind byte. When run is called, it casts those objects back to
 * the types that kind expects and starts one coroutine task on the stored scope. Kinds 4, 5, 7, 8
 * and 11 each start a different task. Any other kind starts nothing. Every path returns the same
 * dv7.a object. Each constructor either fixes the kind itself (8, 5, 1, 11) or takes it as an
 * argument, and fills the fields in its own order.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One Thunk covering many actions. Each constructor fixes which field holds which object, and run
 * casts by kind, so a constructor's layout and its case must stay in step. The two constructors
 * that take kind serve cases 2, 4, 7 and 9 (kind 2, inviting a co-host, is moved out to
 * CohostInviteAction, and kind 1, the co-host link's Join, to CohostJoinAction; kind 9, the
 * profile's block confirm, to ProfileBlockAction, kind 10, its Follow, to ProfileFollowAction, and
 * kind 6, the overlays' new widget, to AddWidgetAction). Kind 14, a video request's decline, is moved out to
 * DeclineRequestAction. Kinds 12 and 13 (YouTube's broadcast and account) are moved out to
 * YouTubeDestination.kt. Kind 0, the comments sheet's send, is moved out to SubmitAction, and kind 3,
 * the chat message sheet's delete, to DeleteMessageAction.
 */
public final class DeferredAction2 implements Thunk {
    /**
     * Selects the case in run. Each constructor must store objects in the fields that case reads,
     * or its casts fail at run time.
     */
    public final byte kind;
    public final Object scope;
    public final Object state;
    public final Object input;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object callback;

    /**
     * Puts the AppContainer in target and the two untyped arguments in payload and extra. The kind
     * argument picks the case in run that reads them back.
     */
    public DeferredAction2(cc1 scope, AppContainer container, Object payload, Object extra, qt4 state, qt4 input, qt4 callback, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.target = container;
        this.payload = payload;
        this.extra = extra;
        this.state = state;
        this.input = input;
        this.callback = callback;
    }

    /**
     * Fixes kind 8. The cw2 goes in target, the ClipList2 in extra, and the four qt4 values in
     * state, input, payload and callback, which is the order case 8 reads them in.
     */
    public DeferredAction2(cc1 scope, cw2 target, qt4 state, qt4 input, qt4 payload, qt4 callback, ClipList2 extra) {
        this.kind = 8;
        this.scope = scope;
        this.state = state;
        this.input = input;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Fills the same fields as the other kind-taking constructor, but takes state second and
     * leaves callback untyped. That lets callback carry the Context that case 4 casts it to.
     */
    public DeferredAction2(cc1 scope, qt4 state, AppContainer container, Object payload, Object extra, qt4 input, Object callback, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.target = container;
        this.payload = payload;
        this.extra = extra;
        this.input = input;
        this.callback = callback;
    }

    /**
     * Fixes kind 5. input holds the text and payload holds the ComposeModifier, which case 5 reads
     * back as the navigator.
     */
    public DeferredAction2(cc1 scope, String input, ComposeModifier payload, LiveSession extra, AppContainer container, Action callback, qt4 state) {
        this.kind = 5;
        this.scope = scope;
        this.input = input;
        this.payload = payload;
        this.extra = extra;
        this.target = container;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fixes kind 1. Here input holds a ComposeModifier, extra a String and callback a JsonObject.
     * run has no case for kind 1.
     */
    public DeferredAction2(ComposeModifier input, cc1 scope, d47 payload, AppContainer container, String extra, kotlinx.serialization.json.JsonObject callback, qt4 state) {
        this.kind = 1;
        this.input = input;
        this.scope = scope;
        this.payload = payload;
        this.target = container;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fixes kind 11. callback holds a Thunk that case 11 hands to SubmitTask as onDone, and
     * payload holds the text.
     */
    public DeferredAction2(AppContainer container, cc1 scope, Thunk callback, qt4 state, qt4 input, qt4 extra, String payload) {
        this.kind = 11;
        this.scope = scope;
        this.state = state;
        this.target = container;
        this.payload = payload;
        this.input = input;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object run() {
        // Copies every field into a local first, so each case casts from the same set of values.
        byte kind = this.kind;
        dv7 unit = dv7.a;
        Object callback = this.callback;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        Object input = this.input;
        Object scope = this.scope;
        Object state = this.state;
        switch(kind) {
            case 4: {
                cc1 coroutineScope = (cc1)scope;
                qt4 resultState = (qt4)state;
                AppContainer container = (AppContainer)target;
                LiveSession session = (LiveSession)payload;
                String text = (String)extra;
                qt4 otherState = (qt4)input;
                Context context = (Context)callback;
                // resultState is set to null on the calling thread before the task is launched. A
                // value left from an earlier run is therefore gone by the time the task receives
                // resultState.
                resultState.setValue(null);
                // The task takes the states in a different order from the fields: otherState (from
                // input) comes before resultState (from state).
                Launchers.launch(coroutineScope, null, null, new SuspendLambdaTask(container, session, text, otherState, resultState, context, null), 3);
                return unit;
            }
            case 5: {
                cc1 coroutineScope = (cc1)scope;
                String text = (String)input;
                ComposeModifier navigator = (ComposeModifier)payload;
                LiveSession session = (LiveSession)extra;
                AppContainer container = (AppContainer)target;
                Action action = (Action)callback;
                qt4 flagState = (qt4)state;
                Launchers.launch(coroutineScope, null, null, new SuspendLambdaTask(text, navigator, session, container, action, flagState, null), 3);
                return unit;
            }
            case 7: {
                cc1 coroutineScope = (cc1)scope;
                AppContainer container = (AppContainer)target;
                List list = (List)payload;
                InviteCounter counter = (InviteCounter)extra;
                qt4 firstState = (qt4)state;
                qt4 secondState = (qt4)input;
                qt4 thirdState = (qt4)callback;
                // The trailing byte 7 is passed to SuspendLambdaTask as its own selector, matching
                // this case.
                Launchers.launch(coroutineScope, null, null, new SuspendLambdaTask(container, list, counter, firstState, secondState, thirdState, null, (byte) 7), 3);
                return unit;
            }
            case 8: {
                cc1 coroutineScope = (cc1)scope;
                qt4 firstState = (qt4)state;
                qt4 secondState = (qt4)input;
                cw2 onResult = (cw2)target;
                qt4 thirdState = (qt4)payload;
                ClipList2 clipList = (ClipList2)extra;
                qt4 fourthState = (qt4)callback;
                // ClipListTask gets the four states and the result handler, plus the byte 1 as its
                // own selector.
                Launchers.launch(coroutineScope, null, null, new ClipListTask(firstState, secondState, onResult, thirdState, clipList, fourthState, null, (byte) 1), 3);
                return unit;
            }
            case 11: {
                cc1 coroutineScope = (cc1)scope;
                qt4 busyState = (qt4)state;
                AppContainer container = (AppContainer)target;
                String text = (String)payload;
                qt4 firstState = (qt4)input;
                qt4 secondState = (qt4)extra;
                Thunk onDone = (Thunk)callback;
                // busyState comes from state and the two later states from input and extra, in
                // that order.
                Launchers.launch(coroutineScope, null, null, new SubmitTask(busyState, container, text, firstState, secondState, onDone, null), 3);
                return unit;
            }
            // Kind 1, which the JsonObject constructor sets, has no case and ends up here, as does
            // any other unlisted kind. Nothing is launched.
            default: {
                // Kind 14, a video request's decline, is moved out to DeclineRequestAction.
                return unit;
            }
        }
    }
}
