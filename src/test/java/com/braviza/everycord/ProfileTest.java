package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ComposeModifier;

/**
 * A profile ("user/{id}"), from MainActivity against the backend stand-in and its seeded people.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private static BackendStandIn backend;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AppScreen screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
            AppScreen.settle();
        }
    }

    private void open(String route) {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        screen = new AppScreen(activity.getWindow().getDecorView());
        ComposeModifier.navigateTo(activity.navigator, route);
    }

    /** A seeded user as the stand-in shows it to a caller without an account. */
    private static JSONObject seeded(String id) throws Exception {
        return backend.call("GET", "/v1/users/" + id, null, null);
    }

    @Test
    public void followingASeededUserCountsOnScreenInTheStandInAndInTheirActivity() throws Exception {
        SupportConversationTest.signIn(backend, "fan@example.com");
        open("user/u-mara");
        screen.waitForText("Mara Quinn");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList(
                "@mara.streams", "2", "Followers", "8", "Clips", "Follow", "Share")));
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/profile.png"));

        screen.click("Follow");
        screen.waitForText("3");
        assertTrue(screen.texts().toString(), !screen.texts().contains("Follow"));
        assertEquals(3, seeded("u-mara").getInt("followers"));
        // The follow shows in Mara's activity (she signs in on her own phone).
        String mara = backend.signIn("mara.streams@people.example");
        JSONArray activity = backend.call("GET", "/v1/me/activity", mara, null).getJSONArray("items");
        assertEquals("follow", activity.getJSONObject(0).getString("type"));
        assertEquals("fanexamplecom", activity.getJSONObject(0).getJSONObject("actor").getString("username"));
    }
}
