/*
 * Builds a vertical, looping clip feed. ClipFeedScreen keeps the clip list, paging path and
 * cursor, the loading and error flags, the mute setting and one shared ExoPlayer in remembered
 * slots, and passes them to load, player, page-settle and progress effects and to each pager page.
 * loadClips fetches the next page for a path and cursor and appends only clips with new ids; it
 * marks the end on a null or repeated cursor or after three empty pages in a row. ClipPage draws
 * one clip with its overlays and dialogs, and ClipComments, FeedFooter, IconLabelRow, ActionButton
 * and ProgressBar are smaller pieces. Each of these composables opens a restart group, folds
 * argument changes into dirty bits, runs or skips its body, then stores a restart block holding
 * the same arguments.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.media3.exoplayer.ExoPlayer
import java.util.LinkedHashSet
import kotlin.coroutines.cancellation.CancellationException

// Label style with a soft dark shadow offset one pixel down (x = 0, y = 1).
@JvmField
val defaultStyle = TextStyle2(
    0L, 0L, null, 0L,
    StrokeStyle(
        PackedColor.withAlpha(PackedColor.black, 0.35f),
        (0.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL),
        3.0f
    ),
    0, 0L, 16769023
)

/**
 * Tint of the heart that ClipPage draws at the tap marker; the number is passed to
 * Backgrounds.color as given.
 */
val accentColor = Backgrounds.color(4294913365L)

/**
 * Draws the feed screen. A null title, or a defaulted one (bit 2 of defaults), selects the general
 * feed, which resumes from FeedCache: its cached clips, next path, cursor and the page of the last
 * shown clip. A non-null title starts an empty list from a fixed path at page 0. The navigator is
 * only passed on to back actions, pages and the comments sheet.
 */
