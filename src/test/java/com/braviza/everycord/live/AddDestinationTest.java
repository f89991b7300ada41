package com.braviza.everycord.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.StartTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ConnectedService;
import unnamed.StreamDestinations;

/**
 * A destination added at "addDestination" from MainActivity, its platform picked from the list: a
 * custom RTMP one (a blank key and an invalid server URL refused, a valid one kept in the
 * stream_keys store and shown again after a restart), then Kick's, its preset server filled in,
 * each from the Live setup's "Add a destination", which then lists both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddDestinationTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
            AppScreen.settle();
        }
        for (ConnectedService added : StreamDestinations.ACCOUNTS.getValue()) {
            StreamDestinations.INSTANCE.remove(added);
        }
    }

    private AppScreen open(String platform) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        // The app starts at "capture", whose Live setup's "Add a destination" opens it, kept destinations or not.
        screen.click("Live");
        screen.click("Add a destination");
        screen.waitForText(platform);
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/addDestination-platforms.png"));
        screen.click(platform);
        screen.waitForText("Where to find your stream key");
        return screen;
    }

    @Test
    public void customDestinationIsKeptAndAnInvalidUrlRefused() throws Exception {
        DeviceKeyStore.install();
        AppScreen screen = open("Custom RTMP");
        screen.type("Server URL", "rtmp://127.0.0.1:1935/live");
        screen.click("Save");
        screen.waitForText("Paste the stream key from your streaming platform.");
        screen.type("Server URL", "https://ingest.example/live");
        screen.type("Stream key", "abc-123");
        screen.click("Save");
        screen.waitForText("The server URL must start with rtmp:// or rtmps://.");
        assertFalse(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.startsWith("Saved:")));

        screen.type("Server URL", "rtmp://127.0.0.1:1935/live");
        screen.click("Save");
        screen.waitForText("Saved: rtmp://127.0.0.1:1935/live");
        // Saved again, it stays one destination of the next stream's three.
        for (int i = 0; i < 3; i++) {
            screen.click("Save");
        }
        assertEquals(1, StreamDestinations.ACCOUNTS.getValue().size());
        // A refused save keeps the earlier entry for the next stream.
        screen.type("Stream key", "abc 123");
        screen.click("Save");
        screen.waitForText("A stream key has no spaces or line breaks. Copy it again from your platform.");
        assertEquals(1, StreamDestinations.ACCOUNTS.getValue().size());
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/addDestination.png"));

        controller.pause().stop().destroy();
        AppScreen.settle();
        screen = open("Custom RTMP");
        screen.waitForText("Saved: rtmp://127.0.0.1:1935/live");
        assertTrue(screen.texts().toString(), screen.texts().contains("Saved: rtmp://127.0.0.1:1935/live"));

        controller.pause().stop().destroy();
        AppScreen.settle();
        screen = open("Kick");
        screen.type("Stream key", "kick-key");
        screen.click("Save");
        screen.waitForText("Saved: rtmps://fa723fc1b171.global-contribute.live-video.net:443/app");
        // Back at the Live setup, both are listed, and a third may still be added; then no fourth.
        screen.click("Back");
        screen.click("Back");
        screen.waitForText("Kick: rtmps://fa723fc1b171.global-contribute.live-video.net:443/app");
        assertTrue(screen.texts().toString(), screen.texts().contains("Custom RTMP: rtmp://127.0.0.1:1935/live"));
        screen.click("Add a destination");
        screen.click("YouTube");
        screen.type("Stream key", "youtube-key");
        screen.click("Save");
        screen.waitForText("Saved: rtmps://a.rtmps.youtube.com:443/live2");
        screen.click("Back");
        screen.click("Back");
        screen.waitForText("Kick: rtmps://fa723fc1b171.global-contribute.live-video.net:443/app");
        assertFalse(screen.texts().toString(), screen.texts().contains("Add a destination"));
    }
}
