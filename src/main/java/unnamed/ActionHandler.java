/*
 * Composes the screen for one navigation route, chosen by a fixed routeIndex byte. dispatch
 * receives the animated scope, the back-stack entry, the composer and an Integer. It reads route
 * arguments such as "id", "type", "code" and "via" from the entry's bundle and passes them,
 * together with the stored ComposeModifier, to the matching screen function. It always returns
 * Unit.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

public final class ActionHandler implements RouteContent {
    public final byte routeIndex;
    public final ComposeModifier composeView;

    /**
     * Stores the ComposeModifier that each screen receives as its navigator argument, and the
     * index that selects the screen in dispatch.
     */
    public ActionHandler(ComposeModifier composeModifier, byte by) {
        this.routeIndex = by;
        this.composeView = composeModifier;
    }

    @Override
    public final Object dispatch(Object object, Object object2, Object object3, Object object4) {
        byte routeIndex = this.routeIndex;
        String fallback = "";
        String argument = null;
        Unit unit = Unit.INSTANCE;
        ComposeModifier navigator = this.composeView;
        // The four arguments are cast in order. A value of another type fails here with
        // ClassCastException. The Integer is not used further.
        AnimatedContentScope scope = (AnimatedContentScope) object;
        NavBackStackEntry entry = (NavBackStackEntry) object2;
        UiComposer composer = (UiComposer) object3;
        Integer changed = (Integer) object4;
        // Calling getClass throws NullPointerException when the scope or the entry is null, before
        // any screen is composed.
        scope.getClass();
        entry.getClass();
        // A screen not in the build yet stays, commented, where its screen joins with its job,
        // and until then its route composes nothing.
        switch (routeIndex) {
            case 0: {
                // A missing bundle or a missing "id" key leaves argument null. It is passed on as
                // "" so the screen never receives a null id.
                BaseBundle baseBundle = entry.getArguments();
                if (baseBundle != null) {
                    argument = baseBundle.getString("id");
                }
                // "live/{id}": the first commit names a guessed ProfileKt.ProfileScreen; the screen is
                // written in LiveStreamScreen.kt.
                LiveStreamScreens.LiveStreamScreen(0, composer, navigator, argument != null ? argument : fallback);
                return unit;
            }
            case 1: {
                FetchStatusHelper.StatusScreen(navigator, composer, 0);
                return unit;
            }
            case 2: {
                FetchStatusHelper.StatusListScreen(navigator, composer, 0);
                return unit;
            }
            case 3: {
                DropScreens.DropsListScreen(navigator, composer, 0);
                return unit;
            }
            case 4: {
                // Shares DropFormScreen with case 6, but passes 6 instead of 0 and a null id
                // instead of one read from the arguments.
                DropScreens.DropFormScreen(6, composer, navigator, null);
                return unit;
            }
            case 5: {
                BaseBundle baseBundle = entry.getArguments();
                if (baseBundle != null) {
                    argument = baseBundle.getString("id");
                }
                DropScreens.DropEditorScreen(0, composer, navigator, argument != null ? argument : fallback);
                return unit;
            }
            case 6: {
                BaseBundle baseBundle = entry.getArguments();
                if (baseBundle != null) {
                    argument = baseBundle.getString("id");
                }
                DropScreens.DropFormScreen(0, composer, navigator, argument != null ? argument : fallback);
                return unit;
            }
            case 7: {
                OverviewScreenKt.OverviewScreen(navigator, composer, 0);
                return unit;
            }
            case 8: {
                FetchStatusHelper.StatusHistoryScreen(navigator, composer, 0);
                return unit;
            }
            case 9: {
                BaseBundle baseBundle = entry.getArguments();
                // "type" gets its own "" fallback, separate from the id handled below.
                String type;
                if (baseBundle != null) {
                    type = baseBundle.getString("type");
                } else {
                    type = null;
                }
                if (type == null) {
                    type = "";
                }
                BaseBundle baseBundle2 = entry.getArguments();
                if (baseBundle2 != null) {
                    argument = baseBundle2.getString("id");
                }
                FetchStatusHelper.StatusDetailScreen(type, argument != null ? argument : fallback, navigator, composer, 0);
                return unit;
            }
            case 10: {
                BaseBundle baseBundle = entry.getArguments();
                if (baseBundle != null) {
                    argument = baseBundle.getString("id");
                }
                // Case 14 calls the same ClipFeedScreen, passing 2 and a null id instead of 0 and
                // this route's id.
                ClipFeedKt.ClipFeedScreen(0, 0, composer, navigator, argument != null ? argument : fallback);
                return unit;
            }
            case 11: {
                BaseBundle baseBundle = entry.getArguments();
                if (baseBundle != null) {
                    // Unlike the "id" routes, the "code" value is passed on as is and may be null.
                    argument = baseBundle.getString("code");
                }
                BaseBundle baseBundle2 = entry.getArguments();
                String via;
                // "via" becomes "manual" when the bundle is missing or has no "via" key.
                if (baseBundle2 == null || (via = baseBundle2.getString("via")) == null) {
                    via = "manual";
                }
                InviteClaimKt.showInviteClaim(argument, via, navigator, (UiComposer) composer, 0);
                return unit;
            }
            case 12: {
                SupportRow.SupportScreen(navigator, composer, 0);
                return unit;
            }
            case 13: {
                SupportRow.FeedbackScreen(navigator, composer, 0);
                return unit;
            }
            case 14: {
                ClipFeedKt.ClipFeedScreen(0, 2, composer, navigator, null);
                return unit;
            }
            case 15: {
                BaseBundle baseBundle = entry.getArguments();
                if (baseBundle != null) {
                    argument = baseBundle.getString("id");
                }
                AppHelpers.PastStreamScreen(0, composer, navigator, argument != null ? argument : fallback);
                return unit;
            }
            case 16: {
                AppHelpers.PastStreamsSection(navigator, composer, 0);
                return unit;
            }
            case 17: {
                AppHelpers.SuggestionsSection(navigator, composer, 0);
                return unit;
            }
            default: {
                // Any index outside 0 to 17 lands here, including negative byte values. This route
                // passes composer.served rather than the composer itself.
                BaseBundle baseBundle = entry.getArguments();
                if (baseBundle != null) {
                    argument = baseBundle.getString("id");
                }
                // "user/{id}": the profile (FetchHelper.kt's ProfileScreen, moved to ProfileScreen.kt;
                // the first commit's call named it LiveStreamKt.LiveStreamScreen).
                ProfileScreenKt.ProfileScreen(argument != null ? argument : fallback, navigator, composer.served, 0);
                return unit;
            }
        }
    }
}
