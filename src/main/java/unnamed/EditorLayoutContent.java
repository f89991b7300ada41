package unnamed;

import unnamed.KotlinNames.Pair;
import unnamed.KotlinNames.Unit;

/**
 * The editor's layout in a box of the screen's size: the preview at 16:9 within 680 dp and 34 % of
 * the height (24 % in landscape), the timeline, the clip panel with its close, the toolbar (kind 0
 * of the first commit's SettingsScreenLambda, moved out; it stays out: EditorPanels' preview,
 * timeline, clipPanel and toolbar are described by no file). first is the view model, second the
 * pickers, third the navigator.
 */
public final class EditorLayoutContent implements TriFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public EditorLayoutContent(VideoEditorViewModel first, ClipCallbacks second, ComposeModifier third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        float width = 0.0F;
        ModifierCompanion modifier = ModifierCompanion.instance;
        EmptyMarker empty = NullValues.empty;
        Unit unit = Unit.a;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        int sameFlag = 2;
        VideoEditorViewModel viewModel = (VideoEditorViewModel) first;
        ClipCallbacks clipCallbacks = (ClipCallbacks) second;
        ComposeModifier navigator = (ComposeModifier) third;
        BoxConstraintsScope scope = (BoxConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        scope.getClass();
        if ((intValue & 6) == 0) {
            intValue |= composer.g(scope) ? 4 : sameFlag;
        }
        // The layout is built only when this check passes; otherwise only V is called.
        if (composer.S(intValue & 1, (intValue & 0x13) != 18)) {
            List clips = ClipList.defaults;
            float maxWidth = scope.getMaxWidth();
            Density density = scope.density;
            long constraints = scope.constraints;
            // Without a bounded max height, the height is infinite, so the height
            // limit below never caps the preview.
            float maxHeight = Constraints.d(constraints) ? density.R(Constraints.h(constraints)) : Float.POSITIVE_INFINITY;
            boolean landscape = FeatureComposables.isLandscape(composer);
            // The preview keeps a 16 dp margin on each side and never grows past 680
            // dp. Example: a 400 dp wide box gives min(368, 680) = 368.
            float min = Math.min(maxWidth - 32.0F, 680.0F);
            // A box narrower than 32 dp gives a negative result, and width then stays
            // at 0.
            if (!(min < 0.0F)) {
                width = min;
            }
            // Landscape allows the preview 24% of the height and portrait 34%.
            // Example: an 800 dp tall portrait box caps it at 272.
            float heightLimit = maxHeight * (landscape ? 0.24F : 0.34F);
            float fittedHeight = width * 9.0F / 16.0F;
            Pair size;
            // A full-width 16:9 preview fits under the cap. Example: 368 wide gives
            // 207 high, under 272, so the pair is (368, 207).
            if (fittedHeight <= heightLimit) {
                Float pairWidth = width;
                Float pairHeight = fittedHeight;
                size = new Pair(pairWidth, pairHeight);
            } else if (landscape) {
                Float pairWidth = width;
                Float pairHeight = heightLimit;
                size = new Pair(pairWidth, pairHeight);
            } else {
                // In portrait the height is capped and the width shrinks to keep 16:9.
                // Example: a 170 cap gives about (302.2, 170).
                Float pairWidth = heightLimit * 16.0F / 9.0F;
                Float pairHeight = heightLimit;
                size = new Pair(pairWidth, pairHeight);
            }
            float previewWidth = ((Number) size.X).floatValue();
            float previewHeight = ((Number) size.Y).floatValue();
            // This is recomputed without the zero floor used for the preview width.
            // The timeline and the clip panel use this value.
            float panelWidth = Math.min(scope.getMaxWidth() - 32.0F, 680.0F);
            FillModifier fill = LayoutModifiers.fillWidth;
            Alignment2 alignment = BoxAlignments.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = AlignmentHelper.columnMeasurePolicy(Alignments.top, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocals locals = composer.m();
            Modifier materialized = CloseHelper.materialize(composer, fill);
            UiNodes.companion.getClass();
            composer.e0();
            if (composer.S) {
                composer.l(ThemeTokens.nodeConstructor);
            } else {
                composer.n0();
            }
            RandomSource.set(BoxAlignments.setMeasurePolicy, composer, measurePolicy);
            RandomSource.set(BoxAlignments.setLocals, composer, locals);
            Integer keyHash = hashCode;
            RandomSource.set(BoxAlignments.setKeyHash, composer, keyHash);
            RandomSource.syncKeyHash(composer);
            RandomSource.set(BoxAlignments.setModifier, composer, materialized);
            HashMix.spacer(composer, LayoutModifiers.height(modifier, 12.0F));
            EditorPanels.preview(viewModel, LayoutModifiers.size(modifier, previewWidth, previewHeight), composer, 8);
            // The timeline sits 12 dp below the preview and uses panelWidth, not the
            // preview width.
            EditorPanels.timeline(viewModel, Paddings.paddingEach(LayoutModifiers.width(modifier, panelWidth), 0.0F, 12.0F, 0.0F, 0.0F, 13), composer, 8);
            HashMix.spacer(composer, LayoutModifiers.height(modifier, 12.0F));
            WeightModifier weight = new WeightModifier(1.0F, true);
            // The close callback is rebuilt only when navigator changed or the stored
            // value is the empty marker; otherwise the object read back is reused.
            boolean changed = composer.i(navigator);
            Object onClose = composer.P();
            if (changed || onClose == empty) {
                onClose = new NavigatorLambda(navigator, (byte) 0);
                composer.k0(onClose);
            }
            EditorPanels.clipPanel(viewModel, panelWidth, clipCallbacks, weight, (Thunk) onClose, composer, 8);
            EditorPanels.toolbar(viewModel, Paddings.paddingSymmetric(LayoutModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 8.0F), composer, 56);
            composer.q(true);
        } else {
            composer.V();
        }
        return unit;
    }
}
