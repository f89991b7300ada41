package com.braviza.everycord.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.braviza.everycord.BackendStandIn;
import com.braviza.everycord.EveryCordApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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

    @Test
    public void aConfigThatDoesNotReadLeavesTheDefaults() throws Exception {
        AppContainer started = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> started.getConfigLoad().join(c));
        JSONObject config = backend.call("GET", "/v1/config", null, null);
        // A string where the features are expected, which the test name and the assertions below
        // treat as a config that can't be read.
        backend.call("PUT", "/stub/config", null, new JSONObject().put("features", "all"));
        try {
            // The container is constructed directly, so a new config load runs against the
            // replaced config.
            AppContainer graph = new AppContainer((EveryCordApp) RuntimeEnvironment.getApplication());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> graph.getConfigLoad().join(c));
            // A load that threw would be cancelled, and on a phone would end the app.
            assertFalse(graph.getConfigLoad().isCancelled());
            assertFalse(graph.getAppConfig().getValue().isFeatureEnabled("drops"));
        } finally {
            // Puts back the config saved above, whatever the outcome, so the other test still gets
            // drops and Sparks turned on in either test order.
            backend.call("PUT", "/stub/config", null, config);
        }
    }
}
