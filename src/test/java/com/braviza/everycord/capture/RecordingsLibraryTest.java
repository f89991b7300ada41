/*
 * Seeds the app's Movies/EveryCord folder with two MP4 files and one SRT file, plus a kept title
 * for one of them in the recording_titles preferences, then opens MainActivity's library and runs
 * through listing, playback, renaming, sharing and deletion in one test. Screens are read through
 * AppScreen, popups through AppScreen.latestWindow and dialogs through ShadowDialog, while the
 * sent helper consumes each outgoing chooser. Deleting the renamed recording must also remove its
 * SRT file and leave the other recording in place.
 */
package com.braviza.everycord.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.media3.ui.PlayerView;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The recordings library from MainActivity: the recordings listed by title or file name, one
 * opened (its player shown), renamed from its menu (StreamUiLambda kind 3), shared with its captions, and deleted from
 * the menu after the dialog asks.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsLibraryTest {
    /**
     * Assigned inside the test; tearDown relies on it being set before it runs.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AppScreen.settle();
        AppScreen.runInfiniteAnimations();
    }

    private static File write(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Gives each file a distinct modification time in milliseconds; the captions file shares
        // its recording's time.
        file.setLastModified(modified);
        return file;
    }

    /** Shares through the chooser, and gives what it sends: its type and stream. */
    private static Intent sent(MainActivity activity) {
        // Each call consumes the next started activity, so calls must follow each share click in
        // order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void recordingsListedRenamedSharedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");
        folder.mkdirs();
        File live = write(folder, "Live_20260101_100000.mp4", 1_000_000L);
        File recording = write(folder, "Recording_20260102_100000.mp4", 2_000_000L);
        File captions = write(folder, "Recording_20260102_100000.srt", 2_000_000L);
        // apply writes in the background, but the in-memory preferences change at once, so the
        // activity built below already sees the title.
        app.getSharedPreferences("recording_titles", 0).edit().putString(live.getName(), "Friday stream").apply();

        // The recording's menu is a popup (see AppScreen.stopInfiniteAnimations).
        AppScreen.stopInfiniteAnimations();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppScreen screen = new AppScreen(activity.getWindow().getDecorView());
        activity.navigator.navigate("library");
        // The titled file is listed under its title, the other under its file name, and the SRT is
        // not listed as a recording.
        screen.waitForText("Friday stream");
        assertTrue(screen.texts().contains(recording.getName()));
        assertFalse(screen.texts().contains(captions.getName()));

        screen.click(recording.getName());
        screen.waitForText("Share recording");
        // The recording plays in the PlayerView that PlayerAction makes (media3-ui's, with its controls).
        PlayerView playerView = screen.view(PlayerView.class);
        // The player must be loaded with the file's own URI and keep media3-ui's controls on.
        assertEquals(Uri.fromFile(recording), playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertTrue(playerView.getUseController());
        screen.click("More");
        AppScreen.latestWindow().click("Rename");
        AppScreen rename = new AppScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The title is padded with spaces; the screen is then waited on for the bare word.
        rename.type("Title", "  Speedrun  ");
        rename.click("Rename");
        screen.waitForText("Speedrun");

        screen.click("Share recording");
        Intent video = sent(activity);
        assertEquals("video/mp4", video.getType());
        Uri uri = video.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The share hands out a content URI under the app's provider authority built from the file
        // name, not a file path.
        assertEquals("content://net.everycord.app.files/recordings/" + recording.getName(), uri.toString());
        screen.click("Export captions (SRT)");
        // Consumes the second chooser, which sends the captions with the SubRip type.
        assertEquals("application/x-subrip", sent(activity).getType());

        screen.click("More");
        AppScreen.latestWindow().click("Delete recording");
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppScreen confirm = new AppScreen(dialog.getWindow().getDecorView());
        confirm.waitForText("Delete this recording?");
        confirm.click("Delete");
        // Waits until the kept title of the remaining recording is listed again after the delete.
        screen.waitUntil("the library again", () -> screen.texts().contains("Friday stream"));
        assertFalse(screen.texts().contains("Speedrun"));
        assertFalse(recording.exists());
        // The captions file goes with its recording, while the other recording stays.
        assertFalse(captions.exists());
        assertTrue(live.exists());
    }
}
