package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.InviteViewModel;

/**
 * Invites, from MainActivity against the backend stand-in: a new user claims a friend's code from
 * a link at "inviteClaim", a second claim is refused, the friend's "invites" lists them, and the
 * claim form's checks of a typed code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteClaimTest extends StandInScreenTest {
    private AppScreen screen;

    /** A friend who signed up on another phone; returns that session's access token. */
    private static String friend(String email, String username, String displayName) throws Exception {
        String token = backend.signIn(email);
        backend.call("PATCH", "/v1/me", token, new JSONObject().put("username", username).put("displayName", displayName).put("ageRange", "18_plus"));
        return token;
    }

    /** Taps Submit and returns the result dialog's screen once it shows text. */
    private AppScreen submit(String expected) {
        screen.click("Submit");
        screen.waitUntil("the result dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppScreen result = new AppScreen(dialog.getWindow().getDecorView());
        result.waitForText(expected);
        return result;
    }

    @Test
    public void aNewUserClaimsAFriendsCodeFromALinkOnceOnly() throws Exception {
        String adaToken = friend("ada@example.com", "ada", "Ada");
        JSONObject adaInvite = backend.call("GET", "/v1/invites/me", adaToken, null);
        SupportConversationTest.signIn(backend, "newcomer@example.com");

        // The link carries the code as it was shared, in lower case with its dash.
        screen = open("inviteClaim?code=" + adaInvite.getString("displayCode").toLowerCase() + "&via=link");
        screen.waitForText("Who invited you?");
        screen.waitForText("Invited by Ada (@ada)");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/inviteClaim.png"));
        // The first commit's claim (CoroutineAction kind 4, InviteClaimTask) thanks in a toast and goes back.
        screen.click("Submit");
        screen.waitUntil("the claim screen to close", () -> !"inviteClaim?code={code}&via={via}".equals(
                controller.get().navigator.getCurrentDestination().getRoute()));
        assertEquals("Thanks. Ada gets credit for inviting you.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The stand-in keeps the claim, with where the code came from and the platform.
        JSONArray invited = backend.call("GET", "/v1/invites/invited", adaToken, null).getJSONArray("items");
        assertEquals(1, invited.length());
        assertEquals("newcomerexamplecom", invited.getJSONObject(0).getJSONObject("user").getString("username"));
        assertEquals("link", invited.getJSONObject(0).getString("via"));
        assertTrue(invited.getJSONObject(0).getBoolean("installed"));

        // A second claim, of the same code, is refused on the screen and changes nothing.
        controller.get().navigator.navigate("inviteClaim?code=" + adaInvite.getString("code") + "&via=manual");
        screen.waitForText("Invited by Ada (@ada)");
        submit("You already entered an invite code.");
        assertEquals(1, backend.call("GET", "/v1/invites/invited", adaToken, null).getJSONArray("items").length());
    }

    @Test
    public void theFriendsInvitesListThePeopleTheyInvited() throws Exception {
        String bobby = friend("bobby@example.com", "bobby", "Bobby");
        String code = backend.call("GET", "/v1/invites/me", bobby, null).getString("code");
        String cyToken = friend("cyrus@example.com", "cyrus", "Cy Newman");
        backend.call("POST", "/v1/invites/claim", cyToken, new JSONObject().put("code", code).put("via", "link").put("platform", "android"));
        SupportConversationTest.signIn(backend, "bobby@example.com");

        screen = open("invites");
        screen.waitForText("Cy Newman");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList(
                "Your code", code, "Share an invite link", "@cyrus",
                "1 joined with your code, 1 downloaded EveryCord.")));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/invites.png"));

        // Sharing hands the invite's text, with its link, to the system's share sheet.
        screen.click("Share an invite link");
        Intent chooser = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/i/" + code));
    }

    /** A code that is no one's, or the user's own, is named as such under the field and is not claimed. */
    @Test
    public void anInvalidOrOwnCodeIsRefused() throws Exception {
        String token = SupportConversationTest.signIn(backend, "dee@example.com");
        String own = backend.call("GET", "/v1/invites/me", token, null).getString("code");
        screen = open("inviteClaim?via=manual");
        screen.waitForText("Who invited you?");

        screen.type("Invite code", "abc");
        assertFalse(screen.texts().toString(), screen.texts().contains("That doesn\u2019t look like an invite code."));
        screen.type("Invite code", "abcd-12!4");
        screen.waitForText("That doesn\u2019t look like an invite code.");
        screen.type("Invite code", "2222-2222");
        screen.waitForText("That invite code doesn\u2019t exist. Check it and try again.");
        screen.type("Invite code", own.toLowerCase());
        screen.waitForText("That\u2019s your own invite code.");
        assertEquals(JSONObject.NULL, backend.call("GET", "/v1/invites/me", token, null).opt("claim"));
        // The stand-in refuses them too, whatever the form lets through.
        for (String code : new String[]{"22222222", own}) {
            try {
                backend.call("POST", "/v1/invites/claim", token, new JSONObject().put("code", code).put("via", "manual"));
                throw new AssertionError("claimed " + code);
            } catch (java.io.IOException refused) {
                assertTrue(refused.getMessage(), refused.getMessage().matches("(?s).*answered 40[04].*"));
            }
        }
    }

    /**
     * The first commit's invite check (ClipboardInviteCheck), run by the root's invite status
     * effect for the signed-in account: the claim screen is offered once per account (the pref
     * prompted.<id>), and an invite link that arrives after that is offered even so.
     */
    @Test
    public void theClaimScreenIsOfferedOnceAndALinkAfterThat() throws Exception {
        JSONObject friendInvite = backend.call("GET", "/v1/invites/me", friend("fiona@example.com", "fiona", "Fiona"), null);
        String friendCode = friendInvite.getString("code");
        SupportConversationTest.signIn(backend, "eve@example.com");
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        String userId = graph.getSession().getCurrentUser().getValue().id;
        InviteViewModel prefs = new InviteViewModel(RuntimeEnvironment.getApplication());
        // This account has not been offered the claim screen yet.
        prefs.getSharedPreferences().edit().remove("prompted." + userId).apply();

        // The app starts as the launcher starts it (at "capture"), and the check opens the claim
        // screen over it.
        MainActivity activity = start();
        waitForClaimScreen(activity);
        assertEquals("manual", currentArgument(activity, "via"));
        assertTrue(prefs.getSharedPreferences().getBoolean("prompted." + userId, false));

        // The next start does not offer it again.
        SupportConversationTest.close(controller);
        MainActivity restarted = start();
        long until = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < until) {
            AppScreen.resumeUiDispatcher();
            AppScreen.settle();
            Thread.sleep(20);
        }
        assertEquals("capture", restarted.navigator.getCurrentDestination().getRoute());

        // The friend's invite link as shared (the stand-in's, at the web frontend's host, which
        // DeepLinkHandler takes from the container's links), arriving now, is offered even so.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(friendInvite.getString("url")))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitForClaimScreen(restarted);
        assertEquals("link", currentArgument(restarted, "via"));
        assertEquals(friendCode, currentArgument(restarted, "code"));
        screen.waitForText("Invited by Fiona (@fiona)");
    }

    /** Starts MainActivity as the launcher does, at its start route. */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        screen = new AppScreen(controller.get().getWindow().getDecorView());
        return controller.get();
    }

    /**
     * Lets the app run until the claim screen shows. An earlier test may have left the Compose
     * dispatcher stuck, and the check resumes on it after its request, so it is resumed as it goes.
     */
    private static void waitForClaimScreen(MainActivity activity) throws Exception {
        SupportConversationTest.waitFor(() -> {
            AppScreen.resumeUiDispatcher();
            AppScreen.settle();
            return onClaimScreen(activity);
        });
    }

    private static boolean onClaimScreen(MainActivity activity) {
        String route = activity.navigator.getCurrentDestination() == null ? null : activity.navigator.getCurrentDestination().getRoute();
        return route != null && route.startsWith("inviteClaim");
    }

    private static String currentArgument(MainActivity activity, String name) {
        assertEquals("inviteClaim?code={code}&via={via}", activity.navigator.getCurrentDestination().getRoute());
        return activity.navigator.getCurrentBackStackEntry().getArguments().getString(name);
    }
}
