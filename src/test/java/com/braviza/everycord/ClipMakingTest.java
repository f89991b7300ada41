package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import com.braviza.everycord.capture.CaptureTest;
import com.braviza.everycord.capture.ScreenRecorder;
import com.braviza.everycord.device.ScreenCaptureConsent;
import com.braviza.everycord.device.TransformerCodecs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppContainerKt;
import unnamed.ComposeModifier;

/**
 * Making clips from MainActivity against the backend stand-in: a screen recording made at "capture"
 * cut to a range and posted with a title and description at "recording/{name}" (its codecs from the
 * Transformer stand-in), and a quick clip of a past stream's range at "quickClip/{id}", refused
 * while its range is over the maximum, whose stream's blocked words then refuse a comment, and
 * which its maker turns off; a turning off that the backend refuses is put back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipMakingTest extends StandInScreenTest {
    /** This test reaches the clip feed (see animationsOff). */
    @org.junit.Before
    public void noAnimations() {
        animationsOff();
    }

    private static JSONArray clips() throws Exception {
        return backend.call("GET", "/stub/clips", null, null).getJSONArray("clips");
    }

    @Test
    @Config(shadows = {TransformerCodecs.class, ScreenCaptureConsent.class}, instrumentedPackages = "androidx.media3.transformer")
    public void aRecordingIsCutToItsRangeAndPostedAsAClip() throws Exception {
        SupportConversationTest.signIn(backend, "sam@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // A recording of the screen made at "capture", over 4 s long; the device's media reader reads it.
        ScreenRecorder recorder = new ScreenRecorder();
        AppScreen screen = open("capture");
        File recording = recorder.start(controller.get(), screen);
        long began = System.currentTimeMillis();
        screen.waitUntil("4.5 s of recording", () -> System.currentTimeMillis() - began > 4500);
        recorder.stop(screen);
        recorder.destroy();

        ComposeModifier.navigateTo(controller.get().navigator, "recording/" + recording.getName());
        screen.waitForText("Share clip");
        screen.click("Share clip");
        screen.waitForText("Add a title.");
        screen.type("Clip title", "Best run yet");
        screen.type("Description", "The final lap");
        setRange(1f, 4f);
        screen.waitForText("0:01 to 0:04  \u00b7  3 s");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/recording-clip.png"));
        // A cut over the remote config's size budget is refused; with the budget back it is posted.
        MutableStateFlow<AppConfig> config = AppContainerKt.appContainer(app).getAppConfig();
        AppConfig loaded = config.getValue();
        config.setValue(ApiClient.Companion.decodeJson("{\"maxClipBytes\": 100}", AppConfig.Companion.serializer()));
        screen.click("Share clip");
        screen.waitForText("The clip is larger than ExampleChat allows. Choose a shorter part.");
        config.setValue(loaded);
        // The post removes its cut from the cache (the refused one stays, as exportClip leaves it).
        List<String> cuts = java.util.Arrays.asList(app.getCacheDir().list((d, name) -> name.endsWith(".mp4")));
        screen.click("Share clip");
        screen.waitForText("@samexamplecom");
        screen.waitForText("Best run yet");
        // The posted clip plays at "clip/{id}": its length is read (the cut is a real MP4) and, once the
        // feed's poll has it, a tap at three quarters of the progress bar seeks there (PlayerAction kind 0).
        androidx.media3.common.Player player = screen.view(androidx.media3.ui.PlayerView.class).getPlayer();
        screen.waitUntil("the clip's length", () -> player.getDuration() == 3_000L);
        // Paused, so that only the seek moves it; the bar shows once the feed's poll has the length.
        player.pause();
        screen.waitUntil("the seek to three quarters", () -> {
            StartTest.findComposeRoot(controller.get().getWindow().getDecorView()).measureAndLayoutForTest();
            tapProgressBar(0.75f);
            return player.getCurrentPosition() == 2_250L;
        });

        JSONObject clip = clips().getJSONObject(0);
        assertEquals("Best run yet / The final lap / fan-sam", clip.getString("title") + " / " + clip.getString("description") + " / " + clip.getString("authorId"));
        assertTrue(clip.getInt("media") > 8);
        assertEquals(cuts, java.util.Arrays.asList(app.getCacheDir().list((d, name) -> name.endsWith(".mp4"))));
        JSONObject shown = backend.call("GET", "/v1/feed/clips", null, null).getJSONArray("items").getJSONObject(0);
        // The recording of this portrait screen is written wide and turned 90, as a device does; the
        // clip is upright, in the stand-in and in its file.
        androidx.media3.common.Format video = CaptureTest.videoTrack(recording, screen);
        assertEquals(90, video.rotationDegrees);
        assertEquals(video.height + "x" + video.width, shown.getInt("width") + "x" + shown.getInt("height"));
        File posted = File.createTempFile("posted", ".mp4");
        try (java.io.InputStream media = new java.net.URL(shown.getString("videoUrl")).openStream()) {
            java.nio.file.Files.copy(media, posted.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        androidx.media3.common.Format cut = CaptureTest.videoTrack(posted, screen);
        assertEquals(video.height + "x" + video.width + " turned 0", cut.width + "x" + cut.height + " turned " + cut.rotationDegrees);
    }

    /** A tap on the clip page's progress bar (16 dp in from each side, 28 dp tall, 8 dp over the bottom) at that fraction. */
    private void tapProgressBar(float fraction) {
        android.view.View root = controller.get().getWindow().getDecorView();
        float density = root.getResources().getDisplayMetrics().density;
        float x = 16 * density + fraction * (root.getWidth() - 32 * density);
        float y = root.getHeight() - 22 * density;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppScreen.settle();
    }

    /** The range slider's thumbs, start then end, each with its set-progress action. */
    @SuppressWarnings("unchecked")
    private void setRange(float start, float end) {
        ViewRootForTest owner = StartTest.findComposeRoot(controller.get().getWindow().getDecorView());
        owner.measureAndLayoutForTest();
        List<SemanticsNode> thumbs = new ArrayList<>();
        collectThumbs(owner.getSemanticsOwner().getUnmergedRootSemanticsNode(), thumbs);
        // The end first, so that the start never passes it.
        ((AccessibilityAction<Function1<Float, Boolean>>) SemanticsConfigurationKt.getOrNull(thumbs.get(1).getConfig(),
                SemanticsActions.INSTANCE.getSetProgress())).getAction().invoke(end);
        AppScreen.settle();
        ((AccessibilityAction<Function1<Float, Boolean>>) SemanticsConfigurationKt.getOrNull(thumbs.get(0).getConfig(),
                SemanticsActions.INSTANCE.getSetProgress())).getAction().invoke(start);
        AppScreen.settle();
    }

    private static void collectThumbs(SemanticsNode node, List<SemanticsNode> thumbs) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetProgress()) != null) {
            thumbs.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            collectThumbs(child, thumbs);
        }
    }

    @Test
    public void aQuickClipOfAPastStreamKeepsItsRangeAndBlockedWords() throws Exception {
        SupportConversationTest.signIn(backend, "sam@example.com");
        int before = clips().length();
        AppScreen screen = open("past/past-maya-1");
        screen.waitForText("Speedrun practice");
        screen.click("Make a clip");
        screen.waitForText("Share clip");
        screen.type("Title", "Best bit");
        screen.type("Tags", "speedrun");

        // 200 seconds is over the config's 180: refused on the phone, nothing posted.
        setRange(10f, 210f);
        screen.waitForText("0:10 to 3:30  ·  200 s");
        screen.click("Share clip");
        screen.waitForText("Choose 3 to 180 seconds.");
        assertEquals(before, clips().length());
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/quickClip.png"));

        setRange(10f, 40f);
        screen.click("Share clip");
        screen.waitForText("@samexamplecom");
        screen.waitForText("Best bit");
        JSONObject clip = clips().getJSONObject(0);
        assertEquals("past-maya-1 [10,40] speedrun", clip.getString("source") + " " + clip.getJSONArray("range") + " " + clip.getString("tags"));

        // The stream's host blocked "lag", so its clip refuses a comment with it.
        screen.click("Comments");
        screen.waitUntil("the comments sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppScreen sheet = new AppScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sheet.type("Add a comment", "No LAG at all");
        sheet.click("Post");
        // Refused: the text stays in the field (CommentPostTask empties it only on success); one without the word joins.
        sheet.type("No LAG at all", "Smooth run");
        sheet.click("Post");
        screen.waitUntil("the allowed comment", () -> {
            try {
                return clips().getJSONObject(0).getJSONArray("comments").length() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("[\"Smooth run\"]", clips().getJSONObject(0).getJSONArray("comments").toString());
        ShadowDialog.getLatestDialog().onBackPressed();
        screen.waitUntil("the comments sheet closed", () -> !ShadowDialog.getLatestDialog().isShowing());

        screen.click("Turn off");
        screen.waitForText("Turn on");
        screen.waitUntil("the clip turned off", () -> {
            try {
                return !clips().getJSONObject(0).getBoolean("active");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The form left the back stack (ActionHandler3 variant 15): back is the past stream.
        controller.get().navigator.popBackStack();
        screen.waitForText("Speedrun practice");
        assertFalse(screen.texts().contains("Share clip"));
    }

    /** A clip gone from the backend can't be turned off: the message shows and the clip is put back as it was. */
    @Test
    public void aRefusedTurnOffPutsTheClipBack() throws Exception {
        String token = SupportConversationTest.signIn(backend, "sam@example.com");
        AppScreen screen = open("clip/clip-first");
        screen.waitForText("My first clip");
        // Deleted from another device meanwhile.
        backend.call("DELETE", "/v1/clips/clip-first", token, null);
        screen.click("Turn off");
        screen.waitForText("This clip isn't available");
        screen.waitForText("Turn off");
        assertFalse(screen.texts().contains("Turn on"));
    }
}
