package com.braviza.everycord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** "What's free", opened from settings' row in MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsFreeTest extends StandInScreenTest {
    /**
     * Settings' "What's free" row opens "whatsFree": the free plan's banner (the stand-in's config
     * turns Sparks on, so the narrower message).
     */
    @Test
    public void settingsRowOpensTheFreePlan() throws Exception {
        AppScreen screen = open("settings");
        screen.waitForText("What's free");
        screen.click("What's free");
        screen.waitForText("Recording and streaming are free");
    }
}
