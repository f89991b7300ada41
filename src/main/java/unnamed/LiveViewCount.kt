package unnamed

import android.content.Context
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.time.LocalDate

// A view counted when a viewer opens a live stream. Moved out of the first commit's
// ViewerIdStore.java (the stored viewer id: "viewerId" with its "viewerIdDay", reused while its
// day is not older than today, else a fresh one), after ViewCountRequest.kt's POST with the
// optional "viewerId" field; ViewerIdStore stays out of the build, as it leans on classes the
// first commit lacks (AppContext, RandomIdSource, LambdaThunk, MethodRef). The live
// path's own call (ViewReportTask) is missing from the first commit, so the path
// "/v1/live/{id}/view" is a guess after the clips' "/v1/clips/{id}/view".

/** The device's viewer id, kept per day in the "viewer" preferences (ViewerIdStore's rules). */
class LiveViewerIds(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("viewer", Context.MODE_PRIVATE)

    @Synchronized
    fun viewerId(): String {
        val stored = prefs.getString("viewerId", null)
        val day = prefs.getString("viewerIdDay", null)
        if (stored != null && isValidId(stored) && day != null && day.length == 10 && day >= today()) return stored
        val fresh = randomId()
        prefs.edit().putString("viewerId", fresh).putString("viewerIdDay", today()).apply()
        return fresh
    }

    companion object {
        private val RANDOM = SecureRandom()
        private fun today(): String = LocalDate.now().toString()
        fun randomId(): String = ByteArray(16).also(RANDOM::nextBytes).joinToString("") { "%02x".format(it) }
        fun isValidId(id: String): Boolean = id.length == 32 && id.all { it in '0'..'9' || it in 'a'..'f' }
    }
}

/** Counts one view of the live session; like ApiClient.reportView, an error is dropped. */
suspend fun countLiveView(api: ApiClient, liveId: String, viewerId: String?) {
    runCatching {
        api.request("POST", "/v1/live/${ApiClient.encodePathSegment(liveId)}/view", buildJsonObject {
            // A null viewerId leaves the field out (ViewCountRequest).
            viewerId?.let { put("viewerId", it) }
        }, RequestPolicy.OPTIONAL)
    }
}
