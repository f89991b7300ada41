package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.braviza.everycord.MainActivity
import com.braviza.everycord.capture.CaptureService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

/** How long an armed stop waits for its confirmation before it disarms. */
const val ARM_STOP_TIMEOUT_MS = 5_000L

/**
 * The "capture" channel's notification of a running capture (id 7): the mode and phase, a
 * chronometer from the start, the destinations that send, the last message, and its actions. A
 * stop is armed first (Stop, ARM_STOP) and then confirmed (Confirm stop, STOP) or cancelled
 * (DISARM), so that one stray tap doesn't end a capture. Mute or Unmute shows while a microphone
 * is in use. A tap opens the app.
 */
fun buildCaptureNotification(context: Context, model: NotificationModel): Notification {
    val phase = when (model.phase) {
        CapturePhase.STARTING -> "Starting"
        CapturePhase.STOPPING -> "Stopping"
        else -> model.mode.label
    }
    val builder = Notification.Builder(context, "capture")
        .setSmallIcon(android.R.drawable.presence_video_online)
        .setContentTitle(if (model.muted) "$phase · muted" else phase)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setWhen(model.startedAt)
        .setUsesChronometer(true)
        .setContentIntent(
            PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE),
        )
    val text = model.message
        ?: if (model.mode == CaptureMode.LIVE) "${model.activeDestinations} of ${model.totalDestinations} destinations live" else null
    if (text != null) builder.setContentText(text)
    fun action(label: String, command: String, request: Int) = builder.addAction(
        Notification.Action.Builder(
            null,
            label,
            PendingIntent.getService(
                context,
                request,
                Intent(context, CaptureService::class.java).setAction("com.braviza.everycord.capture.$command"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
        ).build(),
    )
    if (model.armed) {
        action("Confirm stop", "STOP", 1)
        action("Cancel", "DISARM", 2)
    } else {
        action("Stop", "ARM_STOP", 3)
    }
    if (model.micActive) {
        if (model.muted) action("Unmute", "UNMUTE", 4) else action("Mute", "MUTE", 5)
    }
    return builder.build()
}

/** Shows each change of the capture's snapshot and of the armed stop in the notification. */
suspend fun keepNotificationUpdated(service: CaptureService, mode: CaptureMode) {
    val manager = service.getSystemService(NotificationManager::class.java)
    combine(CaptureState.state, service.armedState) { snapshot, armed ->
        NotificationModel(
            snapshot.mode ?: mode,
            snapshot.phase,
            snapshot.startedAt,
            snapshot.muted,
            armed,
            snapshot.activeDestinationCount(),
            snapshot.destinations.size,
            snapshot.message,
            snapshot.micActive,
        )
    }.collect { model ->
        if (model.phase != CapturePhase.IDLE) manager.notify(7, buildCaptureNotification(service, model))
    }
}

/** An armed stop that is not confirmed in time disarms. */
suspend fun disarmAfterTimeout(service: CaptureService) {
    delay(ARM_STOP_TIMEOUT_MS)
    service.armedState.value = false
}

/** The message a failed capture shows: the error's own, else its kind. */
fun Throwable.localizedRecordingIssue(): String =
    localizedMessage?.takeIf { it.isNotBlank() } ?: javaClass.simpleName
