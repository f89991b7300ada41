package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Search ("search"), from MainActivity against the backend stand-in and its seeded people. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest extends StandInScreenTest {
    private MainActivity activity;
    private AppScreen screen;

    private void openSearch() {
        screen = open("search");
        activity = controller.get();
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
        // The search's row shows the bio too (the first commit's user row); the profile's own button tells it opened.
        screen.waitForText("Share profile");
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
