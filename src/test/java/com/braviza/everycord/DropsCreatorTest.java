package com.braviza.everycord;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ComposeModifier;

/** Running a drop as a creator, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DropsCreatorTest extends StandInScreenTest {
    /**
     * "New drop" on the creator's list opens the form, whose requirements (60 minutes, accounts 30
     * days old) the saved drop keeps; it opens from the list, takes three codes, and is listed
     * with them.
     */
    @Test
    public void aCreatorMakesADropWithThreeCodesAndSeesItListed() throws Exception {
        String token = SupportConversationTest.signIn(backend, "dara@example.com");
        // The accounts' age is picked from a menu, a popup (see AppScreen.stopInfiniteAnimations).
        AppScreen.stopInfiniteAnimations();
        AppScreen screen = open("dropsCreator");
        screen.waitForText("No drops yet");
        screen.click("New drop");
        screen.type("Item name", "Golden Helmet");
        screen.type("Game name", "Skyforge");
        screen.click("Item code from the game's publisher");
        // The requirements: the first commit's SettingsScreenLambda kind 4 over its DropState.
        screen.click("More minutes");
        screen.click("More minutes");
        screen.waitForText("Watch 60 minutes");
        screen.click("Accounts at least");
        AppScreen.latestWindow().click("30 days old");
        screen.waitForText("30 days old");
        // Its dates: DropScreens.kt's DateTimeRow (through Presets.dateRow).
        screen.waitForText("Starts");
        AppScreen.runInfiniteAnimations();
        screen.click("Save drop");
        screen.waitForText("Golden Helmet");
        screen.waitForText("Draft · 0 of 0 codes left");

        screen.click("Golden Helmet");
        screen.waitForText("Add codes");
        screen.type("Codes, one a line", "HELM-0001\nHELM-0002\nHELM-0003");
        screen.click("Add codes");
        screen.waitForText("3 codes added.");
        // The drop's card: the first commit's detail rows (DropDetailRows).
        screen.waitForText("3 uploaded, 3 left");
        // Its actions: the first commit's DropActionsComposable.
        screen.waitForText("Submit for review");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/dropCreator.png"));
        JSONArray drops = backend.call("GET", "/v1/drops/mine", token, null).getJSONArray("items");
        assertEquals(1, drops.length());
        assertEquals(60, drops.getJSONObject(0).getInt("requiredMinutes"));
        assertEquals(30, drops.getJSONObject(0).getInt("minAccountDays"));
        assertEquals(3, drops.getJSONObject(0).getInt("codesTotal"));
        ComposeModifier.navigateTo(controller.get().navigator, "dropsCreator");
        screen.waitForText("Draft · 3 of 3 codes left");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/dropsCreator.png"));
    }
}
