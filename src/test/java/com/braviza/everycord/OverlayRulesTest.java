/*
 * Checks overlay widget rules without going through any screen. Widgets are built the way the "Add
 * widget" action builds them, then the test checks their per-type defaults, the text limits, how
 * counts are looked up and formatted, and where OverlayRenderer draws on a 640 by 360 bitmap. DATA
 * is one shared sample of the live data an overlay reads. Drawn areas are checked with
 * OverlaysTest.drawnIn, which looks for any non-transparent pixel inside a rectangle.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import unnamed.AddWidgetAction;
import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.InviteInfo;
import unnamed.OverlayBitmap;
import unnamed.OverlayRenderer;
import unnamed.OverlayWidget;

/** The overlays' rules: a new widget's defaults, the text's length, and what the overlay bitmap reads and draws where. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayRulesTest {
    /**
     * The sample holds a viewer count, a goal's received Sparks, four supporters and one chat
     * line. It has no "followers" key, and the dash check below relies on that.
     */
    private static final JsonObject DATA = (JsonObject) Json.Default.parseToJsonElement(
            "{\"viewers\":57,\"sparksGoal\":{\"received\":350},\"recentSupporters\":[{\"name\":\"A\",\"sparks\":5},{\"name\":\"B\",\"sparks\":10},"
                    + "{\"name\":\"C\",\"sparks\":50},{\"name\":\"D\",\"sparks\":100}],\"chat\":[{\"name\":\"Jonah\",\"text\":\"Great build\"}]}");

    /** A new widget of type as "Add widget" makes it (AddWidgetAction), the account named name (null: none signed in). */
    private static OverlayWidget added(String type, String name) {
        // Each call builds a container from the application; saving a user makes that account the
        // signed-in one whose name a lower third picks up.
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        if (name != null) {
            graph.getSession().saveUser(new InviteInfo("u1", null, "ana", name));
        }
        // These states start empty and are filled in by the action's run.
        MutableState<Object> widgets = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> selected = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> closed = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        new AddWidgetAction(type, graph, Collections.emptyList(), closed, widgets, closed, selected).run();
        // The action must both put the new widget into the list and select it, so the list ends up
        // as exactly that one widget.
        assertEquals(Collections.singletonList(selected.getValue()), widgets.getValue());
        return (OverlayWidget) selected.getValue();
    }

    @Test
    public void aNewWidgetTakesTheDefaultsOfItsType() {
        // With nobody signed in, the lower third's text is empty.
        assertEquals("", added("lower_third", null).text);
        // A 46-character name checks the cut: 40 characters of it are kept.
        OverlayWidget lower = added("lower_third", "A name longer than forty characters, for sure");
        // The id must be the type, an underscore and 1 to 5 digits; the id itself is the failure
        // message.
        assertTrue(lower.id, lower.id.matches("lower_third_\\d{1,5}"));
        assertEquals("bottom_left", lower.position);
        assertEquals(40, lower.text.length());
        OverlayWidget badge = added("badge", null);
        assertEquals("top_right", badge.position);
        assertEquals("Live", badge.text);
        assertEquals("youtube", added("subscriber_count", null).platform);
        assertEquals("everycord", added("follower_count", null).platform);
        assertEquals(Integer.valueOf(1000), added("sparks_goal", null).goal);
        // The editor keeps 40 characters of a lower third's name, 24 of any other text.
        String long50 = "12345678901234567890123456789012345678901234567890";
        // The same 50-character string is cut to 40 for a lower third but to 24 for a badge.
        assertEquals(40, lower.withText(long50).text.length());
        assertEquals(24, badge.withText(long50).text.length());
    }

    @Test
    public void eachCountIsReadFromTheDataAndAMissingOneShowsADash() {
        // connect reads a count by key, giving 57 here; for the missing "followers" key its result
        // passed to boost shows "-".
        assertEquals(Integer.valueOf(57), OverlayBitmap.connect(DATA, "viewers"));
        // boost groups thousands with commas, so 1204 becomes "1,204".
        assertEquals("1,204", OverlayBitmap.boost(1204));
        assertEquals("-", OverlayBitmap.boost(OverlayBitmap.connect(DATA, "followers")));
        // The Sparks goal's block (with its progress bar) is drawn in its corner like the others.
        OverlayWidget goal = new OverlayWidget("g", "sparks_goal", "bottom_left", "brand", true, "", "", null, 1000);
        Bitmap drawn = OverlayRenderer.render(Collections.singletonList(goal), DATA, 640, 360);
        // On 640 by 360, the bottom-left quarter spans x 0 to 320 and y 180 to 360; something must
        // be drawn there and nothing in the top half.
        assertTrue(OverlaysTest.drawnIn(drawn, 0, 180, 320, 360));
        assertFalse(OverlaysTest.drawnIn(drawn, 0, 0, 640, 180));
    }

    @Test
    public void onlyVisibleWidgetsAreDrawnEachInItsCorner() {
        OverlayWidget badge = added("badge", null);
        // Set to not visible: it would sit top left, but it must leave no pixels.
        OverlayWidget hidden = new OverlayWidget("v", "viewer_count", "top_left", "dark", false, "", "", null, null);
        List<OverlayWidget> widgets = Arrays.asList(badge, hidden);
        Bitmap drawn = OverlayRenderer.render(widgets, DATA, 640, 360);
        // The badge's default corner is top right (x 320 to 640, y 0 to 180). The left half and
        // the bottom right stay empty, which also shows the hidden widget drew nothing.
        assertTrue(OverlaysTest.drawnIn(drawn, 320, 0, 640, 180));
        assertFalse(OverlaysTest.drawnIn(drawn, 0, 0, 320, 360));
        assertFalse(OverlaysTest.drawnIn(drawn, 320, 180, 640, 360));
    }
}
