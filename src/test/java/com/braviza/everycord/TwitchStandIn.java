package com.braviza.everycord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Runs stubs/twitch.py, the stand-in for Twitch's sign-in and Helix API, on a free port, and
 * points the app's Twitch calls at it (everycord.twitchIdUrl, everycord.twitchApiUrl). Its
 * helpers act as the browser and as the user on Twitch's own pages.
 */
public final class TwitchStandIn {
    private final Process process;
    private final OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
    public final String url;

    public TwitchStandIn() throws IOException {
        process = new ProcessBuilder("python3", "stubs/twitch.py", "--port", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            process.destroy();
            throw new IOException("the Twitch stand-in did not start: " + line);
        }
        url = "http://127.0.0.1:" + line.substring("listening on ".length());
        System.setProperty("everycord.twitchIdUrl", url);
        System.setProperty("everycord.twitchApiUrl", url);
    }

    public void stop() {
        process.destroy();
    }

    /** The browser at an authorize page: where Twitch sends it back (the Location of its redirect). */
    public String authorize(String page) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(page).build()).execute()) {
            if (response.code() != 302) {
                throw new IOException(page + " answered " + response.code() + ": " + response.body().string());
            }
            return response.header("Location");
        }
    }

    /** The user revokes the app's access on Twitch. */
    public void revoke(String token) throws IOException {
        FormBody form = new FormBody.Builder().add("client_id", "YOUR_TWITCH_CLIENT_ID").add("token", token).build();
        try (Response response = http.newCall(new Request.Builder().url(url + "/oauth2/revoke").post(form).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("revoke answered " + response.code());
            }
        }
    }

    /** The seeded broadcaster: id, login, display_name, stream_key, followers. */
    public JSONObject broadcaster() throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(url + "/stub/broadcaster").build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