fun ClipFeedScreen(changed: Int, defaults: Int, composer: UiComposer, navigator: ComposeModifier, title: String?) {
    composer.startRestartGroup(-717577922)
    // Each argument owns a bit pair: the higher bit when the composer saw a change, the lower bit
    // when not. navigator uses 4 or 2; title uses 32 or 16 below, or 0x30 when defaulted, so a
    // defaulted title never counts as changed.
    val dirtyBase = changed or (if (composer.changedInstance(navigator)) 4 else 2)
    val titleDefaulted = defaults and 2
    var clipTitle: String? = title
    val dirty = if (titleDefaulted != 0) {
        dirtyBase or 0x30
    } else {
        dirtyBase or (if (composer.changed(title)) 32 else 16)
    }
    // 0x13 keeps bit 1 and the two "unchanged" bits. With changed = 0 and neither argument
    // changed, dirty is 2 or 16 = 18, so the second argument is false and the body may be skipped;
    // any change clears an unchanged bit and makes it true.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (titleDefaulted != 0) {
            // When defaulted, the given title is dropped even if it is non-null, so the screen
            // behaves as the general feed.
            clipTitle = null
        }
        val context = composer.consume(PlatformLocals.context) as Context
        val container = AppAccess.container(context)
        // Every remembered value below is fetched with rememberedValue in call order and with no
        // key, so adding, removing or reordering one of these blocks shifts every later slot onto
        // the wrong value. A slot equal to ComposerConstants.empty marks the first composition,
        // and the new value is stored back with updateRememberedValue.
        var slot = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (slot === empty) {
            slot = Effects.rememberScope(composer)
            composer.updateRememberedValue(slot)
        }
        val scope = slot as UiScope
        val currentUser = FlowState.collect(container.session.currentUser, composer)
        slot = composer.rememberedValue()
        if (slot === empty) {
            // The clip list is created once; later compositions get the same instance back, so
            // items added to it later stay in it.
            val list = ObservableList<ClipItem>()
            slot = list
            // the general feed resumes from the cached clips
            if (clipTitle == null) {
                list.addAll(FeedCache.clips)
            }
            composer.updateRememberedValue(slot)
        }
        val clips = slot as ObservableList<ClipItem>
        slot = composer.rememberedValue()
        if (slot === empty) {
            // The general feed takes FeedCache.nextPath, which may be null; a titled feed always
            // starts from the fixed clips path.
            slot = States.mutableValueOf(if (clipTitle == null) FeedCache.nextPath else "/v1/feed/clips")
            composer.updateRememberedValue(slot)
        }
        val path = slot as MutableValue<String?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            // A titled feed starts with no cursor; the general feed continues from
            // FeedCache.nextCursor.
            slot = States.mutableValueOf(if (clipTitle == null) FeedCache.nextCursor else null)
            composer.updateRememberedValue(slot)
        }
        val cursor = slot as MutableValue<String?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val loading = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        val loadError = slot as MutableValue<String?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            // Starts as ended when there is no path, or, for the general feed, when the cached
            // cursor is null (&& binds tighter than ||). Example: a general feed with a cached
            // path but a null cursor starts ended; a titled feed has the fixed path, so it starts
            // not ended even though its cursor is null.
            slot = States.mutableValueOf(path.value == null || clipTitle == null && cursor.value == null)
            composer.updateRememberedValue(slot)
        }
        val endReached = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            // A counter of the same type loadClips takes as stats, where it counts back-to-back
            // pages that add no new clip; it starts at 0 and is handed to the initial-load and
            // page-settled effects.
            slot = InviteCounter(0)
            composer.updateRememberedValue(slot)
        }
        val emptyPages = slot as InviteCounter
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        // Kept apart from loadError: only pageError can replace the pager with the full-screen
        // error below, and only while the list is empty.
        val pageError = slot as MutableValue<String?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            // open the pager at the clip that was showing last time
            val index = clips.indexOfFirst { it.id == FeedCache.currentClipId }
            // indexOfFirst gives -1 when the cached id is absent or the list is empty, which maps
            // to page 0. Example: a cached id found at index 4 opens page 4.
            slot = if (index < 0) 0 else index
            composer.updateRememberedValue(slot)
        }
        var startPage = (slot as Number).toInt()
        // The remembered index comes from the cached list, which a titled feed never loads, so a
        // titled feed is forced back to page 0 on every composition.
        if (clipTitle != null) {
            startPage = 0
        }
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = SizeLambda(clips, 17.toByte())
            composer.updateRememberedValue(slot)
        }
        // Remembered once around the clip list and used as the page-count provider: it goes into
        // the pager-state initializer and is reassigned to the state below.
        val pageCount = slot as () -> Int
        val startChanged = composer.changedInt(startPage) or composer.changedFloat(0.0f)
        slot = composer.rememberedValue()
        // PagerStateInit is remembered again whenever startPage differs from the last composition.
        if (startChanged || slot === empty) {
            slot = PagerStateInit(startPage, pageCount)
            composer.updateRememberedValue(slot)
        }
        // The pager state is built through the initializer and ClipPagerState.saver, with an empty
        // key array.
        val pagerState = Saveables.rememberSaveable(
            arrayOf<Any?>(), ClipPagerState.saver, slot as () -> Any?, composer, 0
        ) as ClipPagerState
        // Assigned on every composition, after the state is created or restored, so the pager
        // always counts pages through this screen's provider.
        pagerState.pageCount.value = pageCount
        slot = composer.rememberedValue()
        if (slot === empty) {
            // Private "ui" preferences, fetched once; the mute toggle below receives them together
            // with the player.
            slot = context.getSharedPreferences("ui", Context.MODE_PRIVATE)
            composer.updateRememberedValue(slot)
        }
        val preferences = slot as SharedPreferences
        slot = composer.rememberedValue()
        if (slot === empty) {
            // The mute flag is read from preferences only on first composition; after that it
            // changes through MuteToggleLambda, which gets the preferences, the player and this
            // state.
            slot = States.mutableValueOf(preferences.getBoolean("social.clips.muted", false))
            composer.updateRememberedValue(slot)
        }
        val muted = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        // playerPaused and playerReady both start false and are shared by the player observer
        // effect, the page-settled effect and the page content.
        val playerPaused = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val playerReady = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = LongValue(0L)
            composer.updateRememberedValue(slot)
        }
        // Playback position and duration, held in LongValue holders that start at 0; the progress
        // poll and page-settled effects receive them, and pages get them through ClipPageContent.
        val position = slot as LongValue
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = LongValue(0L)
            composer.updateRememberedValue(slot)
        }
        val duration = slot as LongValue
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        // Clip whose comments sheet is open; while it is null the sheet is not composed at all
        // (see the end of the body).
        val commentsClip = slot as MutableValue<ClipItem?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        // Message shown as a toast under the top bar; the AutoClearEffect below is keyed by each
        // new text.
        val toast = slot as MutableValue<String?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = LinkedHashSet<String>()
            composer.updateRememberedValue(slot)
        }
        // LinkedHashSet keeps ids in insertion order and ignores duplicates; it is typed Set<*>
        // here and passed only to the page-settled effect.
        val viewedIds = slot as Set<*>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = FeedState()
            composer.updateRememberedValue(slot)
        }
        val feedState = slot as FeedState
        // Recomputed on every composition and passed to the pages.
        val wideScreen = FeedWidgets.isWideScreen(composer)
        slot = composer.rememberedValue()
        if (slot === empty) {
            // Built inside the remember block, so one ExoPlayer instance serves every page of this
            // screen; the observer, page-settled and progress effects, the page content and the
            // mute toggle all receive this same instance.
            val built = PlayerBuilder(context).build()
            slot = built
            // loop the current clip
            built.setRepeatMode(1)
            composer.updateRememberedValue(slot)
        }
        val player = slot as ExoPlayer
        val lifecycle = (composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef).lifecycle
        // 0x70 covers title's pair and equals 32 only when a given title changed; a defaulted
        // title leaves 0x30, so it does not count. A changed container instance also rebuilds the
        // load effect.
        val loadChanged = ((dirty and 0x70) == 32) or composer.changedInstance(container)
        slot = composer.rememberedValue()
        if (loadChanged || slot === empty) {
            slot = InitialLoadEffect(
                clipTitle, container, clips, pageError, path, loading, endReached, cursor, emptyPages, loadError, null
            )
            composer.updateRememberedValue(slot)
        }
        // Keyed by clipTitle, so a different title gives the load effect a new key.
        Effects.launchedEffect(slot as Function2<Any?, Any?, Any?>, composer, clipTitle)
        val playerChanged = composer.changedInstance(player) or composer.changedInstance(feedState) or
            composer.changedInstance(container) or composer.changedInstance(lifecycle)
        slot = composer.rememberedValue()
        if (playerChanged || slot === empty) {
            // Rebuilt when the player, feed state, container or lifecycle instance changes; the
            // disposable effect is keyed by the player.
            slot = PlayerObserverEffect(player, lifecycle, playerReady, feedState, container, playerPaused, 1.toByte())
            composer.updateRememberedValue(slot)
        }
        Effects.disposableEffect(player, slot as (Any?) -> Any?, composer)
        val pageChanged = composer.changed(pagerState) or composer.changedInstance(feedState) or
            composer.changedInstance(container) or composer.changedInstance(player) or
            composer.changedInstance(viewedIds)
        slot = composer.rememberedValue()
        if (pageChanged || slot === empty) {
            // The page-settled effect receives nearly all of the screen's state, including the
            // path, cursor, loading and end flags and the empty-page counter, and is keyed by the
            // pager state.
            slot = PageSettledEffect(
                pagerState, clips, feedState, player, container, viewedIds, playerReady, playerPaused, position,
                duration, endReached, path, loading, cursor, emptyPages, loadError, muted, null
            )
            composer.updateRememberedValue(slot)
        }
        Effects.launchedEffect(slot as Function2<Any?, Any?, Any?>, composer, pagerState)
        val pollChanged = composer.changedInstance(player) or composer.changedInstance(feedState) or
            composer.changedInstance(container)
        slot = composer.rememberedValue()
        if (pollChanged || slot === empty) {
            // Keyed by Unit alone, while the other effects use clipTitle, the pager state or the
            // toast text; here only the remembered lambda is replaced when the player, feed state
            // or container change.
            val poll = ProgressPollEffect(player, feedState, position, duration, container, null, 2.toByte())
            composer.updateRememberedValue(poll)
            slot = poll
        }
        Effects.launchedEffect(slot as Function2<Any?, Any?, Any?>, composer, Unit)
        val toastText = toast.value
        slot = composer.rememberedValue()
        if (slot === empty) {
            // Remembered once around the toast state; the launched effect is keyed by the current
            // text, so each new message, and a return to null, gives a new key.
            slot = AutoClearEffect(toast, null, 1.toByte())
            composer.updateRememberedValue(slot)
        }
        Effects.launchedEffect(slot as Function2<Any?, Any?, Any?>, composer, toastText)
        val fillMaxSize = Sizing.fillMaxSize
        val black = PackedColor.black
        val rectangle = Effects.rectangleShape
        // Full-size black root box; everything up to the endGroup(true) after the toast is its
        // content, so the top bar and the toast are drawn over the pager.
        val rootModifier = Backgrounds.background(fillMaxSize, black, rectangle)
        val rootPolicy = Boxes.measurePolicy(LayoutConstants.topStart, false)
        val rootHash = composer.compoundKeyHash.hashCode()
        val rootLocals = composer.currentLocalMap()
        val rootMaterialized = Modifiers.materialize(composer, rootModifier)
        // Node protocol used for every layout in this document: startReusableNode, createNode on
        // first insertion or useNode on reuse, then set the measure policy, local map, key hash
        // and materialized modifier, and close later with endGroup(true).
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = LayoutConstants.setPolicy
        NodeUpdater.set(setPolicy, composer, rootPolicy)
        val setLocals = LayoutConstants.setLocals
        NodeUpdater.set(setLocals, composer, rootLocals)
        val setKeyHash = LayoutConstants.setKeyHash
        NodeUpdater.set(setKeyHash, composer, rootHash)
        NodeUpdater.syncKeyHash(composer)
        val setModifier = LayoutConstants.setModifier
        NodeUpdater.set(setModifier, composer, rootMaterialized)
        val errorText = pageError.value
        val modifier = EmptyModifier.instance
        val boxScope = BoxScopeImpl.instance
        // The full-screen error replaces the pager only while the list is empty; once clips are
        // loaded the pager stays up and pageError is not drawn here.
        if (errorText != null && clips.isEmpty()) {
            composer.startReplaceGroup(-816485190)
            val errorModifier = Paddings.all(boxScope.align(modifier, LayoutConstants.center), 24.0f)
            val centerHorizontally = LayoutConstants.centerHorizontally
            val columnPolicy = Columns.measurePolicy(FeedDefaults.top, centerHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocalMap()
            val columnMaterialized = Modifiers.materialize(composer, errorModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy)
            NodeUpdater.set(setLocals, composer, columnLocals)
            NodeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, columnMaterialized)
            val message = pageError.value!!
            val white = PackedColor.white
            val weight = FontWeights.bold
            Texts.text(
                message, null, white, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                1573248, 0, 262074
            )
            // The second line appears only for this exact message text; any other wording skips
            // it.
            if (pageError.value == "This clip isn't available") {
                composer.startReplaceGroup(-2058388609)
                Texts.text(
                    "It may have been removed by its creator.", null, PackedColor.withAlpha(white, 0.7f), 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138
                )
            } else {
                composer.startReplaceGroup(614547131)
            }
            // startReplaceGroup and endGroup(false) bracket each conditional branch, and both
            // branches open a group with its own key, so the composer keeps the two shapes apart.
            composer.endGroup(false)
            val navigatorChanged = composer.changedInstance(navigator)
            slot = composer.rememberedValue()
            if (navigatorChanged || slot === empty) {
                // Remembered per navigator instance; the top-bar back button builds its own with a
                // different variant byte.
                slot = NavigateBackLambda(navigator, 19.toByte())
                composer.updateRememberedValue(slot)
            }
            Buttons.textButton(
                slot as () -> Unit, Paddings.sides(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), false, null, null, null,
                null, FeedDefaults.backButtonContent, composer, 805306416, 508
            )
            // endGroup(true) closes the column node; endGroup(false) closes the replace group of
            // the error branch.
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-26319427)
            // Every page is drawn through ClipPageContent, which gets the list, scope, container,
            // pager state, player, current user, navigator and all playback, loading and paging
            // states; it is wrapped as a composable lambda for the vertical pager.
            val content = ClipPageContent(
                clips, scope, container, pagerState, player, currentUser, navigator, wideScreen, loading, endReached,
                loadError, path, cursor, emptyPages, playerReady, playerPaused, position, duration, toast, commentsClip
            )
            val pageContent = ComposeInterop.composableLambda(1928095365, content, composer)
            Pagers.verticalPager(
                pagerState, fillMaxSize, null, null, 1, null, null, false, null, null, null, pageContent, composer,
                24624
            )
            composer.endGroup(false)
        }
        // Top bar: full width under the system top padding, then 12 horizontal and 6 vertical
        // padding; the back button, a weighted spacer, then the volume button.
        val barModifier = Paddings.symmetric(Modifiers.systemTopPadding(Sizing.fillMaxWidth(modifier, 1.0f)), 12.0f, 6.0f)
        val rowPolicy = Rows.measurePolicy(FeedDefaults.start, LayoutConstants.centerVertically, composer, 0)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = Modifiers.materialize(composer, barModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setPolicy, composer, rowPolicy)
        NodeUpdater.set(setLocals, composer, rowLocals)
        NodeHelpers.setKeyHash(rowHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, rowMaterialized)
        val backIcon = UiParts.backIcon()
        val backChanged = composer.changedInstance(navigator)
        slot = composer.rememberedValue()
        if (backChanged || slot === empty) {
            slot = NavigateBackLambda(navigator, 20.toByte())
            composer.updateRememberedValue(slot)
        }
        ActionButton(backIcon, "Back", slot as () -> Unit, composer, 48)
        // Weight 1 takes the free width, pushing the volume button to the far end of the row.
        Spacers.spacer(composer, WeightModifier(1.0f, true))
        // The icon shows the current state and the label names the action: when muted, the
        // volume-off icon with "Unmute". Each icon is built from path commands on first use and
        // stored in a static field, ImageUi.cachedVolumeOff or IconCache.volumeUp, which later
        // compositions read instead of building again.
        var volumeIcon: VectorIcon?
        if (muted.value) {
            volumeIcon = ImageUi.cachedVolumeOff
            if (volumeIcon == null) {
                // built once, then cached
                val builder = VectorIconBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = SolidFill(black)
                val pathData = PathStarts.startAt(16.5f, 12.0f)
                pathData.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                pathData.verticalLineToRelative(2.21f)
                pathData.lineToRelative(2.45f, 2.45f)
                pathData.curveToRelative(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f)
                pathData.close()
                pathData.moveTo(19.0f, 12.0f)
                pathData.curveToRelative(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f)
                pathData.lineToRelative(1.51f, 1.51f)
                pathData.curveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f)
                pathData.curveToRelative(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f)
                pathData.verticalLineToRelative(2.06f)
                pathData.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
                pathData.close()
                pathData.moveTo(4.27f, 3.0f)
                pathData.lineTo(3.0f, 4.27f)
                pathData.lineTo(7.73f, 9.0f)
                pathData.lineTo(3.0f, 9.0f)
                pathData.verticalLineToRelative(6.0f)
                pathData.horizontalLineToRelative(4.0f)
                pathData.lineToRelative(5.0f, 5.0f)
                pathData.verticalLineToRelative(-6.73f)
                pathData.lineToRelative(4.25f, 4.25f)
                pathData.curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f)
                pathData.verticalLineToRelative(2.06f)
                pathData.curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f)
                pathData.lineTo(19.73f, 21.0f)
                pathData.lineTo(21.0f, 19.73f)
                pathData.lineToRelative(-9.0f, -9.0f)
                pathData.lineTo(4.27f, 3.0f)
                pathData.close()
                pathData.moveTo(12.0f, 4.0f)
                pathData.lineTo(9.91f, 6.09f)
                pathData.lineTo(12.0f, 8.18f)
                pathData.lineTo(12.0f, 4.0f)
                pathData.close()
                VectorIconBuilder.addPath(builder, pathData.nodes, fill)
                volumeIcon = builder.build()
                ImageUi.cachedVolumeOff = volumeIcon
            }
        } else {
            volumeIcon = IconCache.volumeUp
            if (volumeIcon == null) {
                val builder = VectorIconBuilder("AutoMirrored.Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = SolidFill(black)
                val pathData = PathCommands(0.toByte())
                pathData.moveTo(3.0f, 9.0f)
                pathData.verticalLineToRelative(6.0f)
                pathData.horizontalLineToRelative(4.0f)
                pathData.lineToRelative(5.0f, 5.0f)
                pathData.lineTo(12.0f, 4.0f)
                pathData.lineTo(7.0f, 9.0f)
                pathData.lineTo(3.0f, 9.0f)
                pathData.close()
                pathData.moveTo(16.5f, 12.0f)
                pathData.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                pathData.verticalLineToRelative(8.05f)
                pathData.curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f)
                pathData.close()
                pathData.moveTo(14.0f, 3.23f)
                pathData.verticalLineToRelative(2.06f)
                pathData.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
                pathData.reflectiveCurveToRelative(-2.11f, 5.85f, -5.0f, 6.71f)
                pathData.verticalLineToRelative(2.06f)
                pathData.curveToRelative(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f)
                pathData.reflectiveCurveToRelative(-2.99f, -7.86f, -7.0f, -8.77f)
                pathData.close()
                VectorIconBuilder.addPath(builder, pathData.nodes, fill)
                volumeIcon = builder.build()
                IconCache.volumeUp = volumeIcon
            }
        }
        val volumeLabel = if (muted.value) "Unmute" else "Mute"
        // Rebuilt when the preferences or player instance changes; the muted state object is the
        // same for the screen's life, so it is not checked.
        val muteChanged = composer.changedInstance(preferences) or composer.changedInstance(player)
        slot = composer.rememberedValue()
        if (muteChanged || slot === empty) {
            slot = MuteToggleLambda(preferences, player, muted, 3.toByte())
            composer.updateRememberedValue(slot)
        }
        // Passes 0 as changed, so ActionButton compares this changing label itself; the back
        // button passes 48, which fills its label pair and skips that comparison.
        ActionButton(volumeIcon, volumeLabel, slot as () -> Unit, composer, 0)
        composer.endGroup(true)
        val toastMessage = toast.value
        // Toast: centered at the top, 60 below the system top padding, on a rounded pill of 75%
        // black; nothing is drawn while the text is null.
        if (toastMessage == null) {
            composer.startReplaceGroup(-813114344)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-813114343)
            Texts.text(
                toastMessage,
                Paddings.symmetric(
                    Backgrounds.background(
                        UiExt.clip(
                            Paddings.sides(
                                Modifiers.systemTopPadding(boxScope.align(modifier, LayoutConstants.topCenter)),
                                0.0f, 60.0f, 0.0f, 0.0f, 13
                            ),
                            Shapes.rounded(18.0f)
                        ),
                        PackedColor.withAlpha(black, 0.75f), rectangle
                    ),
                    14.0f, 8.0f
                ),
                PackedColor.white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262136
            )
            composer.endGroup(false)
        }
        // Closes the root box; the comments sheet below is composed after it, outside the box.
        composer.endGroup(true)
        val openClip = commentsClip.value
        if (openClip == null) {
            composer.startReplaceGroup(-1302161410)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1302161409)
            slot = composer.rememberedValue()
            if (slot === empty) {
                // Dismissing sets commentsClip back to null, which drops the sheet on the next
                // composition.
                slot = ClearStateLambda(commentsClip, 10.toByte())
                composer.updateRememberedValue(slot)
            }
            val onDismiss = slot as () -> Unit
            val clipChanged = composer.changedInstance(openClip)
            slot = composer.rememberedValue()
            if (clipChanged || slot === empty) {
                // The removed-clip callback gets the shared clip list and the open clip, and is
                // rebuilt when the open clip instance changes.
                slot = RemoveClipLambda(clips, openClip, 15.toByte())
                composer.updateRememberedValue(slot)
            }
            // (dirty shl 3) and 0x70 moves navigator's pair from 0x6 into ClipComments' 0x30 pair:
            // a changed navigator gives 4, shifted to 32, so ClipComments takes that value and
            // skips its own check. 0x180 fills the onDismiss pair, which likewise skips that
            // check.
            ClipComments(openClip, navigator, onDismiss, slot as (Any?) -> Unit, composer, 0x180 or ((dirty shl 3) and 0x70))
            composer.endGroup(false)
        }
    } else {
        // Reached when shouldExecute allows a skip; skipToGroupEnd moves past the whole restart
        // group.
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        // The restart block gets the navigator, the resolved title and the original changed and
        // defaults, so a rerun goes through the same checks and the same default handling.
        restart.block = ClipFeedRestart(navigator, clipTitle, changed, defaults)
    }
}

