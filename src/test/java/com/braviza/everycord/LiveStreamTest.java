package com.braviza.everycord;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;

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

/** Watching a live stream at "live/{id}", from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveStreamTest {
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

    /** Sam opens Juno's seeded live session, sees its title and host, and follows her. */
    @Test
    public void aViewerWatchesAndFollowsTheHost() throws Exception {
        String token = SupportConversationTest.signIn(backend, "sam@example.com");
        assertFalse(backend.call("GET", "/v1/users/u-juno", token, null).getBoolean("isFollowing"));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ComposeModifier.navigateTo(controller.get().navigator, "live/live-juno");
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.waitForText("Friday live set");
        screen.waitForText("Juno Park");
        screen.waitForText("42 watching");
        screen.click("Follow");
        screen.waitForText("Following");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/liveStream.png"));
        assertTrue(backend.call("GET", "/v1/users/u-juno", token, null).getBoolean("isFollowing"));
    }
}
