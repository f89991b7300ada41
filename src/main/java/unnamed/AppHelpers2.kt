/*
 * Gathers standalone helpers: a camera use-case dry run that needs cameraUseCaseAdapterProvider
 * assigned beforehand, drawing and hit testing of text-selection handles, scrollbar range, offset
 * and extent math, and paged clip requests whose query strings come from buildPageQuery. It also
 * fills an autofill ViewStructure from semantics maps, validates arguments, appends values, opens
 * trace sections, folds failures from undelivered-element handlers and builds component
 * descriptors. AppHelpers2 closes with overridable hooks over the listener, waiter and value slots
 * of future objects.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Trace
import android.util.Range
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.serialization.KSerializer
import java.io.IOException
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale

@JvmField
var defaultProvider: re3? = null

/**
 * Must be assigned before simulateAddUseCases runs. While it is null, that function stops at
 * Assertions.fail instead of building an adapter.
 */
@JvmField
var cameraUseCaseAdapterProvider: do6? = null

@JvmField
var fallbackProvider: re3? = null

/**
 * Dry-runs adding the session's use cases to the camera that cameraInfo names. It builds a fresh
 * al0 adapter from the provider's parts and copies the session's effects and range into it. It
 * then has the adapter resolve the existing use cases plus the new ones. Nothing is returned, so
 * the outcome is either a normal return or a thrown exception.
 */
@Throws(uk0::class)
fun simulateAddUseCases(cameraInfo: ci0, sessionConfig: p31, featureGroup: p96) {
    val provider = cameraUseCaseAdapterProvider
    if (provider != null) {
        val cameraId = cameraInfo.g()
        val camera = (provider.X as nj0).b(cameraId)
        val restrictedInfo = e8(camera.q(), kg0.a)
        val layout = oi3.d0
        // The same layout value fills both layout slots. The provider's Y, d0 and Z parts are cast
        // to the types al0 takes, so a provider holding other types fails here with
        // ClassCastException.
        val adapter = al0(camera, null, restrictedInfo, null, layout, layout, provider.Y as sg0, provider.d0 as ym6, provider.Z as qx7)
        synchronized(adapter.k0) {}
        @Suppress("UNCHECKED_CAST")
        val effects = sessionConfig.Y as List<Nothing>
        // h0 and i0 are written under adapter.k0, the same lock held during resolution below, so
        // the resolution sees both values.
        synchronized(adapter.k0) {
            adapter.h0 = effects
        }
        synchronized(adapter.k0) {}
        @Suppress("UNCHECKED_CAST")
        val range = sessionConfig.Z as Range<Int>
        synchronized(adapter.k0) {
            adapter.i0 = range
        }
        @Suppress("UNCHECKED_CAST")
        val useCases = sessionConfig.f0 as List<Nothing>
        LogUtil.log("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = $useCases, featureGroup = $featureGroup")
        val streamSpecs: oc0 = synchronized(adapter.k0) {
            val camera1 = adapter.X
            val cameraConfig = adapter.j0
            camera1.i(cameraConfig)
            val secondaryCamera = adapter.Y
            secondaryCamera?.i(cameraConfig)
            // LinkedHashSet keeps the adapter's current use cases first and appends the new ones
            // in order. It drops any use case already present, so adding an attached use case
            // again changes nothing.
            val set = LinkedHashSet(adapter.e0)
            set.addAll(useCases)
            val map = al0.h(set, featureGroup)
            // Only IllegalArgumentException becomes uk0, the type the @Throws declaration exposes
            // to Java callers. Other exceptions pass through unchanged.
            try {
                adapter.s(set, adapter.Y != null)
            } catch (e: IllegalArgumentException) {
                throw uk0(e)
            } finally {
                // This runs on success and failure alike, so the map from al0.h always reaches
                // al0.C once resolution has been attempted.
                al0.C(map)
            }
        }
        return
    }
    Assertions.fail("mCameraUseCaseAdapterProvider must be initialized first!")
}