/**
 * Fetches one page and merges it into clips. The arguments, by what the code does with them:
 * target holds the path; error is a busy flag set for the length of the fetch; hasMore, once true,
 * stops further loads; value holds the cursor sent and then replaced; stats counts empty pages;
 * message receives the error text, or null on success.
 */
suspend fun loadClips(
    target: MutableValue<String?>,
    error: MutableValue<Boolean>,
    hasMore: MutableValue<Boolean>,
    container: AppContainer,
    value: MutableValue<String?>,
    clips: ObservableList<ClipItem>,
    stats: InviteCounter,
    message: MutableValue<String?>
) {
    val path = target.value
    // Returns without a fetch when there is no path, a fetch is already running, or the end was
    // reached.
    if (path == null || error.value || hasMore.value) {
        return
    }
    // Set before the call, so a second loadClips started during this fetch returns at the check
    // above.
    error.value = true
    // runCatching catches every Throwable, so the flag reset at the end still runs when the fetch
    // throws. Cancellation is passed on below with the flag cleared and the message untouched.
    val result = runCatching { container.clipsApi.fetchFeed(path, value.value) }
    result.onSuccess { page ->
        // skip clips that are already in the feed
        val fresh = page.clips.filter { item -> clips.none { it.id == item.id } }
        clips.addAll(fresh)
        val next = page.nextCursor
        // The end is reached when the server gives no cursor or repeats the one just sent.
        // Example: "p2" was sent and "p2" came back, so another call would fetch the same page
        // again.
        if (next == null || next == value.value) {
            hasMore.value = true
        }
        // Stored even when null or unchanged; hasMore is already true then, so the next call
        // returns early.
        value.value = next
        // stop after three pages in a row that bring nothing new
        stats.count = if (fresh.isEmpty()) stats.count + 1 else 0
        // Example: three empty pages give 1, 2, 3 and stop at the third; a page with any new clip
        // resets the count to 0, so empty, new, empty only reaches 1.
        if (stats.count >= 3) {
            hasMore.value = true
        }
        // A successful page clears any earlier error text.
        message.value = null
    }
    val failure = result.exceptionOrNull()
    if (failure is CancellationException) {
        error.value = false
        throw failure
    }
    if (failure != null) {
        // On failure the clips, cursor and counter are left as they were, so the next call asks
        // for the same path and cursor again.
        message.value = CommonUi.errorMessage(failure)
    }
    // Reached after success or after any failure other than cancellation.
    error.value = false
}

