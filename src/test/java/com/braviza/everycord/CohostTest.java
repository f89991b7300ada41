package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.RoomManager;

/** Co-hosting over the LiveKit stand-in, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CohostTest extends StandInScreenTest {
    /**
     * Juno, live now, opens her co-hosts from her live menu and invites Mara by search; Mara
     * accepts at "cohost/live-juno" and joins the room; Juno's "cohostManage/live-juno" shows her
     * Joined, and removing her takes her out of the room. Tobi then joins by the co-host link that
     * Juno shares.
     */
    @Test
    public void aHostInvitesRemovesAndSharesALink() throws Exception {
        signIn("juno.live@people.example");
        // The host's live menu opens her co-hosts.
        AppScreen.stopInfiniteAnimations();
        AppScreen screen = open("live/live-juno");
        screen.waitForText("Friday live set");
        screen.click("More");
        AppScreen.latestWindow().click("Co-hosts");
        screen.waitForText("No co-hosts yet.");
        screen.type("Invite a co-host", "mara");
        screen.waitForText("Mara Quinn  @mara.streams");
        screen.click("Invite");
        screen.waitForText("Invited Mara Quinn.");
        screen.waitForText("Invited");
        end();
        AppScreen.runInfiniteAnimations();

        String mara = signIn("mara.streams@people.example");
        screen = open("cohost/live-juno");
        screen.waitForText("Juno Park invited you to co-host");
        screen.click("Accept");
        screen.waitForText("You're co-hosting Friday live set");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/cohost.png"));
        // In the LiveKit stand-in's room, with the camera and the microphone published.
        screen.waitUntil("Mara's camera and microphone in the room", () -> roomTracks("u-mara") == 2);
        end();

        signIn("juno.live@people.example");
        screen = open("cohostManage/live-juno");
        screen.waitForText("Joined");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/cohostManage.png"));
        screen.click("Remove");
        screen.waitForText("No co-hosts yet.");
        // Mara's room, still open in this process, finds her removed and closes.
        screen.waitUntil("Mara out of the room", () -> RoomManager.roomName.getValue() == null);
        assertEquals(0, cohostsOf(mara).length());
        assertEquals(-1, roomTracks("u-mara"));

        screen.click("Share co-host link");
        Intent[] chooser = new Intent[1];
        screen.waitUntil("the share chooser", () -> (chooser[0] = shadowOf(controller.get()).getNextStartedActivity()) != null);
        String link = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        end();

        String tobi = signIn("tobi_plays@people.example");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.waitForText("Juno Park invited you to co-host");
        screen.click("Join");
        screen.waitForText("You're co-hosting Friday live set");
        JSONObject joined = cohostsOf(tobi).getJSONObject(0);
        assertEquals("u-tobi", joined.getJSONObject("user").getString("id"));
        assertEquals("joined", joined.getString("status"));
    }

    /** Signs one of the seeded people (onboarded already) in to the app; returns the access token. */
    static String signIn(String email) throws Exception {
        DeviceKeyStore.install();
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> graph.getApi().requestEmailCode(email, continuation));
        String code = backend.mailedCode(email);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> graph.getApi().verifyEmailCode(email, code, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> graph.getApi().fetchCurrentUser(continuation));
        SupportConversationTest.offeredInvitePrompt(graph);
        return graph.getSession().getAccessToken();
    }

    /** How many tracks the participant publishes in the LiveKit stand-in's room of live-juno; -1 when absent. */
    static int roomTracks(String identity) {
        try {
            JSONArray present = backend.call("GET", "/stub/livekit/rooms", null, null).optJSONArray("live-juno");
            for (int i = 0; present != null && i < present.length(); i++) {
                if (present.getJSONObject(i).getString("identity").equals(identity)) {
                    return present.getJSONObject(i).getJSONArray("tracks").length();
                }
            }
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JSONArray cohostsOf(String token) throws Exception {
        return backend.call("GET", "/v1/live/live-juno", token, null).getJSONArray("cohosts");
    }

    /** Ends the activity, as the next account's screen starts a new one. */
    private void end() {
        controller.pause().stop().destroy();
        AppScreen.settle();
        controller = null;
    }

    @org.junit.After
    public void leaveRoom() {
        RoomManager.INSTANCE.disconnect();
    }
}
