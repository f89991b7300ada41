package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.braviza.everycord.firebase.FirebaseStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.RoomManager;

/** The co-host states: invited, cancelled, in the host's room and out of it, and the links refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CohostStatesTest extends StandInScreenTest {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    @After
    public void leaveRoom() {
        RoomManager.INSTANCE.disconnect();
    }

    /** A cancelled invitation leaves no card, and no room token, for the one it invited. */
    @Test
    public void aCancelledInvitationLeavesNoWayIn() throws Exception {
        String juno = backend.signIn("juno.live@people.example");
        backend.call("POST", "/v1/live/live-juno/cohosts", juno, new JSONObject().put("userId", "u-tobi"));
        CohostTest.signIn("tobi_plays@people.example");
        AppScreen screen = open("cohost/live-juno");
        screen.waitForText("Juno Park invited you to co-host");
        end();

        CohostTest.signIn("juno.live@people.example");
        screen = open("cohostManage/live-juno");
        screen.waitForText("Invited");
        // The listed co-host's one button takes the invitation back too.
        screen.click("Remove");
        screen.waitForText("No co-hosts yet.");
        end();

        String tobi = CohostTest.signIn("tobi_plays@people.example");
        screen = open("cohost/live-juno");
        screen.waitForText("You're not a co-host of this stream.");
        assertEquals(403, status(backend.url + "/v1/live/live-juno/room", tobi));
    }

    /** A co-host invite's notification opens the live screen, whose card's Accept opens the co-host room. */
    @Test
    public void anInviteNotificationLeadsIntoTheRoom() throws Exception {
        String juno = backend.signIn("juno.live@people.example");
        backend.call("POST", "/v1/live/live-juno/cohosts", juno, new JSONObject().put("userId", "u-tobi"));
        CohostTest.signIn("tobi_plays@people.example");
        controller = Robolectric.buildActivity(MainActivity.class, FirebaseStandIn.tap(RuntimeEnvironment.getApplication(),
                Map.of("type", "cohost_invite", "sessionId", "live-juno"))).setup();
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.waitForText("Juno Park invited you to co-host");
        screen.click("Accept");
        screen.waitForText("You're co-hosting Friday live set");
        backend.call("DELETE", "/v1/live/live-juno/cohosts/u-tobi", juno, null);
    }

    /**
     * With "Show co-hosts in my stream" on, the host is in the room; a co-host joining from another
     * device shows there, and in the list as Joined, and is gone from the room once they leave.
     */
    @Test
    public void aCohostJoiningReachesTheHostsRoom() throws Exception {
        String juno = CohostTest.signIn("juno.live@people.example");
        backend.call("POST", "/v1/live/live-juno/cohosts", juno, new JSONObject().put("userId", "u-mara"));
        AppScreen screen = open("cohostManage/live-juno");
        screen.waitForText("Invited");
        screen.click("Show co-hosts in my stream");
        screen.waitForText("In your room: no one yet");
        // The host publishes the microphone only.
        screen.waitUntil("Juno's microphone in the room", () -> CohostTest.roomTracks("u-juno") == 1);

        String mara = backend.signIn("mara.streams@people.example");
        backend.call("POST", "/v1/live/live-juno/cohosts/respond", mara, new JSONObject().put("accept", true));
        JSONObject room = backend.call("POST", "/v1/live/live-juno/room", mara, new JSONObject());
        assertEquals(200, status(room.getString("url") + "/rtc/join", room.getString("token")));
        screen.waitForText("In your room: Mara Quinn");
        screen.waitForText("Joined");
        assertEquals(200, status(room.getString("url") + "/rtc/leave", room.getString("token")));
        screen.waitForText("In your room: no one yet");
        backend.call("DELETE", "/v1/live/live-juno/cohosts/u-mara", juno, null);
    }

    /** A link that the backend does not know is refused, and so is joining one's own. */
    @Test
    public void badAndOwnLinksAreRefused() throws Exception {
        String juno = CohostTest.signIn("juno.live@people.example");
        AppScreen screen = open("cohostLink/notALinkThatWasMade42");
        screen.waitForText("That co-host link is no longer valid.");
        end();

        String token = backend.call("POST", "/v1/live/live-juno/cohost-link", juno, new JSONObject()).getString("token");
        screen = open("cohostLink/" + token);
        screen.waitForText("Juno Park invited you to co-host");
        screen.click("Join");
        screen.waitForText("That's your own co-host link.");
        assertFalse(backend.call("GET", "/v1/live/live-juno", juno, null).getJSONArray("cohosts").toString().contains("\"u-juno\""));
    }

    /** Someone else's stream cannot be managed. */
    @Test
    public void onlyTheHostManagesCohosts() throws Exception {
        CohostTest.signIn("tobi_plays@people.example");
        open("cohostManage/live-juno").waitForText("Only the host can manage co-hosts.");
    }

    private void end() {
        controller.pause().stop().destroy();
        AppScreen.settle();
        controller = null;
    }

    /** A POST with the bearer token to url; its status. */
    private static int status(String url, String token) throws Exception {
        Request request = new Request.Builder().url(url).header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return response.code();
        }
    }
}
