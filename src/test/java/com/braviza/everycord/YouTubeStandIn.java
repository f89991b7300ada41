package com.braviza.everycord;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.identity.AuthorizationClient;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Runs stubs/youtube.py, the stand-in for YouTube's API and Google's token revoke, on a free port
 * and points the app at it (everycord.youtubeApiUrl, everycord.googleOAuthUrl). As a Robolectric
 * shadow of the served Identity (a test's @Config names it), it is also the plain stand-in for
 * Google's authorization, which Robolectric can't reach: the account grants the scopes asked for
 * that it is set to grant, at once, with a token that the YouTube stand-in issued.
 */
@Implements(Identity.class)
public class YouTubeStandIn {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static Process process;
    public static String url;
    /** The scopes the account grants; null grants all that are asked for. */
    public static List<String> grantable;

    /** Starts it with stubs/youtube.py's further options, if any (--ingest, --ingest-status). */
    public static void start(String... options) throws IOException {
        List<String> command = new ArrayList<>(java.util.Arrays.asList("python3", "stubs/youtube.py", "--port", "0"));
        command.addAll(java.util.Arrays.asList(options));
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            process.destroy();
            throw new IOException("the YouTube stand-in did not start: " + line);
        }
        url = "http://127.0.0.1:" + line.substring("listening on ".length());
        System.setProperty("everycord.youtubeApiUrl", url + "/youtube/v3");
        System.setProperty("everycord.googleOAuthUrl", url);
    }

    public static void stop() {
        process.destroy();
    }

    public static JSONObject call(String method, String path, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(url + path)
                .method(method, method.equals("GET") ? null : RequestBody.create(new byte[0]));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string()).put("status", response.code());
        }
    }

    @Implementation
    protected static AuthorizationClient getAuthorizationClient(Activity activity) {
        return client();
    }

    @Implementation
    protected static AuthorizationClient getAuthorizationClient(Context context) {
        return client();
    }

    private static AuthorizationClient client() {
        return (AuthorizationClient) Proxy.newProxyInstance(YouTubeStandIn.class.getClassLoader(),
                new Class<?>[]{AuthorizationClient.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("authorize")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    List<String> granted = new ArrayList<>();
                    for (Scope scope : ((AuthorizationRequest) args[0]).getRequestedScopes()) {
                        if (grantable == null || grantable.contains(scope.getScopeUri())) {
                            granted.add(scope.getScopeUri());
                        }
                    }
                    String token = call("POST", "/stub/token?scope=" + String.join("+", granted), null).getString("access_token");
                    return Tasks.forResult(new AuthorizationResult(null, token, null, granted, null, null));
                });
    }
}