/**
 * Sends a view report for the current clip. It needs a clip id, a tracker and a non-null snapshot
 * from that tracker; the snapshot is taken before the privacy check, and the report task is
 * launched on the container's scope only when ViewPrivacy is enabled. The call itself returns at
 * once.
 */
fun reportView(state: FeedState, container: AppContainer) {
    val clipId = state.clipId
    if (clipId != null) {
        val tracker = state.tracker
        if (tracker != null) {
            val stats = tracker.snapshot()
            if (stats != null) {
                val source = state.source
                if (ViewPrivacy.of(container).enabled) {
                    UiExt.launch(container.scope, null, null, ReportViewTask(container, clipId, stats, source, null, 0.toByte()), 3)
                }
            }
        }
    }
}

/**
 * Draws one feed page. enabled gives the page the player view, the play icon, spinner and progress
 * bar; ready and paused choose between poster, spinner and play icon; position and duration drive
 * the bar. Busy flags, dialog switches, the scrub fraction and the tap marker live in this page's
 * own remembered slots.
 */
fun ClipPage(
    clip: ClipItem,
    enabled: Boolean,
    player: ExoPlayer,
    ready: Boolean,
    paused: Boolean,
    position: Long,
    duration: Long,
    isOwnClip: Boolean,
    onTogglePlay: () -> Unit,
    onSeek: (Long) -> Unit,
    onLike: (ClipItem) -> Unit,
    onComments: () -> Unit,
    onOpenProfile: () -> Unit,
    showMessage: (String) -> Unit,
    onRemoved: (ClipItem) -> Unit,
    onMore: () -> Unit,
    navigator: ComposeModifier,
    composer: UiComposer,
    changed: Int
) {
    // Read before the restart group opens, straight from the clip passed to this call.
    val rectangle = Effects.rectangleShape
    val center = LayoutConstants.center
    val thumbnailUrl = clip.thumbnailUrl
    val clipId = clip.id
    composer.startRestartGroup(741907961)
    // dirty holds ten 3-bit slots, clip through onSeek; each gets its higher bit when changed and
    // its lower bit when not.
    val dirtyFirst = changed or (if (composer.changed(clip)) 4 else 2) or (if (composer.changedBoolean(enabled)) 32 else 16)
    val dirtyPlayer = dirtyFirst or (if (composer.changedInstance(player)) 256 else 128) or
        (if (composer.changedBoolean(ready)) 2048 else 1024) or (if (composer.changedBoolean(paused)) 16384 else 8192)
    val dirtyPosition = dirtyPlayer or (if (composer.changedLong(position)) 131072 else 65536)
    val dirty = dirtyPosition or (if (composer.changedLong(duration)) 1048576 else 524288) or
        (if (composer.changedBoolean(isOwnClip)) 8388608 else 4194304) or
        (if (composer.changedInstance(onTogglePlay)) 67108864 else 33554432) or
        (if (composer.changedInstance(onSeek)) 536870912 else 268435456)
    // Second flag word for the later arguments; 0xc00 presets showMessage's pair.
    val dirtyCallbacks = 0xc00 or (if (composer.changedInstance(onLike)) 4 else 2) or
        (if (composer.changedInstance(onComments)) 32 else 16) or
        (if (composer.changedInstance(onOpenProfile)) 256 else 128) or
        (if (composer.changedInstance(onRemoved)) 16384 else 8192) or
        (if (composer.changedInstance(onMore)) 131072 else 65536) or
        (if (composer.changedInstance(navigator)) 1048576 else 524288)
    // Each mask keeps bit 1 and every slot's unchanged bit; 306783378 and 599186 are those
    // unchanged bits alone. When nothing changed and bit 1 is clear both words match, so the body
    // may be skipped; any single change breaks one match.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyCallbacks and 0x92493) != 599186)) {
        val context = composer.consume(PlatformLocals.context) as Context
        val container = AppAccess.container(context)
        var slot = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (slot === empty) {
            slot = Effects.rememberScope(composer)
            composer.updateRememberedValue(slot)
        }
        val scope = slot as UiScope
        // Example for the check below: 1920×1080 gives 1.78, so it is wide; 1080×1920 or a square
        // give at most 1.0, not wide. A zero width or height is never wide and never reaches the
        // division.
        val width = clip.width
        val author = clip.author
        // landscape clips are shown whole instead of cropped
        val wide = width > 0 && clip.height > 0 && width.toFloat() / clip.height > 1.1f
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        // Position of the last tap that shows the heart; the AutoClearEffect below is keyed by its
        // current value.
        val tapMarker = slot as MutableValue<TapMarker?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val followBusy = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        // Non-null while the progress bar is being dragged, holding the fraction being scrubbed.
        // It hides both overlays, lightens the bottom shade, thickens the bar and shows a time
        // label.
        val scrubFraction = slot as MutableValue<Float?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        // Busy flags and dialog switches are per page and start false; each dialog is composed
        // after the root box while its flag is true.
        val likeBusy = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val showReport = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val showBlock = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val showDelete = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val showAuthor = slot as MutableValue<Boolean>
        val authorId = author.id
        val handle = author.handle
        val authorChanged = composer.changed(authorId)
        slot = composer.rememberedValue()
        if (authorChanged || slot === empty) {
            // Reset from the author's isFollowing only when the author id changes, so a local
            // follow change stays while the same author is shown.
            slot = States.mutableValueOf(author.isFollowing)
            composer.updateRememberedValue(slot)
        }
        val following = slot as MutableValue<Boolean>
        val marker = tapMarker.value
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = AutoClearEffect(tapMarker, null, 2.toByte())
            composer.updateRememberedValue(slot)
        }
        // Keyed by the current marker, so each new tap position gives the clearing effect a new
        // key.
        Effects.launchedEffect(slot as Function2<Any?, Any?, Any?>, composer, marker)
        val ownShareUrl = clip.shareUrl
        // Falls back to a link built from the clip id when the clip carries no share URL.
        val shareUrl = if (ownShareUrl == null) "https://clips.example/c/" + clipId else ownShareUrl
        val fillMaxSize = Sizing.fillMaxSize
        // Full-size backdrop for the clip; the tap handler is attached to this modifier.
        val backdropModifier = FeedWidgets.backdrop(fillMaxSize, clip.backdrop, composer)
        val clipDirty = dirty and 0xe
        // clipDirty == 4 means the clip changed, dirtyCallbacks' 0xe == 4 a changed onLike, and
        // 0xe000000 == 67108864 a changed onTogglePlay; any of them rebuilds the tap handler.
        val tapChanged = (if (clipDirty != 4) 0 else 1) or (if ((dirtyCallbacks and 0xe) == 4) 1 else 0) or
            (if ((dirty and 0xe000000) == 67108864) 1 else 0)
        slot = composer.rememberedValue()
        if (tapChanged != 0 || slot === empty) {
            slot = ClipTapHandler(clip, onLike, tapMarker, onTogglePlay)
            composer.updateRememberedValue(slot)
        }
        // The pointer input is keyed by clip id.
        val tapModifier = PointerInputs.pointerInput(backdropModifier, clipId, slot as PointerInputEventHandler)
        val rootPolicy = Boxes.measurePolicy(LayoutConstants.topStart, false)
        val rootHash = composer.compoundKeyHash.hashCode()
        val rootLocals = composer.currentLocalMap()
        val rootMaterialized = Modifiers.materialize(composer, tapModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = LayoutConstants.setPolicy
        NodeUpdater.set(setPolicy, composer, rootPolicy)
        val setLocals = LayoutConstants.setLocals
        NodeUpdater.set(setLocals, composer, rootLocals)
        val setKeyHash = LayoutConstants.setKeyHash
        NodeUpdater.set(setKeyHash, composer, rootHash)
        NodeUpdater.syncKeyHash(composer)
        val setModifier = LayoutConstants.setModifier
        NodeUpdater.set(setModifier, composer, rootMaterialized)
        val fillScale = ImageScaling.fill
        if (thumbnailUrl == null) {
            composer.startReplaceGroup(-1061357730)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1061357729)
            if (DpValue.compare(30.0f, 0.0f) > 0) {
                DpValue.compare(30.0f, 0.0f)
            }
            // blurred, dimmed thumbnail behind the video
            ImageUi.asyncImage(
                thumbnailUrl, null, LayerModifiers.blur(fillMaxSize, EdgeTreatment(0, true)), fillScale, 0.4f,
                composer, 14156208, 1848
            )
            composer.endGroup(false)
        }
        // Only an enabled page hosts the Android player view. The factory is rebuilt when the wide
        // flag changes, the reset callback is remembered once, and the update callback is rebuilt
        // when the player instance changes.
        if (enabled) {
            composer.startReplaceGroup(-1061197893)
            val wideChanged = composer.changedBoolean(wide)
            slot = composer.rememberedValue()
            if (wideChanged || slot === empty) {
                slot = PlayerViewFactory(0.toByte(), wide)
                composer.updateRememberedValue(slot)
            }
            val factory = slot as (Any?) -> Any?
            slot = composer.rememberedValue()
            if (slot === empty) {
                slot = PlayerViewReset(11.toByte())
                composer.updateRememberedValue(slot)
            }
            val reset = slot as (Any?) -> Any?
            val playerChanged = composer.changedInstance(player)
            slot = composer.rememberedValue()
            if (playerChanged || slot === empty) {
                slot = PlayerViewUpdate(player, 1.toByte())
                composer.updateRememberedValue(slot)
            }
            ComposeInterop.androidView(factory, fillMaxSize, reset, slot as (Any?) -> Any?, composer, 3120)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1060645969)
            composer.endGroup(false)
        }
        // Until an enabled page is ready, the thumbnail stands in: fitted whole for wide clips,
        // filling and cropping otherwise. A disabled page always shows it.
        if (enabled && ready) {
            composer.startReplaceGroup(-1060448561)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1212713538)
            if (thumbnailUrl == null) {
                composer.startReplaceGroup(-1060585985)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1060585984)
                ImageUi.asyncImage(
                    thumbnailUrl, null, fillMaxSize, if (wide) ImageScaling.fit else fillScale, 0.0f, composer, 432, 1976
                )
                composer.endGroup(false)
            }
            composer.endGroup(false)
        }
        val modifier = EmptyModifier.instance
        // Top shade, 140 tall: 55% black, then 25%, then transparent.
        val topShade = Sizing.height(Sizing.fillMaxWidth(modifier, 1.0f), 140.0f)
        val black = PackedColor.black
        val transparent = PackedColor.transparent
        val topColors = listOf(
            PackedColor(PackedColor.withAlpha(black, 0.55f)),
            PackedColor(PackedColor.withAlpha(black, 0.25f)),
            PackedColor(transparent)
        )
        Boxes.emptyBox(Backgrounds.brushBackground(topShade, Brushes.verticalGradient(topColors)), composer, 6)
        // Bottom shade over 45% of the height, transparent at its top. While scrubbing, its middle
        // and bottom stops drop to 50% from 62% and 90%.
        val bottomShade = Sizing.fillMaxHeight(Sizing.fillMaxWidth(modifier, 1.0f), 0.45f)
        val bottomCenter = LayoutConstants.bottomCenter
        val boxScope = BoxScopeImpl.instance
        val bottomAligned = boxScope.align(bottomShade, bottomCenter)
        val clearColor = PackedColor(transparent)
        val middleColor = PackedColor(PackedColor.withAlpha(black, if (scrubFraction.value != null) 0.5f else 0.62f))
        val bottomAlpha = if (scrubFraction.value != null) 0.5f else 0.9f
        val bottomColors = listOf(clearColor, middleColor, PackedColor(PackedColor.withAlpha(black, bottomAlpha)))
        Boxes.emptyBox(Backgrounds.brushBackground(bottomAligned, Brushes.verticalGradient(bottomColors)), composer, 0)
        // A paused, enabled page shows a 72 circle of 45% black holding a 40 white play icon.
        if (enabled && paused) {
            composer.startReplaceGroup(-1059919639)
            val circleModifier = Backgrounds.background(
                UiExt.clip(Sizing.size(boxScope.align(modifier, center), 72.0f), Shapes.circle),
                PackedColor.withAlpha(black, 0.45f), rectangle
            )
            val circlePolicy = Boxes.measurePolicy(center, false)
            val circleHash = composer.compoundKeyHash.hashCode()
            val circleLocals = composer.currentLocalMap()
            val circleMaterialized = Modifiers.materialize(composer, circleModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setPolicy, composer, circlePolicy)
            NodeUpdater.set(setLocals, composer, circleLocals)
            NodeHelpers.setKeyHash(circleHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, circleMaterialized)
            val playIcon = UiValues.playIcon()
            IconUi.icon(playIcon, "Play", Sizing.size(modifier, 40.0f), PackedColor.white, composer, 3504, 0)
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1059637105)
            composer.endGroup(false)
        }
        // Spinner only while the enabled page is neither ready nor paused; a paused page shows the
        // play icon instead.
        if (enabled && !ready && !paused) {
            composer.startReplaceGroup(1212745731)
            Progress.circularIndicator(boxScope.align(modifier, center), PackedColor.white, 0.0f, 0L, 0, 0.0f, composer, 48, 60)
        } else {
            composer.startReplaceGroup(-1059511121)
        }
        composer.endGroup(false)
        val heartAt = tapMarker.value
        if (heartAt == null) {
            composer.startReplaceGroup(-1059482013)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1059482012)
            // The tap position packs two floats in one Long, x in the high 32 bits and y in the
            // low 32 bits, the same layout as the offset in defaultStyle.
            val tapPosition = heartAt.position
            val heartScale = Animations.animateFloat(1.2f, null, composer, 3078, 22)
            val heartIcon = CommonUi.heartIcon()
            val densityLocal = DensityLocals.density
            // center the 84dp heart on the tap, kept inside the clip
            val x = (composer.consume(densityLocal) as DensityRef).toDp(Float.fromBits((tapPosition shr 32).toInt())) - 42.0f
            val xDp = DpValue(x)
            val zeroX = DpValue(0.0f)
            // Example: if toDp gives 100 for x, left is 58; if it gives 20, then 20 - 42 is -22
            // and left is clamped to 0. y is handled the same way.
            val left = if (xDp.compareTo(zeroX) < 0) zeroX else xDp
            val y = (composer.consume(densityLocal) as DensityRef).toDp(Float.fromBits((tapPosition and 0xffffffffL).toInt())) - 42.0f
            val yDp = DpValue(y)
            val zeroY = DpValue(0.0f)
            val top = if (yDp.compareTo(zeroY) < 0) zeroY else yDp
            val heartModifier = Sizing.size(Paddings.sides(modifier, left.value, top.value, 0.0f, 0.0f, 12), 84.0f)
            // The heart goes through graphicsLayer only while the animated scale differs from 1;
            // at 1 the plain modifier is used.
            val scale = (heartScale.value as Number).toFloat()
            IconUi.icon(
                heartIcon, null,
                if (scale != 1.0f || scale != 1.0f) {
                    LayerModifiers.graphicsLayer(heartModifier, scale, scale, 0.0f, 0.0f, 0L, null, false, 0L, 0L, 1048572)
                } else {
                    heartModifier
                },
                accentColor, composer, 3120, 0
            )
            composer.endGroup(false)
        }
        // Both overlays fade out while a scrub is in progress and fade back in when it ends.
        val controlsVisible = !(scrubFraction.value != null)
        // Bottom-start info overlay: profile callback, clip, own-clip flag, follow state, follow
        // busy flag and the author-sheet switch.
        UiParts.animatedVisibility(
            controlsVisible, boxScope.align(modifier, LayoutConstants.bottomStart), Transitions.fadeIn(null, 3),
            Transitions.fadeOut(null, 3), null,
            ComposeInterop.composableLambda(
                1431988571,
                ClipInfoOverlay(onOpenProfile, clip, isOwnClip, container, navigator, following, scope, followBusy, showAuthor),
                composer
            ),
            composer, 200064, 16
        )
        // Bottom-end action overlay: like, comments, share URL, the message and more callbacks,
        // plus the delete, report and block dialog switches.
        UiParts.animatedVisibility(
            controlsVisible, boxScope.align(modifier, LayoutConstants.bottomEnd), Transitions.fadeIn(null, 3),
            Transitions.fadeOut(null, 3), null,
            ComposeInterop.composableLambda(
                -347660412,
                ClipActionsOverlay(
                    clip, onLike, onComments, context, shareUrl, likeBusy, isOwnClip, container, showMessage, onMore,
                    showAuthor, showDelete, showReport, showBlock
                ),
                composer
            ),
            composer, 200064, 16
        )
        // Needs duration > 0, so the division below never divides by zero. Example: position 30000
        // of 60000 gives 0.5; a position past the duration is clamped to 1. While scrubbing, the
        // scrubbed fraction is used instead.
        if (enabled && duration > 0L) {
            composer.startReplaceGroup(-1053204574)
            val scrub = scrubFraction.value
            val progress = if (scrub != null) scrub else (position.toFloat() / duration).coerceIn(0.0f, 1.0f)
            val dragging = scrubFraction.value != null
            slot = composer.rememberedValue()
            if (slot === empty) {
                // Remembered once around the scrub state.
                slot = ScrubLambda(scrubFraction, 11.toByte())
                composer.updateRememberedValue(slot)
            }
            val onScrub = slot as (Float) -> Unit
            // Rebuilt when duration changed (0x380000 == 1048576) or onSeek changed (0x70000000 ==
            // 536870912), since the commit callback gets both along with the scrub state.
            val seekChanged = (if ((dirty and 0x380000) == 1048576) 1 else 0) or
                (if ((dirty and 0x70000000) == 536870912) 1 else 0)
            slot = composer.rememberedValue()
            if (seekChanged != 0 || slot === empty) {
                slot = SeekCommitLambda(scrubFraction, onSeek, duration)
                composer.updateRememberedValue(slot)
            }
            // dragging goes in as ProgressBar's visible argument, which thickens the track and
            // shows the thumb.
            ProgressBar(
                progress, dragging, onScrub, slot as () -> Unit,
                Sizing.fillMaxWidth(
                    Paddings.symmetric(Modifiers.systemBottomPadding(boxScope.align(modifier, bottomCenter)), 16.0f, 8.0f),
                    1.0f
                ),
                composer, 384
            )
            val scrubValue = scrubFraction.value
            if (scrubValue == null) {
                composer.startReplaceGroup(-1052730151)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1052730150)
                // Example: a 0.25 scrub of a 60000 duration shows the formatted 15000 against the
                // formatted 60000.
                Texts.text(
                    AppAccess.formatTime((scrubValue * duration).toLong()) + " / " + AppAccess.formatTime(duration),
                    Paddings.symmetric(
                        Backgrounds.background(
                            UiExt.clip(
                                Paddings.sides(
                                    Modifiers.systemBottomPadding(boxScope.align(modifier, bottomCenter)),
                                    0.0f, 0.0f, 0.0f, 52.0f, 7
                                ),
                                Shapes.rounded(10.0f)
                            ),
                            PackedColor.withAlpha(black, 0.6f), rectangle
                        ),
                        10.0f, 4.0f
                    ),
                    PackedColor.white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262136
                )
                composer.endGroup(false)
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1052361777)
            composer.endGroup(false)
        }
        // Closes the root box; the author sheet and the dialogs below are composed outside it.
        composer.endGroup(true)
        if (showAuthor.value) {
            composer.startReplaceGroup(9323214)
            slot = composer.rememberedValue()
            if (slot === empty) {
                slot = ClearStateLambda(showAuthor, 14.toByte())
                composer.updateRememberedValue(slot)
            }
            // The sheet gets the author's handle, and dismissing it clears showAuthor.
            FeedWidgets.authorSheet(handle, slot as () -> Unit, composer, 48)
        } else {
            composer.startReplaceGroup(289070569)
        }
        composer.endGroup(false)
        if (showReport.value) {
            composer.startReplaceGroup(9325731)
            slot = composer.rememberedValue()
            if (slot === empty) {
                slot = ClearStateLambda(showReport, 15.toByte())
                composer.updateRememberedValue(slot)
            }
            val onDismiss = slot as () -> Unit
            // Rebuilt when the scope or container instance changes or the clip changed (clipDirty
            // == 4).
            val reportChanged = composer.changedInstance(scope) or composer.changedInstance(container) or (clipDirty == 4)
            slot = composer.rememberedValue()
            if (reportChanged || slot === empty) {
                val report = ClipReportAction(scope, showReport, container, clip, showMessage, 3.toByte())
                composer.updateRememberedValue(report)
                slot = report
            }
            Dialogs.reportDialog("this clip", onDismiss, slot as (Any?) -> Unit, composer, 54)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(289322537)
            composer.endGroup(false)
        }
        if (showBlock.value) {
            composer.startReplaceGroup(9334023)
            val blockTitle = "Block @" + handle + "?"
            slot = composer.rememberedValue()
            if (slot === empty) {
                slot = ClearStateLambda(showBlock, 12.toByte())
                composer.updateRememberedValue(slot)
            }
            val onDismiss = slot as () -> Unit
            // Adds onRemoved's pair, where 0xe000 == 16384 means it changed. Block and delete
            // share ClipModerationLambda and differ by the last byte: 0 here, 1 for delete.
            val blockChanged = composer.changedInstance(scope) or composer.changedInstance(container) or
                (clipDirty == 4) or ((dirtyCallbacks and 0xe000) == 16384)
            slot = composer.rememberedValue()
            if (blockChanged || slot === empty) {
                val block = ClipModerationLambda(scope, showBlock, container, clip, onRemoved, showMessage, 0.toByte())
                composer.updateRememberedValue(block)
                slot = block
            }
            Dialogs.confirmDialog(
                blockTitle,
                "They won't be able to see your profile, clips or live streams, or comment on your clips. They won't be told you blocked them.",
                "Block", onDismiss, slot as () -> Unit, composer, 3504
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(289767945)
            composer.endGroup(false)
        }
        if (showDelete.value) {
            composer.startReplaceGroup(9348338)
            slot = composer.rememberedValue()
            if (slot === empty) {
                slot = ClearStateLambda(showDelete, 13.toByte())
                composer.updateRememberedValue(slot)
            }
            val onDismiss = slot as () -> Unit
            val deleteChanged = composer.changedInstance(scope) or composer.changedInstance(container) or
                (clipDirty == 4) or ((dirtyCallbacks and 0xe000) == 16384)
            slot = composer.rememberedValue()
            if (deleteChanged || slot === empty) {
                val delete = ClipModerationLambda(scope, showDelete, container, clip, onRemoved, showMessage, 1.toByte())
                composer.updateRememberedValue(delete)
                slot = delete
            }
            Dialogs.confirmDialog(
                "Delete clip?",
                "It will be removed from your profile, along with its likes and comments. Your Library video stays on this phone.",
                "Delete", onDismiss, slot as () -> Unit, composer, 3510
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(290160777)
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        // The restart block keeps the original changed value, not the computed flag words.
        restart.block = ClipPageRestart(
            clip, enabled, player, ready, paused, position, duration, isOwnClip, onTogglePlay, onSeek, onLike,
            onComments, onOpenProfile, showMessage, onRemoved, onMore, navigator, changed
        )
    }
}

fun updateState(state: MutableValue<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shows a clip's comments in a modal bottom sheet, loading them again when the clip id changes,
 * and a report dialog while reportTarget holds a comment. The comment list, loading flag, error
 * and draft text are remembered for as long as this composable stays composed.
 */
fun ClipComments(
    clip: ClipItem,
    navigator: ComposeModifier,
    onDismiss: () -> Unit,
    onClipRemoved: (Any?) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-137344843)
    var dirty: Int
    // A caller can fill an argument's pair itself; the composer is asked only when the pair is 0.
    // For clip, bit 8 chooses changedInstance over changed. From ClipFeedScreen the clip pair is 0
    // and bit 8 is clear, so changed(clip) is used.
    if ((changed and 6) == 0) {
        val clipChanged = if ((changed and 8) == 0) composer.changed(clip) else composer.changedInstance(clip)
        dirty = (if (clipChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigator)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) {
        dirty or (if (composer.changedInstance(onClipRemoved)) 2048 else 1024)
    } else {
        dirty
    }
    // 0x493 keeps bit 1 and the unchanged bits of the four pairs; 1170 is those bits alone, so the
    // body may be skipped only when no argument changed.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        val container = AppAccess.container(composer.consume(PlatformLocals.context) as Context)
        var slot = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (slot === empty) {
            slot = Effects.rememberScope(composer)
            composer.updateRememberedValue(slot)
        }
        val scope = slot as UiScope
        val currentUser = FlowState.collect(container.session.currentUser, composer)
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = ObservableList<ClipComment>()
            composer.updateRememberedValue(slot)
        }
        val comments = slot as ObservableList<ClipComment>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(false)
            composer.updateRememberedValue(slot)
        }
        val loadingComments = slot as MutableValue<Boolean>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        val commentsError = slot as MutableValue<String?>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf("")
            composer.updateRememberedValue(slot)
        }
        val draft = slot as MutableValue<String>
        slot = composer.rememberedValue()
        if (slot === empty) {
            slot = States.mutableValueOf(null)
            composer.updateRememberedValue(slot)
        }
        val reportTarget = slot as MutableValue<ClipComment?>
        val clipId = clip.id
        // The load effect is rebuilt when the container instance changes or the clip changed,
        // either by its dirty bit or, when the caller set bit 8, by a fresh instance check.
        val reload = composer.changedInstance(container) or
            ((dirtyAll and 0xe) == 4 || (dirtyAll and 8) != 0 && composer.changedInstance(clip))
        slot = composer.rememberedValue()
        if (reload || slot === empty) {
            slot = CommentsLoadEffect(container, clip, comments, loadingComments, commentsError, null, 0.toByte())
            composer.updateRememberedValue(slot)
        }
        // Keyed by clip id, so a different clip gives the load a new key.
        Effects.launchedEffect(slot as Function2<Any?, Any?, Any?>, composer, clipId)
        // (dirtyAll shr 6) and 0xe moves onDismiss's pair into the sheet's first slot: a changed
        // onDismiss gives 256, which becomes 4.
        Sheets.modalBottomSheet(
            onDismiss, null, Sheets.rememberSheetState(6, 2, composer), 0.0f, false, null,
            (composer.consume(ThemeLocals.colors) as ThemeColors).surface, 0L, 0L, null, null, null,
            ComposeInterop.composableLambda(
                137734419,
                CommentsSheetContent(
                    comments, clip, onDismiss, navigator, scope, container, onClipRemoved, currentUser,
                    commentsError, loadingComments, reportTarget, draft
                ),
                composer
            ),
            composer, (dirtyAll shr 6) and 0xe, 8122
        )
        val reported = reportTarget.value
        if (reported == null) {
            composer.startReplaceGroup(1469578033)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1469578034)
            slot = composer.rememberedValue()
            if (slot === empty) {
                // Dismissing sets reportTarget back to null, which closes the dialog.
                slot = ClearStateLambda(reportTarget, 11.toByte())
                composer.updateRememberedValue(slot)
            }
            val onReportDismiss = slot as () -> Unit
            val reportChanged = composer.changedInstance(scope) or composer.changedInstance(container) or
                composer.changedInstance(reported)
            slot = composer.rememberedValue()
            // Rebuilt when the scope, container or reported comment instance changes.
            if (reportChanged || slot === empty) {
                slot = ReportCommentLambda(scope, reportTarget, container, reported, 1.toByte())
                composer.updateRememberedValue(slot)
            }
            Dialogs.reportDialog("this comment", onReportDismiss, slot as (Any?) -> Unit, composer, 54)
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = ClipCommentsRestart(clip, navigator, onDismiss, onClipRemoved, changed, 3.toByte())
    }
}

