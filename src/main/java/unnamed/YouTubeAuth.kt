/*
 * Connects an Android app to a YouTube account through Play Services authorization, then makes
 * YouTube Data API calls with the OAuth token it gets. Sign-in runs through requestSignIn or
 * handleSignInResult into completeSignIn, which caches the token with its time, looks up the
 * channel title, saves the title to preferences and publishes the account on accessTokenFlow.
 * Later calls get a token from getAccessToken, which may prompt and throws on failure, or from
 * fetchCachedToken, which stays silent and returns null. Both reuse the cached token while it is
 * fresh. Every API call goes through sendYouTubeRequest, and signOut clears the shared state
 * before revoking the token.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Instant
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * YouTube's API (www.googleapis.com/youtube/v3) and Google's token revoke (oauth2.googleapis.com)
 * are set by the system properties everycord.youtubeApiUrl and everycord.googleOAuthUrl
 * (stubs/youtube.py stands in for both).
 */
object YouTubeAuth {
    /**
     * Read through a getter, so the property is looked up on every access and a change to it takes
     * effect for the next request.
     */
    private val YOUTUBE_API get() = System.getProperty("everycord.youtubeApiUrl") ?: "https://www.googleapis.com/youtube/v3"
    private const val YOUTUBE_SCOPE = "https://www.googleapis.com/auth/youtube"
    private const val YOUTUBE_PREFS = "youtube"

    // Access tokens are reused for 50 minutes before asking Google again.
    private const val TOKEN_CACHE_MS = 3_000_000L

    /**
     * Holds the last granted token and the wall-clock millis when it was stored. completeSignIn
     * and fetchCachedToken write both, and the freshness check in getAccessToken and
     * fetchCachedToken reads them together. signOut nulls only the token, which on its own makes
     * that check fail.
     */
    var accessToken: String? = null
    var tokenTimestamp: Long = 0L

    val JSON_MEDIA_TYPE = "application/json".toMediaType()
    /**
     * Holds the signed-in account, or null when signed out. connection exposes it read-only, and
     * fetchSubscriberCount and signOut use its nullness to tell whether a session exists.
     */
    val accessTokenFlow = MutableStateFlow<YouTubeAccount?>(null)
    val connection: StateFlow<YouTubeAccount?> = accessTokenFlow
    val httpClient = OkHttpClient()

