/*
 * Decodes JSON strings into AppConfig with kotlinx.serialization's default Json, then checks
 * isFeatureEnabled and the values that fields left out of the JSON take.
 */
package com.braviza.everycord.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlinx.serialization.json.Json;

import org.junit.Test;

import unnamed.AppConfig;

/** The remote config as the app decodes it: its flags and the defaults of what is absent. */
public class AppConfigTest {
    private static AppConfig decode(String json) {
        return Json.Default.decodeFromString(AppConfig.Companion.serializer(), json);
    }

    @Test
    public void featureIsOnOnlyWhenItsValueIsTrue() {
        // Only the boolean true and the string "true" switch a feature on; false, the number 1, an
        // object and a missing key all give false.
        AppConfig config = decode("{\"features\": {\"a\": true, \"b\": \"true\", \"c\": false, \"d\": 1, \"e\": {\"on\": true}}}");
        assertTrue(config.isFeatureEnabled("a"));
        assertTrue(config.isFeatureEnabled("b"));
        assertFalse(config.isFeatureEnabled("c"));
        assertFalse(config.isFeatureEnabled("d"));
        assertFalse(config.isFeatureEnabled("e"));
        assertFalse(config.isFeatureEnabled("missing"));
    }

    @Test
    public void absentFieldsTakeTheirDefaults() {
        // Only emailSignIn, drops.idleMinutes, sparks.holdDays and one pinSeconds entry are given;
        // every other field below comes from its default.
        AppConfig config = decode("{\"emailSignIn\": false, \"drops\": {\"idleMinutes\": 5}, \"sparks\": {\"holdDays\": 7, \"pinSeconds\": {\"100\": 30}}}");
        assertFalse(config.emailSignIn);
        assertEquals(180, config.maxClipSeconds);
        assertEquals(99614720L, config.maxClipBytes);
        assertEquals(List.of("heart", "fire", "clap", "star"), config.reactions);
        // A drops object in the JSON does not enable the "drops" feature; features are read only
        // from the features map.
        assertFalse(config.isFeatureEnabled("drops"));
        assertEquals(5, config.drops.idleMinutes);
        assertEquals(30, config.drops.beatSeconds);
        assertTrue(config.drops.webEarning);
        assertEquals(List.of(), config.drops.claimPlatforms);
        assertEquals(7, config.sparks.holdDays);
        assertEquals(30, config.sparks.pinSeconds.get("100"));
        assertEquals(List.of(10, 50, 100, 500, 1000), config.sparks.sendAmounts);
        assertNull(config.sparks.creatorShare);
        // In an empty object, emailSignIn defaults to true and drops to null.
        assertTrue(decode("{}").emailSignIn);
        assertNull(decode("{}").drops);
    }
}
