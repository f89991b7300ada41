package unnamed;

import kotlin.Unit;

/**
 * A past stream's "Make a clip" (moved out of ActionRunner2 kind 22): a signed-out viewer goes to
 * sign-in, a signed-in one to the quick clip of the stream.
 */
public final class QuickClipAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public QuickClipAction(ComposeModifier navigator, LiveSession clip, ObservableValue user) {
        this.first = navigator;
        this.second = clip;
        this.third = user;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComposeModifier navigator = (ComposeModifier) first;
        LiveSession clip = (LiveSession) second;
        // A null value sends the user to sign-in instead.
        if (((ObservableValue) third).getValue() == null) {
            ComposeModifier.navigateTo(navigator, "signin");
        } else {
            Constants.navigateWithId("quickClip/", clip.id, navigator);
        }
        return unit;
    }
}
