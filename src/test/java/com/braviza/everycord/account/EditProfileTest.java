/*
 * Drives the profile editor of a running MainActivity and checks each change both on screen and
 * through the backend's /v1/me answer. start builds the activity and turns the invites feature
 * off. openEditProfile then prepares an onboarded account on the backend, saves its session into
 * the app container and navigates to the editor, and each test continues from there. devicesOf and
 * user read state after actions, and are polled inside waitUntil conditions where an outcome
 * arrives later.
 */
package com.braviza.everycord.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.StandInScreenTest;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ApiClient;
import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.AuthResponse;
import unnamed.InviteInfo;

/**
 * The account at "editProfile", from MainActivity against the backend stand-in: the profile and
 * its photo are edited, the user signs out, and another account is deleted after its owner
 * confirms by an emailed code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest extends StandInScreenTest {
    /**
     * All three are set afresh in start for each test: the activity, a view of its window for
     * finding text and tapping, and the application's container.
     */
    private MainActivity activity;
    private AppScreen screen;
    private AppContainer graph;

    @Before
    public void start() throws Exception {
        DeviceKeyStore.install();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        screen = new AppScreen(activity.getWindow().getDecorView());
        graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        // The root's invite check does not open the claim screen over this test's screens (InviteClaimTest tries it).
        backend.setFeature("invites", false);
    }

    /** Signs in on this phone as an onboarded account, then opens "editProfile". */
    private void openEditProfile(String email, String username) throws Exception {
        // The PATCH gives the new account a username and an adult age range. The user is then
        // fetched again, so the saved session carries the patched profile rather than the one
        // issued with the session.
        JSONObject session = backend.session(email);
        backend.call("PATCH", "/v1/me", session.getString("accessToken"),
                new JSONObject().put("username", username).put("ageRange", "18_plus"));
        session.put("user", backend.call("GET", "/v1/me", session.getString("accessToken"), null));
        // The session is saved before navigating, so the editor opens for a signed-in user.
        graph.getSession().saveSession(ApiClient.Companion.decodeJson(session.toString(), AuthResponse.Companion.serializer()));
        activity.navigator.navigate("editProfile", null, null);
        screen.waitForText("Edit profile");
    }

    /**
     * A failed call becomes an AssertionError, so the method declares no checked exception and can
     * be called inside a waitUntil condition.
     */
    private static int devicesOf(String email) {
        try {
            return backend.call("GET", "/stub/devices?email=" + email, null, null).getJSONArray("devices").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The user the session holds now, or null once signed out or deleted.
     */
    private InviteInfo user() {
        return graph.getSession().getCurrentUser().getValue();
    }

    @Test
    public void profileAndPhotoAreEditedThenTheUserSignsOut() throws Exception {
        openEditProfile("editor@example.com", "editor");
        screen.type("Your name", "Eddie Tor");
        screen.type("Username", "Eddie!"); // kept to lower-case letters and digits (ProfileFieldInput kind 6)
        // Save stays disabled until the typed username has been checked, so the test waits for it
        // first.
        screen.waitUntil("the new username's check", () -> screen.isEnabled("Save"));
        screen.type("Bio", "Speedruns on Fridays");
        screen.click("Save");
        screen.waitForText("Saved.");
        JSONObject me = backend.call("GET", "/v1/me", graph.getSession().getAccessToken(), null);
        assertEquals("Eddie Tor", me.getString("displayName"));
        // Traced: the typed "Eddie!" is stored as "eddie", lower-cased with the '!' dropped.
        assertEquals("eddie", me.getString("username"));
        assertEquals("Speedruns on Fridays", me.getString("bio"));

        // The photo picked is a 1200x800 picture; the backend receives its 512px square crop.
        screen.click("Change photo");
        // The tap starts an activity for a result; the test answers it itself with the file
        // written below.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        File photo = new File(activity.getCacheDir(), "picked.jpg");
        Bitmap picture = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        screen.waitForText("Your photo is set.");
        // The avatar's bytes are fetched from the backend by the user's new avatarUrl and decoded,
        // so the size is that of what was uploaded, not of what is shown.
        Bitmap uploaded = BitmapFactory.decodeByteArray(backend.bytes(user().avatarUrl), 0, backend.bytes(user().avatarUrl).length);
        assertEquals(512, uploaded.getWidth());
        assertEquals(512, uploaded.getHeight());

        screen.click("Remove photo");
        screen.waitForText("No photo yet.");
        // Removing the photo clears avatarUrl on the backend, not only on screen.
        assertTrue(backend.call("GET", "/v1/me", graph.getSession().getAccessToken(), null).isNull("avatarUrl"));

        // This phone's push token, sent at sign-in, is on the account until it signs out.
        graph.getSession().getSignInListener().onSignedIn();
        screen.waitUntil("the push token's registration", () -> devicesOf("editor@example.com") == 1);
        // Read before signing out, so the test can try the old refresh token afterwards.
        String refreshToken = graph.getSession().currentRefreshToken();
        screen.click("Sign out");
        screen.waitUntil("the sign-out", () -> user() == null);
        // Sign-out is checked four ways: the local refresh token is gone, the backend lists no
        // device, the cached push token is cleared, and the old refresh token is refused with a
        // 401.
        assertNull(graph.getSession().currentRefreshToken());
        assertEquals(0, devicesOf("editor@example.com"));
        assertNull(graph.getTokenSync().getCachedToken());
        try {
            backend.call("POST", "/v1/auth/refresh", null, new JSONObject().put("refreshToken", refreshToken));
            fail("the signed-out session still refreshes");
        } catch (java.io.IOException expected) {
            assertTrue(expected.getMessage().contains("401"));
        }
    }

    @Test
    public void accountIsDeletedOnlyAfterTheEmailedCode() throws Exception {
        openEditProfile("leaving@example.com", "leaving");
        // Kept now to probe the backend with once the account is gone.
        String accessToken = graph.getSession().getAccessToken();
        screen.click("Delete account");
        screen.waitForText("Delete my account");
        // A code that cannot match is refused with the error message, and the user stays signed
        // in.
        screen.type("6-digit code", "not-the-code");
        screen.click("Delete my account");
        screen.waitForText("That code isn't right or has expired. Request a new one.");
        assertNotNull(user());

        // The code the backend mailed to this account deletes it and signs the phone out.
        screen.type("6-digit code", backend.mailedCode("leaving@example.com"));
        screen.click("Delete my account");
        screen.waitUntil("the deletion", () -> user() == null);
        try {
            // The old access token now gets a 401, reported as an IOException whose message holds
            // it.
            backend.call("GET", "/v1/me", accessToken, null);
            fail("the deleted account still answers");
        } catch (java.io.IOException expected) {
            assertTrue(expected.getMessage().contains("401"));
        }
    }
}
