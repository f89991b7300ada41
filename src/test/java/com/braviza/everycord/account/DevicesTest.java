package com.braviza.everycord.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.StandInScreenTest;
import com.braviza.everycord.StartTest;

import java.io.File;
import java.io.IOException;

import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.ComposeModifier;
import unnamed.DeviceSession;
import unnamed.DevicesScreenKt;

/**
 * The devices screen ("devices"), from MainActivity against the backend stand-in: the account's
 * signed-in devices, and signing another one out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevicesTest extends StandInScreenTest {
    private MainActivity activity;
    private AppScreen screen;
    private AppContainer graph;

    /**
     * Signs the account in on a Mac (which finishes onboarding) and then on this phone, and opens
     * the devices screen; returns the Mac's tokens.
     */
    private JSONObject signInOnTwoDevicesAndOpenDevices(String email) throws Exception {
        backend.call("POST", "/v1/auth/email/start", null, new JSONObject().put("email", email));
        JSONObject mac = backend.call("POST", "/v1/auth/email/verify", null, new JSONObject().put("email", email)
                .put("code", backend.mailedCode(email)).put("deviceName", "Office Mac").put("platform", "macos"));
        backend.call("PATCH", "/v1/me", mac.getString("accessToken"), new JSONObject().put("username", email.split("@")[0]).put("ageRange", "18_plus"));

        DeviceKeyStore.install();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        screen = new AppScreen(activity.getWindow().getDecorView());
        graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        // The root's invite check does not open the claim screen over this test's screens (InviteClaimTest tries it).
        backend.setFeature("invites", false);
        // This phone signs in as the sign-in screen does.
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().requestEmailCode(email, continuation));
        String code = backend.mailedCode(email);
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().verifyEmailCode(email, code, continuation));

        ComposeModifier.navigateTo(activity.navigator, "devices");
        screen.waitForText("Office Mac");
        return mac;
    }

    /** Taps the Mac's "Sign out", then "Sign out" in the dialog that asks, and waits for its row to go. */
    private void signOutTheMac() {
        screen.click("Sign out");
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppScreen confirm = new AppScreen(dialog.getWindow().getDecorView());
        confirm.waitForText("Sign out Office Mac?");
        confirm.click("Sign out");
        screen.waitUntil("the Mac's row to go", () -> !screen.texts().contains("Office Mac"));
        assertFalse(dialog.isShowing());
        assertEquals("devices", activity.navigator.getCurrentDestination().getRoute());
    }

    @Test
    public void signsAnotherDeviceOutFromTheDevicesScreen() throws Exception {
        String macToken = signInOnTwoDevicesAndOpenDevices("two.devices@example.com").getString("accessToken");
        // This phone first, then the Mac, which only it may sign out.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList(
                "Your devices", "Android \u00b7 This device", "Mac \u00b7 Active now", "Sign out")));
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/devices.png"));

        signOutTheMac();
        assertEquals("Signed out Office Mac", ShadowToast.getTextOfLatestToast());
        // The stand-in lists this phone alone, and the Mac's token no longer works.
        JSONArray sessions = sessionsOf(graph.getSession().getAccessToken());
        assertEquals(1, sessions.length());
        assertTrue(sessions.getJSONObject(0).getBoolean("current"));
        try {
            backend.call("GET", "/v1/me", macToken, null);
            fail("the signed-out device's token still works");
        } catch (IOException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("answered 401"));
        }
    }

    /** A device that signed out by itself meanwhile is gone (404): its row goes, with no toast. */
    @Test
    public void aDeviceAlreadySignedOutIsDroppedWithoutAToast() throws Exception {
        JSONObject mac = signInOnTwoDevicesAndOpenDevices("gone.device@example.com");
        backend.call("POST", "/v1/auth/logout", null, new JSONObject().put("refreshToken", mac.getString("refreshToken")));
        signOutTheMac();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, sessionsOf(graph.getSession().getAccessToken()).length());
    }

    /** The account's devices as the stand-in lists them to the holder of accessToken. */
    private static JSONArray sessionsOf(String accessToken) throws Exception {
        Request request = new Request.Builder().url(backend.url + "/v1/me/sessions").header("Authorization", "Bearer " + accessToken).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return new JSONArray(response.body().string());
        }
    }

    /** The name a device's row and the dialog show when the device gave none. */
    @Test
    public void deviceNameFallsBackToTheModelThePlatformOrUnknown() {
        ShadowBuild.setModel("Pixel 8");
        // This phone, with neither name nor platform, is its model, or "This phone" without one.
        assertEquals("Pixel 8", DevicesScreenKt.deviceName(new DeviceSession("a", " ", null, "", true)));
        ShadowBuild.setModel("");
        assertEquals("This phone", DevicesScreenKt.deviceName(new DeviceSession("a", "", "web-tv", "", true)));
        // Another device without a name is its platform, or an unknown device.
        assertEquals("iPad", DevicesScreenKt.deviceName(new DeviceSession("b", "  ", "ipados", "", false)));
        assertEquals("Unknown device", DevicesScreenKt.deviceName(new DeviceSession("c", "", null, "", false)));
        // A known platform comes before the model, and a given name before both, trimmed.
        assertEquals("Android", DevicesScreenKt.deviceName(new DeviceSession("d", "", "android", "", true)));
        assertEquals("Living room", DevicesScreenKt.deviceName(new DeviceSession("e", " Living room ", "tvos", "", true)));
    }
}
