package com.braviza.everycord;

import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The social hub at "social", from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest extends StandInScreenTest {
    /** Live now lists Juno's seeded live session, which opens at "live/{id}"; the suggestions open from their header. */
    @Test
    public void liveNowOpensALiveStream() throws Exception {
        SupportConversationTest.signIn(backend, "social@example.com");
        AppScreen screen = open("social");
        screen.waitForText("Friday live set");
        assertFalse(screen.texts().contains("Castwave Social"));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/social.png"));
        screen.click("Friday live set");
        screen.waitForText("Juno Park");
        screen.waitForText("43 watching");
    }

    /** Signed out, the hub offers sign-in above Live now. */
    @Test
    public void signedOutTheHubOffersSignIn() throws Exception {
        AppScreen screen = open("social");
        screen.waitForText("Castwave Social");
        screen.waitForText("Friday live set");
        screen.click("See all");
        screen.waitForText("Suggested for you");
    }
}