/**
 * Shows one of three states, checked in order: hasMore true draws a spinner and loading text;
 * otherwise a non-null error draws a heading, the message and a retry button; otherwise the
 * caught-up message, with a see-more button only when count is above 1. Example: hasMore false,
 * error null, count 1 gives the short text and no button.
 */
fun FeedFooter(
    hasMore: Boolean,
    error: String?,
    count: Int,
    onRetry: () -> Unit,
    onSeeMore: () -> Unit,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(149365568)
    val dirty = changed or (if (composer.changedBoolean(hasMore)) 4 else 2) or (if (composer.changed(error)) 32 else 16) or
        (if (composer.changedInt(count)) 256 else 128) or (if (composer.changedInstance(onRetry)) 2048 else 1024) or
        (if (composer.changedInstance(onSeeMore)) 16384 else 8192)
    // 0x2493 keeps bit 1 and the five unchanged bits, so the body may be skipped only when none of
    // the five arguments changed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val columnModifier = Paddings.all(Sizing.fillMaxSize, 32.0f)
        val centerHorizontally = LayoutConstants.centerHorizontally
        val columnPolicy = Columns.measurePolicy(FeedDefaults.center, centerHorizontally, composer, 54)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = Modifiers.materialize(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.setPolicy, composer, columnPolicy)
        NodeUpdater.set(LayoutConstants.setLocals, composer, columnLocals)
        NodeUpdater.set(LayoutConstants.setKeyHash, composer, columnHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(LayoutConstants.setModifier, composer, columnMaterialized)
        val modifier = EmptyModifier.instance
        if (hasMore) {
            composer.startReplaceGroup(-613031092)
            val white = PackedColor.white
            Progress.circularIndicator(null, white, 0.0f, 0L, 0, 0.0f, composer, 48, 61)
            Texts.text(
                "Loading more clips", Paddings.sides(modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13),
                PackedColor.withAlpha(white, 0.7f), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                438, 0, 262136
            )
            composer.endGroup(false)
        } else if (error != null) {
            composer.startReplaceGroup(-612803056)
            val errorIcon = ErrorIcons.errorIcon()
            val white = PackedColor.white
            IconUi.icon(errorIcon, null, Sizing.size(modifier, 40.0f), white, composer, 3504, 0)
            Texts.text(
                "Couldn't load more clips", Paddings.sides(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), white, 0L, null,
                FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573302, 0, 262072
            )
            // (dirty shr 3) and 0xe moves error's pair into the text's first slot: 32 becomes 4.
            Texts.text(
                error, null, PackedColor.withAlpha(white, 0.7f), 0L, null, null, null, 0L, TextAlignment(3), 0L, 0,
                false, 0, 0, null, composer, ((dirty shr 3) and 0xe) or 0x180, 0, 261114
            )
            // onRetry's pair is shifted down by 9: 2048 becomes 4.
            Buttons.outlinedButton(
                onRetry, Paddings.sides(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), false, null, null, null, null, null,
                FeedDefaults.retryButtonContent, composer, ((dirty shr 9) and 0xe) or 0x30000030, 508
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-612332941)
            val doneIcon = DoneIcons.doneIcon()
            val white = PackedColor.white
            IconUi.icon(doneIcon, null, Sizing.size(modifier, 44.0f), white, composer, 3504, 0)
            val headingModifier = Paddings.sides(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
            val weight = FontWeights.bold
            Texts.text(
                "You're all caught up", headingModifier, white, UiValues.sp(18), null, weight, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 1597878, 0, 262056
            )
            if (count > 1) {
                composer.startReplaceGroup(-612060110)
                Texts.text(
                    "You've seen every clip here. Swipe down to go back, or start again from the first clip.",
                    null, PackedColor.withAlpha(white, 0.7f), 0L, null, null, null, 0L, TextAlignment(3), 0L, 0,
                    false, 0, 0, null, composer, 390, 0, 261114
                )
                // onSeeMore's pair is shifted down by 12: 16384 becomes 4.
                Buttons.textButton(
                    onSeeMore, Paddings.sides(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), false, null, null, null, null,
                    FeedDefaults.restartButtonContent, composer, ((dirty shr 12) and 0xe) or 0x30000030, 508
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1543753534)
                Texts.text(
                    "You've seen every clip here.", null, PackedColor.withAlpha(white, 0.7f), 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138
                )
                composer.endGroup(false)
            }
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = FeedFooterRestart(hasMore, error, count, onRetry, onSeeMore, changed)
    }
}

/**
 * Draws a 56-wide clickable column holding a 30 icon and, when label is not blank, a bold 12sp
 * white label in the shadowed defaultStyle. value goes to IconUi.icon as its second argument, the
 * place where ActionButton passes its label. The width argument is used as the icon tint, and bit
 * 8 of defaults replaces it with white.
 */
fun IconLabelRow(
    icon: VectorIcon,
    label: String,
    value: String?,
    width: Long,
    onClick: () -> Unit,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-770365263)
    var dirty = (if (composer.changed(icon)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(value)) 256 else 128)
    }
    val widthDefaulted = defaults and 8
    var flags = if (widthDefaulted != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composer.changedLong(width)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changedInstance(onClick)) 16384 else 8192)
    }
    var tint = width
    if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        // Resolved only when the body runs; the restart block receives this resolved value in the
        // width position.
        tint = if (widthDefaulted != 0) PackedColor.white else tint
        // rows without a label are shorter
        val rowHeight = if (label.isBlank()) 44.0f else 56.0f
        val modifier = EmptyModifier.instance
        val clickModifier = Clickables.clickable(Sizing.widthHeight(modifier, 56.0f, rowHeight), false, null, null, onClick, 15)
        val centerHorizontally = LayoutConstants.centerHorizontally
        val columnPolicy = Columns.measurePolicy(FeedDefaults.top, centerHorizontally, composer, 48)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = Modifiers.materialize(composer, clickModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.setPolicy, composer, columnPolicy)
        NodeUpdater.set(LayoutConstants.setLocals, composer, columnLocals)
        NodeUpdater.set(LayoutConstants.setKeyHash, composer, columnHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(LayoutConstants.setModifier, composer, columnMaterialized)
        val iconModifier = Sizing.size(modifier, 30.0f)
        val shifted = flags shr 3
        // Repacks the flags for IconUi.icon: icon's pair stays at 0xe, value's pair moves from
        // 0x180 to 0x30 through shr 3, the width pair stays within 0x1c00 for the tint slot, and
        // 0x180 fills the modifier slot.
        IconUi.icon(icon, value, iconModifier, tint, composer, (flags and 0x1c00) or ((flags and 0xe) or 0x180 or (shifted and 0x70)), 0)
        if (!label.isBlank()) {
            composer.startReplaceGroup(915026325)
            val white = PackedColor.white
            val weight = FontWeights.bold
            // label's pair at 0x30, shifted down by 3, lands in the text's first slot.
            Texts.text(
                label, null, white, UiValues.sp(12), null, weight, null, 0L, null, 0L, 0, false, 0, 0, defaultStyle,
                composer, (shifted and 0xe) or 0x186180, 12582912, 130986
            )
        } else {
            composer.startReplaceGroup(915124347)
        }
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = IconLabelRestart(icon, label, value, tint, onClick, changed, defaults)
    }
}