fun toBounds(rect: xi3): gj3 {
    return gj3(rect.a, rect.b, rect.c, rect.d)
}

/**
 * Runs block with the capturing flag on and reads the value the block left in
 * ThreadLocals.capturedValue. That value is then passed to cd.n, wrapped with an of5 action. A
 * null capture fails the cast to ObservableValue, which happens after both slots are reset.
 */
suspend fun runWithTracking(block: nf5) {
    val captured: Any?
    try {
        ThreadLocals.capturing.set(true)
        block.a()
        captured = ThreadLocals.capturedValue.get()
    } catch (e: Throwable) {
        // Both slots are cleared before rethrowing, so a failed block leaves neither a stale value
        // nor capturing switched on for the next call on this thread.
        ThreadLocals.capturedValue.set(null)
        ThreadLocals.capturing.set(false)
        throw e
    }
    ThreadLocals.capturedValue.set(null)
    ThreadLocals.capturing.set(false)
    val value = captured as ObservableValue
    val action = of5(2, null)
    cd.n(dp2(value, action, 1.toByte()))
}

/**
 * Draws one selection handle for manager and caches its drag observer, position provider and
 * pointer handler in the composer between calls. changed carries bit 1 as a force flag plus two
 * bits per parameter: 0x6 for isStartHandle, 0x30 for direction and 0x180 for manager. Bits the
 * caller left zero are filled in from composer.h, e and i. When the check below fails, composer.V
 * runs instead of the body.
 */
fun RenderThumb(isStartHandle: Boolean, direction: u66, manager: ci7, composer: ox2, changed: Int) {
    composer.c0(-1344558920)
    // Example: with changed = 0, dirty becomes 4 if composer.h(true) is true and 2 otherwise. A
    // caller that already set bits 0x6 keeps its own value.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.e(direction.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(manager)) 256 else 128)
    }
    // 0x93 selects the force bit plus the 2, 16 and 128 bits. The second argument is false only
    // when the result equals 146 (0x92), meaning all three of those parameter bits are set and the
    // force bit is clear.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val startBits = dirty and 0xe
        // startBits == 4 means isStartHandle came out as 4 above. That forces a rebuild even when
        // composer.g(manager) is false.
        val observerInvalid = (startBits == 4) or composer.g(manager)
        var observer = composer.P()
        val empty = u51.a
        // A new zh7 goes to composer.k0 when the inputs are flagged or the slot from composer.P
        // still holds the sentinel u51.a. Otherwise the stored object is reused. The provider and
        // handler below follow the same pattern.
        if (observerInvalid || observer === empty) {
            observer = zh7(manager, isStartHandle)
            composer.k0(observer)
        }
        val dragObserver = observer as xg7
        val providerInvalid = (startBits == 4) or composer.i(manager)
        var provider = composer.P()
        if (providerInvalid || provider === empty) {
            provider = di7(manager, isStartHandle)
            composer.k0(provider)
        }
        val positionProvider = provider as m25
        val collapsed = jj7.g(manager.l().b)
        // manager.l().b packs two offsets in one Long: the start handle reads the high 32 bits and
        // the end handle the low 32. Example: 0x0000000500000009 gives 5 for the start and 9 for
        // the end.
        val offset = if (isStartHandle) (manager.l().b shr 32).toInt() else (manager.l().b and 0xffffffffL).toInt()
        val state = manager.d
        var lineHeight = 0.0f
        if (state != null) {
            val layoutResult = state.d()
            if (layoutResult != null) {
                val textLayout = layoutResult.a
                // lineHeight stays 0.0 unless all of these hold: state and a layout result exist,
                // the offset is non-negative, the text is non-empty, and the offset does not pass
                // c(line, false) of the chosen line.
                if (offset >= 0) {
                    val layoutInput = textLayout.a
                    val paragraphs = textLayout.b
                    if (layoutInput.a.Y.length != 0) {
                        // The line is clamped to both b - 1 and f - 1, so an offset past the last
                        // line still selects an existing line.
                        val line = Math.min(paragraphs.d(offset), Math.min(paragraphs.b - 1, paragraphs.f - 1))
                        if (offset <= paragraphs.c(line, false)) {
                            paragraphs.m(line)
                            val infos = paragraphs.h
                            val info = infos[vw3.n(line, infos)] as ta5
                            val paragraph = info.a
                            // Subtracting info.d turns the document-wide line into an index within
                            // that paragraph before its height is read.
                            val localLine = line - info.d
                            lineHeight = paragraph.d.g(localLine)
                        }
                    }
                }
            }
        }
        val handlerInvalid = composer.i(dragObserver)
        var remembered = composer.P()
        if (handlerInvalid || remembered === empty) {
            remembered = be(dragObserver, 9.toByte())
            composer.k0(remembered)
        }
        val handler = remembered as PointerInputEventHandler
        // (dirty shl 3) and 0x3f0 moves isStartHandle's bits from 0x6 to 0x30 and direction's from
        // 0x30 to 0x180. Manager's bits land at 0xC00 and are masked off.
        cd.f(
            positionProvider, isStartHandle, direction, collapsed, 0L, lineHeight,
            fc7.a(op4.b, dragObserver, handler), composer, (dirty shl 3) and 0x3f0
        )
    } else {
        composer.V()
    }
    val scope = composer.u()
    if (scope != null) {
        // Recomposition re-enters with the caller's changed mask plus the force bit.
        scope.d = { c: ox2, _: Int -> RenderThumb(isStartHandle, direction, manager, c, RecomposeScope.updateChangedFlags(changed or 1)) }
    }
}

