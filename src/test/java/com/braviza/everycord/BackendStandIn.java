package com.braviza.everycord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppContainer;
import unnamed.AppContainerKt;

/**
 * Runs stubs/backend.py, the stand-in for the app's backend, as the README does, on a free port,
 * and points ApiClient at it through the everycord.apiBaseUrl system property. Its HTTP helpers
 * act as other devices and read the mailbox stand-in.
 */
public final class BackendStandIn {
    private static final MediaType JSON = MediaType.get("application/json");
    private final Process process;
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    public final String url;

    public BackendStandIn() throws IOException {
        process = new ProcessBuilder("python3", "stubs/backend.py", "--port", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            process.destroy();
            throw new IOException("the backend stand-in did not start: " + line);
        }
        url = "http://127.0.0.1:" + line.substring("listening on ".length());
        System.setProperty("everycord.apiBaseUrl", url);
    }

    public void stop() {
        process.destroy();
    }

    /**
     * The stand-in's config with feature turned on or off, in place of the one the started app
     * loaded (a test of a feature's off branch turns it off itself).
     */
    public void setFeature(String feature, boolean on) throws Exception {
        JSONObject config = call("GET", "/v1/config", null, null);
        config.getJSONObject("features").put(feature, on);
        load(config);
    }

    /** The stand-in's config with key set in section (PUT /stub/config), which the started app loads too. */
    public void setConfig(String section, String key, Object value) throws Exception {
        JSONObject config = call("GET", "/v1/config", null, null);
        config.getJSONObject(section).put(key, value);
        load(call("PUT", "/stub/config", null, config));
    }

    /** Config in place of the one the started app loaded. */
    private void load(JSONObject config) throws Exception {
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> graph.getConfigLoad().join(c));
        graph.getAppConfig().setValue(ApiClient.Companion.decodeJson(config.toString(), AppConfig.Companion.serializer()));
    }

    /** The last sign-in code that the stand-in mailed to this address. */
    public String mailedCode(String email) throws Exception {
        return call("GET", "/stub/outbox?email=" + email, null, null).getString("code");
    }

    /** Signs in on another device and returns that session's access token. */
    public String signIn(String email) throws Exception {
        return session(email).getString("accessToken");
    }

    /** Signs in by an emailed code and returns the whole session: its tokens and the account. */
    public JSONObject session(String email) throws Exception {
        call("POST", "/v1/auth/email/start", null, new JSONObject().put("email", email));
        JSONObject body = new JSONObject().put("email", email).put("code", mailedCode(email));
        return call("POST", "/v1/auth/email/verify", null, body);
    }

    /** What the stand-in serves at path, as bytes (an avatar, say). */
    public byte[] bytes(String path) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(url + path).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("GET " + path + " answered " + response.code());
            }
            return response.body().bytes();
        }
    }

    public JSONObject call(String method, String path, String accessToken, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(url + path)
                .method(method, body == null ? null : RequestBody.create(body.toString(), JSON));
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + " answered " + response.code() + ": " + text);
            }
            return new JSONObject(text);
        }
    }
}