/**
 * A 44 circular button of 50% black holding a 22 white icon; label is handed to IconUi.icon along
 * with the icon.
 */
fun ActionButton(icon: VectorIcon, label: String?, onClick: () -> Unit, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-652566405)
    val dirtyIcon = (if (composer.changed(icon)) 4 else 2) or changed
    // label is compared only when the caller leaves its 0x30 pair empty. Example: the back button
    // passes 48, filling the pair, so the fixed "Back" is never compared; the volume button passes
    // 0, so its changing label is.
    val dirty = (if ((changed and 0x30) == 0) dirtyIcon or (if (composer.changed(label)) 32 else 16) else dirtyIcon) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    // 0x93 keeps bit 1 and the unchanged bits of the three pairs; 146 is those bits alone.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = EmptyModifier.instance
        val buttonModifier = Clickables.clickable(
            Backgrounds.background(
                UiExt.clip(Sizing.size(modifier, 44.0f), Shapes.circle),
                PackedColor.withAlpha(PackedColor.black, 0.5f), Effects.rectangleShape
            ),
            false, null, null, onClick, 15
        )
        val boxPolicy = Boxes.measurePolicy(LayoutConstants.center, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocalMap()
        val boxMaterialized = Modifiers.materialize(composer, buttonModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutConstants.setPolicy, composer, boxPolicy)
        NodeUpdater.set(LayoutConstants.setLocals, composer, boxLocals)
        NodeUpdater.set(LayoutConstants.setKeyHash, composer, boxHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(LayoutConstants.setModifier, composer, boxMaterialized)
        val white = PackedColor.white
        IconUi.icon(icon, label, Sizing.size(modifier, 22.0f), white, composer, (dirty and 0x70) or ((dirty and 0xe) or 0xd80), 0)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.block = ActionButtonRestart(icon, label, onClick, changed)
    }
}

