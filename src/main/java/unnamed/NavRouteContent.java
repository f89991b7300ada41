package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

/**
 * The content of most routes of the app's graph (AppNavGraph), chosen by routeIndex: its
 * animated-content scope, back-stack entry, the Java UI's Composer and the changed flags, as b41
 * hands them on.
 *
 * Kind 0 ("capture") composes CaptureScreen, kind 1 ("search") SearchScreen, kind 3
 * ("editProfile") the edit-profile screen, kinds 4 ("people/{list}/{id}") and 5 ("blocked")
 * PeopleScreen and BlockedScreen, kind 6 ("devices") DevicesScreen, kind 10 ("settings")
 * SettingsScreen, kind 17 ("myPastStreams") PastStreamsScreen, kind 19 ("support")
 * SupportConversationScreen, kinds 21 to 23 the co-host screens (CohostScreens.kt) and kinds 25 to 28 the video
 * request screens of JsonFields.kt. No other route of this class has its screen in the build yet, so
 * those kinds compose nothing for now: the route is still registered and can be navigated to, and
 * it shows an empty screen. Each case names the screen that takes its place when it joins, where
 * the first commit holds it.
 */
public final class NavRouteContent implements RouteContent {
    public final byte routeIndex;
    public final ComposeModifier composeView;

    public NavRouteContent(ComposeModifier composeModifier, byte by) {
        this.routeIndex = by;
        this.composeView = composeModifier;
    }