    /**
     * Creates a broadcast, then an RTMP stream, then binds the two, using one token for all three
     * requests. Any HTTP failure or missing field throws, so the caller only gets a result after
     * the bind call succeeds. The result holds the broadcast id with the stream's ingest URL and
     * key.
     */
    suspend fun createLiveBroadcast(activity: Activity, title: String, privacy: String): YouTubeAuthResult {
        val token = getAccessToken(activity)
        val broadcast = JsonObject(
            mapOf(
                "snippet" to buildJsonObject {
                    // The title is capped at 100 characters, so a 130-character title sends only
                    // its first 100.
                    put("title", title.take(100))
                    put("description", "Streamed with EveryCord")
                    // The start is scheduled for now; with auto start and auto stop enabled below,
                    // the broadcast follows the stream going up and down.
                    put("scheduledStartTime", Instant.now().toString())
                },
                "status" to JsonObject(
                    mapOf(
                        "privacyStatus" to JsonPrimitive(privacy),
                        "selfDeclaredMadeForKids" to JsonPrimitive(false)
                    )
                ),
                "contentDetails" to JsonObject(
                    mapOf(
                        "enableAutoStart" to JsonPrimitive(true),
                        "enableAutoStop" to JsonPrimitive(true)
                    )
                )
            )
        )
        val broadcastJson = sendYouTubeRequest(
            token = token,
            method = "POST",
            url = "$YOUTUBE_API/liveBroadcasts?part=snippet,status,contentDetails",
            body = broadcast
        )
        // An id that is missing or not a primitive stops the method before any stream is created.
        val broadcastId = (broadcastJson["id"] as? JsonPrimitive)?.content
            ?: error("YouTube didn't create the broadcast. Try again.")

        // The stream title is cut to 80 characters before the suffix is appended, so a
        // 100-character title yields its first 80 plus the suffix.
        val stream = JsonObject(
            mapOf(
                "snippet" to JsonObject(
                    mapOf("title" to JsonPrimitive("${title.take(80)} (EveryCord)"))
                ),
                "cdn" to buildJsonObject {
                    put("frameRate", "variable")
                    put("resolution", "variable")
                    put("ingestionType", "rtmp")
                }
            )
        )
        val streamJson = sendYouTubeRequest(
            token = token,
            method = "POST",
            url = "$YOUTUBE_API/liveStreams?part=snippet,cdn",
            body = stream
        )
        val streamId = (streamJson["id"] as? JsonPrimitive)?.content
        val ingestion = (streamJson["cdn"] as? JsonObject)
            ?.get("ingestionInfo") as? JsonObject
        // Prefers the RTMPS address and falls back to the plain ingestion address when the
        // response lacks it.
        val url = ((ingestion?.get("rtmpsIngestionAddress") ?: ingestion?.get("ingestionAddress")) as? JsonPrimitive)
            ?.content
        val key = (ingestion?.get("streamName") as? JsonPrimitive)?.content
        // A null stream id, a null URL and a blank stream key all end in the same error.
        if (streamId == null || url == null || key.isNullOrBlank()) {
            error("YouTube didn't return a stream destination. Try again.")
        }
        // The response body is not used, but sendYouTubeRequest still throws on a failed status,
        // which stops the result from being returned.
        sendYouTubeRequest(
            token = token,
            method = "POST",
            url = "$YOUTUBE_API/liveBroadcasts/bind?id=$broadcastId&streamId=$streamId&part=id,contentDetails",
            body = null
        )
        return YouTubeAuthResult(broadcastId, url, key)
    }

    /**
     * Returns null when no account is published, no token can be had silently, the request or
     * parsing fails, or the channel hides its count.
     */
    suspend fun fetchSubscriberCount(context: Context): Int? {
        if (accessTokenFlow.value == null) return null
        val token = fetchCachedToken(context) ?: return null
        // The return null statements inside this lambda leave the whole function, because
        // runCatching is inline.
        return runCatching {
            val channelJson = sendYouTubeRequest(token, "GET", "$YOUTUBE_API/channels?part=statistics&mine=true", null)
            val statistics = channelJson["items"]
                ?.jsonArray
                ?.firstOrNull()
                ?.jsonObject
                ?.get("statistics")
                ?.jsonObject ?: return null
            // The check matches whether the hidden flag arrives as a JSON boolean or a string,
            // since content is "true" either way. Counts above Int.MAX_VALUE are clamped, so
            // 3000000000 becomes 2147483647.
            if ((statistics["hiddenSubscriberCount"] as? JsonPrimitive)?.content == "true") return null
            (statistics["subscriberCount"] as? JsonPrimitive)
                ?.content
                ?.toLongOrNull()
                ?.coerceAtMost(Int.MAX_VALUE.toLong())
                ?.toInt()
        }.getOrNull()
    }

    /**
     * Returns null for a missing token, a failed request or an empty items list, and the caller
     * cannot tell these cases apart.
     */
    suspend fun fetchBroadcastStatus(context: Context, broadcastId: String): BroadcastStatus? {
        val token = fetchCachedToken(context) ?: return null
        return runCatching {
            val json = sendYouTubeRequest(
                token = token,
                method = "GET",
                url = "$YOUTUBE_API/videos?part=snippet,liveStreamingDetails,statistics&id=$broadcastId",
                body = null
            )
            val items = json["items"]?.jsonArray?.firstOrNull()?.jsonObject ?: return null
            val details = items["liveStreamingDetails"] as? JsonObject
            val statistics = items["statistics"] as? JsonObject
            val snippet = items["snippet"] as? JsonObject
            val lifecycle = (snippet?.get("liveBroadcastContent") as? JsonPrimitive)?.content
            // An actualEndTime wins over the lifecycle field, so details with actualEndTime plus
            // liveBroadcastContent "live" give ENDED. Values such as "upcoming", or a missing
            // snippet, give WAITING.
            val state = when {
                details?.containsKey("actualEndTime") == true -> BroadcastState.ENDED
                lifecycle == "live" -> BroadcastState.LIVE
                else -> BroadcastState.WAITING
            }
            // A field the response omits leaves that count null rather than zero.
            BroadcastStatus(
                state = state,
                watching = jsonToLong(details?.get("concurrentViewers")),
                likes = jsonToLong(statistics?.get("likeCount")),
                views = jsonToLong(statistics?.get("viewCount")),
            )
        }.getOrNull()
    }

