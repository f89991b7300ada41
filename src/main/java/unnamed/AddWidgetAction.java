package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * The overlays screen's "Add widget" choice of a type (kind 6 of the first commit's
 * DeferredAction2, moved out; the rest of that file stays out): closes the choice, adds a new
 * widget of that type with its defaults to the list and selects it for the editor.
 */
public final class AddWidgetAction implements Thunk {
    public final Object scope;
    public final Object target;
    public final Object payload;
    public final Object state;
    public final Object input;
    public final Object extra;
    public final Object callback;

    public AddWidgetAction(String type, AppContainer container, List payload, MutableState state, MutableState input, MutableState extra, MutableState callback) {
        this.scope = type;
        this.target = container;
        this.payload = payload;
        this.state = state;
        this.input = input;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        String type = (String)scope;
        AppContainer container = (AppContainer)target;
        List overlays = (List)payload;
        MutableState dialogState = (MutableState)state;
        MutableState overlaysState = (MutableState)input;
        MutableState pickerState = (MutableState)extra;
        MutableState selectedState = (MutableState)callback;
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
            InviteInfo user = container.getSession().getCurrentUser().getValue();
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
        OverlayWidget config = new OverlayWidget(id, type, position, "brand", true, text, "", platform, goal);
        overlaysState.setValue(zy0.L0(overlays, config));
        pickerState.setValue(hidden);
        selectedState.setValue(config);
        return kotlin.Unit.INSTANCE;
    }
}
