package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.CancellationSignal
import android.view.WindowManager
import android.widget.LinearLayout
import java.text.NumberFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

class SparkOverlay(
    @JvmField val variant: Byte
) : BasicPool,
    IoScheduler,
    LineMapProvider,
    ComponentFactory,
    EquivalencePolicy,
    Releasable,
    StoreResetter,
    ChangeApplier,
    PriorityProvider,
    MergePolicy,
    BrandDescriptor {

    override fun mapFor(node: ScopeNode): Map<Any?, Any?> = emptyMap()

    override fun create(container: ComponentLookup): Any {
        when (variant.toInt()) {
            0 -> {
                val executor = container.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
                return ExecutorHandle(executor)
            }

            1 -> {
                val executor = container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
                return ExecutorHandle(executor)
            }

            else -> {
                val executor = container.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java)) as Executor
                return ExecutorHandle(executor)
            }
        }
    }

    override fun release() {}

    override fun reset(store: ClearableStore) {
        store.clear()
    }

    override fun applyChange(index: Int, target: ChangeTarget, source: ChangeSource) {}

    override fun priority(): Int = 2

    override fun equivalent(a: Any?, b: Any?): Boolean = false

    override fun discardChange(target: ChangeTarget) {}

    override fun sameValue(a: Any?, b: Any?): Boolean = false

    fun drawAnimatedSurface(
        visible: Boolean,
        interactions: InteractionTracker,
        modifier: UiModifier,
        theme: ChatTheme,
        shape: ShapeSpec,
        focusedWidth: Float,
        unfocusedWidth: Float,
        composer: GroupComposer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(1035477640)
        // Each parameter owns a 3-bit field of dirty, starting at bit 1. 2 means unchanged and 4
        // means changed, so the parameter at index i writes 2 or 4 shifted left by 3*i. Bit 0
        // comes from changed.
        var dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed or
            (if (composer.changedBoolean(false)) 32 else 16) or
            (if (composer.changed(interactions)) 256 else 128)
        val modifierDefault = defaults and 8
        var resolvedModifier: UiModifier
        if (modifierDefault != 0) {
            // When modifier is defaulted, its field (bits 10-11) is set to a fixed pattern rather
            // than compared, because the default replaces the argument below.
            dirty = dirty or 0xc00
            resolvedModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            resolvedModifier = modifier
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        } else {
            resolvedModifier = modifier
        }
        var dirtyAll = dirty or (if (composer.changed(theme)) 16384 else 8192) or
            (if (composer.changed(shape)) 131072 else 65536)
        // Bits 19-21 hold focusedWidth. They are compared only when the caller left them
        // undetermined and the width is not defaulted.
        if ((0x180000 and changed) == 0) {
            val bits = if ((defaults and 0x40) == 0 && composer.changedFloat(focusedWidth)) {
                1048576
            } else {
                524288
            }
            dirtyAll = dirtyAll or bits
        }
        if ((0xc00000 and changed) == 0) {
            val bits = if ((defaults and 0x80) == 0 && composer.changedFloat(unfocusedWidth)) {
                8388608
            } else {
                4194304
            }
            dirtyAll = dirtyAll or bits
        }
        var focusedBorderWidth = focusedWidth
        var unfocusedBorderWidth = unfocusedWidth
        // The second argument is true unless bit 0 of dirtyAll is clear and every masked field
        // holds its "same" pattern. 0x2492493 keeps bit 0 plus the low bit of each 3-bit field,
        // and 38347922 is 0x2492492, the value with every one of those low bits set. Any changed
        // or undetermined parameter therefore makes the body run.
        if (composer.shouldExecute(dirtyAll and 1, (0x2492493 and dirtyAll) != 38347922)) {
            composer.startDefaults()
            // Defaults are not recomputed on this path. The default width fields are still cleared
            // so the packed state matches the first composition.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    // Clearing the focusedWidth field stops a default value from being reported as
                    // changed.
                    dirtyAll = dirtyAll and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirtyAll = dirtyAll and 0x1c00000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = BaseModifier.INSTANCE
                }
                // Defaults are a 2.0 border when focused and 1.0 when unfocused. Bits 0x40 and
                // 0x80 of defaults select them.
                if ((defaults and 0x40) != 0) {
                    dirtyAll = dirtyAll and 0x380000.inv()
                    focusedBorderWidth = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    dirtyAll = dirtyAll and 0x1c00000.inv()
                    unfocusedBorderWidth = 1.0f
                }
            }
            composer.endDefaults()
            // The shift moves the interactions field (bits 7-9) down to bits 1-3, the
            // first-parameter field of collectFocused.
            val focused = FocusTracking.collectFocused(interactions, composer, (dirtyAll shr 6) and 0xe).value as Boolean
            // Disabled takes precedence over focus: a non-visible surface always uses the disabled
            // border color, even when focused.
            val borderColor: Long = if (!visible) {
                theme.disabledBorderColor
            } else if (focused) {
                theme.focusedBorderColor
            } else {
                theme.unfocusedBorderColor
            }
            val effects = MotionToken.FastEffects
            val effectsSpec = MotionSpecs.resolve(effects, composer)
            val colorState: ObservedState
            // Each branch uses its own replace-group key, so toggling visible swaps the animation
            // state rather than reusing the other branch's slots. When not visible, color and
            // width jump straight to their targets without animating.
            if (visible) {
                composer.startReplaceGroup(-1674507999)
                colorState = ColorAnimation.animate(borderColor, effectsSpec, composer)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1674427244)
                colorState = StateRefs.updated(Color2(borderColor), composer)
                composer.endGroup(false)
            }
            val spatialSpec = MotionSpecs.resolve(MotionToken.FastSpatial, composer)
            val widthState: ObservedState
            if (visible) {
                composer.startReplaceGroup(-1674245832)
                widthState = WidthAnimation.animate(
                    if (focused) focusedBorderWidth else unfocusedBorderWidth,
                    spatialSpec,
                    composer
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1674063769)
                // A non-visible surface always uses the unfocused width, whatever the focus state.
                widthState = StateRefs.updated(Dimension(unfocusedBorderWidth), composer)
                composer.endGroup(false)
            }
            val borderWidth = (widthState.value as Dimension).value
            val strokeState = StateRefs.updated(Strokes.solid((colorState.value as Color2).value, borderWidth), composer)
            // The container color animates even when not visible, unlike the border color and
            // width.
            val containerState = ColorAnimation.animate(
                if (!visible) {
                    theme.disabledContainerColor
                } else if (focused) {
                    theme.focusedContainerColor
                } else {
                    theme.unfocusedContainerColor
                },
                MotionSpecs.resolve(effects, composer),
                composer
            )
            val stroke = strokeState.value as BorderLine
            val strokeWidth = stroke.width
            val brush = stroke.brush
            val bordered = resolvedModifier.then(BorderElement(strokeWidth, brush, shape))
            // Passes a reference to containerState's value getter rather than the value read here.
            val colorRef = PropertyRef(
                containerState,
                ObservedState::class.java,
                "value",
                "getValue()Ljava/lang/Object;",
                0,
                6.toByte()
            )
            val colorSource = ColorSource(colorRef)
            Boxes.box(Backgrounds.fill(bordered, ShapeFillElement(shape, colorSource, 29.toByte())), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // A null scope means no restart was recorded. Otherwise SurfaceRestart reruns this call
        // with the resolved modifier and widths in place of the original arguments.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SurfaceRestart(
                this,
                visible,
                interactions,
                resolvedModifier,
                theme,
                shape,
                focusedBorderWidth,
                unfocusedBorderWidth,
                changed,
                defaults
            )
        }
    }

    fun drawSparkBlock(
        label: String,
        onClick: ComposableBlock,
        enabled: Boolean,
        outline: Boolean,
        transform: TextTransform,
        interactions: InteractionTracker,
        labelContent: ComposableBlock?,
        leadingContent: ComposableBlock?,
        trailingContent: ComposableBlock?,
        prefixContent: ComposableBlock?,
        suffixContent: ComposableBlock?,
        supportingContent: ComposableBlock?,
        theme: ChatTheme,
        padding: PaddingSpec,
        container: ComposableSlot,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-1732281618)
        // Fields here are label 0, onClick 1, enabled 2, outline 3, transform 4, interactions 5, a
        // constant false 6, labelContent 7, leadingContent 8 and trailingContent 9. Each is
        // compared only when changed leaves it undetermined.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(label)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(outline)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(transform)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(interactions)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(labelContent)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(leadingContent)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(trailingContent)) 536870912 else 268435456)
        }
        // Parameters that do not fit in dirty get a second word, with fields restarting at bit 1.
        // 0x10000 and 0xd80000 are fixed field values that are never compared.
        val dirtyExtra = 0xd80000 or (if (composer.changedInstance(prefixContent)) 4 else 2) or
            (if (composer.changedInstance(suffixContent)) 32 else 16) or
            (if (composer.changedInstance(null)) 256 else 128) or
            (if (!composer.changedInstance(supportingContent)) 1024 else 2048) or
            (if (composer.changed(theme)) 16384 else 8192) or 0x10000
        val resolvedPadding: PaddingSpec
        // The body may be skipped only when both words show all of their masked fields as
        // unchanged.
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x492493) != 4793490
            )
        ) {
            composer.startDefaults()
            val dirtyDefaults: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                // Bits 16-18 of dirtyDefaults are cleared on both paths.
                dirtyDefaults = dirtyExtra and 0x70000.inv()
                resolvedPadding = padding
            } else {
                resolvedPadding = FixedPadding(16.0f, 16.0f, 16.0f, 16.0f)
                dirtyDefaults = dirtyExtra and 0x70000.inv()
            }
            composer.endDefaults()
            // The transformed text is recomputed only when the label field or the transform field
            // reads "changed" (4 or 16384). For example, a new label with the same transform
            // reruns the filter once.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0xe000) != 16384) 0 else 1)
            var transformed: Any? = composer.rememberedValue()
            // SlotSentinel.EMPTY marks the first composition, when nothing has been remembered
            // yet.
            if (invalid != 0 || transformed === SlotSentinel.EMPTY) {
                transformed = transform.filter(StyledText(label))
                composer.updateRememberedValue(transformed)
            }
            val displayText = (transformed as TransformedResult).text.raw
            val fieldStyle = PlainFieldStyle()
            val labelSlot: ComposableSlot?
            if (labelContent == null) {
                composer.startReplaceGroup(1927058812)
                composer.endGroup(false)
                labelSlot = null
            } else {
                composer.startReplaceGroup(1927058813)
                labelSlot = Slots.remember(-1459717586, LabelSlot(labelContent, 0.toByte()), composer)
                composer.endGroup(false)
            }
            val shifted = dirty shr 9
            val shiftedDefaults = dirtyDefaults shl 21
            // The two trailing ints move this call's field states into the field positions
            // decorate expects. Changing decorate's parameter order means recomputing every shift
            // and mask.
            FieldLayouts.decorate(
                displayText,
                onClick,
                fieldStyle,
                labelSlot,
                leadingContent,
                trailingContent,
                prefixContent,
                suffixContent,
                supportingContent,
                outline,
                enabled,
                interactions,
                resolvedPadding,
                theme,
                container,
                composer,
                ((dirty shl 3) and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shiftedDefaults and 0x1c00000) or (shiftedDefaults and 0xe000000) or
                    (shiftedDefaults and 0x70000000),
                (dirty and 0x380) or (((dirtyDefaults shr 9) and 0xe) or ((dirty shr 6) and 0x70)) or
                    (shifted and 0x1c00) or ((dirty shr 3) and 0xe000) or ((dirtyDefaults shl 6) and 0x380000) or
                    0xc00000
            )
        } else {
            composer.skipToGroupEnd()
            resolvedPadding = padding
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SparkBlockRestart(
                this,
                label,
                onClick,
                enabled,
                outline,
                transform,
                interactions,
                labelContent,
                leadingContent,
                trailingContent,
                prefixContent,
                suffixContent,
                supportingContent,
                theme,
                resolvedPadding,
                container,
                changed
            )
        }
    }

    /**
     * The MIME list here must stay in step with supportsFormat. A type accepted there but not
     * handled here reaches Failures.fail.
     */
    fun createDecoder(format: TrackFormat): MetadataParser? {
        val str: String? = format.sampleMimeType
        // String?.equals returns false for a null receiver, so a format without a MIME type falls
        // through every branch to the failure.
        if (!str.equals("application/id3")) {
            if (!str.equals("application/x-emsg")) {
                if (!str.equals("application/x-scte35")) {
                    if (!str.equals("application/x-icy")) {
                        if (str.equals("application/vnd.dvb.ait")) {
                            // AIT and emsg share one decoder class, told apart by the byte
                            // argument.
                            return BinaryMetadataDecoder(0.toByte())
                        }
                        Failures.fail("Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType)
                        return null
                    }
                    return StreamTitleDecoder()
                }
                return SpliceDecoder()
            }
            return BinaryMetadataDecoder(1.toByte())
        }
        return TagDecoder(null)
    }

    suspend fun showOverlay(context: Context, source: OverlaySource, token: String): String? {
        // A non-null result from connect is returned as the error, and no window is created in
        // that case.
        val error = Request.connect(context, source, token, false, true) as String?
        if (error != null) {
            return error
        }
        // At most one overlay state exists. Later calls return null without touching the window
        // until overlayMeasure clears it.
        if (overlayState == null) {
            // The application context is used so the overlay window is not tied to the lifetime of
            // the calling activity.
            val applicationContext = context.applicationContext
            val state = OverlayState()
            state.context = applicationContext
            state.windowManager = applicationContext.getSystemService(WindowManager::class.java)
            state.map = LinkedHashMap<Any?, Any?>()
            // Wrap-content window of the application-overlay type, flags not-focusable and
            // layout-in-screen, translucent format.
            val params = WindowManager.LayoutParams(-2, -2, 2038, 264, -3)
            // Gravity is top|end, so x and y measure from the top-right corner. At density 2.0
            // this gives x = 24 px and y = 280 px.
            params.gravity = 8388661
            params.x = (applicationContext.resources.displayMetrics.density * 12.0f).toInt()
            params.y = (applicationContext.resources.displayMetrics.density * 140.0f).toInt()
            state.layoutParams = params
            if ((state.layout as LinearLayout?) == null) {
                val layout = LinearLayout(applicationContext)
                layout.orientation = 1
                val touchOrigin = TouchOrigin()
                val touchDelta = TouchDelta()
                // touchOrigin and touchDelta are shared by every event through the listener, so a
                // drag keeps its start point across moves.
                layout.setOnTouchListener(OverlayDragListener(touchOrigin, state, touchDelta))
                (state.windowManager as WindowManager).addView(layout, state.layoutParams as WindowManager.LayoutParams)
                state.layout = layout
                // The refresh job runs on the main dispatcher. overlayMeasure cancels it through
                // state.job.
                state.job = CoroutineScope(Dispatchers.Main).launch(block = OverlayRefresh(state, null, 7.toByte()))
            }
            overlayState = state
        }
        return null
    }

    /**
     * Variants 17 and 18 report a fixed name. All others use the default identity string.
     */
    override fun toString(): String = when (variant.toInt()) {
        17 -> "NeverEqualPolicy"
        18 -> "NoDeclaredBrand"
        else -> super.toString()
    }

    /**
     * Null MIME types return false. This list must match the one in createDecoder.
     */
    fun supportsFormat(format: TrackFormat): Boolean {
        val str: String? = format.sampleMimeType
        return (
            "application/id3" == str ||
                "application/x-emsg" == str ||
                "application/x-scte35" == str ||
                "application/x-icy" == str
            ) ||
            "application/vnd.dvb.ait" == str
    }

    companion object {
        @JvmField
        val VARIANT_0 = SparkOverlay(0.toByte())

        @JvmField
        val VARIANT_1 = SparkOverlay(1.toByte())

        @JvmField
        val VARIANT_2 = SparkOverlay(2.toByte())

        @JvmField
        var overlayState: OverlayState? = null

        @JvmField
        val VARIANT_3 = SparkOverlay(3.toByte())

        /**
         * Every edge is NaN, and any comparison with NaN is false.
         */
        @JvmField
        val EMPTY_BOUNDS = Rect2(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val VARIANT_5 = SparkOverlay(5.toByte())

        @JvmField
        val VARIANT_6 = SparkOverlay(6.toByte())

        @JvmField
        val VARIANT_7 = SparkOverlay(7.toByte())

        @JvmField
        val VARIANT_8 = SparkOverlay(8.toByte())

        @JvmField
        val VARIANT_9 = SparkOverlay(9.toByte())

        @JvmField
        val VARIANT_10 = SparkOverlay(10.toByte())

        @JvmField
        val VARIANT_11 = SparkOverlay(11.toByte())

        @JvmField
        val VARIANT_12 = SparkOverlay(12.toByte())

        @JvmField
        val VARIANT_13 = SparkOverlay(13.toByte())

        @JvmField
        val VARIANT_14 = SparkOverlay(14.toByte())

        @JvmField
        val VARIANT_15 = SparkOverlay(15.toByte())

        @JvmField
        val VARIANT_16 = SparkOverlay(16.toByte())

        @JvmField
        val VARIANT_17 = SparkOverlay(17.toByte())

        @JvmField
        val VARIANT_18 = SparkOverlay(18.toByte())

        @JvmField
        val VARIANT_19 = SparkOverlay(19.toByte())

        @JvmField
        val VARIANT_20 = SparkOverlay(20.toByte())

        @JvmField
        val VARIANT_21 = SparkOverlay(21.toByte())

        @JvmField
        val VARIANT_22 = SparkOverlay(22.toByte())

        @JvmField
        val VARIANT_23 = SparkOverlay(23.toByte())

        @JvmField
        val VARIANT_24 = SparkOverlay(24.toByte())

        @JvmField
        val VARIANT_25 = SparkOverlay(25.toByte())

        @JvmField
        val VARIANT_26 = SparkOverlay(26.toByte())

        @JvmField
        val VARIANT_27 = SparkOverlay(27.toByte())

        @JvmField
        val VARIANT_27_B = SparkOverlay(27.toByte())

        @JvmField
        val VARIANT_27_C = SparkOverlay(27.toByte())

        @JvmField
        val VARIANT_27_D = SparkOverlay(27.toByte())

        @JvmField
        val VARIANT_27_E = SparkOverlay(27.toByte())

        @JvmField
        val VARIANT_27_F = SparkOverlay(27.toByte())

        @JvmField
        val VARIANT_29 = SparkOverlay(29.toByte())

        @JvmStatic
        fun chatTheme(composer: GroupComposer): ChatTheme {
            // The theme is cached on holder and rebuilt only when missing or when the selection
            // colors change.
            val holder = composer.consume(Theme.LocalScheme) as ThemeHolder
            var cached: ChatTheme? = holder.cachedTheme
            if (cached == null) {
                composer.startReplaceGroup(390452338)
                composer.endGroup(false)
                cached = null
            } else {
                val selection = cached.selectionColors
                composer.startReplaceGroup(390452339)
                val current = composer.consume(SelectionLocals.LocalSelectionColors) as SelectionColors?
                if (selection != current) {
                    val source: ChatTheme = cached
                    cached = ChatTheme(
                        source.focusedTextColor,
                        source.unfocusedTextColor,
                        source.disabledTextColor,
                        source.errorTextColor,
                        source.focusedContainerColor,
                        source.unfocusedContainerColor,
                        source.disabledContainerColor,
                        source.errorContainerColor,
                        source.cursorColor,
                        source.errorCursorColor,
                        current ?: selection,
                        source.focusedBorderColor,
                        source.unfocusedBorderColor,
                        source.disabledBorderColor,
                        source.errorBorderColor,
                        source.focusedLeadingColor,
                        source.unfocusedLeadingColor,
                        source.disabledLeadingColor,
                        source.errorLeadingColor,
                        source.focusedTrailingColor,
                        source.unfocusedTrailingColor,
                        source.disabledTrailingColor,
                        source.errorTrailingColor,
                        source.focusedLabelColor,
                        source.unfocusedLabelColor,
                        source.disabledLabelColor,
                        source.errorLabelColor,
                        source.focusedPlaceholderColor,
                        source.unfocusedPlaceholderColor,
                        source.disabledPlaceholderColor,
                        source.errorPlaceholderColor,
                        source.focusedSupportingColor,
                        source.unfocusedSupportingColor,
                        source.disabledSupportingColor,
                        source.errorSupportingColor,
                        source.focusedPrefixColor,
                        source.unfocusedPrefixColor,
                        source.disabledPrefixColor,
                        source.errorPrefixColor,
                        source.focusedSuffixColor,
                        source.unfocusedSuffixColor,
                        source.disabledSuffixColor,
                        source.errorSuffixColor
                    )
                    holder.cachedTheme = cached
                }
                composer.endGroup(false)
            }
            // Disabled text, icon, label and supporting colors use 0.38 alpha, and the disabled
            // outline uses 0.12. Container colors stay Unspecified. The focused, unfocused and
            // error placeholder slots all use the Placeholder token.
            if (cached == null) {
                composer.startReplaceGroup(-1788321191)
                val theme = ChatTheme(
                    Theme.color(holder, ColorTokens.FocusedInput),
                    Theme.color(holder, ColorTokens.UnfocusedInput),
                    Color2.copy(Theme.color(holder, ColorTokens.DisabledInput), 0.38f),
                    Theme.color(holder, ColorTokens.ErrorInput),
                    Color2.Unspecified,
                    Color2.Unspecified,
                    Color2.Unspecified,
                    Color2.Unspecified,
                    Theme.color(holder, ColorTokens.Cursor),
                    Theme.color(holder, ColorTokens.ErrorCursor),
                    composer.consume(SelectionLocals.LocalSelectionColors) as SelectionColors,
                    Theme.color(holder, ColorTokens.FocusedOutline),
                    Theme.color(holder, ColorTokens.UnfocusedOutline),
                    Color2.copy(Theme.color(holder, ColorTokens.DisabledOutline), 0.12f),
                    Theme.color(holder, ColorTokens.ErrorOutline),
                    Theme.color(holder, ColorTokens.FocusedLeadingIcon),
                    Theme.color(holder, ColorTokens.UnfocusedLeadingIcon),
                    Color2.copy(Theme.color(holder, ColorTokens.DisabledLeadingIcon), 0.38f),
                    Theme.color(holder, ColorTokens.ErrorLeadingIcon),
                    Theme.color(holder, ColorTokens.FocusedTrailingIcon),
                    Theme.color(holder, ColorTokens.UnfocusedTrailingIcon),
                    Color2.copy(Theme.color(holder, ColorTokens.DisabledTrailingIcon), 0.38f),
                    Theme.color(holder, ColorTokens.ErrorTrailingIcon),
                    Theme.color(holder, ColorTokens.FocusedLabel),
                    Theme.color(holder, ColorTokens.UnfocusedLabel),
                    Color2.copy(Theme.color(holder, ColorTokens.DisabledLabel), 0.38f),
                    Theme.color(holder, ColorTokens.ErrorLabel),
                    Theme.color(holder, ColorTokens.Placeholder),
                    Theme.color(holder, ColorTokens.Placeholder),
                    Color2.copy(Theme.color(holder, ColorTokens.DisabledInput), 0.38f),
                    Theme.color(holder, ColorTokens.Placeholder),
                    Theme.color(holder, ColorTokens.FocusedSupporting),
                    Theme.color(holder, ColorTokens.UnfocusedSupporting),
                    Color2.copy(Theme.color(holder, ColorTokens.DisabledSupporting), 0.38f),
                    Theme.color(holder, ColorTokens.ErrorSupporting),
                    Theme.color(holder, ColorTokens.Prefix),
                    Theme.color(holder, ColorTokens.Prefix),
                    Color2.copy(Theme.color(holder, ColorTokens.Prefix), 0.38f),
                    Theme.color(holder, ColorTokens.Prefix),
                    Theme.color(holder, ColorTokens.Suffix),
                    Theme.color(holder, ColorTokens.Suffix),
                    Color2.copy(Theme.color(holder, ColorTokens.Suffix), 0.38f),
                    Theme.color(holder, ColorTokens.Suffix)
                )
                holder.cachedTheme = theme
                composer.endGroup(false)
                return theme
            }
            // Each path opens a group with its own key, so switching between cached and rebuilt
            // keeps slot positions stable.
            composer.startReplaceGroup(-1788515437)
            composer.endGroup(false)
            return cached
        }

        @JvmStatic
        fun overlayMeasure() {
            val currentOverlayState = overlayState
            if (currentOverlayState != null) {
                val captured = currentOverlayState.map as LinkedHashMap<*, *>
                // The refresh job is cancelled before the views are removed, so it cannot add
                // entries while the map is being cleared.
                val capturedJob = currentOverlayState.job as Job?

                capturedJob?.cancel(null)

                // Each view is removed from its registry before it is closed.
                for (value in captured.values) {
                    val entry = value as University
                    val view = entry.first as AttachedView
                    (entry.second as ViewRegistry).remove(view)
                    view.close()
                }

                captured.clear()

                val layoutView = currentOverlayState.layout as LinearLayout?
                if (layoutView != null) {
                    // removeView can throw if the view is already detached. Any throwable is
                    // dropped so the teardown finishes.
                    try {
                        (currentOverlayState.windowManager as WindowManager).removeView(layoutView)
                    } catch (_: Throwable) {
                    }
                }

                currentOverlayState.layout = null
            }

            // The state is cleared and disconnect is called even when no overlay was shown.
            overlayState = null
            Request.disconnect()
        }
    }
}
