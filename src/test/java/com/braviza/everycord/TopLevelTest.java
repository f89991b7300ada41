package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.navigation.NavBackStackEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bottom bar under the root's NavHost, from MainActivity started as the launcher starts it,
 * against the backend stand-in as it ships: each item opens its top-level screen, and through
 * the settings the Giveaway and Drops rows open theirs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopLevelTest extends StandInScreenTest {
    /** This test reaches the clip feed (see animationsOff). */
    @org.junit.Before
    public void noAnimations() {
        animationsOff();
    }

    @Test
    public void eachBarItemOpensItsScreen() throws Exception {
        SupportConversationTest.signIn(backend, "tom@example.com");
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.waitForText("Start recording");
        screen.click("Social");
        screen.waitForText("Suggested people");
        screen.click("Clips");
        screen.waitForText("Sunset speedrun");
        screen.click("Recordings");
        screen.waitForText("No recordings yet");
        screen.click("Settings");
        screen.waitForText("Rate the app");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/topLevelSettings.png"));
        // Each item opened over the start alone.
        List<String> stack = new ArrayList<>();
        for (NavBackStackEntry entry : controller.get().navigator.getCurrentBackStack().getValue()) {
            if (entry.getDestination().getRoute() != null) {
                stack.add(entry.getDestination().getRoute());
            }
        }
        assertEquals(List.of("capture", "settings"), stack);

        // The settings' Giveaway and Drops rows, off the bar.
        screen.click("Vistora Giveaway");
        screen.waitForText("Spring Giveaway");
        assertFalse(screen.texts().contains("Capture"));
        screen.click("Back");
        screen.click("Drops");
        screen.waitForText("No drops to earn");
        screen.click("Back");
        screen.click("Capture");
        screen.waitForText("Start recording");
    }
}
