package com.braviza.everycord.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.TwitchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TwitchAuth;

/** The Twitch sign-in's callback link: its token is kept only for the state that this app stored. */
@RunWith(RobolectricTestRunner.class)
public class TwitchCallbackTest {
    @Test
    public void tokenIsKeptOnlyForTheStoredState() throws Exception {
        DeviceKeyStore.install();
        // The kept token's channel is asked of the Twitch stand-in, which does not know these.
        TwitchStandIn twitch = new TwitchStandIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // An earlier test may have left the Compose dispatcher stuck.
        AppScreen.resumeUiDispatcher();
        ShadowLooper.idleMainLooper();

        // A callback that this app did not start: nothing is kept.
        TwitchAuth.store.putString("state", "s1");
        open(controller, "everycord://oauth/twitch#access_token=t0&state=other");
        assertEquals("twitch", controller.get().navigator.getCurrentDestination().getRoute());
        assertNull(TwitchAuth.store.getString("token"));
        // The stored state was used up by that callback, so even its own state no longer matches.
        open(controller, "everycord://oauth/twitch#access_token=t1&state=s1");
        assertNull(TwitchAuth.store.getString("token"));

        // The query stands in for a missing fragment.
        TwitchAuth.store.putString("state", "s2");
        open(controller, "everycord://oauth/twitch?state=s2&access_token=t2&junk");
        // The token is kept away from the main thread.
        long deadline = System.currentTimeMillis() + 10_000;
        while (TwitchAuth.store.getString("token") == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("t2", TwitchAuth.store.getString("token"));
        assertNull(TwitchAuth.store.getString("state"));
        twitch.stop();
    }

    private static void open(ActivityController<MainActivity> controller, String link) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        ShadowLooper.idleMainLooper();
    }
}