    @Override
    public final Object dispatch(Object object, Object object2, Object object3, Object object4) {
        byte routeIndex = this.routeIndex;
        AnimatedContentScope scope = (AnimatedContentScope) object;
        NavBackStackEntry entry = (NavBackStackEntry) object2;
        scope.getClass();
        entry.getClass();
        // A case that calls no screen composes nothing for now (its screen is not in the build yet).
        switch (routeIndex) {
            case 0:
                // "capture": CaptureScreen, assembled from the first commit's pieces.
                CaptureScreenKt.CaptureScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 1:
                // "search": SearchScreen, written from its pieces (ChannelPageRenderer lists its
                // results, AppHelpers2 made its requests).
                SearchScreenKt.SearchScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 2:
                // "activity": ActivityScreen(navigator), moved out of FetchHelper.kt.
                ActivityScreenKt.ActivityScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 3:
                // "editProfile": AppHelpers.EditProfileScreen, written from the first commit's
                // pieces; its restart lambda is ComposableLambdaWrapper 9 and 10.
                AppHelpers.EditProfileScreen(this.composeView, (Composer) object3, 0);
                return Unit.INSTANCE;
            case 4:
                // "people/{list}/{id}": no screen in the first commit; PeopleScreen is written.
                SocialScreensKt.PeopleScreen(this.composeView, argument(entry, "list"), argument(entry, "id"), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 5:
                // "blocked": no screen in the first commit; BlockedScreen is written.
                SocialScreensKt.BlockedScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 6:
                // "devices": DevicesScreen, moved out of FetchHelper.kt (restart lambda
                // ComposableLambdaWrapper 7 as AppUiUtil.DevicesScreen).
                DevicesScreenKt.DevicesScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 7:
                // "library": no screen in the first commit; LibraryScreen, written from CaptureLambda's
                // list (kind 8, moved to RecordingsLoader).
                LibraryScreenKt.LibraryScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 8:
                // "editor/{name}": no screen in the first commit (VideoEditorViewModel is its state);
                // EditorScreen, written from the editor's pieces.
                EditorScreenKt.EditorScreen(this.composeView, String.valueOf(entry.getArguments().getString("name")), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 9:
                // "recording/{name}": no screen in the first commit; RecordingScreen, written from
                // the recording's actions (FileShareAction, the recording_titles prefs).
                RecordingScreenKt.RecordingScreen(this.composeView, String.valueOf(entry.getArguments().getString("name")), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 10:
                // "settings": SettingsScreen, written from its rows (StreamSettingsSection,
                // ContentLambda kind 1, ComposeSwitchLambda's support row).
                SettingsScreenKt.SettingsScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 11:
                // "addDestination": AppHelpers.AddStreamSection; only its restart lambda
                // (ComposableLambdaWrapper 3) is in the first commit; written in AddDestinationScreen.kt.
                AppHelpers.AddStreamSection(this.composeView, (Composer) object3, 0);
                return Unit.INSTANCE;
            case 12:
                // "sparks": no screen in the first commit; SparksHomeScreen is written from the
                // balance that the Sparks pieces read (GET /v1/sparks/me) and the way to "getSparks".
                SparksHomeScreenKt.SparksHomeScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 13:
                // "sparksSetup": no screen in the first commit; SparksSetupScreen is written from
                // LiveFeatureContent kind 4's terms.
                EarningsScreenKt.SparksSetupScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 14:
                // "sparksHistory": no screen in the first commit.
                return Unit.INSTANCE;
            case 15:
                // "getSparks?need={need}&purpose={purpose}": SparksScreen(navigator,
                // requiredSparks, purpose), moved out of FetchHelper.kt, with the arguments need and purpose.
                SparksScreenKt.SparksScreen(this.composeView, entry.getArguments().getInt("need"),
                        entry.getArguments().getString("purpose"), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 16:
                // "earnings": no screen in the first commit; EarningsScreen is written from
                // PayoutContentLambda's summary and payout button.
                EarningsScreenKt.EarningsScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 17:
                // "myPastStreams": EffectRunner.PastStreamsScreen; only its restart lambda
                // (ComposableLambdaWrapper 21) is in the first commit; PastStreamsScreen is written.
                PastStreamScreensKt.PastStreamsScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 18:
                // "quickClip/{id}": no screen in the first commit; QuickClipScreen, written from
                // ShareClipPanel and SubmitDropAction.
                QuickClipScreenKt.QuickClipScreen(this.composeView, String.valueOf(entry.getArguments().getString("id")), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 19:
                // "support": SupportConversationScreen (AppUtils.SupportConversationScreen in the
                // restart lambda, ComposableLambdaWrapper's default).
                SupportConversationScreenKt.SupportConversationScreen(((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 20:
                // "social": no screen in the first commit; SocialScreen is written.
                SocialScreensKt.SocialScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 21:
                // "cohost/{id}": no screen in the first commit; written in CohostScreens.kt.
                CohostScreensKt.CohostScreen(this.composeView, argument(entry, "id"), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 22:
                // "cohostManage/{id}": no screen in the first commit; written in CohostScreens.kt.
                CohostScreensKt.CohostManageScreen(this.composeView, argument(entry, "id"), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 23:
                // "cohostLink/{token}": no screen in the first commit; written in CohostScreens.kt.
                CohostScreensKt.CohostLinkScreen(this.composeView, argument(entry, "token"), ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 24:
                // "overlays": OverlayScreenKt.StreamOverlays(navigator, composer, changed), Java UI;
                // written in OverlaysScreen.kt.
                OverlaysScreenKt.OverlaysScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 25:
                // "videoRequests": VideoRequestsScreen(navigator) in JsonFields.kt.
                JsonFields.VideoRequestsScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 26:
                // "videoRequest/{id}": VideoRequestScreen(id, navigator) in JsonFields.kt.
                JsonFields.VideoRequestScreen(entry.getArguments().getString("id"), this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 27:
                // "requestVideo/{userId}": RequestVideoScreen(userId, navigator) in JsonFields.kt.
                JsonFields.RequestVideoScreen(entry.getArguments().getString("userId"), this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            case 28:
                // "videoRequestSettings": VideoRequestSettingsScreen(navigator) in JsonFields.kt.
                JsonFields.VideoRequestSettingsScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
            default:
                // "giveaway" (29): no screen in the first commit (GiveawayPanelLambda, despite its
                // name, is co-hosting's); GiveawayScreen in GiveawayScreen.kt.
                GiveawayScreens.GiveawayScreen(this.composeView, ((Composer) object3).served, 0);
                return Unit.INSTANCE;
        }
    }

    /** The route's argument of that name, or "" without one. */
    private static String argument(NavBackStackEntry entry, String name) {
        android.os.Bundle arguments = entry.getArguments();
        String value = arguments != null ? arguments.getString(name) : null;
        return value != null ? value : "";
    }
}
