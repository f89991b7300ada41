/*
 * Drives MainActivity with tap intents built by FirebaseStandIn.tap and reads where its navigator
 * has landed. The first test starts the activity with one tap and sends a second through
 * newIntent. The second test feeds a table of data maps through newIntent and compares each result
 * with the string that where builds. After every intent, ShadowLooper.idleMainLooper runs the
 * queued main-thread work before the route is read.
 */
package com.braviza.everycord.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.navigation.NavBackStackEntry;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.BackendStandIn;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.firebase.FirebaseStandIn;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppContainerKt;
import unnamed.CaptureMode;
import unnamed.CapturePhase;
import unnamed.CaptureSnapshot;
import unnamed.CaptureState;

/**
 * Tapped notifications, as the Firebase stand-in makes their intents: the first starts the app,
 * the second reaches it running.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    /**
     * Shared by both tests; setFeature turns giveaways off near the end of eachTypeOpensItsRoute,
     * and nothing here turns it back on.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** An earlier test may have left the main thread's Compose dispatcher stuck (AppScreen). */
    @Before
    public void resumeUi() {
        AppScreen.resumeUiDispatcher();
    }

    @Test
    public void tappedNotificationsOpenWhatTheirDataNames() {
        Application app = RuntimeEnvironment.getApplication();
        // A new follower: the follower's profile opens.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                FirebaseStandIn.tap(app, Map.of("type", "follow", "userId", "ana"))).setup();
        // An earlier test may have left the Compose dispatcher stuck.
        AppScreen.resumeUiDispatcher();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The route is the pattern with its placeholder; the concrete id is read from the entry's
        // arguments.
        assertEquals("user/{id}", activity.navigator.getCurrentDestination().getRoute());
        assertEquals("ana", activity.navigator.getCurrentBackStackEntry().getArguments().getString("id"));

        // A like of a clip: the clip opens.
        controller.newIntent(FirebaseStandIn.tap(app, Map.of("type", "like", "clipId", "clip-7", "userId", "bo")));
        ShadowLooper.idleMainLooper();
        assertEquals("clip/{id}", activity.navigator.getCurrentDestination().getRoute());
        assertEquals("clip-7", activity.navigator.getCurrentBackStackEntry().getArguments().getString("id"));
    }

    @Test
    public void eachTypeOpensItsRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // An earlier test may have left the Compose dispatcher stuck.
        AppScreen.resumeUiDispatcher();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // Marks a LIVE capture as running with session "live-1", so a cohost_joined tap naming
        // live-1 leads to "capture" while another session id opens the user.
        CaptureState.mutableState.setValue(new CaptureSnapshot(CaptureMode.LIVE, 1L, null, null, CapturePhase.RUNNING, "live-1", false, false));
        // Entries come in pairs: the even index holds the data flattened as key, value, and so on,
        // and the odd index holds what where should return. Rows that open nothing expect the
        // previous location to remain; for example, the follow with a blank userId still reads
        // "user/{id}=u2" from the row before.
        String[][] cases = {
            // data (key, value, ...) -> where it leads; "signin:" with the route that waits for sign-in
            {"type", "support"}, {"signin:support"},
            {"type", "payout_setup"}, {"signin:earnings"},
            {"type", "video_request", "videoRequestId", "r1"}, {"signin:videoRequest/r1"},
            {"type", "video_request"}, {"signin:videoRequests"},
            {"type", "past_stream", "sessionId", "s1"}, {"past/{id}=s1"},
            {"type", "comment", "clipId", "c1"}, {"clip/{id}=c1"},
            {"type", "cohost_invite", "sessionId", "s2"}, {"live/{id}=s2"},
            {"type", "news", "target", "user", "userId", "u1"}, {"user/{id}=u1"},
            // News whose target can't be resolved opens social.
            {"type", "news", "target", "clip"}, {"social"},
            {"type", "cohost_joined", "sessionId", "live-1", "userId", "u2"}, {"capture"},
            {"type", "cohost_joined", "sessionId", "other", "userId", "u2"}, {"user/{id}=u2"},
            // An unknown type, or a type without its id, opens nothing.
            {"type", "follow", "userId", " "}, {"user/{id}=u2"},
            {"type", "sparks"}, {"user/{id}=u2"},
            {"type", "boost"}, {"signin:boosts"},
            {"type", "giveaway"}, {"signin:giveaway"},
        };
        for (int i = 0; i < cases.length; i += 2) {
            Map<String, String> data = new java.util.HashMap<>();
            // Folds the flattened key, value pairs into the map that the tap carries.
            for (int k = 0; k < cases[i].length; k += 2) {
                data.put(cases[i][k], cases[i][k + 1]);
            }
            controller.newIntent(FirebaseStandIn.tap(app, data));
            ShadowLooper.idleMainLooper();
            // The data map is the failure message, so a wrong row names its own data.
            assertEquals(data.toString(), cases[i + 1][0], where(activity));
        }
        // With giveaways off in the config, that notification opens nothing.
        backend.setFeature("giveaways", false);
        // A comment tap first moves to a known location, clip c2, that differs from the last table
        // row, so an unchanged location after the giveaway tap can be seen.
        controller.newIntent(FirebaseStandIn.tap(app, Map.of("type", "comment", "clipId", "c2")));
        ShadowLooper.idleMainLooper();
        controller.newIntent(FirebaseStandIn.tap(app, Map.of("type", "giveaway")));
        ShadowLooper.idleMainLooper();
        assertEquals("clip/{id}=c2", where(activity));
        // Puts capture back to IDLE with no session, so a running capture is not left in the
        // shared state.
        CaptureState.mutableState.setValue(new CaptureSnapshot(null, 0L, null, null, CapturePhase.IDLE, null, false, false));
    }

    /**
     * Renders the current back stack entry as "route", "route=id", or "signin:" plus the pending
     * route. For example, route clip/{id} with id c1 gives "clip/{id}=c1".
     */
    private static String where(MainActivity activity) {
        NavBackStackEntry entry = activity.navigator.getCurrentBackStackEntry();
        String route = entry.getDestination().getRoute();
        // On the sign-in screen, the destination waiting for sign-in is held in the app
        // container's pending link, not in the back stack.
        if (route.equals("signin")) {
            return "signin:" + AppContainerKt.appContainer(activity).getPendingLink().getValue().route;
        }
        // Entries without arguments or without an id give the bare route, such as "social" or
        // "capture".
        String id = entry.getArguments() == null ? null : entry.getArguments().getString("id");
        return id == null ? route : route + "=" + id;
    }
}
