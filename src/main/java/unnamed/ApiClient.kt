/*
 * Wraps the backend's HTTP API. Each endpoint method builds a path and an optional JSON or
 * multipart body, and most of them pass through sendRequest. sendRequest attaches a bearer token
 * according to a RequestPolicy, returns the raw body on a 2xx status and otherwise throws an
 * ApiException. Tokens live in the shared session object. When the access token is stale,
 * refreshSession posts the refresh token under a mutex, and a 401 triggers one forced refresh and
 * one retry. A suspended account or a rejected refresh clears the session and emits on
 * sessionEventsFlow. logout saves each revocation body in a persisted list of at most five, so
 * logoutPendingSessions can resend it later.
 */
package unnamed

import android.os.Build
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every token read and write below goes through session, so this class keeps no token of its own;
 * deviceName is only sent inside sign-in bodies.
 */
class ApiClient(
    /** The session, which Java reads as a field through the graph's `users` (SupporterBadges). */
    @JvmField val session: ConnectivityMonitor,
    private val deviceName: String,
) {
    /**
     * Paths always start with "/", so the trailing slash is trimmed to avoid "//" when they are
     * joined. The system property everycord.apiBaseUrl points the client at another backend.
     */
    private val baseUrl = (System.getProperty("everycord.apiBaseUrl") ?: "https://streamly.example").trimEnd('/')
    /**
     * The client connects within 15 s, allows 30 s between reads and 120 s for writes, and pings
     * WebSockets every 25 s. The interceptor sets User-Agent on every call, including refreshes
     * and sockets, and replaces any earlier value.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .pingInterval(25, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", USER_AGENT)
                    .build(),
            )
        }
        .build()
    /**
     * refreshSession runs one caller at a time under this lock. A second caller that finds the
     * token expired waits here, then sees the new token and returns without another refresh.
     */
    private val mutex = Mutex()
    /**
     * Emits the server's message when an account is suspended, or null when a refresh is rejected.
     * tryEmit never suspends. With no collector the value is dropped, and with four events already
     * pending for a slow collector it returns false.
     */
    private val sessionEvents = MutableSharedFlow<String?>(extraBufferCapacity = 4)

    /**
     * A read-only view, so outside code can collect events but cannot emit them.
     */
    val sessionEventsFlow: SharedFlow<String?> = sessionEvents

    // --- Clips ---

    suspend fun getUserClips(userId: String, cursor: String? = null): ChannelList<ClipItem> = get(
        "/v1/users/${encodePathSegment(userId)}/clips${cursor?.let { "?cursor=${encodePathSegment(it)}" } ?: ""}",
        ChannelList.serializer(ClipItem.serializer()),
        RequestPolicy.OPTIONAL,
    )

    /**
     * The caller's path is used as given and is not encoded; only the cursor is. The query is
     * joined with "&" when the path already has "?". For example, "/v1/x?tag=a" with cursor "p q"
     * becomes "/v1/x?tag=a&limit=20&cursor=p%20q".
     */
    suspend fun getClipPage(path: String, cursor: String?): ChannelList<ClipItem> = get(
        "$path${if ('?' in path) "&" else "?"}limit=20${cursor?.let { "&cursor=${encodePathSegment(it)}" } ?: ""}",
        ChannelList.serializer(ClipItem.serializer()),
        RequestPolicy.OPTIONAL,
    )

    /** A page of clips under the name the clip feed calls (ClipFeed.kt's loadClips). */
    suspend fun fetchFeed(path: String, cursor: String?): ChannelList<ClipItem> = getClipPage(path, cursor)

    // --- Feed ---

    suspend fun getFeedClips(cursor: String? = null, promotedPlacement: String? = null, promotedLimit: Int): ChannelList<ClipItem> {
        // A null cursor yields a null part instead of an empty parameter; the promoted part comes
        // from the caller's limit and placement.
        val cursorParam = cursor?.let { "cursor=${encodePathSegment(it)}" }
        return get(
            "/v1/feed/clips${queryString(cursorParam, BoostErrors.promotedQuery(promotedLimit, promotedPlacement))}",
            ChannelList.serializer(ClipItem.serializer()),
            RequestPolicy.OPTIONAL,
        )
    }

    // --- Live ---

    suspend fun getLiveStream(id: String): LiveSession = get(
        "/v1/live/${encodePathSegment(id)}",
        LiveSession.serializer(),
        RequestPolicy.OPTIONAL,
    )

    /**
     * Skips sendRequest. It authorizes with the stream key under the LiveKey scheme instead of a
     * session token, so there is no sign-in check, no refresh and no 401 retry.
     */
    suspend fun endLiveStream(id: String, streamKey: String) {
        val path = "/v1/live/${encodePathSegment(id)}/end"
        val authorization = "LiveKey $streamKey"
        // The blocking execute runs on the IO dispatcher. The body is read in full inside use, so
        // the response is closed before the pair is returned.
        val (status, responseBody) = withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(baseUrl + path)
                .method("POST", EMPTY_BODY)
                .header("Authorization", authorization)
                .build()
            httpClient.newCall(request).execute().use { response ->
                response.code to response.body?.string().orEmpty()
            }
        }
        // Any status outside 2xx is thrown, built from the server's error JSON or from a fallback
        // message.
        if (status !in 200..299) throw responseBody.toApiException(status)
    }

    suspend fun fetchMediaPair(
        title: String,
        description: String,
        source: String,
        isPublic: Boolean,
    ): Pair<LiveSession, LiveStreamCredentials> {
        // The block runs first with true. Only if the server answers 400 validation_failed with a
        // message naming "source" does it run again with false. Its result is cast to String, the
        // raw response body.
        val body = retryOnValidation("source") { includeSource ->
            LiveStartContinuation(this, title, description, isPublic, source, null).invokeWith(includeSource) as String
        }
        // One response body is decoded twice, once as the session and once as its credentials,
        // so each reading skips the other's fields.
        return LIVE_JSON.decodeFromString(LiveSession.serializer(), body) to
            LIVE_JSON.decodeFromString(LiveStreamCredentials.serializer(), body)
    }

    suspend fun getFeedLive(promotedPlacement: String? = null): LiveFeed {
        // The live feed passes a promoted limit of 0, while the clip feed passes the caller's
        // limit.
        val query = BoostErrors.promotedQuery(0, promotedPlacement)
        return get(
            "/v1/feed/live${queryString(query)}",
            LiveFeed.serializer(),
            RequestPolicy.OPTIONAL,
        )
    }

    // --- Engagement ---

    suspend fun getClipComments(clipId: String): ChannelList<ClipComment> = get(
        "/v1/clips/${encodePathSegment(clipId)}/comments",
        ChannelList.serializer(ClipComment.serializer()),
        RequestPolicy.OPTIONAL,
    )

    // --- Social ---

    suspend fun getSuggestedUsers(limit: Int = 12, cursor: String? = null): ChannelList<SuggestedUser> = get(
        "/v1/users/suggested?limit=$limit${cursor?.let { "&cursor=${encodePathSegment(it)}" } ?: ""}",
        ChannelList.serializer(SuggestedUser.serializer()),
        RequestPolicy.OPTIONAL,
    )

    /**
     * Runs a request that may send an optional field, named by field (the invite claim's
     * "platform", InviteClaimTask): the request is made with it. No file says more of it.
     */
    suspend fun <T> runRequest(field: String, request: suspend (Boolean) -> T): T = request(true)

    /**
     * The JSON body is sent as application/json. A null body stays null here, and sendRequest then
     * gives non-GET methods an empty body.
     */
    suspend fun request(method: String, path: String, body: JsonObject?, policy: RequestPolicy): String =
        sendRequest(method, path, body?.let { it.toString().toRequestBody(JSON_MEDIA_TYPE) }, policy, false)

    suspend fun sendRequest(
        method: String,
        path: String,
        body: RequestBody?,
        policy: RequestPolicy,
        didRetryUnauthorized: Boolean,
    ): String {
        // Holding a refresh token counts as signed in here, even when the access token is missing
        // or expired.
        val hasToken = session.currentRefreshToken() != null
        // REQUIRED with no session fails locally with status 401, before any network call.
        if (policy == RequestPolicy.REQUIRED && !hasToken) {
            throw ApiException("unauthorized", "Sign in to continue.", 401, null)
        }
        // OPTIONAL and REQUIRED refresh a stale access token before sending. NONE never reads,
        // refreshes or sends a token.
        if (policy != RequestPolicy.NONE && hasToken && !session.hasValidAccessToken()) {
            refreshSession(forceRefresh = false)
        }
        // The token is read after any refresh above. A null token sends no Authorization header.
        val token = if (policy != RequestPolicy.NONE) session.accessToken else null
        val (status, responseBody) = withContext(Dispatchers.IO) {
            // OkHttp forbids a body on GET and requires one on POST, PUT and PATCH. So GET gets
            // null and every other method falls back to EMPTY_BODY, DELETE included.
            val requestBuilder = Request.Builder()
                .url(baseUrl + path)
                .method(method, if (method == "GET") null else body ?: EMPTY_BODY)
            if (token != null) requestBuilder.header("Authorization", "Bearer $token")
            httpClient.newCall(requestBuilder.build()).execute().use { response ->
                response.code to response.body?.string().orEmpty()
            }
        }
        // On success the raw text is returned; callers decode it with their own serializer.
        if (status in 200..299) return responseBody

        val error = responseBody.toApiException(status)
        // Suspension is checked before the 401 retry. The session is cleared, collectors get the
        // server's message, and no refresh is tried.
        if (error.code == "account_suspended") {
            session.clear()
            sessionEvents.tryEmit(error.message)
            throw error
        }
        // Only the first 401 on a request that carried a token retries. The refresh is forced
        // because the session may still call the rejected token valid. The recursive call passes
        // true, so a second 401 is thrown, and a 401 sent without a token is thrown as is.
        if (status == 401 && token != null && !didRetryUnauthorized) {
            // Retry once with a freshly refreshed access token.
            refreshSession(forceRefresh = true)
            return sendRequest(method, path, body, policy, didRetryUnauthorized = true)
        }
        throw error
    }

    private suspend fun refreshSession(forceRefresh: Boolean) {
        mutex.withLock {
            // The check is repeated under the lock, so a caller that waited while another
            // refreshed skips the network. forceRefresh bypasses it because the 401 path has just
            // seen the token rejected.
            if (!forceRefresh && session.hasValidAccessToken()) return
            // If the user signed out in the meantime, there is nothing to refresh. The call
            // returns quietly and the caller sends whatever accessToken remains.
            val refreshToken = session.currentRefreshToken() ?: return
            // Calls httpClient directly instead of sendRequest, so the refresh carries no bearer
            // header and cannot recurse into another refresh.
            val (status, responseBody) = withContext(Dispatchers.IO) {
                val request = Request.Builder()
                    .url("$baseUrl/v1/auth/refresh")
                    .post(
                        buildJsonObject { put("refreshToken", refreshToken) }
                            .toString()
                            .toRequestBody(JSON_MEDIA_TYPE),
                    )
                    .build()
                httpClient.newCall(request).execute().use { response ->
                    response.code to response.body?.string().orEmpty()
                }
            }
            if (status !in 200..299) {
                val error = responseBody.toApiException(status)
                // Only 401 and 403 end the session. Failures such as 429 or 5xx keep the tokens so
                // a later call can try again, though the error is still thrown.
                if (status == 401 || status == 403) {
                    session.clear()
                    // Only a suspended account passes its message on; other failures emit null.
                    val alreadySuspended = error.code == "account_suspended"
                    sessionEvents.tryEmit(if (alreadySuspended) error.message else null)
                }
                throw error
            }
            // The new tokens are saved before the lock is released, so callers waiting on the
            // mutex find them.
            session.saveSession(decodeJson(responseBody, AuthResponse.serializer()))
        }
    }

    companion object {
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
        /**
         * One shared zero-length body for POSTs and other methods that send no payload.
         */
        val EMPTY_BODY = ByteArray(0).toRequestBody()
        /**
         * The live-start reply is decoded as two types, each missing some of its keys. The default
         * Json used by decodeJson would throw on unknown keys.
         */
        private val LIVE_JSON = Json { ignoreUnknownKeys = true }
        val USER_AGENT =
            "Streamly-Android/1.0 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        val DEVICE_NAME =
            "${Build.MANUFACTURER} ${Build.MODEL}".trim()

        /**
         * Uses the default strict Json: an unknown key or a wrong type throws a
         * SerializationException, not an ApiException.
         */
        fun <T> decodeJson(value: String, serializer: KSerializer<T>): T =
            Json.decodeFromString(serializer, value)

        fun buildJsonObject(builder: JsonObjectBuilder.() -> Unit): JsonObject =
            kotlinx.serialization.json.buildJsonObject(builder)

        /**
         * URLEncoder does form encoding and writes spaces as "+". A literal "+" in the input is
         * already "%2B", so the replace changes only spaces. For example, "a b/c" becomes
         * "a%20b%2Fc".
         */
        fun encodePathSegment(value: String): String =
            URLEncoder.encode(value, "UTF-8").replace("+", "%20")

        /** What a failure says to the user (AppHelpers.userFacingErrorMessage), as the first commit's tasks read it. */
        fun errorMessage(error: Throwable): String = AppHelpers.userFacingErrorMessage(error)

        /**
         * If the body is not the error envelope, error is null and the status picks the message. A
         * blank server message also falls back. For example, a 502 with an HTML body gives code
         * "http_502" and the "not reachable" text; a 404 gives "http_404" and the generic text.
         */
        fun String.toApiException(statusCode: Int): ApiException {
            val error = runCatching { decodeJson(this, ApiErrorResponse.serializer()).error }.getOrNull()
            val message = error?.message?.takeIf { it.isNotBlank() } ?: when (statusCode) {
                429 -> "Too many requests. Try again in a moment."
                in 500..599 -> "Streamly is not reachable right now. Try again in a moment."
                else -> "Something went wrong. Try again."
            }
            return ApiException(
                error?.code ?: "http_$statusCode",
                message,
                statusCode,
                error?.suspensionReason,
            )
        }
    }

    /**
     * Both sign-in paths call this inside their buildJsonObject block, so the fields join that
     * body.
     */
    fun addDeviceFields(builder: JsonObjectBuilder) {
        builder.put("platform", "android")
        builder.put("deviceName", deviceName)
    }

    /**
     * Policy NONE: sign-in sends no token and never triggers a refresh.
     */
    suspend fun signInWithGoogle(idToken: String): AuthResponse {
        val body = buildJsonObject {
            put("idToken", idToken)
            addDeviceFields(this)
        }
        val responseString = request("POST", "/v1/auth/google", body, RequestPolicy.NONE)
        // This local session shadows the property, which is why the next lines write this.session.
        val session = decodeJson(responseString, AuthResponse.serializer())
        // The tokens are stored before onSignedIn runs, so code called by the listener already
        // finds them.
        this.session.saveSession(session)
        this.session.signInListener.onSignedIn()
        return session
    }

    suspend fun verifyEmailCode(email: String, code: String): AuthResponse {
        val body = buildJsonObject {
            put("email", email)
            put("code", code)
            addDeviceFields(this)
        }
        val responseString = request("POST", "/v1/auth/email/verify", body, RequestPolicy.NONE)
        val session = decodeJson(responseString, AuthResponse.serializer())
        this.session.saveSession(session)
        this.session.signInListener.onSignedIn()
        return session
    }

    /** The policy is named as UserStreamsLoader passes it ([authentication]). */
    suspend fun <T> get(
        path: String,
        serializer: KSerializer<T>,
        authentication: RequestPolicy,
    ): T = decodeJson(sendRequest("GET", path, null, authentication, false), serializer)

    /**
     * Requires sign-in, and the returned profile is also stored through saveUser.
     */
    suspend fun fetchCurrentUser(): InviteInfo = get("/v1/me", InviteInfo.serializer(), RequestPolicy.REQUIRED).also(session::saveUser)

    /** The id of the signed-in account, as it was stored at sign-in; null when signed out. */
    /** Opens a WebSocket to the backend's path, signed in when an account is. */
    suspend fun openSocket(path: String, listener: okhttp3.WebSocketListener): okhttp3.WebSocket {
        // Refreshes a stale token first. When signed out, the socket opens without Authorization.
        val token = ensureAuthenticated()
        val request = Request.Builder().url(baseUrl.replaceFirst("http", "ws") + path)
        if (token != null) request.header("Authorization", "Bearer $token")
        return httpClient.newWebSocket(request.build(), listener)
    }

    /**
     * Reads the user JSON stored by saveUser. A missing entry gives null; a malformed one throws
     * from decodeJson.
     */
    fun currentUserId(): String? = session.prefs.getString("user")?.let { decodeJson(it, InviteInfo.serializer()).id }

    suspend fun requestEmailCode(email: String) {
        request("POST", "/v1/auth/email/start", buildJsonObject { put("email", email) }, RequestPolicy.NONE)
    }

    suspend fun reauthenticate(email: String, code: String) {
        request("POST", "/v1/auth/reauth", buildJsonObject {
            put("provider", "email")
            put("email", email)
            put("code", code)
        }, RequestPolicy.REQUIRED)
    }

    suspend fun submitReport(targetType: String, targetId: String, reason: String) {
        request("POST", "/v1/reports", buildJsonObject {
            put("targetType", targetType)
            put("targetId", targetId)
            put("reason", reason)
        }, RequestPolicy.REQUIRED)
    }

    /**
     * The server's updated profile replaces the stored one.
     */
    suspend fun updateProfile(body: JsonObject): InviteInfo = decodeJson(
        request("PATCH", "/v1/me", body, RequestPolicy.REQUIRED),
        InviteInfo.serializer(),
    ).also(session::saveUser)

    /**
     * The same path serves both directions: PUT blocks and DELETE unblocks.
     */
    suspend fun setBlocked(userId: String, blocked: Boolean) {
        request(
            if (blocked) "PUT" else "DELETE",
            "/v1/users/${encodePathSegment(userId)}/block",
            null,
            RequestPolicy.REQUIRED,
        )
    }

    /**
     * Local sign-out happens only after the server accepts the deletion. A failure throws first
     * and leaves the session in place.
     */
    suspend fun deleteAccount() {
        request("DELETE", "/v1/me", null, RequestPolicy.REQUIRED)
        session.clear()
    }

    /**
     * Returns null when signed out; otherwise it returns the access token after refreshing it if
     * stale.
     */
    suspend fun ensureAuthenticated(): String? {
        if (session.currentRefreshToken() == null) return null
        if (!session.hasValidAccessToken()) refreshSession(forceRefresh = false)
        return session.accessToken
    }

    /** A view report with how long the clip played (watchedMs) of its length (durationMs); never fails the caller. */
    suspend fun reportView(clipId: String, source: String, watchedMs: Long, durationMs: Long) {
        // Every failure is caught and the result discarded, so playback code never sees an error
        // from this report.
        runCatching {
            request(
                "POST", "/v1/clips/${encodePathSegment(clipId)}/view",
                buildJsonObject { put("source", source); put("watchedMs", watchedMs); put("durationMs", durationMs) },
                RequestPolicy.OPTIONAL,
            )
        }
    }

    /**
     * The same endpoint and behavior, without the watch timing fields.
     */
    suspend fun reportView(clipId: String, source: String) {
        runCatching {
            request(
                "POST", "/v1/clips/${encodePathSegment(clipId)}/view",
                buildJsonObject { put("source", source) },
                RequestPolicy.OPTIONAL,
            )
        }
    }

    suspend fun logout(deviceToken: String?) {
        val store = session
        // With no refresh token there is nothing to revoke on the server, so only local state is
        // cleared.
        val refreshToken = store.currentRefreshToken() ?: run { store.clear(); return }
        val body = buildJsonObject {
            put("refreshToken", refreshToken)
            if (deviceToken != null) put("deviceToken", deviceToken)
        }
        // Removing the body and then adding it moves a duplicate to the end, and takeLast keeps
        // the five newest. For example, stored [a,b,c,d,e] plus a new f gives [b,c,d,e,f], while
        // resending b gives [a,c,d,e,b].
        val pendingLogouts = (store.pendingLogouts() - body + body).takeLast(5)
        // The entry is written before the network call, so it stays recorded if that call fails.
        // An empty list is written as null.
        store.prefs.putString(
            "pendingLogouts",
            pendingLogouts.takeIf(List<*>::isNotEmpty)?.let {
                Json.encodeToString(ConnectivityMonitor.PENDING_LOGOUTS_SERIALIZER, it)
            },
        )
        // After success the list is read again, because it may have changed during the call, and
        // only this body is removed.
        if (logoutSession(body)) {
            val stored = store.pendingLogouts()
            if (stored.contains(body)) {
                val updated = stored - body
                store.prefs.putString(
                    "pendingLogouts",
                    updated.takeIf(List<*>::isNotEmpty)?.let {
                        Json.encodeToString(ConnectivityMonitor.PENDING_LOGOUTS_SERIALIZER, it)
                    },
                )
            }
        }
        // The session is cleared whether or not the server accepted the logout.
        store.clear()
    }

    suspend fun logoutPendingSessions() {
        // Iterates over the list as read once at the start. Each success re-reads the stored list
        // before removing its entry, and failed entries stay for the next call.
        for (body in session.pendingLogouts()) {
            if (logoutSession(body)) {
                val stored = session.pendingLogouts()
                if (stored.contains(body)) {
                    val updated = stored - body
                    session.prefs.putString(
                        "pendingLogouts",
                        updated.takeIf(List<*>::isNotEmpty)?.let {
                            Json.encodeToString(ConnectivityMonitor.PENDING_LOGOUTS_SERIALIZER, it)
                        },
                    )
                }
            }
        }
    }

    /**
     * True means the entry can be dropped: the logout was accepted or can never succeed.
     */
    private suspend fun logoutSession(body: JsonObject): Boolean = try {
        request("POST", "/v1/auth/logout", body, RequestPolicy.NONE)
        true
    } catch (e: CancellationException) {
        // kotlinx.coroutines' CancellationException is an alias of this JVM class, so coroutine
        // cancellation still propagates.
        throw e
    } catch (e: ApiException) {
        // A client error other than 408 or 429 counts as done.
        e.statusCode in 400..499 && e.statusCode != 408 && e.statusCode != 429
    } catch (e: Exception) {
        // Network failures, such as the IOException from execute, keep the entry for a later
        // retry.
        false
    }

    suspend fun setFollowing(userId: String, following: Boolean): FollowResult =
        decodeJson(
            request(
                if (following) "PUT" else "DELETE",
                "/v1/users/${encodePathSegment(userId)}/follow",
                null,
                RequestPolicy.REQUIRED,
            ),
            FollowResult.serializer(),
        )

    /**
     * Like setFollowing, one path with PUT to like and DELETE to unlike, decoding the server's
     * result.
     */
    suspend fun setLiked(clipId: String, liked: Boolean): LikeResult =
        decodeJson(
            request(
                if (liked) "PUT" else "DELETE",
                "/v1/clips/${encodePathSegment(clipId)}/like",
                null,
                RequestPolicy.REQUIRED,
            ),
            LikeResult.serializer(),
        )

    suspend fun addComment(clipId: String, text: String): ClipComment =
        decodeJson(
            request(
                "POST", "/v1/clips/${encodePathSegment(clipId)}/comments",
                buildJsonObject { put("text", text) }, RequestPolicy.REQUIRED,
            ),
            ClipComment.serializer(),
        )

    suspend fun deleteComment(commentId: String) {
        request("DELETE", "/v1/comments/${encodePathSegment(commentId)}", null, RequestPolicy.REQUIRED)
    }

    suspend fun deleteClip(clipId: String) {
        request("DELETE", "/v1/clips/${encodePathSegment(clipId)}", null, RequestPolicy.REQUIRED)
    }

    /** Turns one's own clip on or off (InviteRequestLambda variant 0). */
    suspend fun setActive(clipId: String, active: Boolean): ClipActiveResult =
        decodeJson(
            request(
                "PUT", "/v1/clips/${encodePathSegment(clipId)}/active",
                buildJsonObject { put("active", active) }, RequestPolicy.REQUIRED,
            ),
            ClipActiveResult.serializer(),
        )

    /** A quick clip of a past stream's range, in seconds from its start. */
    suspend fun createClip(pastStreamId: String, startSeconds: Float, endSeconds: Float, title: String, description: String, tags: String, captions: Boolean): ClipItem =
        decodeJson(
            request(
                "POST", "/v1/past-streams/${encodePathSegment(pastStreamId)}/clips",
                buildJsonObject {
                    // Seconds go out as JSON numbers and tags as one string.
                    put("startSeconds", startSeconds)
                    put("endSeconds", endSeconds)
                    put("title", title)
                    put("description", description)
                    put("tags", tags)
                    put("captions", captions)
                },
                RequestPolicy.REQUIRED,
            ),
            ClipItem.serializer(),
        )

    // --- Past streams (a host's ended streams, kept; ReferenceRequestContinuation posts,
    // unposts and deletes one's own) ---

    suspend fun getMyPastStreams(): ChannelList<LiveSession> = get(
        "/v1/me/past-streams",
        ChannelList.serializer(LiveSession.serializer()),
        RequestPolicy.REQUIRED,
    )

    /**
     * Without a cursor the path has no query; with one, the cursor is encoded.
     */
    suspend fun getPastStreams(cursor: String? = null): ChannelList<LiveSession> = get(
        "/v1/past-streams${cursor?.let { "?cursor=${encodePathSegment(it)}" } ?: ""}",
        ChannelList.serializer(LiveSession.serializer()),
        RequestPolicy.OPTIONAL,
    )

    suspend fun getPastStream(id: String): LiveSession = get(
        "/v1/past-streams/${encodePathSegment(id)}",
        LiveSession.serializer(),
        RequestPolicy.OPTIONAL,
    )

    suspend fun postRecording(id: String) {
        request("POST", "/v1/past-streams/${encodePathSegment(id)}/post", null, RequestPolicy.REQUIRED)
    }

    suspend fun unpostRecording(id: String) {
        request("POST", "/v1/past-streams/${encodePathSegment(id)}/unpost", null, RequestPolicy.REQUIRED)
    }

    suspend fun deleteRecording(id: String) {
        request("DELETE", "/v1/past-streams/${encodePathSegment(id)}", null, RequestPolicy.REQUIRED)
    }

    // --- Clip Upload (Multipart) ---

    suspend fun uploadClip(
        videoFile: File,
        thumbnailFile: File,
        title: String,
        description: String,
        durationSeconds: Double,
        width: Int,
        height: Int,
    ): ClipItem {
        // asRequestBody reads each file when the body is written, so the 401 retry in sendRequest
        // can write it again. The duration uses Locale.US with three decimals, so 12.3456 is sent
        // as "12.346" with a dot.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("video", videoFile.name, videoFile.asRequestBody("video/mp4".toMediaType()))
            .addFormDataPart("thumbnail", thumbnailFile.name, thumbnailFile.asRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("title", title)
            .addFormDataPart("description", description)
            .addFormDataPart("durationSeconds", "%.3f".format(Locale.US, durationSeconds))
            .addFormDataPart("width", width.toString())
            .addFormDataPart("height", height.toString())
            .build()
        // Calls sendRequest directly because request only builds JSON bodies.
        val responseStr = sendRequest(
            method = "POST",
            path = "/v1/clips",
            body = body,
            policy = RequestPolicy.REQUIRED,
            didRetryUnauthorized = false,
        )
        return decodeJson(responseStr, ClipItem.serializer())
    }

    /**
     * Only a 400 validation_failed whose message names the resource retries. Everything else is
     * thrown at once.
     */
    private suspend fun <T> retryOnValidation(resource: String, block: suspend (Boolean) -> T): T = try {
        block(true)
    } catch (error: ApiException) {
        // Retry without the field once the server rejects it as invalid.
        if (error.statusCode != 400 || error.code != "validation_failed" ||
            !error.message.contains(resource)
        ) {
            throw error
        }
        // Errors from the second attempt propagate, and there is no third try.
        block(false)
    }

    /**
     * Asks the backend to credit a Play purchase (SparksPurchaseManager.grantPurchaseEntitlement):
     * the product and the purchase token; the reply is the purchase check's result, its absent
     * fields at their defaults.
     */
    suspend fun redeemSparks(productId: String, purchaseToken: String): GooglePurchaseResult {
        // Decoded as a raw JsonObject so each field can be tested for presence.
        val reply = decodeJson(
            request("POST", "/v1/sparks/google-play/purchases", buildJsonObject {
                put("productId", productId)
                put("purchaseToken", purchaseToken)
            }, RequestPolicy.REQUIRED),
            JsonObject.serializer(),
        )
        val fields = listOf("status", "sparks", "balance", "testBalance", "creditedToYou", "reference", "consume")
        // Bit i of the mask is set when fields[i] is a primitive, and a JSON null counts as one.
        // For example, status, balance and consume present give 1 + 4 + 64 = 69.
        val mask = fields.withIndex().sumOf { (bit, name) -> if (reply[name] is JsonPrimitive) 1 shl bit else 0 }
        // content gives a string unquoted and a number or boolean as written. An array or object
        // reads as null.
        fun text(name: String) = (reply[name] as? JsonPrimitive)?.content
        // Missing or non-numeric counts become 0. String?.toBoolean is true only for "true",
        // ignoring case, so a missing flag is false.
        return GooglePurchaseResult(
            mask, text("status"), text("sparks")?.toIntOrNull() ?: 0, text("balance")?.toIntOrNull() ?: 0,
            text("testBalance")?.toIntOrNull() ?: 0, text("creditedToYou").toBoolean(), text("reference"),
            text("consume").toBoolean(),
        )
    }
}