/**
 * transform takes priority: when present, its result is cast to CharSequence and appended,
 * whatever value is. Otherwise a CharSequence is appended as is, and null becomes the text "null"
 * per StringBuilder. A Char is appended as one character, and anything else goes through toString.
 */
@Throws(IOException::class)
fun appendValue(builder: StringBuilder, value: Any?, transform: Action?) {
    if (transform != null) {
        builder.append(transform.invoke(value) as CharSequence)
        return
    }
    if (value == null || value is CharSequence) {
        builder.append(value as CharSequence?)
        return
    }
    if (value is Char) {
        builder.append(value)
        return
    }
    builder.append(value.toString())
}

/**
 * Names of 127 characters or fewer pass through unchanged; a 200-character name is cut to its
 * first 127. Each beginSection needs a matching Trace.endSection on the same thread.
 */
fun beginTraceSection(name: String) {
    // Trace section names are limited to 127 characters
    val shortName = if (name.length <= 127) name else null
    Trace.beginSection(shortName ?: name.substring(0, 127))
}

/**
 * handleUndeliveredException returns null when the handler succeeds and there was no earlier
 * exception. In that case the elvis return skips xs7.M, so only a failure reaches context.
 */
fun callOnUndeliveredElement(onUndelivered: Action, element: Any?, context: tb1) {
    xs7.M(context, handleUndeliveredException(onUndelivered, element, null) ?: return)
}

/**
 * Invokes onUndelivered on element and folds any throwable into one o21. On success, the incoming
 * undeliveredException is returned unchanged, and it may be null. If the handler throws and an
 * earlier exception exists whose cause is a different throwable, the new throwable is added as
 * suppressed and the earlier exception is returned. Otherwise a new o21 naming the element and
 * wrapping the throwable is returned.
 */
fun handleUndeliveredException(onUndelivered: Action, element: Any?, undeliveredException: o21?): o21? {
    return try {
        onUndelivered.invoke(element)
        undeliveredException
    } catch (e: Throwable) {
        // The identity check stops a throwable from being added as suppressed to the exception
        // that already holds it as its cause.
        if (undeliveredException != null && undeliveredException.cause !== e) {
            Stacks.addSuppressed(undeliveredException, e)
            undeliveredException
        } else {
            o21("Exception in undelivered element handler for $element", e)
        }
    }
}

