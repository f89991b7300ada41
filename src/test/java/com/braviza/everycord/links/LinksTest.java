package com.braviza.everycord.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavBackStackEntry;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.BackendStandIn;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.MainActivity;

import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppContainer;
import unnamed.AppContainerKt;

/**
 * Links into the app, as the system hands them to MainActivity: the first in the starting intent,
 * the others as new intents.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void linksOpenTheirRoutes() throws Exception {
        DeviceKeyStore.install();
        // A link of a host that the app does not know is ignored: the start screen stays.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, view("https://unknown.example/u/ana")).setup();
        // An earlier test may have left the Compose dispatcher stuck.
        AppScreen.resumeUiDispatcher();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals("capture", current(activity).getDestination().getRoute());

        // A profile share link.
        controller.newIntent(view("https://links.example/u/@ana"));
        ShadowLooper.idleMainLooper();
        assertEquals("user/{id}", current(activity).getDestination().getRoute());
        assertEquals("ana", current(activity).getArguments().getString("id"));

        // A clip link.
        controller.newIntent(view("https://links.example/c/clip-42"));
        ShadowLooper.idleMainLooper();
        assertEquals("clip/{id}", current(activity).getDestination().getRoute());
        assertEquals("clip-42", current(activity).getArguments().getString("id"));

        // With giveaways off in the config, a giveaway link opens its fallback, social.
        backend.setFeature("giveaways", false);
        controller.newIntent(view("https://links.example/giveaway"));
        ShadowLooper.idleMainLooper();
        assertEquals("social", current(activity).getDestination().getRoute());

        // Earnings need an account: the link waits at the sign-in, and opens once signed in.
        // The root's invite check does not open the claim screen over this test's screens (InviteClaimTest tries it).
        backend.setFeature("invites", false);
        controller.newIntent(view("everycord://sparks/earnings"));
        ShadowLooper.idleMainLooper();
        assertEquals("signin", current(activity).getDestination().getRoute());
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        String email = "ana@example.com";
        // An account that has passed onboarding on another device, so that the app does not take
        // it there first.
        backend.call("PATCH", "/v1/me", backend.signIn(email), new JSONObject().put("username", "ana").put("ageRange", "18_plus"));
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().requestEmailCode(email, continuation));
        String code = backend.mailedCode(email);
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().verifyEmailCode(email, code, continuation));
        ShadowLooper.idleMainLooper();
        assertEquals("earnings", current(activity).getDestination().getRoute());
        assertTrue(graph.getPendingLink().getValue() == null);
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static NavBackStackEntry current(MainActivity activity) {
        return activity.navigator.getCurrentBackStackEntry();
    }
}
