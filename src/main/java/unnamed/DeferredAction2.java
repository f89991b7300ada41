package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One Thunk covering many actions. Each constructor fixes which field holds which object, and run
 * casts by kind, so a constructor's layout and its case must stay in step. The two constructors
 * that take kind serve cases 2, 4, 7 and 9 (kind 2, inviting a co-host, is moved out to
 * CohostInviteAction, and kind 1, the co-host link's Join, to CohostJoinAction). Kind 14 and any unlisted value reach the default
 * branch. Kinds 12 and 13 (YouTube's broadcast and account) are moved out to
 * YouTubeDestination.kt.
 */
public final class DeferredAction2 implements Thunk {
    public final byte kind;
    public final Object scope;
    public final Object state;
    public final Object input;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object callback;

    /**
     * Field layout used by cases 2 and 7.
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

    public DeferredAction2(cc1 scope, qt4 state, AppContainer container, ClipItem payload, ClipList2 extra, Action callback, qt4 input) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
        this.target = container;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.input = input;
    }

    /**
     * Field layout used by cases 4 and 9.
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

    public DeferredAction2(Thunk state, cc1 scope, AppContainer container, LiveSession input, ShareItem payload, Action callback, Context extra) {
        this.kind = 3;
        this.state = state;
        this.scope = scope;
        this.target = container;
        this.input = input;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
    }

    public DeferredAction2(qt4 state, cc1 scope, qt4 input, AppContainer container, String payload, qt4 extra, qt4 callback) {
        this.kind = 14;
        this.state = state;
        this.scope = scope;
        this.input = input;
        this.target = container;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
    }

    public DeferredAction2(ComposeModifier input, cc1 scope, qt4 payload, qt4 state, AppContainer container, UserProfile extra, Action callback) {
        this.kind = 10;
        this.input = input;
        this.scope = scope;
        this.payload = payload;
        this.state = state;
        this.target = container;
        this.extra = extra;
        this.callback = callback;
    }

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

    public DeferredAction2(String type, AppContainer container, List payload, qt4 state, qt4 input, qt4 extra, qt4 callback) {
        this.kind = 6;
        this.scope = type;
        this.target = container;
        this.payload = payload;
        this.state = state;
        this.input = input;
        this.extra = extra;
        this.callback = callback;
    }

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
            case 0: {
                cc1 coroutineScope = (cc1)scope;
                qt4 textState = (qt4)state;
                AppContainer container = (AppContainer)target;
                ClipItem clipItem = (ClipItem)payload;
                ClipList2 clipList = (ClipList2)extra;
                Action action = (Action)callback;
                qt4 otherState = (qt4)input;
                // The text is read from the state at run time, not at construction.
                String text = w67.J0((String)textState.getValue()).toString();
                Launchers.launch(coroutineScope, null, null, new CoroutineAction(container, clipItem, text, clipList, action, textState, otherState, null), 3);
                return unit;
            }
            case 3: {
                Thunk before = (Thunk)state;
                cc1 coroutineScope = (cc1)scope;
                AppContainer container = (AppContainer)target;
                LiveSession session = (LiveSession)input;
                ShareItem shareItem = (ShareItem)payload;
                Action action = (Action)callback;
                Context context = (Context)extra;
                // before runs synchronously, so its effects happen before the coroutine is
                // launched.
                before.run();
                Launchers.launch(coroutineScope, null, null, new BackgroundAction(container, session, shareItem, action, context, null, (byte) 7), 3);
                return unit;
            }
            case 4: {
                cc1 coroutineScope = (cc1)scope;
                qt4 resultState = (qt4)state;
                AppContainer container = (AppContainer)target;
                LiveSession session = (LiveSession)payload;
                String text = (String)extra;
                qt4 otherState = (qt4)input;
                Context context = (Context)callback;
                // The old result is cleared before the new task starts.
                resultState.setValue(null);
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
            case 6: {
                String type = (String)scope;
                AppContainer container = (AppContainer)target;
                List overlays = (List)payload;
                qt4 dialogState = (qt4)state;
                qt4 overlaysState = (qt4)input;
                qt4 pickerState = (qt4)extra;
                qt4 selectedState = (qt4)callback;
                // The dialog closes first, then the new config is added to the list and selected.
                Boolean hidden = Boolean.FALSE;
                dialogState.setValue(hidden);
                // The id uses the current milliseconds mod 100000, so ids of one type repeat every
                // 100000 ms. For example, "badge" at 1234567 ms gives "badge_34567".
                String id = type + "_" + System.currentTimeMillis() % 100000L;
                // Only lower_third sits at bottom_left; every other type goes to top_right.
                String position = ApiRoutes.equalsNullSafe(type, "lower_third") ? "bottom_left" : "top_right";
                boolean lowerThird = ApiRoutes.equalsNullSafe(type, "lower_third");
                String text = "";
                if(lowerThird) {
                    // lower_third shows the signed-in user's display name, or empty when there is
                    // no user or no name.
                    InviteInfo user = (InviteInfo)container.repositories.auth.user.getValue();
                    String name;
                    if(user != null) {
                        name = user.displayName;
                    }
                    else {
                        name = null;
                    }
                    if(name != null) {
                        text = name;
                    }
                    text = w67.H0(40, text);
                }
                else if(ApiRoutes.equalsNullSafe(type, "badge")) {
                    text = "Live";
                }
                // Only the two count types get a platform string. All others get null.
                String platform = ApiRoutes.equalsNullSafe(type, "subscriber_count") ? "youtube"
                        : ApiRoutes.equalsNullSafe(type, "follower_count") ? "everycord" : null;
                // A goal of 1000 applies only to sparks_goal.
                Integer goal = ApiRoutes.equalsNullSafe(type, "sparks_goal") ? Integer.valueOf(1000) : null;
                OverlayConfig config = new OverlayConfig(id, type, position, "brand", true, text, "", platform, goal);
                overlaysState.setValue(zy0.L0(overlays, config));
                pickerState.setValue(hidden);
                selectedState.setValue(config);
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
                Launchers.launch(coroutineScope, null, null, new ClipListTask(firstState, secondState, onResult, thirdState, clipList, fourthState, null, (byte) 1), 3);
                return unit;
            }
            case 9: {
                cc1 coroutineScope = (cc1)scope;
                qt4 visibleState = (qt4)state;
                AppContainer container = (AppContainer)target;
                UserProfile profile = (UserProfile)payload;
                ComposeModifier navigator = (ComposeModifier)extra;
                qt4 firstState = (qt4)input;
                qt4 secondState = (qt4)callback;
                visibleState.setValue(Boolean.FALSE);
                Launchers.launch(coroutineScope, null, null, new BackgroundAction(container, profile, navigator, firstState, secondState, null, (byte) 9), 3);
                return unit;
            }
            case 10: {
                ComposeModifier navigator = (ComposeModifier)input;
                cc1 coroutineScope = (cc1)scope;
                d47 userValue = (d47)payload;
                qt4 busyState = (qt4)state;
                AppContainer container = (AppContainer)target;
                UserProfile profile = (UserProfile)extra;
                Action action = (Action)callback;
                // Without a user this navigates to signin. While busy, no second task is launched,
                // so repeated triggers are ignored.
                if(((InviteInfo)userValue.getValue()) == null) {
                    ComposeModifier.navigate(navigator, "signin");
                }
                else if(!((Boolean)busyState.getValue())) {
                    Launchers.launch(coroutineScope, null, null, new UserActionTask(busyState, container, profile, action, null), 3);
                }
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
                Launchers.launch(coroutineScope, null, null, new SubmitTask(busyState, container, text, firstState, secondState, onDone, null), 3);
                return unit;
            }
            default: {
                qt4 visibleState = (qt4)state;
                cc1 coroutineScope = (cc1)scope;
                qt4 firstState = (qt4)input;
                AppContainer container = (AppContainer)target;
                String id = (String)payload;
                qt4 secondState = (qt4)extra;
                qt4 thirdState = (qt4)callback;
                // Hides first, then submits "decline" with a one-entry JSON object built from
                // "reason" and "other".
                visibleState.setValue(Boolean.FALSE);
                LinkedHashMap map = new LinkedHashMap<>();
                kotlinx.serialization.json.JsonElement previous = (kotlinx.serialization.json.JsonElement)JsonMaps.putPrimitive("other", map, "reason");
                VideoRequestKt.submitRequest(coroutineScope, firstState, container, id, secondState, thirdState, "decline", new kotlinx.serialization.json.JsonObject(map));
                return unit;
            }
        }
    }
}
