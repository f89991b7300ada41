package com.braviza.everycord.live;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/** Runs stubs/rtmp_ingest.py, the RTMP ingest stand-in, on free ports, and reads what it received. */
public final class IngestStandIn {
    private final Process process;
    private final OkHttpClient http = new OkHttpClient();
    /** Its HTTP address for the state (GET /streams) and drops. */
    public final String control;
    /** Its RTMP port. */
    public final int port;

    public IngestStandIn() throws IOException {
        process = new ProcessBuilder("python3", "stubs/rtmp_ingest.py", "--port", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            process.destroy();
            throw new IOException("the ingest stand-in did not start: " + line);
        }
        String[] ports = line.substring("listening on ".length()).split(" ");
        port = Integer.parseInt(ports[0]);
        control = "http://127.0.0.1:" + ports[1];
    }

    public void stop() {
        process.destroy();
    }

    /** What arrived under this stream key ({app, publishes, live, metadata, audio, video}), or null. */
    public JSONObject stream(String key) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(control + "/streams").build()).execute()) {
            return new JSONObject(response.body().string()).optJSONObject(key);
        }
    }

    /** Closes the connections that publish this key, as a network drop would, and refuses its publishes until accept. */
    public void drop(String key) throws IOException {
        post("/drop?refuse=1&key=" + key);
    }

    public void accept(String key) throws IOException {
        post("/accept?key=" + key);
    }

    private void post(String path) throws IOException {
        Request request = new Request.Builder().url(control + path).post(RequestBody.create(new byte[0])).build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(path + " answered " + response.code());
            }
        }
    }
}
