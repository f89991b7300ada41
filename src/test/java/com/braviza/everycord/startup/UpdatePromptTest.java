package com.braviza.everycord.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.MainActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppContainerKt;

/**
 * The update prompt over MainActivity: shown while the remote config's minClientVersion names a
 * newer build than this one (4), as a number or as the "android" entry of an object.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    @Test
    public void promptShowsOnlyForANewerBuild() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertFalse(promptAfter(controller, "{\"minClientVersion\": 4}"));
            assertTrue(promptAfter(controller, "{\"minClientVersion\": {\"android\": 5, \"ios\": 2}}"));
        } finally {
            controller.pause().stop().destroy();
            AppScreen.settle();
        }
    }

    /** Whether the update prompt shows once the app has the given config. */
    private static boolean promptAfter(ActivityController<MainActivity> controller, String config) {
        AppContainerKt.appContainer(RuntimeEnvironment.getApplication()).getAppConfig()
                .setValue(ApiClient.Companion.decodeJson(config, AppConfig.Companion.serializer()));
        AppScreen.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        Set<String> texts = new AppScreen(dialog.getWindow().getDecorView()).texts();
        return texts.contains("Update EveryCord") && texts.contains("A new version of EveryCord is available. Update to keep using it.");
    }
}
