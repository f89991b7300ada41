package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.OverlayRenderer;
import unnamed.OverlayWidget;

/** The overlays' rules: a new widget's defaults, the text's length, and what the renderer draws where. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayRulesTest {
    private static final JsonObject DATA = (JsonObject) Json.Default.parseToJsonElement(
            "{\"viewers\":57,\"sparksGoal\":{\"received\":350},\"recentSupporters\":[{\"name\":\"A\",\"sparks\":5},{\"name\":\"B\",\"sparks\":10},"
                    + "{\"name\":\"C\",\"sparks\":50},{\"name\":\"D\",\"sparks\":100}],\"chat\":[{\"name\":\"Jonah\",\"text\":\"Great build\"}]}");

    @Test
    public void aNewWidgetTakesTheDefaultsOfItsType() {
        OverlayWidget lower = OverlayWidget.create("lower_third", "A name longer than forty characters, for sure", 1234567L);
        assertEquals("lower_third_34567", lower.id);
        assertEquals("bottom_left", lower.position);
        assertEquals(40, lower.text.length());
        OverlayWidget badge = OverlayWidget.create("badge", "Ada", 0L);
        assertEquals("top_right", badge.position);
        assertEquals("Live", badge.text);
        assertEquals("youtube", OverlayWidget.create("subscriber_count", null, 0L).platform);
        assertEquals("everycord", OverlayWidget.create("follower_count", null, 0L).platform);
        assertEquals(Integer.valueOf(1000), OverlayWidget.create("sparks_goal", null, 0L).goal);
        assertEquals("", OverlayWidget.create("lower_third", null, 0L).text);
        // The editor keeps 40 characters of a lower third's name, 24 of any other text.
        String long50 = "12345678901234567890123456789012345678901234567890";
        assertEquals(40, lower.withText(long50).text.length());
        assertEquals(24, badge.withText(long50).text.length());
    }

    @Test
    public void eachTypeShowsItsDataAndACountWithoutDataShowsNothing() {
        assertEquals(Collections.singletonList("Viewers: 57"), OverlayRenderer.lines(OverlayWidget.create("viewer_count", null, 0L), DATA));
        assertEquals(Collections.singletonList("Sparks goal: 350 / 1000"), OverlayRenderer.lines(OverlayWidget.create("sparks_goal", null, 0L), DATA));
        assertEquals(Arrays.asList("Recent supporters", "A · 5 Sparks", "B · 10 Sparks", "C · 50 Sparks"),
                OverlayRenderer.lines(OverlayWidget.create("recent_supporters", null, 0L), DATA));
        assertEquals(Collections.singletonList("Jonah: Great build"), OverlayRenderer.lines(OverlayWidget.create("chat", null, 0L), DATA));
        // The stand-in has no subscriber or follower counts here: those widgets draw nothing.
        assertEquals(Collections.emptyList(), OverlayRenderer.lines(OverlayWidget.create("subscriber_count", null, 0L), DATA));
        OverlayWidget labelled = OverlayWidget.create("viewer_count", null, 0L).withText("Watching");
        assertEquals(Collections.singletonList("Watching: 57"), OverlayRenderer.lines(labelled, DATA));
    }

    @Test
    public void onlyVisibleWidgetsAreDrawnEachInItsCorner() {
        OverlayWidget badge = OverlayWidget.create("badge", null, 0L);
        OverlayWidget hidden = new OverlayWidget("v", "viewer_count", "top_left", "dark", false, "", "", null, null);
        List<OverlayWidget> widgets = Arrays.asList(badge, hidden);
        Bitmap drawn = OverlayRenderer.render(widgets, DATA, 640, 360);
        assertTrue(OverlaysTest.drawnIn(drawn, 320, 0, 640, 180));
        assertFalse(OverlaysTest.drawnIn(drawn, 0, 0, 320, 360));
        assertFalse(OverlaysTest.drawnIn(drawn, 320, 180, 640, 360));
    }
}