/**
 * Zero passes. For name "count" and value -3, the message is "count (-3) must be >= 0".
 */
fun requireNonNegative(value: Long, name: String) {
    if (value < 0) {
        throw IllegalArgumentException(StringBuilder(name).append(" (").append(value).append(") must be >= 0").toString())
    }
}

fun requireExactRounding(exact: Boolean) {
    if (!exact) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

/**
 * Returns 0 when any of these hold: layoutManager.u() is 0, state.b() is 0, or either child is
 * null. Without smooth scrolling, the result is the number of items spanned, |B(start) - B(end)| +
 * 1, so positions 3 and 7 give 5. With smooth scrolling, it is b(endChild) - e(startChild), capped
 * at orientation.k().
 */
fun computeScrollRange(state: f36, orientation: x55, startChild: View?, endChild: View?, layoutManager: w26, smoothScrollbar: Boolean): Int {
    if (layoutManager.u() == 0 || state.b() == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbar) {
        return Math.abs(w26.B(startChild) - w26.B(endChild)) + 1
    }
    val extend = orientation.b(endChild) - orientation.e(startChild)
    return Math.min(orientation.k(), extend)
}

/**
 * Uses the same zero-return guards as computeScrollRange. itemsBefore counts the items outside the
 * span on the leading side: from the start normally, or from the end when reverseLayout is set.
 */
fun computeScrollOffset(state: f36, orientation: x55, startChild: View?, endChild: View?, layoutManager: w26, smoothScrollbar: Boolean, reverseLayout: Boolean): Int {
    if (layoutManager.u() == 0 || state.b() == 0 || startChild == null || endChild == null) {
        return 0
    }
    val minPosition = Math.min(w26.B(startChild), w26.B(endChild))
    val maxPosition = Math.max(w26.B(startChild), w26.B(endChild))
    // Example with state.b() = 100 and children at 10 and 15: reversed gives max(0, 100 - 15 - 1)
    // = 84, and normal gives 10. max(0, …) keeps the count non-negative.
    val itemsBefore = if (reverseLayout) {
        Math.max(0, (state.b() - maxPosition) - 1)
    } else {
        Math.max(0, minPosition)
    }
    if (!smoothScrollbar) {
        return itemsBefore
    }
    val laidOutArea = Math.abs(orientation.b(endChild) - orientation.e(startChild)).toFloat()
    val itemRange = (Math.abs(w26.B(startChild) - w26.B(endChild)) + 1).toFloat()
    // Smooth mode turns items into pixels using the average laid-out item size, then adds j() -
    // e(startChild). Example: 300 pixels over 6 items is 50 per item. With 10 items before and a
    // difference of 20, the result is round(500 + 20) = 520.
    return Math.round(itemsBefore * (laidOutArea / itemRange) + (orientation.j() - orientation.e(startChild)))
}

/**
 * Uses the same zero-return guards. Without smooth scrolling, the result is the whole item count
 * state.b(), matching the item-count offsets above.
 */
fun computeScrollExtentScaled(state: f36, orientation: x55, startChild: View?, endChild: View?, layoutManager: w26, smoothScrollbar: Boolean): Int {
    if (layoutManager.u() == 0 || state.b() == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbar) {
        return state.b()
    }
    val laidOutArea = (orientation.b(endChild) - orientation.e(startChild)).toFloat()
    // Scales the average item size by the total count. 300 pixels over 6 items with 100 items
    // gives 5000, truncated toward zero by toInt.
    return (laidOutArea / (Math.abs(w26.B(startChild) - w26.B(endChild)) + 1) * state.b()).toInt()
}

/**
 * name and version only construct the ey instance. The descriptor provides ey's interface,
 * declares no dependencies or events, and builds through a q21 wrapping that instance.
 */
fun buildSingletonComponent(name: String, version: String): s21 {
    val instance = ey(name, version)
    val providedInterfaces = HashSet<Any?>()
    val dependencies = HashSet<Any?>()
    val publishedEvents = HashSet<Any?>()
    providedInterfaces.add(nx5.a(ey::class.java))
    val factory = q21(instance, 0.toByte())
    // The sets are passed as copies, so later changes to the local sets do not reach the
    // descriptor.
    return s21(null, HashSet(providedInterfaces), HashSet(dependencies), 0, 1, factory, publishedEvents)
}

/**
 * Requests one page of up to 50 clips; cursor continues from an earlier page. The limit always
 * makes the page query start with "?", so the filter is joined with "&". With no cursor and an
 * empty filter, the path is "/v1/feed/clips?limit=50".
 */
suspend fun fetchClipsFeed(client: ApiClient, cursor: String?, filter: String?): Any? {
    val pageQuery = buildPageQuery(client, 50, cursor)
    val filterQuery = FilterQuery.build(0, filter)
    val filterParam = if (filterQuery.length == 0) "" else "&" + filterQuery
    return client.get(
        "/v1/feed/clips" + pageQuery + filterParam,
        Page.serializer(Clip.serializer()),
        RequestPolicy.OPTIONAL,
    )
}

/**
 * Builds a descriptor that provides ey's interface and depends on Context. Its factory is an an0
 * over name and extractor.
 */
fun createComponent(name: String, extractor: dm1): s21? {
    val interfaces = arrayOf<Class<*>>()
    val providedInterfaces = HashSet<Any?>()
    val dependencies = HashSet<Any?>()
    val publishedEvents = HashSet<Any?>()
    providedInterfaces.add(nx5.a(ey::class.java))
    for (iface in interfaces) {
        rv3.h("Null interface", iface)
        providedInterfaces.add(nx5.a(iface))
    }
    val dependency = ut1.a(Context::class.java)
    // A component may not depend on an interface it provides. If Context were among the provided
    // interfaces, Assertions.failArgument runs and null is returned.
    if (!providedInterfaces.contains(dependency.a)) {
        dependencies.add(dependency)
        val factory = an0(name, extractor, 15.toByte())
        return s21(null, HashSet(providedInterfaces), HashSet(dependencies), 0, 1, factory, publishedEvents)
    }
    Assertions.failArgument("Components are not allowed to depend on interfaces they themselves provide.")
    return null
}

/**
 * Returns the resource name, or else the decimal id. Ids such as 42, 0 or any negative id return
 * as text without a lookup. An id like 0x7f010001 is looked up through holder.a.resources.
 */
fun resolveResourceName(holder: vd1, resId: Int): String {
    // ids at or below 0xFFFFFF are not resource ids
    if (resId <= 16777215) {
        return resId.toString()
    }
    // A missed lookup throws Resources.NotFoundException. It is caught, so callers always get a
    // string.
    return try {
        val resourceName: String = holder.a.resources.getResourceName(resId)
        resourceName
    } catch (e: Resources.NotFoundException) {
        resId.toString()
    }
}

fun yv4.toFlow(): xm6 = ln6.C(aw3(27.toByte()), this)

/**
 * Edges count as inside. The result is false when d or its coordinates are null, since no bounds
 * exist then.
 */
fun ci7.isPositionInsideBounds(isStartHandle: Boolean): Boolean {
    val state = this.d
    if (state == null) return false
    val coordinates = state.c()
    if (coordinates == null) return false
    val bounds = rw3.V(coordinates)
    val position = this.j(isStartHandle)
    val left = bounds.a
    val right = bounds.c
    // The position packs two floats in one Long, x in the high 32 bits and y in the low 32, so
    // each half is unpacked with intBitsToFloat.
    val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
    if (left <= x && x <= right) {
        val top = bounds.b
        val bottom = bounds.d
        val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
        if (top <= y && y <= bottom) {
            return true
        }
    }
    return false
}

/**
 * Fetches at most one clip, with the path "/v1/users/<encoded id>/clips?limit=1". It returns the
 * first item, or null when the page is empty.
 */
suspend fun fetchUserClips(client: ApiClient, userId: String): Any? {
    val path = "/v1/users/" + client.encode(userId) + "/clips" + buildPageQuery(client, 1, null)
    val serializer = Page.serializer(Clip.serializer())
    val response = client.get(path, serializer, RequestPolicy.OPTIONAL)
    return (response as Page<*>).items.firstOrNull()
}

/**
 * Interpolates a through n10.S and c through vz3.m. Blending the packed b as one number would mix
 * its halves, so x and y are unpacked, interpolated separately and packed again.
 */
fun lerpRect(start: rp6, stop: rp6, fraction: Float): rp6 {
    val first = n10.S(start.a, stop.a, fraction)
    val startPacked = start.b
    val stopPacked = stop.b
    val x = vz3.m(java.lang.Float.intBitsToFloat((startPacked shr 32).toInt()), java.lang.Float.intBitsToFloat((stopPacked shr 32).toInt()), fraction)
    val y = vz3.m(java.lang.Float.intBitsToFloat((startPacked and 0xffffffffL).toInt()), java.lang.Float.intBitsToFloat((stopPacked and 0xffffffffL).toInt()), fraction)
    // The low half is masked with 0xffffffffL because a negative int would otherwise sign-extend
    // and overwrite x in the high bits.
    val packed = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    val third = vz3.m(start.c, stop.c, fraction)
    return rp6(first, packed, third)
}

/**
 * Example: limit 50 with cursor "abc" gives "?limit=50&cursor=" plus client.encode("abc"), and
 * limit 1 alone gives "?limit=1". With both null, the result is "" with no "?".
 */
fun buildPageQuery(client: ApiClient, limit: Int?, cursor: String?): String {
    val limitParam = if (limit != null) "limit=" + limit else null
    val cursorParam = if (cursor != null) "cursor=" + client.encode(cursor) else null
    val query = arrayOf(limitParam, cursorParam).filterNotNull().joinToString("&")
    return if (query.length == 0) "" else "?" + query
}

/**
 * Works in two passes. The first pass scans the node's own config for type, value, hints, flags
 * and actions. The second pass scans a config that may include descendants, and takes the enabled
 * state and text from it. Ids, type, value, hints, bounds, check state, sensitivity, visibility,
 * text and class name are written afterwards.
 */
fun populateAutofillStructure(structure: ViewStructure, node: ThemeTokens, autofillId: AutofillId, packageName: String, layoutInfo: p26) {
    val config = node.x()
    // Data counts as sensitive unless the o key sets it to false.
    var dataSensitive = true
    var editable = false
    var dataType: jd? = null
    var toggleState: on7? = null
    var editableText: zk? = null
    var autofillValue: he? = null
    var contentType: ga1? = null
    var selected: Boolean? = null
    var role: w86? = null
    var password = false
    var maxLength: Int? = null
    var fillValue: Any? = null
    if (config != null) {
        val map = config.X
        val keys = map.b
        val values = map.c
        val metadata = map.a
        // The metadata holds one Long per group of eight slots, one control byte per slot. Fewer
        // than two words skips the scan.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // skip groups whose slots are all empty or deleted
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 before lastIndex and 7 at it, since (group - lastIndex).inv()
                    // ushr 31 is 1 only when the difference is 0. The loop then stops after that
                    // group.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                        // A full slot's byte is below 128. The word is shifted right by 8 after
                        // each slot to reach the next byte.
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val key = keys[index] as yl6
                            val value = values[index]
                            when (key) {
                                wl6.s -> {
                                    dataType = value as jd
                                }
                                wl6.a -> {
                                    val description = (value as List<*>).firstOrNull() as String?
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                }
                                wl6.r -> {
                                    contentType = value as ga1
                                }
                                wl6.t -> {
                                    autofillValue = value as he
                                }
                                wl6.G -> {
                                    editableText = value as zk
                                }
                                wl6.l -> {
                                    structure.setFocused(value as Boolean)
                                }
                                wl6.R -> {
                                    maxLength = value as Int
                                }
                                wl6.N -> {
                                    password = true
                                }
                                wl6.o -> {
                                    dataSensitive = value as Boolean
                                }
                                wl6.z -> {
                                    role = value as w86
                                }
                                wl6.K -> {
                                    selected = value as Boolean
                                }
                                wl6.L -> {
                                    toggleState = value as on7
                                }
                                ll6.b -> {
                                    structure.setClickable(true)
                                }
                                ll6.c -> {
                                    structure.setLongClickable(true)
                                }
                                ll6.w -> {
                                    structure.setFocusable(true)
                                }
                                ll6.k -> {
                                    editable = true
                                }
                            }
                            // The cd.v value is kept only on API 34 and above, and used only on 35
                            // and above.
                            if (Build.VERSION.SDK_INT >= 34 && key == cd.v) {
                                fillValue = value
                            }
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
    }
    // When Z is set and d0 clear, descendants are walked depth-first with a stack. Each child
    // whose config has Z clear is folded in with g, and its own children are pushed only if its d0
    // is clear. Children with a null config, or with Z set, are skipped along with their subtrees.
    var mergedConfig = node.x()
    if (mergedConfig != null && mergedConfig.Z && !mergedConfig.d0) {
        val merged = ml6()
        merged.Z = mergedConfig.Z
        merged.d0 = mergedConfig.d0
        merged.X.k(mergedConfig.X)
        val stack = bt4(((node.n() as zs4).Y as vt4).Z)
        stack.c(node.n())
        while (stack.j()) {
            val child = stack.l(stack.b - 1) as ThemeTokens
            val childConfig = child.x()
            if (childConfig != null && !childConfig.Z) {
                merged.g(childConfig)
                if (!childConfig.d0) {
                    stack.c(child.n())
                }
            }
        }
        mergedConfig = merged
    }
    var textList: List<*>? = null
    if (mergedConfig != null) {
        val map = mergedConfig.X
        val keys = map.b
        val values = map.c
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val key = keys[index] as yl6
                            val value = values[index]
                            when (key) {
                                wl6.j -> {
                                    structure.setEnabled(false)
                                }
                                wl6.C -> {
                                    textList = value as List<*>
                                }
                            }
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
    }
    // Nodes whose v() is null get virtual id -1; the rest use Y.
    val semanticsId: Int? = if (node.v() == null) null else node.Y
    val virtualId = semanticsId ?: -1
    structure.setAutofillId(autofillId, virtualId)
    structure.setId(virtualId, packageName, null, null)
    // dataType decides first. Otherwise editable nodes get 1 and toggleable ones 2, and with none
    // of these the type stays unset.
    val autofillType = if (dataType != null) {
        dataType.a.toInt()
    } else if (editable) {
        1
    } else {
        if (toggleState != null) 2 else null
    }
    if (autofillType != null) {
        structure.setAutofillType(autofillType)
    }
    // When both editableText and autofillValue exist, the later call wins, so autofillValue
    // overrides the text.
    if (editableText != null) {
        structure.setAutofillValue(AutofillValue.forText(vk1.V(editableText.Y)))
    }
    if (autofillValue != null) {
        structure.setAutofillValue(autofillValue.a)
    }
    if (contentType != null) {
        val hints = r81.o(contentType)
        if (hints != null) {
            structure.setAutofillHints(hints)
        }
    }
    // Bounds are written only for an existing layout node whose g0 is not -4. Two consecutive
    // Longs at d(layoutNode) pack left/top and right/bottom, high bits then low. Example: left 10,
    // top 20, right 110, bottom 70 give width 100 and height 50.
    val layoutNode = layoutInfo.a.b(node.Y) as ThemeTokens?
    if (layoutNode != null && layoutNode.g0 != -4) {
        val boundsHolder = layoutInfo.c
        val index = layoutInfo.d(layoutNode)
        val bounds = boundsHolder.Z as LongArray
        val topLeft = bounds[index]
        val bottomRight = bounds[index + 1]
        val left = (topLeft shr 32).toInt()
        val top = topLeft.toInt()
        structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
    }
    if (selected != null) {
        structure.setSelected(selected)
    }
    if (toggleState != null) {
        structure.setCheckable(true)
        structure.setChecked(toggleState == on7.On)
    } else if (selected != null && (role == null || role.a != 4)) {
        structure.setCheckable(true)
        structure.setChecked(selected)
    }
    // The node is sensitive when it has the N key or its hints contain the first hint from fa1.b.
    // dataSensitive can also mark it sensitive on its own.
    val passwordHint = sp.o0(r81.o(fa1.b)) as String?
    val hints = if (contentType == null) null else r81.o(contentType)
    val hasPasswordHint = hints != null && sp.Z(hints, passwordHint)
    val sensitive = password || hasPasswordHint
    structure.setDataIsSensitive(sensitive || dataSensitive)
    // The value is 0 when the h1() check on node.F0.e is false, and 4 when it is true.
    structure.setVisibility(if (!(node.F0.e as vz4).h1()) 0 else 4)
    // A newline follows every entry, so ["a", "b"] becomes "a\nb\n".
    if (textList != null) {
        val size = textList.size
        var text = ""
        for (i in 0 until size) {
            val line = (textList[i] as zk).Y
            text = text + line + "\n"
        }
        structure.setText(text)
        structure.setClassName("android.widget.TextView")
    }
    // Later rules override earlier class names: a role name for a childless node replaces
    // TextView, and EditText replaces both.
    if ((node.n() as zs4).isEmpty() && role != null) {
        val className = LogUtil.roleClassName(role.a)
        if (className != null) {
            structure.setClassName(className)
        }
    }
    if (editable) {
        structure.setClassName("android.widget.EditText")
        if (maxLength != null) {
            structure.setMaxTextLength(maxLength)
        }
        // Input type 129 is set only when the N key or the password hint applies. dataSensitive
        // alone leaves the input type unset.
        if (sensitive) {
            structure.setInputType(129)
        }
    }
    if (Build.VERSION.SDK_INT >= 35 && fillValue != null) {
        om4.a()
    }
}

/**
 * Each hook forwards to a helper on ni8. The two getAndSet hooks pass the fixed marker li8.d or
 * qi8.c and return the previous value cast back. The put hooks call lazySet, and the cas hooks
 * return the Boolean from l04.Q.
 */
abstract class AppHelpers2 {
    open fun getAndSetListeners(future: oj8): li8 {
        return ni8.g.getAndSet(future, li8.d) as li8
    }

    open fun getAndSetWaiters(future: oj8): qi8 {
        return ni8.f.getAndSet(future, qi8.c) as qi8
    }

    open fun putNext(waiter: qi8, next: qi8?) {
        ni8.e.lazySet(waiter, next)
    }

    open fun putThread(waiter: qi8, thread: Thread?) {
        ni8.d.lazySet(waiter, thread)
    }

    open fun casListeners(future: oj8, expect: li8?, update: li8?): Boolean {
        return l04.Q(ni8.g, future, expect, update)
    }

    open fun casValue(future: ri8, expect: Any?, update: Any?): Boolean {
        return l04.Q(ni8.h, future, expect, update)
    }

    open fun casWaiters(future: ri8, expect: qi8?, update: qi8?): Boolean {
        return l04.Q(ni8.f, future, expect, update)
    }
}
