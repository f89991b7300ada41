package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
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

/** Search ("search"), from MainActivity against the backend stand-in and its seeded people. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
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

    private void openSearch() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        screen = new AppScreen(activity.getWindow().getDecorView());
        ComposeModifier.navigateTo(activity.navigator, "search");
        screen.waitForText("Search people and clips");
    }

    /** A signed-in user finds a seeded user by part of the name and opens the profile. */
    @Test
    public void findsASeededUserAndOpensTheProfile() throws Exception {
        SupportConversationTest.signIn(backend, "searcher@example.com");
        openSearch();
        screen.type("Search people and clips", "mara");
        screen.waitForText("@mara.streams");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("People", "Mara Quinn", "Clips")));
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/search.png"));

        screen.click("@mara.streams");
        screen.waitForText("Speedruns, retro games and the odd cooking stream.");
        assertEquals("user/{id}", activity.navigator.getCurrentDestination().getRoute());
    }

    /** A query that matches no one says so, on the People tab as well. */
    @Test
    public void aQueryThatMatchesNoOneSaysSo() {
        openSearch();
        screen.type("Search people and clips", "nobody here");
        screen.waitForText("No results for \u201cnobody here\u201d");
        screen.click("People");
        screen.waitForText("No results for \u201cnobody here\u201d");
        assertFalse(screen.texts().contains("Show more"));
    }
}
