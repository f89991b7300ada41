/*
 * Takes a signed-out phone through sign-in and onboarding in a running MainActivity, with every
 * account made and checked on the backend. start builds the activity and turns invites off.
 * openSupport fires the support row's navigation action, which for a signed-out user lands on
 * "signin". signInByCode continues from there through the emailed code until the route is
 * "onboarding". The tests go on to the age gate and username rules, a deep link kept through
 * sign-in, the configured ways to sign in, and which account routes need a signed-in user.
 */
package com.braviza.everycord.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.compose.runtime.SnapshotStateKt;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.NoAccountCredentialService;
import com.braviza.everycord.StandInScreenTest;
import com.braviza.everycord.StartTest;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConfig;
import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.InviteInfo;
import unnamed.NavigationActions;

/**
 * Signing in and onboarding, from MainActivity against the backend stand-in: a signed-out user is
 * sent to "signin", signs in by an emailed code, and the root's effect takes the new account
 * through onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoAccountCredentialService.class)
public class SignInTest extends StandInScreenTest {
    private MainActivity activity;
    private AppScreen screen;
    private AppContainer graph;

    @Before
    public void start() throws Exception {
        DeviceKeyStore.install();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        screen = new AppScreen(activity.getWindow().getDecorView());
        AppScreen.settle();
        graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        // The root's invite check does not open the claim screen over this test's screens (InviteClaimTest tries it).
        backend.setFeature("invites", false);
    }

    /**
     * The route pattern of the navigator's current destination, such as "signin" or "user/{id}".
     */
    private String route() {
        return activity.navigator.getCurrentDestination().getRoute();
    }

    /** The support row's action (NavigationActions mode 0), as a signed-out user taps it. */
    private void openSupport() {
        // The user state is a new snapshot state holding whoever the session has now, null at this
        // point, so mode 0 acts for a signed-out user; the wait is for the sign-in screen's
        // button.
        new NavigationActions(activity.navigator, SnapshotStateKt.mutableStateOf(graph.getSession().getCurrentUser().getValue(), SnapshotStateKt.structuralEqualityPolicy()), (byte) 0).invoke();
        screen.waitForText("Email me a code");
    }

    /**
     * Each step waits for the screen it leads to: the code field appears only after the code is
     * requested, and the method ends once navigation reaches "onboarding", where a new account
     * lands.
     */
    private void signInByCode(String email) throws Exception {
        openSupport();
        assertEquals("signin", route());
        screen.type("Email", email);
        screen.click("Email me a code");
        screen.waitForText("6-digit code");
        // Writes a picture of the code step to target/screenshots; nothing in the test reads it
        // back.
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/signin.png"));
        screen.type("6-digit code", backend.mailedCode(email));
        screen.click("Sign in");
        screen.waitUntil("the onboarding route", () -> "onboarding".equals(route()));
    }

    @Test
    public void newUserSignsInByEmailCodeAndPassesOnboarding() throws Exception {
        signInByCode("newcomer@example.com");
        screen.waitForText("How old are you?");
        screen.click("18 or older");
        screen.waitForText("Username");
        screen.type("Username", "newcomer");
        // The username is checked as it is typed, and the "is free" answer is awaited before going
        // on.
        screen.waitForText("@newcomer is free.");
        screen.type("Display name", "New Comer");
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/onboarding.png"));
        screen.click("Continue");
        // Finishing onboarding returns to "capture"; the profile is then read both locally and
        // from the backend.
        screen.waitUntil("the way back to the capture screen", () -> "capture".equals(route()));

        InviteInfo user = graph.getSession().getCurrentUser().getValue();
        assertEquals("newcomer", user.username);
        assertEquals("New Comer", user.displayName);
        assertFalse(user.signedIn);
        // Read back from the backend, so the username was saved there and not only in the local
        // session.
        assertEquals("newcomer", backend.call("GET", "/v1/me", graph.getSession().getAccessToken(), null).getString("username"));
    }

    @Test
    public void wrongCodeIsRefusedAndTheConfigChoosesTheWaysToSignIn() throws Exception {
        openSupport();
        // The phone has no Google account: the Google button, which the stand-in's config turns
        // on, says so (GoogleIdSignIn answers SignInUnavailable) and signs nobody in.
        screen.waitForText("Continue with Google");
        screen.click("Continue with Google");
        screen.waitForText("No Google account on this phone. Sign in with email instead.");
        // The failed Google attempt leaves nobody signed in.
        assertNull(graph.getSession().getCurrentUser().getValue());

        screen.type("Email", "wrong@example.com");
        screen.click("Email me a code");
        screen.waitForText("6-digit code");
        String code = backend.mailedCode("wrong@example.com");
        // Traced: if the mailed code is 000000 the test types 111111, otherwise 000000, so the
        // typed code never matches.
        screen.type("6-digit code", code.equals("000000") ? "111111" : "000000");
        screen.click("Sign in");
        screen.waitForText("That code isn't right or has expired. Request a new one.");
        assertEquals("signin", route());
        // A refused code keeps the route on "signin" with nobody signed in.
        assertNull(graph.getSession().getCurrentUser().getValue());

        screen.click("Use a different email");
        // Going back to the email step shows the request button again.
        assertTrue(screen.texts().contains("Email me a code"));

        // A config that turns Google sign-in off leaves only the email.
        graph.getAppConfig().setValue(new AppConfig());
        AppScreen.settle();
        assertFalse(screen.texts().contains("Continue with Google"));
        assertTrue(screen.texts().contains("Email me a code"));
    }

    @Test
    public void ageUnderTheGateIsRefused() throws Exception {
        signInByCode("young@example.com");
        screen.waitForText("How old are you?");
        // The age is refused on the spot: the route stays "onboarding" and the user's ageRange
        // stays null.
        screen.click("Under 13");
        screen.waitForText("You need to be 13 or older to use an account.");
        assertEquals("onboarding", route());
        assertNull(graph.getSession().getCurrentUser().getValue().ageRange);
    }

    @Test
    public void reservedTakenAndMalformedUsernamesAreRefused() throws Exception {
        // Another account claims "takenname" on the backend first, so the check has a taken name
        // to report.
        String other = backend.signIn("taken@example.com");
        backend.call("PATCH", "/v1/me", other, new JSONObject().put("username", "takenname").put("ageRange", "18_plus"));
        signInByCode("picky@example.com");
        screen.waitForText("How old are you?");
        // This age passes the gate and leads to the username step.
        screen.click("16 or 17");
        screen.waitForText("Username");

        screen.type("Username", "support");
        screen.waitForText("That username is reserved. Try another.");
        screen.type("Username", "takenname");
        screen.waitForText("@takenname is taken. Try another.");
        // Too short: "Continue" is disabled, and a tap sends nothing to the backend.
        screen.type("Username", "ab");
        assertFalse(screen.isEnabled("Continue"));
        screen.click("Continue");
        assertEquals("onboarding", route());
        // The username stays empty both in the session and on the backend; org.json's optString
        // gives "" for a missing field as well as an empty one, so either passes.
        assertEquals("", graph.getSession().getCurrentUser().getValue().username);
        assertEquals("", backend.call("GET", "/v1/me", graph.getSession().getAccessToken(), null).optString("username"));
    }

    @Test
    public void aLinkKeptThroughSignInOpensOnceSignedInOnTheScreen() throws Exception {
        String email = "linked@example.com";
        // The account is onboarded beforehand, so its sign-in does not stop at onboarding on the
        // way to the link's route.
        backend.call("PATCH", "/v1/me", backend.signIn(email), new JSONObject().put("username", "linked").put("ageRange", "18_plus"));
        // The link arrives as a new ACTION_VIEW intent while signed out: the app sends the user to
        // sign in, and after the code it opens "support".
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("everycord://support")));
        screen.waitUntil("the sign-in", () -> "signin".equals(route()));
        screen.type("Email", email);
        screen.click("Email me a code");
        screen.waitForText("6-digit code");
        screen.type("6-digit code", backend.mailedCode(email));
        screen.click("Sign in");
        screen.waitUntil("the kept link's route", () -> "support".equals(route()));
        AppScreen.settle();
        // The sign-in is gone from the back stack: back leads to where the link came in.
        assertEquals("support", route());
        // Back from "support" leads to "capture", and the pending link is cleared so it does not
        // open a second time.
        assertEquals("capture", activity.navigator.getPreviousBackStackEntry().getDestination().getRoute());
        assertNull(graph.getPendingLink().getValue());
    }

    @Test
    public void accountRoutesSendASignedOutUserToSignIn() throws Exception {
        // Modes 0, 5 and 6 with a null user: each lands on "signin", and goBack returns before the
        // next mode is tried.
        for (byte mode : new byte[] {0, 5, 6}) {
            new NavigationActions(activity.navigator, SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()), mode).invoke();
            AppScreen.settle();
            assertEquals("signin", route());
            activity.navigator.goBack();
            AppScreen.settle();
        }
        // A user built directly and never signed in on the backend; the actions decide from the
        // state passed to them, so modes 0, 5 and 6 open "support", "activity" and "user/{id}" in
        // turn.
        InviteInfo signedIn = new InviteInfo("u1", null, "ana", "", "", null, "18_plus", false);
        String[] expected = {"support", "activity", "user/{id}"};
        byte[] modes = {0, 5, 6};
        for (int i = 0; i < modes.length; i++) {
            new NavigationActions(activity.navigator, SnapshotStateKt.mutableStateOf(signedIn, SnapshotStateKt.structuralEqualityPolicy()), modes[i]).invoke();
            AppScreen.settle();
            assertEquals(expected[i], route());
        }
    }
}
