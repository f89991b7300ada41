/*
 * Implements one resumable coroutine body whose kind byte selects between two jobs, each built by
 * its own constructor. Kind 0 builds a LiveStartRequest from the title, description, public flag,
 * category and the Boolean given at invoke, then returns whatever the POST to /v1/live returns.
 * Kind 1 calls startCapture on the service; if that call or its resume fails, it passes a message
 * to onCaptureFailed instead of rethrowing. The resumed flag takes the place of a label: false on
 * first entry, and true once the suspending call has been made.
 */
package unnamed

import android.media.projection.MediaProjection
import com.braviza.everycord.capture.CaptureService

/**
 * Coroutine body shared by two lambdas: kind 0 posts a live session start request,
 * kind 1 starts screen capture and hands any failure message to the service.
 */
class LiveStartContinuation : dc7, cw2 {
    /**
     * Set just before the suspending call, so a resume skips straight to handling the result.
     */
    var resumed = false
    /**
     * 0 for the API request form and 1 for the capture form; fixed by the constructor used.
     */
    val kind: Byte
    /**
     * Fields are shared between kinds: subject holds the title or the service, detail the
     * description or the plan, and extra the category or the projection.
     */
    val subject: Any?
    val detail: Any?
    val extra: Any?
    var flag: Boolean = false
    val option: Boolean
    /**
     * Kind 0 keeps its ApiClient here; kind 1 stores the invoke argument and clears it before
     * capture starts.
     */
    var receiver: Any? = null

    constructor(
        service: CaptureService,
        plan: CapturePlan,
        projection: MediaProjection,
        flag: Boolean,
        option: Boolean,
        continuation: ra1?,
    ) : super(2, continuation) {
        kind = 1
        subject = service
        detail = plan
        extra = projection
        this.flag = flag
        this.option = option
    }

    constructor(
        api: ApiClient,
        title: String?,
        description: String?,
        isPublic: Boolean,
        category: String?,
        continuation: ra1?,
    ) : super(2, continuation) {
        kind = 0
        receiver = api
        subject = title
        detail = description
        option = isPublic
        extra = category
    }

    /**
     * Each invoke runs s on a fresh copy from q, leaving this instance's resumed flag untouched.
     */
    override fun o(o: Any?, o1: Any?): Any? {
        val unit = dv7.a
        return when (kind.toInt()) {
            0 -> {
                val value = o as Boolean
                (q(o1 as ra1?, value) as LiveStartContinuation).s(unit)
            }
            else -> {
                val scope = o as cc1?
                (q(o1 as ra1?, scope) as LiveStartContinuation).s(unit)
            }
        }
    }

    override fun q(ra: ra1?, value: Any?): ra1 {
        when (kind.toInt()) {
            0 -> {
                val copy = LiveStartContinuation(
                    receiver as ApiClient,
                    subject as String?,
                    detail as String?,
                    option,
                    extra as String?,
                    ra,
                )
                // The Boolean passed to invoke becomes flag: whether the request body sends its
                // source.
                copy.flag = value as Boolean
                return copy
            }
            else -> {
                val copy = LiveStartContinuation(
                    subject as CaptureService,
                    detail as CapturePlan,
                    extra as MediaProjection,
                    flag,
                    option,
                    ra,
                )
                copy.receiver = value
                return copy
            }
        }
    }

    override fun s(o: Any?): Any? {
        val suspended = ec1.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // On resume, the request result in o becomes this coroutine's value.
                if (resumed) {
                    l04.O(o)
                    return o
                }
                l04.O(o)
                val api = receiver as ApiClient
                val body = LiveStartRequest(subject as String?, detail as String?, option, extra as String?, flag)
                val json = ApiClient.toJson(body)
                // Set before calling request because the call may resume this object directly.
                resumed = true
                // The request's return value, including the suspended marker, is passed straight
                // up.
                return api.request("POST", "/v1/live", json, AuthMode.REQUIRED, this)
            }
            else -> {
                val service = subject as CaptureService
                val unit = dv7.a
                // On resume, any throwable raised while handling the resumed value is kept as a
                // failure outcome rather than thrown.
                val outcome: Any = if (resumed) {
                    try {
                        l04.O(o)
                        unit
                    } catch (e: Throwable) {
                        m76(e)
                    }
                } else {
                    l04.O(o)
                    val settings = detail as CapturePlan
                    val projection = extra as MediaProjection
                    val flag = this.flag
                    val option = this.option
                    try {
                        receiver = null
                        resumed = true
                        if (service.startCapture(settings, projection, flag, option, this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        m76(e)
                    }
                }
                // A non-null result from n76.a on the outcome is reported to the service, and the
                // coroutine still completes with unit.
                val error = n76.a(outcome)
                if (error != null) {
                    // Illegal state errors carry a message meant for the user as is.
                    val message = if (error is IllegalStateException) {
                        error.message
                    } else {
                        error.localizedRecordingIssue()
                    }
                    service.onCaptureFailed(message)
                }
                return unit
            }
        }
    }
}
