/*
 * Zero-argument action that performs one navigation chosen by the byte it was built with: it
 * either calls navigateBack on the stored navigator or navigates it to a named route, and returns
 * Unit.INSTANCE in every case.
 */
package unnamed;

import kotlin.Unit;

public final class NavigateAction implements Thunk {
    public final ComposeModifier navigator;
    /**
     * Picks the branch in invoke; any value not listed there, negative bytes included, falls to
     * the default branch.
     */
    public final byte actionId;

    public NavigateAction(ComposeModifier navigator, byte actionId) {
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        byte b = this.actionId;
        Unit unit = Unit.INSTANCE;
        ComposeModifier obj = this.navigator;
        // Ids 1 to 15, 17, 18 and 28 navigate to a route, while 0, 16, 19 to 27 and every unlisted
        // id go back; for example actionId 8 opens "dropsCreator" and 9 opens "activity".
        switch (b) {
            case 0:
                obj.navigateBack();
                return unit;
            case 1:
                ComposeModifier.navigate(obj, "sparks");
                return unit;
            case 2:
                ComposeModifier.navigate(obj, "myPastStreams");
                return unit;
            case 3:
                ComposeModifier.navigate(obj, "videoRequests");
                return unit;
            case 4:
                ComposeModifier.navigate(obj, "overlays");
                return unit;
            case 5:
                // Ids 5 and 17 both open "giveaway", so changing that route means editing both
                // cases.
                ComposeModifier.navigate(obj, "giveaway");
                return unit;
            case 6:
                ComposeModifier.navigate(obj, "invites");
                return unit;
            case 7:
                ComposeModifier.navigate(obj, "drops");
                return unit;
            case 8:
                ComposeModifier.navigate(obj, "dropsCreator");
                return unit;
            case 9:
                ComposeModifier.navigate(obj, "activity");
                return unit;
            case 10:
                ComposeModifier.navigate(obj, "editProfile");
                return unit;
            case 11:
                ComposeModifier.navigate(obj, "blocked");
                return unit;
            case 12:
                ComposeModifier.navigate(obj, "devices");
                return unit;
            case 13:
                ComposeModifier.navigate(obj, "twitch");
                return unit;
            case 14:
                ComposeModifier.navigate(obj, "signin");
                return unit;
            case 15:
                ComposeModifier.navigate(obj, "whatsFree");
                return unit;
            case 16:
                obj.navigateBack();
                return unit;
            case 17:
                ComposeModifier.navigate(obj, "giveaway");
                return unit;
            case 18:
                ComposeModifier.navigate(obj, "addDestination");
                return unit;
            case 19:
                obj.navigateBack();
                return unit;
            case 20:
                obj.navigateBack();
                return unit;
            case 21:
                obj.navigateBack();
                return unit;
            case 22:
                obj.navigateBack();
                return unit;
            case 23:
                obj.navigateBack();
                return unit;
            case 24:
                obj.navigateBack();
                return unit;
            case 25:
                obj.navigateBack();
                return unit;
            case 26:
                obj.navigateBack();
                return unit;
            case 27:
                obj.navigateBack();
                return unit;
            case 28:
                // Highest listed id; 29 and above take the default branch.
                ComposeModifier.navigate(obj, "dropsCreatorNew");
                return unit;
            // Unknown ids go back instead of throwing, matching ids 0, 16 and 19 to 27.
            default:
                obj.navigateBack();
                return unit;
        }
    }
}
