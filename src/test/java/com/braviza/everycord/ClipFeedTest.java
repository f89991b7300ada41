package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/**
 * The clip feed at "clips", from MainActivity against the backend stand-in's seeded clips
 * (stubs/clips_seed.json): the first clip shows with its title and author, a view of it is
 * reported, and a like is recorded and counted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipFeedTest {
    private static BackendStandIn backend;
    private ActivityController<MainActivity> controller;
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
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        screen = new AppScreen(controller.get().getWindow().getDecorView());
        controller.get().navigator.navigate(route);
        AppScreen.settle();
    }

    private static JSONObject clip(String id) throws Exception {
        JSONArray clips = backend.call("GET", "/stub/clips", null, null).getJSONArray("clips");
        for (int i = 0; i < clips.length(); i++) {
            if (clips.getJSONObject(i).getString("id").equals(id)) {
                return clips.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void watchingAClipReportsAViewAndALikeIsCounted() throws Exception {
        String token = SupportConversationTest.signIn(backend, "lia@example.com");
        String userId = backend.call("GET", "/v1/me", token, null).getString("id");
        open("clips");
        screen.waitForText("Sunset speedrun");
        assertTrue(screen.texts().contains("@maya"));
        screen.waitUntil("the view reported", () -> {
            try {
                return clip("clip-sunset").getJSONArray("views").length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(userId, clip("clip-sunset").getJSONArray("views").getJSONObject(0).getString("userId"));

        screen.click("Like");
        screen.waitForText("1 likes");
        assertTrue(screen.texts().contains("Liked"));
        assertEquals(userId, clip("clip-sunset").getJSONArray("likes").getString(0));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/clips.png"));
    }
}
