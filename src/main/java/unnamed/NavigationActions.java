/*
 * Click handler that reads one MutableState and navigates with a ComposeModifier, with the mode
 * byte choosing among seven behaviours. Modes 0, 5 and the default send a user without InviteInfo
 * to signin. Otherwise mode 0 goes to support, mode 5 to activity, and the default to that user's
 * page. Modes 1 to 3 clear state or go back, and mode 4 opens the page of the stored UserProfile.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class NavigationActions implements Thunk {
    public final byte mode;
    public final ComposeModifier navigator;
    public final MutableState state;

    public NavigationActions(ComposeModifier navController, MutableState userState, byte mode) {
        this.mode = mode;
        this.navigator = navController;
        this.state = userState;
    }

    /**
     * This constructor always yields mode 2, which sets the state to false and then goes back.
     */
    public NavigationActions(MutableState viewerState, ComposeModifier navController) {
        this.mode = 2;
        this.state = viewerState;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unitObj = Unit.INSTANCE;
        MutableState stateObj = this.state;
        ComposeModifier controller = this.navigator;
        switch (mode) {
            case 0:
                // The state must hold an InviteInfo or null here; any other value throws
                // ClassCastException.
                if ((InviteInfo) stateObj.getValue() == null) {
                    ComposeModifier.navigateTo(controller, "signin");
                } else {
                    ComposeModifier.navigateTo(controller, "support");
                }
                return unitObj;
            case 1:
                // A non-null string is cleared instead of navigating, so with a value set it takes
                // two invocations to go back.
                if (((String) stateObj.getValue()) != null) {
                    stateObj.setValue(null);
                } else {
                    controller.goBack();
                }
                return unitObj;
            case 2:
                stateObj.setValue(Boolean.FALSE);
                controller.goBack();
                return unitObj;
            case 3:
                // Unlike mode 1, a non-null value leaves both the state and the navigation
                // untouched.
                if (((String) stateObj.getValue()) == null) {
                    controller.goBack();
                }
                return unitObj;
            case 4:
                // Mode 4 requires the state to hold a UserProfile; its id is appended to user/ to
                // form the route.
                UserProfile userObj = (UserProfile) stateObj.getValue();
                NavigationHelper.navigateToPath("user/", userObj.id, controller);
                return unitObj;
            case 5:
                if ((InviteInfo) stateObj.getValue() == null) {
                    ComposeModifier.navigateTo(controller, "signin");
                } else {
                    ComposeModifier.navigateTo(controller, "activity");
                }
                return unitObj;
            default:
                InviteInfo infoObj = (InviteInfo) stateObj.getValue();
                if (infoObj == null) {
                    ComposeModifier.navigateTo(controller, "signin");
                } else {
                    NavigationHelper.navigateToPath("user/", infoObj.id, controller);
                }
                return unitObj;
        }
    }
}
