package com.braviza.everycord;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import unnamed.JsonFields;
import unnamed.JsonLimitUpdater;

/** The rules under the video request screens: the form's limits and each status's words by role. */
public class VideoRequestRulesTest {
    private static String cut(JsonObject limits, int kind, String typed) {
        MutableState<String> field = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        new JsonLimitUpdater(limits, field, (byte) kind).invoke(typed);
        return field.getValue();
    }

    /**
     * Each field is cut to its limit from the JSON (a quoted number counts), or to its default (40,
     * 500, 150) where the limit is missing or not a whole number.
     */
    @Test
    public void formFieldsAreCutToTheirLimits() {
        Map<String, kotlinx.serialization.json.JsonElement> values = new HashMap<>();
        values.put("forNameMaxChars", JsonElementKt.JsonPrimitive(5));
        values.put("instructionsMaxChars", JsonElementKt.JsonPrimitive("8"));
        values.put("introMaxChars", JsonElementKt.JsonPrimitive(12.5));
        JsonObject limits = new JsonObject(values);
        JsonObject none = new JsonObject(Collections.emptyMap());
        String longText = "x".repeat(600);

        assertEquals("Alexa", cut(limits, 0, "Alexandra"));
        assertEquals("Ana", cut(limits, 0, "Ana"));
        assertEquals("Say hi t", cut(limits, 1, "Say hi to Lee"));
        assertEquals(150, cut(limits, 2, longText).length());
        assertEquals(40, cut(none, 0, longText).length());
        assertEquals(500, cut(none, 1, longText).length());
        assertEquals(150, cut(none, 7, longText).length());
    }

    /** What each side reads for each status; an unknown status shows as it is, none as nothing. */
    @Test
    public void statusWordsDependOnTheRole() {
        assertEquals("Waiting for your answer", JsonFields.statusLabel("pending", "creator"));
        assertEquals("Waiting for the creator", JsonFields.statusLabel("pending", "requester"));
        assertEquals("Accepted. Record your video.", JsonFields.statusLabel("accepted", "creator"));
        assertEquals("Accepted", JsonFields.statusLabel("accepted", "requester"));
        assertEquals("Delivered", JsonFields.statusLabel("delivered", "creator"));
        assertEquals("Ended", JsonFields.statusLabel("ended", "requester"));
        assertEquals("refunded", JsonFields.statusLabel("refunded", "creator"));
        assertEquals("", JsonFields.statusLabel(null, null));
    }
}
