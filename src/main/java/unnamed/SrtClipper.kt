/*
 * Supplies several small platform values from one class whose `kind` byte picks how the window
 * bounds are computed: a fixed layout direction and unit scale, an executor-backed transform, the
 * display density, a constant priority and a fixed size value. Window bounds are read by
 * reflection from the hidden window configuration of the activity's Configuration. Kind 8 then
 * widens those bounds by the navigation bar and display cutout insets, and every other kind falls
 * back to the kind 8 computation when reflection fails. The companion holds the shared instances
 * and constants, plus a cache that `checkMinorStatus` shares across all instances.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.DisplayCutout
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.cancellation.CancellationException

/**
 * `kind` only matters in `getWindowBounds`, where 8 takes the first branch and every other value
 * takes the `else` branch.
 */
class SrtClipper(val kind: Byte) : ScaleProvider, WindowBoundsCalculator, DisplayDensitySource, SizeDefaults, LayoutInfo, PriorityProvider, Transform {
    override val layoutDirection: LayoutDirection
        get() = LTR_DIRECTION

    override val scale: Density
        get() = UNIT_SCALE

    /**
     * Looks up the Executor stored under the `ExecutorQualifier`-qualified key and wraps it; the
     * cast throws if the lookup gives null or a non-Executor.
     */
    override fun apply(input: Input): Any {
        val instance = input.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java))
        return DispatchOptions(instance as Executor)
    }

    override fun getWindowBounds(activity: Activity): Rect {
        when (this.kind) {
            8.toByte() -> {
                val rect = Rect()
                val configuration = activity.resources.configuration
                // The window bounds live in the hidden windowConfiguration field; fall back to the display size.
                try {
                    val fieldObject = Configuration::class.java.getDeclaredField("windowConfiguration")
                    fieldObject.setAccessible(true)
                    val windowConfiguration = fieldObject.get(configuration)
                    // In multi-window mode the whole window bounds are used; otherwise the app
                    // bounds are used, which the later steps widen back toward the full display.
                    if (activity.isInMultiWindowMode()) {
                        val methodObject = windowConfiguration!!.javaClass.getDeclaredMethod("getBounds")
                        rect.set(methodObject.invoke(windowConfiguration) as Rect)
                    } else {
                        val methodObject = windowConfiguration!!.javaClass.getDeclaredMethod("getAppBounds")
                        rect.set(methodObject.invoke(windowConfiguration) as Rect)
                    }
                } catch (e: Exception) {
                    // Only reflection failures fall back to the display size; anything else, such
                    // as a failed `Rect` cast or a null window configuration, is rethrown.
                    if (e !is NoSuchFieldException && e !is NoSuchMethodException && e !is IllegalAccessException && e !is InvocationTargetException) {
                        throw e
                    }
                    Log.w(WindowBoundsLog.TAG, e)
                    activity.windowManager.defaultDisplay.getRectSize(rect)
                }
                val defaultDisplay = activity.windowManager.defaultDisplay
                val realSize = Point()
                // The real size includes system decorations, so it is the reference that the inset
                // checks below compare against.
                defaultDisplay.getRealSize(realSize)
                // Add back the navigation bar when the app bounds stop right before it.
                if (!activity.isInMultiWindowMode()) {
                    val resources = activity.resources
                    // `getIdentifier` returns 0 when the resource is missing, which makes the bar
                    // height 0.
                    val nonDecorNavigationBarHeightId =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navigationBarHeight =
                        if (nonDecorNavigationBarHeightId > 0 ) resources.getDimensionPixelSize(nonDecorNavigationBarHeightId) else 0
                    // Only the first matching edge is widened. Example: real height 2400, bottom
                    // 2274 and bar 126 give 2274 + 126 = 2400, so bottom becomes 2400; otherwise
                    // the right edge is tried, then a left inset equal to the bar height.
                    if (rect.bottom + navigationBarHeight == realSize.y) {
                        rect.bottom += navigationBarHeight
                    } else if (rect.right + navigationBarHeight == realSize.x) {
                        rect.right = rect.right + navigationBarHeight
                    } else if (rect.left == navigationBarHeight) {
                        rect.left = 0
                    }
                }

                // Add back the display cutout insets when the bounds are still smaller than the real display.
                var displayCutout: DisplayCutout? = null
                // Skipped in multi-window mode and when the bounds already span the real display
                // in both directions.
                if ((rect.width() < realSize.x || rect.height() < realSize.y) && !activity.isInMultiWindowMode()) {
                    try {
                        val displayInfoClz = Class.forName("android.view.DisplayInfo")
                        val displayInfoInstance = displayInfoClz.getConstructor().apply { this.isAccessible = true }.newInstance()
                        defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfoInstance.javaClass).apply { this.isAccessible = true }.invoke(defaultDisplay, displayInfoInstance)
                        val displayCutoutField = displayInfoInstance.javaClass.getDeclaredField("displayCutout").apply { this.isAccessible = true }
                        // `as?` leaves the cutout null when the field holds something else, and
                        // then no cutout adjustment happens.
                        displayCutout = displayCutoutField.get(displayInfoInstance) as? DisplayCutout
                    } catch (e: Exception) {
                        if (e !is ClassNotFoundException && e !is NoSuchMethodException && e !is NoSuchFieldException && e !is IllegalAccessException && e !is InvocationTargetException && e !is InstantiationException) {
                            throw e
                        }
                        Log.w(WindowBoundsLog.TAG, e)
                    }
                    if (displayCutout != null) {
                        // Each edge is checked on its own, and an edge whose gap equals the safe
                        // inset is moved to the display edge. Example: top 80 with safeInsetTop 80
                        // becomes top 0.
                        if (rect.left == displayCutout.safeInsetLeft) {
                            rect.left = 0
                        }
                        if (realSize.x - rect.right == displayCutout.safeInsetRight) {
                            rect.right = rect.right + displayCutout.safeInsetRight
                        }
                        if (rect.top == displayCutout.safeInsetTop) {
                            rect.top = 0
                        }
                        if (realSize.y - rect.bottom == displayCutout.safeInsetBottom) {
                            rect.bottom = rect.bottom + displayCutout.safeInsetBottom
                        }
                    }
                }

                return rect
            }
            else -> {
                var rect: Rect
                val configuration = activity.resources.configuration
                try {
                    val fieldObject = Configuration::class.java.getDeclaredField("windowConfiguration")
                    fieldObject.setAccessible(true)

                    val windowConfiguration = fieldObject.get(configuration)
                    // Copies the reflected bounds into a new Rect, so later changes to the result
                    // do not touch the configuration's object.
                    rect = Rect(windowConfiguration!!.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration) as Rect)
                } catch (e: Exception) {
                    if (e !is NoSuchFieldException && e !is NoSuchMethodException && e !is IllegalAccessException && e !is InvocationTargetException) {
                        throw e
                    }
                    Log.w(WindowBoundsLog.TAG, e)
                    // The fallback uses the kind 8 computation, including the navigation bar and
                    // cutout widening.
                    rect = WINDOW_CONFIG_BOUNDS.getWindowBounds(activity)
                }

                return rect
            }
        }
    }

    override fun getDensity(context: Context): Float {
        // Reads the current display metrics on every call, so it reflects the context's resources
        // at call time.
        return context.resources.displayMetrics.density
    }

    override fun getUnspecifiedSize(): Long {
        // Returns this same constant for every kind.
        return 9205357640488583168L
    }

    override fun getPriority(): Int {
        // Every kind reports priority 1.
        return 1
    }

    companion object {
        /**
         * These instances differ only in `kind`; among them only `WINDOW_CONFIG_BOUNDS` takes the
         * widening branch of `getWindowBounds`.
         */
        val STATIC_DEFAULT: SrtClipper = SrtClipper(1)
        val TOP_LEFT: BiasAlignment = BiasAlignment(-1.0f, -1.0f)
        val TOP_CENTER: BiasAlignment = BiasAlignment(0.0f, -1.0f)
        val TOP_RIGHT: BiasAlignment = BiasAlignment(1.0f, -1.0f)
        val CENTER_LEFT: BiasAlignment = BiasAlignment(-1.0f, 0.0f)
        val CENTER: BiasAlignment = BiasAlignment(0.0f, 0.0f)
        val CENTER_RIGHT: BiasAlignment = BiasAlignment(1.0f, 0.0f)
        val BOTTOM_LEFT: BiasAlignment = BiasAlignment(-1.0f, 1.0f)
        val BOTTOM_CENTER: BiasAlignment = BiasAlignment(0.0f, 1.0f)
        val BOTTOM_RIGHT: BiasAlignment = BiasAlignment(1.0f, 1.0f)
        val HORIZONTAL_START: VerticalAlignment = VerticalAlignment(-1.0f)
        val HORIZONTAL_CENTER: VerticalAlignment = VerticalAlignment(0.0f)
        val HORIZONTAL_END: VerticalAlignment = VerticalAlignment(1.0f)
        val VERTICAL_TOP: HorizontalBias = HorizontalBias(-1.0f)
        val VERTICAL_CENTER: HorizontalBias = HorizontalBias(0.0f)
        val VERTICAL_BOTTOM: HorizontalBias = HorizontalBias(1.0f)
        val KIND_3: SrtClipper = SrtClipper(3)
        val KIND_4: SrtClipper = SrtClipper(4)
        val KIND_5: SrtClipper = SrtClipper(5)
        val KIND_6: SrtClipper = SrtClipper(6)
        val KIND_7: SrtClipper = SrtClipper(7)
        val WINDOW_CONFIG_BOUNDS: SrtClipper = SrtClipper(8)
        val KIND_9: SrtClipper = SrtClipper(9)
        val KIND_24_PARAM: Errors = Errors(24)
        val KIND_11: SrtClipper = SrtClipper(11)
        val KIND_12: SrtClipper = SrtClipper(12)
        val KIND_13: SrtClipper = SrtClipper(13)
        val KIND_14: SrtClipper = SrtClipper(14)
        val KIND_9_PARAM: KindedAction = KindedAction(9)
        val KIND_16: ContentLambda3 = ContentLambda3(16)
        val KIND_17: ContentLambda3 = ContentLambda3(17)
        val KIND_18: ContentLambda3 = ContentLambda3(18)
        val KIND_19: ContentLambda3 = ContentLambda3(19)
        val KIND_15: ShapeKey = ShapeKey(15)
        val INDEX_0: IndexedAction = IndexedAction(0)
        val INDEX_1: IndexedAction = IndexedAction(1)
        val INDEX_2: IndexedAction = IndexedAction(2)
        val KIND_16_B: SrtClipper = SrtClipper(16)
        val KIND_17_B: SrtClipper = SrtClipper(17)
        val KIND_18_B: SrtClipper = SrtClipper(18)
        val KIND_19_B: SrtClipper = SrtClipper(19)
        val KIND_20: SrtClipper = SrtClipper(20)
        val KIND_21: SrtClipper = SrtClipper(21)
        val KIND_22: SrtClipper = SrtClipper(22)
        val KIND_23: SrtClipper = SrtClipper(23)
        val KIND_24: SrtClipper = SrtClipper(24)
        val KIND_25: SrtClipper = SrtClipper(25)
        val KIND_26: SrtClipper = SrtClipper(26)
        val LTR_DIRECTION: LayoutDirection = LayoutDirection.Ltr
        /**
         * Both values are 1, so this scale leaves sizes unchanged.
         */
        val UNIT_SCALE: FixedDensity = FixedDensity(1.0f, 1.0f)
        val KIND_27: SrtClipper = SrtClipper(27)
        val KIND_28: SrtClipper = SrtClipper(28)
        val KIND_29: SrtClipper = SrtClipper(29)

        /**
         * Holds the token, the result and the elapsedRealtime millisecond time of the last
         * successful lookup, shared by every instance.
         */
        private var cachedKey: String? = null
        private var cachedResult: Boolean? = null
        private var cachedTimeMs: Long = 0
    }

    // Cached for five minutes per token; on a failed lookup the cached value for the token (or false) is returned.
    suspend fun checkMinorStatus(client: ApiClient, token: String?): Boolean {
        // A null token or a token other than the cached one never reuses the stored result.
        val cached = if (token != null && token == cachedKey) cachedResult else null
        // 300000 ms is five minutes; elapsedRealtime keeps counting during sleep and is unaffected
        // by wall-clock changes.
        if (cached != null && SystemClock.elapsedRealtime() - cachedTimeMs < 300000L) {
            return cached
        }
        // Cancellation is rethrown so the calling coroutine still cancels; every other failure
        // becomes a null profile.
        val profile = runCatching { ApiRoutes.getSparkMe(client) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        if (profile == null) {
            // The cache is left untouched here, so a stale entry keeps being served, and the
            // lookup is retried on each call until one succeeds.
            return cached ?: false
        }
        // The result is true only when boosts are enabled and the age status is not "minor"; with
        // `boostsEnabled` false it is false whatever the age status.
        val result = profile.boostsEnabled && !ApiRoutes.equalsNullSafe(profile.ageStatus, "minor")
        // An entry stored under a null token is never read back, because the check above requires
        // a non-null token.
        cachedKey = token
        cachedResult = result
        // The time is taken after the lookup finishes, so the five minutes run from the time the
        // result arrived.
        cachedTimeMs = SystemClock.elapsedRealtime()
        return result
    }
}