    /**
     * Runs on the IO dispatcher and blocks there on OkHttp's synchronous execute, closing the
     * response in every case. A non-2xx code throws IllegalStateException naming the code, a blank
     * body gives an empty object, and a body that isn't a JSON object throws.
     */
    suspend fun sendYouTubeRequest(
        token: String,
        method: String,
        url: String,
        body: JsonObject? = null
    ): JsonObject = withContext(Dispatchers.IO) {
        // OkHttp needs a body for POST, so bodiless calls send an empty one.
        val requestBody = body?.toString()?.toRequestBody(JSON_MEDIA_TYPE)
            ?: if (method == "GET") null else "".toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $token")
            .method(method, requestBody)
            .build()
        httpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            check(response.isSuccessful) { "YouTube request failed (${response.code})." }
            if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        }
    }

    /**
     * Accepts numbers sent as JSON strings or as JSON numbers, so "42" and 42 both give 42. Inputs
     * like "4.2", "abc" or a JSON object give null.
     */
    fun jsonToLong(element: JsonElement?): Long? = (element as? JsonPrimitive)?.content?.toLongOrNull()

    // Bridges a Play Services task into a suspending call.
    suspend fun <T> awaitTask(task: Task<T>): T = suspendCancellableCoroutine { continuation ->
        task.addOnSuccessListener(TaskCallbacks.executor) { continuation.resume(it) }
        // If the task is cancelled, the waiting coroutine is cancelled too, and the caller gets a
        // CancellationException instead of a result.
        task.addOnCanceledListener { continuation.cancel() }
        task.addOnFailureListener(TaskCallbacks.executor) { continuation.resumeWithException(it) }
    }

    /**
     * Unlike fetchCachedToken, this goes through requestSignIn and throws with a user-facing
     * message when it cannot produce a token. That includes the case where Google asks for user
     * interaction.
     */
    suspend fun getAccessToken(activity: Activity): String {
        val cached = accessToken
        if (cached != null && System.currentTimeMillis() - tokenTimestamp < TOKEN_CACHE_MS) return cached
        return when (val outcome = requestSignIn(activity)) {
            is SignInOutcome.Success -> outcome.accessToken
            is SignInOutcome.NeedsResolution -> error("Sign in to YouTube again.")
            is SignInOutcome.Failure -> error(outcome.message)
        }
    }

    /**
     * Any exception, from Play Services or from completeSignIn, becomes a Failure that carries its
     * message, or a generic message when the exception has none.
     */
    suspend fun requestSignIn(activity: Activity): SignInOutcome = runCatching {
        val client = Identity.getAuthorizationClient(activity)
        val request = AuthorizationRequest.builder()
            .setRequestedScopes(listOf(Scope(YOUTUBE_SCOPE)))
            .build()
        val result = awaitTask(client.authorize(request))
        if (result.hasResolution()) {
            // hasResolution means the user must act, so the pending intent is handed back for the
            // caller to launch. The Intent it returns is the kind handleSignInResult reads.
            SignInOutcome.NeedsResolution(result.pendingIntent!!)
        } else {
            completeSignIn(activity, result)
        }
    }.getOrElse { SignInOutcome.Failure(it.message ?: "Google didn't answer. Try again.") }

    /**
     * Both sign-in paths end here, and the order of steps matters. The token is cached before the
     * channel lookup, which uses it. The flow is set last, so observers only see an account after
     * preferences hold its title.
     */
    suspend fun completeSignIn(activity: Activity, result: AuthorizationResult): SignInOutcome {
        val token = result.accessToken
            ?: return SignInOutcome.Failure("Google didn't grant YouTube access. Try again.")
        if (!result.grantedScopes.contains(YOUTUBE_SCOPE)) {
            return SignInOutcome.Failure("EveryCord needs permission to manage your YouTube live streams.")
        }
        accessToken = token
        tokenTimestamp = System.currentTimeMillis()
        // A failed or blank title lookup still completes sign-in, falling back to the label
        // "YouTube".
        val channelTitle = runCatching { fetchChannelTitle(token) }.getOrNull() ?: "YouTube"
        activity.getSharedPreferences(YOUTUBE_PREFS, Context.MODE_PRIVATE).edit().putString("channel", channelTitle)
            .apply()
        accessTokenFlow.value = YouTubeAccount(channelTitle)
        return SignInOutcome.Success(token)
    }

    suspend fun handleSignInResult(activity: Activity, data: Intent?): SignInOutcome = runCatching {
        // Any failure to read the authorization result yields the same fixed message.
        val result = Identity.getAuthorizationClient(activity).getAuthorizationResultFromIntent(data)
        completeSignIn(activity, result)
    }.getOrElse { SignInOutcome.Failure("YouTube wasn't connected.") }

    /**
     * Throws when the request fails, and returns null when there is no channel or the title is
     * blank.
     */
    suspend fun fetchChannelTitle(token: String): String? {
        val json = sendYouTubeRequest(
            token = token,
            method = "GET",
            url = "$YOUTUBE_API/channels?part=snippet&mine=true",
            body = null
        )
        return json["items"]
            ?.jsonArray
            ?.firstOrNull()
            ?.jsonObject
            ?.get("snippet")
            ?.jsonObject
            ?.get("title")
            ?.let { (it as JsonPrimitive).content }
            ?.takeIf(String::isNotBlank)
    }

    // Returns a fresh cached token, or asks Google silently without showing any UI.
    suspend fun fetchCachedToken(context: Context): String? {
        // Uses the same freshness rule as getAccessToken: a cached token is reused while it is
        // less than TOKEN_CACHE_MS old.
        val cached = accessToken
        if (cached != null && System.currentTimeMillis() - tokenTimestamp < TOKEN_CACHE_MS) return cached
        val token = runCatching {
            val client = Identity.getAuthorizationClient(context)
            val request = AuthorizationRequest.builder()
                .setRequestedScopes(listOf(Scope(YOUTUBE_SCOPE)))
                .build()
            val result = awaitTask(client.authorize(request))
            // A grant that needs user interaction, or lacks the YouTube scope, gives null instead
            // of prompting the user.
            if (!result.hasResolution() && result.grantedScopes.contains(YOUTUBE_SCOPE)) result.accessToken else null
        }.getOrNull()
        // Only a real token refreshes the cache, so a failed silent attempt leaves the old values
        // in place.
        if (token != null) {
            accessToken = token
            tokenTimestamp = System.currentTimeMillis()
        }
        return token
    }

    /**
     * With no account published, it revokes whatever token is cached without asking Google for
     * one; otherwise it may fetch a token silently first. Local state and preferences are cleared
     * before the network call, so the app reads as signed out even if revocation fails.
     */
    suspend fun signOut(context: Context) {
        val token = if (accessTokenFlow.value == null) accessToken else fetchCachedToken(context)
        accessToken = null
        accessTokenFlow.value = null
        context.getSharedPreferences(YOUTUBE_PREFS, Context.MODE_PRIVATE).edit().clear().apply()
        if (token != null) {
            withContext(Dispatchers.IO) {
                runCatching {
                    val request = Request.Builder()
                        .url((System.getProperty("everycord.googleOAuthUrl") ?: "https://oauth2.googleapis.com") + "/revoke")
                        .post(FormBody.Builder().add("token", token).build())
                        .build()
                    // The response is closed unread, and runCatching swallows any network error.
                    httpClient.newCall(request).execute().close()
                }
            }
        }
    }
}
