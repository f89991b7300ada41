package com.braviza.everycord.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.braviza.everycord.BackendStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.AppContainer;
import unnamed.AppContainerKt;

/** What the app does as it starts, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void startLoadsTheConfigAndSendsTheClientInfo() throws Exception {
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 10_000;
        JSONArray clients;
        while ((clients = backend.call("GET", "/stub/clients", null, null).getJSONArray("clients")).length() == 0
                || !graph.getConfigLoad().isCompleted()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        // The stand-in's config (stubs/config.json) turns drops and Sparks on.
        AppConfig config = graph.getAppConfig().getValue();
        assertTrue(config.isFeatureEnabled("drops"));
        assertTrue(config.isFeatureEnabled("sparks"));
        assertEquals(2, config.drops.claimPlatforms.size());

        JSONObject device = clients.getJSONObject(0).getJSONObject("device");
        assertEquals("1.0", device.getString("appVersion"));
        assertEquals("4", device.getString("appBuild"));
        assertEquals(Build.MODEL, device.getString("deviceModel"));
    }
}
