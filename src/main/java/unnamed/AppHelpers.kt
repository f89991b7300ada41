package unnamed

import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.io.IOException
import java.net.UnknownHostException

object AppHelpers : ErrorFormatter {

    /** The served BorderStroke(width dp, colour) under the copy's name for it (a button's border). */
    @JvmStatic
    fun createFillBrush(color: Long, width: Float): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(width.dp, Color(color.toULong()))

    /** The served material3 HorizontalDivider under the copy's name for it, as ul3.h. */
    @JvmStatic
    fun TintedBox(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        h(modifier, thickness, color, composer, changed, defaults)

    /** The served material3 HorizontalDivider under the status card's name for it, as ul3.h. */
    @JvmStatic
    fun tableH(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        h(modifier, thickness, color, composer, changed, defaults)

    /** The Filled.Check icon, built once by its first user (DialogTextContent kind 2). */
    @JvmField
    var checkIcon: VectorIcon? = null

    @JvmField
    val quadVertices: FloatArray = floatArrayOf(
        -1f, -1f, 0f,    0f, 0f,
         1f, -1f, 0f,    1f, 0f,
        -1f,  1f, 0f,    0f, 1f,
         1f,  1f, 0f,    1f, 1f
    )

    // Serializes log output and throwable formatting.
    @JvmField
    val logLock = Any()

    @JvmField
    val stateLock = Any()

    fun logMediaCodecError(e: Exception) {
        synchronized(logLock) { Log.d("DefaultCodec", formatLogMessage("MediaCodec error", e)) }
    }

    fun logDebugMessage(tag: String, logMsg: String) {
        synchronized(logLock) { Log.d(tag, formatLogMessage(logMsg, throwable = null)) }
    }

    fun logErrorMessage(tag: String, logMsg: String) {
        synchronized(logLock) { Log.e(tag, formatLogMessage(logMsg, throwable = null)) }
    }

    fun logErrorWithThrowable(tag: String, logMsg: String, throwable: Throwable?) {
        synchronized(logLock) { Log.e(tag, formatLogMessage(logMsg, throwable)) }
    }

    fun logInfoMessage(tag: String, logMsg: String) {
        synchronized(logLock) { Log.i(tag, formatLogMessage(logMsg, throwable = null)) }
    }

    fun logWarnMessage(tag: String, logMsg: String) {
        synchronized(logLock) { Log.w(tag, formatLogMessage(logMsg, throwable = null)) }
    }

    fun logWarnWithThrowable(tag: String, logMsg: String, throwable: Throwable?) {
        synchronized(logLock) { Log.w(tag, formatLogMessage(logMsg, throwable)) }
    }

    /** Maps a camera exception to an internal error code. */
    fun cameraErrorCode(e: Exception): Int {
        return if (e is CameraAccessException) {
            when (e.reason) {
                3 -> 0
                2 -> 6
                4 -> 1
                1 -> 3
                5 -> 2
                else -> {
                    Log.w("CXCP", "Unexpected CameraAccessException: $e")
                    11
                }
            }
        } else if (e is IllegalArgumentException) {
            7
        } else if (e is SecurityException) {
            8
        } else {
            Log.w("CXCP", "Unexpected throwable: $e")
            11
        }
    }

    /**
     * True on Samsung devices whose device name is "m55xq".
     */
    fun isSamsungDevice(): Boolean {
        // Either the manufacturer or the brand may match, but the device name must match as well.
        return (Build.MANUFACTURER.equals("Samsung", ignoreCase = true)
            || Build.BRAND.equals("Samsung", ignoreCase = true)) && Build.DEVICE.equals("m55xq", ignoreCase = true)
    }

    /**
     * Returns [mask] with the bits selected by [patternToReplace] taken from [bits] instead.
     * Structure is: `(mask & ~patternToReplace) | (bits & patternToReplace)`.
     */
    fun maskBits(mask: Int, bits: Int, patternToReplace: Int): Int {
        // Example: mask 0b1100, bits 0b0011, pattern 0b0110 gives 0b1000 or 0b0010, which is
        // 0b1010.
        return (mask and patternToReplace.inv()) or (bits and patternToReplace)
    }

    /**
     * Maps a throwable to a user-visible sentence.
     */
    /** Edit profile at "editProfile" (EditProfileContent). */
    @JvmStatic
    fun EditProfileScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
        ServedCall.run(composer) { EditProfileContent(navigator) }

    /** A custom RTMP destination at "addDestination" (AddDestinationContent). */
    @JvmStatic
    fun AddStreamSection(navigator: ComposeModifier, composer: Composer, changed: Int) =
        ServedCall.run(composer) { AddDestinationContent(navigator) }

    /** Suggested people at "suggested" (SuggestionsContent). */
    @JvmStatic
    fun SuggestionsSection(navigator: ComposeModifier, composer: Composer, changed: Int) =
        ServedCall.run(composer) { SuggestionsContent(navigator) }

    /** One past stream at "past/{id}" (PastStreamContent). */
    @JvmStatic
    fun PastStreamScreen(changed: Int, composer: Composer, navigator: ComposeModifier, id: String) =
        ServedCall.run(composer) { PastStreamContent(navigator, id) }

    /** Everyone's posted past streams at "pastStreamsAll" (PastStreamsSectionContent). */
    @JvmStatic
    fun PastStreamsSection(navigator: ComposeModifier, composer: Composer, changed: Int) =
        ServedCall.run(composer) { PastStreamsSectionContent(navigator) }

    /** userFacingErrorMessage under the name ChatAndMessagingUtils' showErrorToast calls. */
    @JvmStatic
    fun messageOf(throwable: Throwable?): String = userFacingErrorMessage(throwable)

    fun userFacingErrorMessage(throwable: Throwable?): String =
        when (throwable) {
            is ApiException -> throwable.displayMessage
            is IOException -> "Check your connection and try again."
            else -> "Something went wrong. Try again."
        }

    fun describeThrowable(throwable: Throwable?): String? {
        if (throwable == null) {
            return null
        }
        // Callers already hold logLock when they get here; JVM monitors are reentrant, so taking
        // it again does not block.
        synchronized(logLock) {
            var t: Throwable? = throwable
            // Any UnknownHostException in the cause chain replaces the whole stack trace with one
            // short line.
            while (t != null) {
                if (t is UnknownHostException) {
                    return "UnknownHostException (no network)"
                }
                t = t.cause
            }
            // The trim drops leading and trailing whitespace and control characters, and tabs
            // become four spaces so the indentation added by formatLogMessage lines up.
            return Log.getStackTraceString(throwable).trim { it <= ' ' }.replace("\t", "    ")
        }
    }

    /**
     * Returns logMessage unchanged when there is no throwable detail. Otherwise each detail line
     * is indented two spaces and a newline is appended: "x" with detail "a\nb" gives "x\n  a\n
     * b\n".
     */
    fun formatLogMessage(logMessage: String, throwable: Throwable?): String {
        val throwableDetail = describeThrowable(throwable)
        return if (throwableDetail.isNullOrEmpty()) {
            logMessage
        } else {
            "$logMessage\n  ${throwableDetail.replace("\n", "\n  ")}\n"
        }
    }

    /**
     * The served AlertDialog under the name SupporterBadges' ID check calls, with DialogUi's
     * arguments: the dismiss handler, confirm button, modifier, dismiss button, title, text, shape,
     * colours and properties.
     */
    @JvmStatic
    fun StyledButton(
        onDismissRequest: Any, confirmButton: Any, modifier: androidx.compose.ui.Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = materialAlertDialog(
        onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, properties, composer, defaults,
    )

    /** StyledButton, the served AlertDialog, under the name ChatAndMessagingUtils' chat dialogs call (the same arguments). */
    @JvmStatic
    fun dialog(
        onDismissRequest: Any, confirmButton: Any, modifier: androidx.compose.ui.Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = StyledButton(
        onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, properties, composer, changed, changed1, defaults,
    )
    /** StyledButton, the served AlertDialog, under the name DropUi's drop panels call (the same arguments). */
    @JvmStatic
    fun styledButton(
        onDismissRequest: Any, confirmButton: Any, modifier: androidx.compose.ui.Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = StyledButton(
        onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, properties, composer, changed, changed1, defaults,
    )

    /** The served material3 HorizontalDivider under the name LiveFeatureContent calls (between its rows), as TintedBox. */
    @JvmStatic
    fun divider(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        h(modifier, thickness, color, composer, changed, defaults)
}
