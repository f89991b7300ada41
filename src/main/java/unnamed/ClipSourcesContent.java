/*
 * Emits one of two video-editor panels into a composer, chosen by the kind byte that the
 * constructor argument order fixes. Kind 0 shows the music controls: track name, choose and remove
 * buttons, a volume row and slider, and a hint. Any other kind shows the clip sources: the
 * original recording, each added clip, add and remove buttons, and a hint. invoke casts its second
 * argument to Composer and its third to an Integer of flags, and ignores the first. Both panels
 * read AudioState for what to show, and send taps either to ClipCallbacks for file picking or to
 * VideoEditorViewModel actions that are remembered in the composer, so the same callback objects
 * survive recompositions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.CallableReference;

public final class ClipSourcesContent implements ContentFunction {
    /**
     * Set to 0 by the constructor taking AudioState first and to 1 by the one taking the view
     * model first; invoke treats every value other than 0 like 1.
     */
    public final byte kind;
    public final VideoEditorViewModel timeline;
    public final AudioState audioState;
    public final ClipCallbacks callbacks;

    /**
     * Takes the same three collaborators as the other constructor; only the argument order
     * differs, and that order alone makes this instance render the music panel.
     */
    public ClipSourcesContent(AudioState audioState, ClipCallbacks songCallbacks, VideoEditorViewModel videoEditorViewModel) {
        this.kind = 0;
        this.audioState = audioState;
        this.callbacks = songCallbacks;
        this.timeline = videoEditorViewModel;
    }

    /**
     * Putting the view model first selects kind 1, the clip sources panel.
     */
    public ClipSourcesContent(VideoEditorViewModel videoEditorViewModel, ClipCallbacks songCallbacks, AudioState audioState) {
        this.kind = 1;
        this.timeline = videoEditorViewModel;
        this.callbacks = songCallbacks;
        this.audioState = audioState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When the composer reports that this group need not run again, the else branch
                // calls skipToGroupEnd so the content emitted last time is kept unchanged.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // musicParams is read once and reused for the label, the remove button and the
                    // slider, so all three agree within one pass.
                    EditMusicParams musicParams = this.audioState.music;
                    String str;
                    // Falls back to the label None both when no music is set and when the set
                    // music has a null track name.
                    if (musicParams == null || (str = musicParams.trackName) == null) {
                        str = "None";
                    }
                    EditorWidgets.valueRow("Track", str, false, composer, 390, 0);
                    // The choose action goes straight to the callback object from ClipCallbacks,
                    // so it is not remembered.
                    EditorWidgets.actionButton("Choose audio from Files", FileIcons.audio(), false, false, (Thunk) this.callbacks.onChooseAudio, composer, 6, 12);
                    VectorIcon removeIcon = RemoveIcon.get();
                    boolean hasMusic = musicParams != null;
                    VideoEditorViewModel viewModel = this.timeline;
                    // A new ViewModelAction is created only when the view model differs from the
                    // one seen last time or nothing has been stored yet (the EMPTY marker);
                    // otherwise the stored instance is reused, which keeps the callback identity
                    // stable across recompositions.
                    boolean removeChanged = composer.changed(viewModel);
                    Object removeMusic = composer.rememberedValue();
                    if (removeChanged || removeMusic == ComposerSlots.EMPTY) {
                        removeMusic = new ViewModelAction(viewModel, (byte) 10);
                        composer.updateRememberedValue(removeMusic);
                    }
                    EditorWidgets.removeButton("Remove music", removeIcon, true, hasMusic, (Thunk) removeMusic, composer, 390, 0);
                    EditorWidgets.sectionSpacer(0, composer);
                    // Column node holding the volume row and slider
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(6.0f, true, new SpacingAlignment((byte) 9)), LayoutConstants.DEFAULT_ALIGNMENT, composer, 6);
                    // The node is opened here and must be closed by composer.end(true) further
                    // down. startReusableNode creates a new layout node on first insertion and
                    // reuses the existing one otherwise. Only then are the measure policy, locals,
                    // key hash and modifier applied, with applyPending run before the modifier is
                    // set.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocals();
                    Modifier modifier = CloseHelper.materializeModifier(composer, EmptyModifier.INSTANCE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    RandomSource.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
                    RandomSource.set(LayoutConstants.SET_LOCALS, composer, locals);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    RandomSource.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
                    RandomSource.applyPending(composer);
                    RandomSource.set(LayoutConstants.SET_MODIFIER, composer, modifier);
                    List defaultItems = MusicDefaults.ITEMS;
                    // Builds a percent label from a 0 to 1 volume: 0.5 becomes 50.0 and formats as
                    // 50%. Locale.US keeps the digits independent of the device locale, and %.0f
                    // drops the fraction.
                    EditorWidgets.valueRow("Music volume", String.format(Locale.US, "%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(this.audioState.musicVolume * 100.0)}, 1)), false, composer, 6, 4);
                    unit = Unit.INSTANCE;
                    // sliderEnabled is false whenever no music is set.
                    boolean sliderEnabled = musicParams != null;
                    // Same remembering rule as the remove action, here for the callback handed to
                    // the slider.
                    boolean volumeChanged = composer.changed(viewModel);
                    Object setVolume = composer.rememberedValue();
                    if (volumeChanged || setVolume == ComposerSlots.EMPTY) {
                        setVolume = new ViewModelValueAction(viewModel, (byte) 1);
                        composer.updateRememberedValue(setVolume);
                    }
                    // The 0 to 1 range matches musicVolume's scale; the second format string gives
                    // the same value spelled out as a second label, e.g. 50 percent.
                    EditorWidgets.labeledSlider(this.audioState.musicVolume, new FloatRange(0.0f, 1.0f), "Music volume", String.format(Locale.US, "%.0f percent", Arrays.copyOf(new Object[]{Double.valueOf(this.audioState.musicVolume * 100.0)}, 1)), LayoutModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f), sliderEnabled, false, (ValueCallback) setVolume, composer, 24960, 64);
                    // Closes the column node opened above, so the hint that follows sits after the
                    // column rather than inside it.
                    composer.end(true);
                    EditorWidgets.hintText("Music loops to fill the edited video and mixes with the original audio. Use audio you have permission to share.", composer, 6);
                } else {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                // The added clips are read before the skip check; the row loop and the remove
                // button both use this same list.
                List list = this.audioState.addedClips;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Column node listing the original recording and the added clips
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(10.0f, true, new SpacingAlignment((byte) 9)), LayoutConstants.DEFAULT_ALIGNMENT, composer2, 6);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalValues locals = composer2.currentLocals();
                    Modifier modifier = CloseHelper.materializeModifier(composer2, EmptyModifier.INSTANCE);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer2.useNode();
                    }
                    RandomSource.set(LayoutConstants.SET_MEASURE_POLICY, composer2, measurePolicy);
                    RandomSource.set(LayoutConstants.SET_LOCALS, composer2, locals);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    RandomSource.set(LayoutConstants.SET_KEY_HASH, composer2, keyHashValue);
                    RandomSource.applyPending(composer2);
                    RandomSource.set(LayoutConstants.SET_MODIFIER, composer2, modifier);
                    VideoEditorViewModel videoEditorViewModel = this.timeline;
                    // With no source clip the original row still appears, with a duration of 0.
                    ClipInfo sourceClip = videoEditorViewModel.getSourceClip();
                    ClipRows.clipRow(1, "Original recording", sourceClip != null ? sourceClip.duration : 0L, composer2, 54);
                    // A replace group wraps the loop because the number of rows can change between
                    // passes; end(false) below closes it before end(true) closes the column node.
                    composer2.startReplaceGroup(410967578);
                    Iterator it = list.iterator();
                    // i counts rows and can only turn negative after int overflow, which throws
                    // rather than numbering wrongly. Rows are numbered from 2 because 1 is the
                    // original recording, so two added clips give rows 1, 2 and 3.
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        if (i < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ClipInfo clipInfo = (ClipInfo) next;
                        ClipRows.clipRow(i + 2, clipInfo.name, clipInfo.duration, composer2, 0);
                        i = i2;
                    }
                    composer2.end(false);
                    composer2.end(true);
                    EditorWidgets.sectionSpacer(0, composer2);
                    // Each icon is built on first use, when its static cache field is null, and is
                    // stored there so later passes reuse it instead of rebuilding the path.
                    VectorIcon libraryAddIcon = LibraryAddIconCache.icon;
                    if (libraryAddIcon == null) {
                        VectorIconBuilder iconBuilder = new VectorIconBuilder("Outlined.LibraryAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.FILL_TYPE;
                        SolidFill fill = new SolidFill(IconColors.DEFAULT);
                        IconPathBuilder path = new IconPathBuilder((byte) 0);
                        path.moveTo(4.0f, 6.0f);
                        path.lineTo(2.0f, 6.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(4.0f, 20.0f);
                        path.lineTo(4.0f, 6.0f);
                        path.close();
                        path.moveTo(20.0f, 2.0f);
                        path.lineTo(8.0f, 2.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(22.0f, 4.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(20.0f, 16.0f);
                        path.lineTo(8.0f, 16.0f);
                        path.lineTo(8.0f, 4.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.verticalLineToRelative(12.0f);
                        path.close();
                        path.moveTo(13.0f, 14.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.lineTo(18.0f, 9.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.lineTo(15.0f, 6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(3.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.close();
                        // All subpaths above go in as one path with a solid fill before the icon
                        // is built and cached.
                        VectorIconBuilder.addPath(iconBuilder, (ArrayList) path.nodes, fill);
                        libraryAddIcon = iconBuilder.build();
                        LibraryAddIconCache.icon = libraryAddIcon;
                    }
                    boolean libraryChanged = composer2.changed(videoEditorViewModel);
                    Object showLibrary = composer2.rememberedValue();
                    if (libraryChanged || showLibrary == ComposerSlots.EMPTY) {
                        // A bound method reference to showLibrary on the current view model,
                        // remembered and rebuilt only when the view model changes or nothing is
                        // stored yet.
                        MethodReference showLibraryReference = new MethodReference(0, videoEditorViewModel, VideoEditorViewModel.class, "showLibrary", "showLibrary()V", 0, (byte) 8);
                        composer2.updateRememberedValue(showLibraryReference);
                        showLibrary = showLibraryReference;
                    }
                    EditorWidgets.actionButton("Add from Library", libraryAddIcon, false, false, (Thunk) (CallableReference) showLibrary, composer2, 6, 12);
                    VectorIcon folderIcon = FolderIconCache.icon;
                    if (folderIcon == null) {
                        VectorIconBuilder iconBuilder = new VectorIconBuilder("Outlined.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.FILL_TYPE;
                        SolidFill fill = new SolidFill(IconColors.DEFAULT);
                        IconPathBuilder path = new IconPathBuilder((byte) 0);
                        path.moveTo(9.17f, 6.0f);
                        path.lineToRelative(2.0f, 2.0f);
                        path.horizontalLineTo(20.0f);
                        path.verticalLineToRelative(10.0f);
                        path.horizontalLineTo(4.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(5.17f);
                        path.moveTo(10.0f, 4.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.lineTo(2.0f, 18.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(8.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.horizontalLineToRelative(-8.0f);
                        path.lineToRelative(-2.0f, -2.0f);
                        path.close();
                        VectorIconBuilder.addPath(iconBuilder, (ArrayList) path.nodes, fill);
                        folderIcon = iconBuilder.build();
                        FolderIconCache.icon = folderIcon;
                    }
                    // Adding files goes through ClipCallbacks rather than the view model.
                    EditorWidgets.actionButton("Add videos from Files", folderIcon, false, false, (Thunk) this.callbacks.onAddVideos, composer2, 6, 12);
                    VectorIcon removeIcon = RemoveIcon.get();
                    // hasClips is false when no clips were added, and it is passed to the remove
                    // button next to its label.
                    boolean hasClips = !list.isEmpty();
                    boolean removeChanged = composer2.changed(videoEditorViewModel);
                    Object removeLastClip = composer2.rememberedValue();
                    if (removeChanged || removeLastClip == ComposerSlots.EMPTY) {
                        // Removal targets only the last added clip, through a remembered reference
                        // to removeLastClip on the view model.
                        MethodReference removeLastClipReference = new MethodReference(0, videoEditorViewModel, VideoEditorViewModel.class, "removeLastClip", "removeLastClip()V", 0, (byte) 9);
                        composer2.updateRememberedValue(removeLastClipReference);
                        removeLastClip = removeLastClipReference;
                    }
                    EditorWidgets.removeButton("Remove last added clip", removeIcon, true, hasClips, (Thunk) (CallableReference) removeLastClip, composer2, 390, 0);
                    EditorWidgets.hintText("Clips play in the order shown. Adding or removing a clip resets the trim to the whole sequence. Original framing fits mixed orientations inside the first clip’s canvas.", composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                // Both branches return Unit, whether content was emitted or skipped.
                return Unit.INSTANCE;
        }
    }
}