/**
 * Draws a seek bar in a 28-tall touch area: a 28% white track, a white fill as wide as progress
 * and, while visible, a 14 thumb at the fill's end. Both pointer handlers are keyed by Unit and
 * receive the rememberLatest holders rather than the callbacks themselves.
 */
fun ProgressBar(
    progress: Float,
    visible: Boolean,
    onSeek: (Float) -> Unit,
    onValue: () -> Unit,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-1191818065)
    // Pairs: progress 0x6, visible 0x30, onValue 0xc00, modifier 0x6000.
    val dirty = changed or (if (composer.changedFloat(progress)) 4 else 2) or (if (composer.changedBoolean(visible)) 32 else 16) or
        (if (composer.changedInstance(onValue)) 2048 else 1024) or (if (composer.changed(modifier)) 16384 else 8192)
    // 0x2493 keeps bit 1 and each pair's unchanged bit. ClipPage passes 384, filling the 0x180
    // pair with both bits, so that pair never counts as changed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val latestSeek = States.rememberLatest(onSeek, composer)
        val latestValue = States.rememberLatest(onValue, composer)
        val barModifier = Sizing.height(modifier, 28.0f)
        val firstChanged = composer.changed(latestSeek) or composer.changed(latestValue)
        var slot = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (firstChanged || slot === empty) {
            // Variant 0 of ProgressDragHandler is attached first, and variant 1 wraps its
            // modifier; each is rebuilt only if a rememberLatest holder changes.
            slot = ProgressDragHandler(latestSeek, latestValue, 0.toByte())
            composer.updateRememberedValue(slot)
        }
        val handler = slot as PointerInputEventHandler
        val tapModifier = PointerInputs.pointerInput(barModifier, Unit, handler)
        val secondChanged = composer.changed(latestSeek) or composer.changed(latestValue)
        slot = composer.rememberedValue()
        if (secondChanged || slot === empty) {
            slot = ProgressDragHandler(latestSeek, latestValue, 1.toByte())
            composer.updateRememberedValue(slot)
        }
        val second = slot as PointerInputEventHandler
        val dragModifier = PointerInputs.pointerInput(tapModifier, Unit, second)
        val boxPolicy = Boxes.measurePolicy(LayoutConstants.centerStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocalMap()
        val boxMaterialized = Modifiers.materialize(composer, dragModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = LayoutConstants.setPolicy
        NodeUpdater.set(setPolicy, composer, boxPolicy)
        val setLocals = LayoutConstants.setLocals
        NodeUpdater.set(setLocals, composer, boxLocals)
        val setKeyHash = LayoutConstants.setKeyHash
        NodeUpdater.set(setKeyHash, composer, boxHash)
        NodeUpdater.syncKeyHash(composer)
        val setModifier = LayoutConstants.setModifier
        NodeUpdater.set(setModifier, composer, boxMaterialized)
        // the track gets thicker while dragging
        val trackHeight = if (visible) 6.0f else 3.0f
        val base = EmptyModifier.instance
        val trackModifier = Sizing.height(Sizing.fillMaxWidth(base, 1.0f), trackHeight)
        val circle = Shapes.circle
        val clippedTrack = UiExt.clip(trackModifier, circle)
        val white = PackedColor.white
        val trackColor = PackedColor.withAlpha(white, 0.28f)
        val rectangle = Effects.rectangleShape
        Boxes.emptyBox(Backgrounds.background(clippedTrack, trackColor, rectangle), composer, 0)
        // Example: progress 0.5 fills half the track width; the thumb box below uses the same
        // fraction.
        Boxes.emptyBox(
            Backgrounds.background(UiExt.clip(Sizing.height(Sizing.fillMaxWidth(base, progress), trackHeight), circle), white, rectangle),
            composer, 0
        )
        if (visible) {
            composer.startReplaceGroup(464472873)
            // The thumb sits at centerEnd of a box as wide as the fill, so it marks the progress
            // point.
            val thumbArea = Sizing.fillMaxWidth(base, progress)
            val thumbPolicy = Boxes.measurePolicy(LayoutConstants.centerEnd, false)
            val thumbHash = composer.compoundKeyHash.hashCode()
            val thumbLocals = composer.currentLocalMap()
            val thumbMaterialized = Modifiers.materialize(composer, thumbArea)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setPolicy, composer, thumbPolicy)
            NodeUpdater.set(setLocals, composer, thumbLocals)
            NodeHelpers.setKeyHash(thumbHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, thumbMaterialized)
            Boxes.emptyBox(Backgrounds.background(UiExt.clip(Sizing.size(base, 14.0f), circle), white, rectangle), composer, 0)
            composer.endGroup(true)
        } else {
            composer.startReplaceGroup(1513899405)
        }
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        // The restart block keeps onSeek and the original changed value along with the other
        // arguments.
        restart.block = ProgressBarRestart(progress, visible, onSeek, onValue, modifier, changed)
    }
}
