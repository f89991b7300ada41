package unnamed;

import kotlin.Unit;

/**
 * The profile's "Message" (moved out of ActionRunner2 kind 25): a signed-out viewer goes to
 * sign-in, a signed-in one to the video request for the profile's user.
 */
public final class RequestVideoAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public RequestVideoAction(ComposeModifier navigator, UserProfile profile, ObservableValue user) {
        this.first = navigator;
        this.second = profile;
        this.third = user;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComposeModifier navigator = (ComposeModifier) first;
        UserProfile profile = (UserProfile) second;
        if (((ObservableValue) third).getValue() == null) {
            ComposeModifier.navigateTo(navigator, "signin");
        } else {
            Constants.navigateWithId("requestVideo/", profile.id, navigator);
        }
        return unit;
    }
}
