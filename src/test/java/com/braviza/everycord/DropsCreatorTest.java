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

/** Running a drop as a creator, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DropsCreatorTest {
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
     * "New drop" on the creator's list opens the form; the saved drop opens from the list, takes
     * three codes, and is listed with them.
     */
    @Test
    public void aCreatorMakesADropWithThreeCodesAndSeesItListed() throws Exception {
        String token = SupportConversationTest.signIn(backend, "dara@example.com");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ComposeModifier.navigateTo(controller.get().navigator, "dropsCreator");
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.waitForText("No drops yet");
        screen.click("New drop");
        screen.type("Item name", "Golden Helmet");
        screen.type("Game name", "Skyforge");
        screen.click("Item code from the game's publisher");
        screen.click("Save drop");
        screen.waitForText("Golden Helmet");
        screen.waitForText("Draft · 0 of 0 codes left");

        screen.click("Golden Helmet");
        screen.type("Codes, one a line", "HELM-0001\nHELM-0002\nHELM-0003");
        screen.click("Add codes");
        screen.waitForText("3 codes added");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/dropCreator.png"));
        JSONArray drops = backend.call("GET", "/v1/drops/mine", token, null).getJSONArray("items");
        assertEquals(1, drops.length());
        assertEquals(3, drops.getJSONObject(0).getInt("codesTotal"));
        ComposeModifier.navigateTo(controller.get().navigator, "dropsCreator");
        screen.waitForText("Draft · 3 of 3 codes left");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/dropsCreator.png"));
    }
}
