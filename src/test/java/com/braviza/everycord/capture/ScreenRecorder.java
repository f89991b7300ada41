package com.braviza.everycord.capture;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.braviza.everycord.AppScreen;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.CaptureSnapshot;
import unnamed.CaptureState;

/**
 * Screen recordings started from the capture screen as a user starts them (with
 * stubs/device/ScreenCaptureConsent installed): the consent given through Robolectric's
 * ShadowActivity, and the services that the app starts handed to the capture service as Android
 * would. The capture starts idle, with the microphone allowed and 4 GB free in Movies/EveryCord.
 */
public final class ScreenRecorder {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<CaptureService> service;
    private int startId;

    public final File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");

    public ScreenRecorder() {
        CaptureState.mutableState.setValue(new CaptureSnapshot(null, 0L, null, null, unnamed.CapturePhase.IDLE, null, false, false, java.util.Collections.emptyList(), null));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        folder.mkdirs();
        // 4 GB free (blocks of 4096 bytes): a recording needs over 1 GB.
        ShadowStatFs.registerStats(folder, 2_000_000, 1_000_000, 1_000_000);
    }

    /** Hands the services that the app started to the capture service, as Android would. */
    public void deliverStartedServices() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // A service that stopped itself is gone; Android makes a new one for the next start.
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            if (service == null) {
                service = Robolectric.buildService(CaptureService.class, next).create();
            }
            command(next);
        }
        AppScreen.settle();
    }

    /** Starts the capture service with this command. */
    public void command(Intent command) {
        service.withIntent(command).startCommand(0, ++startId);
        AppScreen.settle();
    }

    /** Starts a recording from the capture screen and waits until frames reach its file. */
    public File start(Activity activity, AppScreen screen) {
        screen.waitForText("Start recording");
        screen.click("Start recording");
        // The consent's answer, then the service's START with it.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        AppScreen.settle();
        deliverStartedServices();
        screen.waitUntil("the recording to run", () -> CaptureState.state.getValue().recording != null);
        File file = CaptureState.state.getValue().recording;
        screen.waitForText("Stop recording");
        screen.waitUntil("frames in the file", () -> file.length() > 0);
        return file;
    }

    /** Stops the recording from the capture screen. */
    public void stop(AppScreen screen) {
        screen.click("Stop recording");
        deliverStartedServices();
        screen.waitForText("Start recording");
    }

    public void destroy() {
        if (service != null) {
            service.destroy();
        }
    }
}
