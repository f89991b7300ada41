/*
 * Builds the app's route table. Each time invoke runs on a NavGraphBuilder, it makes one content
 * object per route from the navigator and a selector byte, then passes four things to
 * CoroutineUtils.t: the builder, the route pattern, an optional argument list, and that content
 * wrapped in a b41 with a fixed integer. There are fifty routes: thirty use NavRouteContent,
 * nineteen use ActionHandler, and one, "twitch", uses NavRouteStateContent. AppRoot keeps one
 * instance per navigator and hands it to its NavHost as the builder, with "capture" as the start,
 * so every route that AppRoot and its screens navigate to must appear here. Each run makes new
 * content objects, and only the two fields carry over between runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's navigation graph, the builder the NavHost runs (moved out of SwitchLambda, where it
 * was kind 4). first is the navigator, second the state that only the "twitch" route's content
 * receives.
 */
public final class AppNavGraph implements Function1<NavGraphBuilder, Unit> {
    /**
     * Cast to ComposeModifier on each invoke and handed to every content object, so all fifty
     * routes share the one navigator.
     */
    public final Object first;
    /**
     * Cast to MutableState on each invoke; only the twitch route's NavRouteStateContent gets it,
     * and AppRoot supplies its twitchSignIn here.
     */
    public final Object second;

