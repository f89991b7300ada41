package unnamed;

import androidx.compose.runtime.State;

/**
 * The root's onboarding effect (kind 1 of the first commit's MediaExportTask, moved out): once the
 * signed-in account asks to be taken through onboarding, it opens "onboarding". primary is the
 * current route, secondary the signed-in account's state and tertiary the navigator.
 */
public final class OnboardingRedirect {
    private OnboardingRedirect() {
    }

    public static void run(Object primary, State secondary, ComposeModifier tertiary) {
        State mutableState3 = secondary;
        InviteInfo inviteInfo3 = (InviteInfo) mutableState3.getValue();
        // The check on the current route stops a screen that is already on onboarding from
        // navigating there again.
        if (inviteInfo3 != null && inviteInfo3.signedIn && !ApiRoutes.equalsNullSafe((String) primary, "onboarding")) {
            ComposeModifier.navigate$default((ComposeModifier) tertiary, "onboarding");
        }
    }
}
