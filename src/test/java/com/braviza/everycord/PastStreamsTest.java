package com.braviza.everycord;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.io.File;

import org.json.JSONArray;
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

/** One's own past streams, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PastStreamsTest {
    private static BackendStandIn backend;
    private ActivityController<MainActivity> controller;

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

    /**
     * The seeded host lists her two past streams at "myPastStreams", opens the unposted one at
     * "past/{id}", posts it, then deletes it; the stand-in keeps the other one only.
     */
    @Test
    public void aHostPostsThenDeletesHerPastStream() throws Exception {
        String token = SupportConversationTest.signIn(backend, "maya@example.com");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ComposeModifier.navigateTo(controller.get().navigator, "myPastStreams");
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.waitForText("Speedrun practice");
        screen.waitForText("Not posted · 30:00 · 12 views");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/myPastStreams.png"));

        screen.click("Late night chat");
        screen.waitForText("30:00 · 12 views");
        screen.click("Post");
        screen.waitForText("Unpost");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/pastStream.png"));
        assertEquals(3, backend.call("GET", "/v1/past-streams", null, null).getJSONArray("items").length());

        screen.click("Delete");
        screen.waitUntil("the deleted stream gone", () -> !screen.texts().contains("Unpost"));
        JSONArray mine = backend.call("GET", "/v1/me/past-streams", token, null).getJSONArray("items");
        assertEquals(1, mine.length());
        assertEquals("past-maya-1", mine.getJSONObject(0).getString("id"));
    }
}