    /**
     * Stores both references unchecked; a wrong type only shows up as a ClassCastException when
     * invoke first runs.
     */
    public AppNavGraph(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit once all fifty calls are made; an exception from any one call stops the routes
     * after it from being passed.
     */
    @Override
    public final Unit invoke(final NavGraphBuilder anything) {
        final ComposeModifier composeModifier = (ComposeModifier)this.first;
        final MutableState mutableState3 = (MutableState)this.second;
        final NavGraphBuilder graphStateAndToolbar = anything;
        // Dereferences the builder so that a null argument throws NullPointerException before any
        // content object is made.
        graphStateAndToolbar.getClass();
        // Each route must keep a distinct selector byte within its content class
        // (NavRouteContent or ActionHandler), or two routes would show the same screen.
        // Placeholders in braces name path arguments.
        final NavRouteContent routeContent = new NavRouteContent(composeModifier, (byte)0);
        // AppRoot names this route as the NavHost's startDestination and as its first bottom bar
        // item, so its pattern must stay exactly "capture".
        CoroutineUtils.t(graphStateAndToolbar, "capture", null, new b41(1643431263, true, routeContent), 254);
        // Byte 11 sits out of numeric order here; the selectors go by value, not by position in
        // this list.
        final NavRouteContent routeContent2 = new NavRouteContent(composeModifier, (byte)11);
        CoroutineUtils.t(graphStateAndToolbar, "addDestination", null, new b41(573690070, true, routeContent2), 254);
        final NavRouteContent routeContent3 = new NavRouteContent(composeModifier, (byte)20);
        // Also a bottom bar item, and AppRoot's TOP_LEVEL matches the current route against it by
        // string equality, so both spellings must agree.
        CoroutineUtils.t(graphStateAndToolbar, "social", null, new b41(2064258775, true, routeContent3), 254);
        final ActionHandler actionHandler2 = new ActionHandler(composeModifier, (byte)0);
        // ActionHandler takes 0, 10 and 14 to 18 in this block, and 1 to 9 and 11 to 13 further
        // down, so each byte from 0 to 18 appears once; a new ActionHandler route needs 19 or
        // above.
        CoroutineUtils.t(graphStateAndToolbar, "live/{id}", null, new b41(-740139816, true, actionHandler2), 254);
        // Byte 10 is also what NavRouteContent uses for "settings"; there is no clash, since the
        // distinct-byte rule holds only within each content class.
        final ActionHandler actionHandler3 = new ActionHandler(composeModifier, (byte)10);
        CoroutineUtils.t(graphStateAndToolbar, "clip/{id}", null, new b41(750428889, true, actionHandler3), 254);
        final ActionHandler actionHandler4 = new ActionHandler(composeModifier, (byte)14);
        // The "clips" bottom bar item opens this route, so this pattern must match AppRoot's
        // TOP_LEVEL entry.
        CoroutineUtils.t(graphStateAndToolbar, "clips", null, new b41(-2053969702, true, actionHandler4), 254);
        final ActionHandler actionHandler5 = new ActionHandler(composeModifier, (byte)15);
        CoroutineUtils.t(graphStateAndToolbar, "past/{id}", null, new b41(-563400997, true, actionHandler5), 254);
        final ActionHandler actionHandler6 = new ActionHandler(composeModifier, (byte)16);
        CoroutineUtils.t(graphStateAndToolbar, "pastStreamsAll", null, new b41(927167708, true, actionHandler6), 254);
        final ActionHandler actionHandler7 = new ActionHandler(composeModifier, (byte)17);
        CoroutineUtils.t(graphStateAndToolbar, "suggested", null, new b41(-1877230883, true, actionHandler7), 254);
        final ActionHandler actionHandler8 = new ActionHandler(composeModifier, (byte)18);
        CoroutineUtils.t(graphStateAndToolbar, "user/{id}", null, new b41(-386662178, true, actionHandler8), 254);
        final NavRouteContent routeContent4 = new NavRouteContent(composeModifier, (byte)1);
        CoroutineUtils.t(graphStateAndToolbar, "search", null, new b41(1608853706, true, routeContent4), 254);
        final NavRouteContent routeContent5 = new NavRouteContent(composeModifier, (byte)2);
        CoroutineUtils.t(graphStateAndToolbar, "activity", null, new b41(-1195544885, true, routeContent5), 254);
        final NavRouteContent routeContent6 = new NavRouteContent(composeModifier, (byte)3);
        CoroutineUtils.t(graphStateAndToolbar, "editProfile", null, new b41(295023820, true, routeContent6), 254);
        final NavRouteContent routeContent7 = new NavRouteContent(composeModifier, (byte)4);
        // This route has two path placeholders but no argument list, so null is passed as with the
        // other plain routes.
        CoroutineUtils.t(graphStateAndToolbar, "people/{list}/{id}", null, new b41(1785592525, true, routeContent7), 254);
        final NavRouteContent routeContent8 = new NavRouteContent(composeModifier, (byte)5);
        CoroutineUtils.t(graphStateAndToolbar, "blocked", null, new b41(-1018806066, true, routeContent8), 254);
        final NavRouteContent routeContent9 = new NavRouteContent(composeModifier, (byte)6);
        CoroutineUtils.t(graphStateAndToolbar, "devices", null, new b41(471762639, true, routeContent9), 254);
        final NavRouteContent routeContent10 = new NavRouteContent(composeModifier, (byte)7);
        // AppRoot's "Recordings" bottom bar item opens this route by the name "library".
        CoroutineUtils.t(graphStateAndToolbar, "library", null, new b41(1962331344, true, routeContent10), 254);
        final NavRouteContent routeContent11 = new NavRouteContent(composeModifier, (byte)8);
        CoroutineUtils.t(graphStateAndToolbar, "editor/{name}", null, new b41(-842067247, true, routeContent11), 254);
        final NavRouteContent routeContent12 = new NavRouteContent(composeModifier, (byte)9);
        CoroutineUtils.t(graphStateAndToolbar, "recording/{name}", null, new b41(648501458, true, routeContent12), 254);
        final NavRouteContent routeContent13 = new NavRouteContent(composeModifier, (byte)10);
        // This is the Settings bottom bar item; AppRoot shows the bar only on routes equal to one
        // of its five TOP_LEVEL entries.
        CoroutineUtils.t(graphStateAndToolbar, "settings", null, new b41(2139070163, true, routeContent13), 254);
        final NavRouteContent routeContent14 = new NavRouteContent(composeModifier, (byte)12);
        CoroutineUtils.t(graphStateAndToolbar, "sparks", null, new b41(571843305, true, routeContent14), 254);
        final NavRouteContent routeContent15 = new NavRouteContent(composeModifier, (byte)13);
        CoroutineUtils.t(graphStateAndToolbar, "sparksSetup", null, new b41(2062412010, true, routeContent15), 254);
        final NavRouteContent routeContent16 = new NavRouteContent(composeModifier, (byte)14);
        CoroutineUtils.t(graphStateAndToolbar, "sparksHistory", null, new b41(-741986581, true, routeContent16), 254);
        // These names must match the {need} and {purpose} placeholders of the route below.
        // Routes that pass an argument list use 252 where the others use 254.
        final List sparksArguments = CollectionUtils.F(new NamedNavArgument[]{RandomSource.m("need", new NavArgumentSpec((byte)21)), RandomSource.m("purpose", new NavArgumentSpec((byte)22))});
        final NavRouteContent routeContent17 = new NavRouteContent(composeModifier, (byte)15);
        // Its placeholders sit in the query after the question mark rather than in the path, and
        // sparksArguments supplies one entry for each of the two names.
        CoroutineUtils.t(graphStateAndToolbar, "getSparks?need={need}&purpose={purpose}", sparksArguments, new b41(748582124, true, routeContent17), 252);
        final NavRouteContent routeContent18 = new NavRouteContent(composeModifier, (byte)16);
        CoroutineUtils.t(graphStateAndToolbar, "earnings", null, new b41(-2055816467, true, routeContent18), 254);
        final NavRouteContent routeContent19 = new NavRouteContent(composeModifier, (byte)17);
        CoroutineUtils.t(graphStateAndToolbar, "myPastStreams", null, new b41(-565247762, true, routeContent19), 254);
        final NavRouteContent routeContent20 = new NavRouteContent(composeModifier, (byte)18);
        CoroutineUtils.t(graphStateAndToolbar, "quickClip/{id}", null, new b41(925320943, true, routeContent20), 254);
        final NavRouteContent routeContent21 = new NavRouteContent(composeModifier, (byte)19);
        CoroutineUtils.t(graphStateAndToolbar, "support", null, new b41(-1879077648, true, routeContent21), 254);
        final NavRouteContent routeContent22 = new NavRouteContent(composeModifier, (byte)21);
        CoroutineUtils.t(graphStateAndToolbar, "cohost/{id}", null, new b41(-388508943, true, routeContent22), 254);
        final NavRouteContent routeContent23 = new NavRouteContent(composeModifier, (byte)22);
        CoroutineUtils.t(graphStateAndToolbar, "cohostManage/{id}", null, new b41(1102059762, true, routeContent23), 254);
        final NavRouteContent routeContent24 = new NavRouteContent(composeModifier, (byte)23);
        CoroutineUtils.t(graphStateAndToolbar, "cohostLink/{token}", null, new b41(-465167096, true, routeContent24), 254);
        final NavRouteContent routeContent25 = new NavRouteContent(composeModifier, (byte)24);
        CoroutineUtils.t(graphStateAndToolbar, "overlays", null, new b41(1025401609, true, routeContent25), 254);
        // This is the only NavRouteStateContent, so its byte 0 clashes with nothing;
        // DeepLinkHandler sets the state it receives before navigating to "twitch".
        final NavRouteStateContent stateContent = new NavRouteStateContent(composeModifier, mutableState3, (byte)0);
        // This is the only route whose content also receives mutableState3.
        CoroutineUtils.t(graphStateAndToolbar, "twitch", null, new b41(-1778996982, true, stateContent), 254);
        final NavRouteContent routeContent26 = new NavRouteContent(composeModifier, (byte)25);
        CoroutineUtils.t(graphStateAndToolbar, "videoRequests", null, new b41(-288428277, true, routeContent26), 254);
        final NavRouteContent routeContent27 = new NavRouteContent(composeModifier, (byte)26);
        CoroutineUtils.t(graphStateAndToolbar, "videoRequest/{id}", null, new b41(1202140428, true, routeContent27), 254);
        final NavRouteContent routeContent28 = new NavRouteContent(composeModifier, (byte)27);
        // The placeholder here is {userId} rather than {id}, so whatever reads this route's
        // argument must use that name.
        CoroutineUtils.t(graphStateAndToolbar, "requestVideo/{userId}", null, new b41(-1602258163, true, routeContent28), 254);
        final NavRouteContent routeContent29 = new NavRouteContent(composeModifier, (byte)28);
        CoroutineUtils.t(graphStateAndToolbar, "videoRequestSettings", null, new b41(-111689458, true, routeContent29), 254);
        // The NavRouteContent bytes 0 to 29 each appear once across this method; a new
        // NavRouteContent route needs 30 or above.
        final NavRouteContent routeContent30 = new NavRouteContent(composeModifier, (byte)29);
        CoroutineUtils.t(graphStateAndToolbar, "giveaway", null, new b41(1378879247, true, routeContent30), 254);
        final ActionHandler actionHandler9 = new ActionHandler(composeModifier, (byte)1);
        CoroutineUtils.t(graphStateAndToolbar, "invites", null, new b41(-1425519344, true, actionHandler9), 254);
        final ActionHandler actionHandler10 = new ActionHandler(composeModifier, (byte)2);
        CoroutineUtils.t(graphStateAndToolbar, "drops", null, new b41(65049361, true, actionHandler10), 254);
        final ActionHandler actionHandler11 = new ActionHandler(composeModifier, (byte)3);
        CoroutineUtils.t(graphStateAndToolbar, "dropsCreator", null, new b41(-1502177497, true, actionHandler11), 254);
        final ActionHandler actionHandler12 = new ActionHandler(composeModifier, (byte)4);
        CoroutineUtils.t(graphStateAndToolbar, "dropsCreatorNew", null, new b41(-11608792, true, actionHandler12), 254);
        final ActionHandler actionHandler13 = new ActionHandler(composeModifier, (byte)5);
        CoroutineUtils.t(graphStateAndToolbar, "dropsCreator/{id}", null, new b41(1478959913, true, actionHandler13), 254);
        final ActionHandler actionHandler14 = new ActionHandler(composeModifier, (byte)6);
        CoroutineUtils.t(graphStateAndToolbar, "dropsCreatorEdit/{id}", null, new b41(-1325438678, true, actionHandler14), 254);
        final ActionHandler actionHandler15 = new ActionHandler(composeModifier, (byte)7);
        CoroutineUtils.t(graphStateAndToolbar, "whatsFree", null, new b41(165130027, true, actionHandler15), 254);
        final ActionHandler actionHandler16 = new ActionHandler(composeModifier, (byte)8);
        CoroutineUtils.t(graphStateAndToolbar, "boosts", null, new b41(1655698732, true, actionHandler16), 254);
        final ActionHandler actionHandler17 = new ActionHandler(composeModifier, (byte)9);
        CoroutineUtils.t(graphStateAndToolbar, "boost/{type}/{id}", null, new b41(-1148699859, true, actionHandler17), 254);
        // These names must match the {code} and {via} placeholders of the route below.
        final List inviteArguments = CollectionUtils.F(new NamedNavArgument[]{RandomSource.m("code", new NavArgumentSpec((byte)23)), RandomSource.m("via", new NavArgumentSpec((byte)24))});
        final ActionHandler actionHandler18 = new ActionHandler(composeModifier, (byte)11);
        // This is the second route with an argument list, and AppRoot's invite check may open it.
        CoroutineUtils.t(graphStateAndToolbar, "inviteClaim?code={code}&via={via}", inviteArguments, new b41(341868846, true, actionHandler18), 252);
        final ActionHandler actionHandler19 = new ActionHandler(composeModifier, (byte)12);
        // Screens that need an account navigate to this route, so renaming it breaks their sign-in
        // path.
        CoroutineUtils.t(graphStateAndToolbar, "signin", null, new b41(1832437551, true, actionHandler19), 254);
        final ActionHandler actionHandler20 = new ActionHandler(composeModifier, (byte)13);
        // OnboardingRedirect, run from AppRoot's effect, navigates here once the signed-in account
        // asks for it.
        CoroutineUtils.t(graphStateAndToolbar, "onboarding", null, new b41(-971961040, true, actionHandler20), 254);
        return Unit.INSTANCE;
    }
}
