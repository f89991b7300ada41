package com.braviza.everycord.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.braviza.everycord.MainActivity;
import com.braviza.everycord.firebase.FirebaseStandIn;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tapped notifications, as the Firebase stand-in makes their intents: the first starts the app,
 * the second reaches it running.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    @Test
    public void tappedNotificationsOpenWhatTheirDataNames() {
        Application app = RuntimeEnvironment.getApplication();
        // A new follower: the follower's profile opens.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                FirebaseStandIn.tap(app, Map.of("type", "follow", "userId", "ana"))).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals("user/{id}", activity.navigator.getCurrentDestination().getRoute());
        assertEquals("ana", activity.navigator.getCurrentBackStackEntry().getArguments().getString("id"));

        // A like of a clip: the clip opens.
        controller.newIntent(FirebaseStandIn.tap(app, Map.of("type", "like", "clipId", "clip-7", "userId", "bo")));
        ShadowLooper.idleMainLooper();
        assertEquals("clip/{id}", activity.navigator.getCurrentDestination().getRoute());
        assertEquals("clip-7", activity.navigator.getCurrentBackStackEntry().getArguments().getString("id"));
    }
}
