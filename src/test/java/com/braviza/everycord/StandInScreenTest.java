package com.braviza.everycord;

import android.content.Intent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeModifier;

/**
 * A test of the started app against the backend stand-in, which each test class starts once: a
 * test opens a route in MainActivity, started as the launcher starts it, and the activity ends
 * with the test.
 */
public abstract class StandInScreenTest {
    protected static BackendStandIn backend;
    protected ActivityController<MainActivity> controller;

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
     * Animations off, as a user may set them, for a test that reaches the clip feed: its page's
     * spinner turns while the player loads, and a running infinite animation would keep every
     * frame busy.
     */
    protected static void animationsOff() {
        android.provider.Settings.Global.putFloat(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    /** Starts MainActivity and opens route; returns its screen. */
    protected AppScreen open(String route) {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ComposeModifier.navigateTo(controller.get().navigator, route);
        return new AppScreen(controller.get().getWindow().getDecorView());
    }
}
