/*
 * Column content for a trim panel. It shows range info, a timeline, trim handles and a divider for
 * the given audio range, then an option row with a timer icon for entering exact times, then a
 * caption about preview speed. The icon vector is built on first use and cached in a shared static
 * field. The row's callback is remembered across recompositions and rebuilt only when the view
 * model changes.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class TimerIconPainter implements ContentFunction {
    public final AudioState range;
    public final double width;
    public final VideoEditorViewModel context;

    public TimerIconPainter(AudioState audioState, double d, VideoEditorViewModel videoEditorViewModel) {
        this.range = audioState;
        this.width = d;
        this.context = videoEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Column column = (Column) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        column.getClass();
        // The composer decides from the change flags whether to run the body. The second argument
        // is false only when bit 4 is set and bit 0 is clear, and a skipped body jumps to the
        // group end.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            EditorPanels.drawRangeInfo(this.range, composer, 8);
            EditorPanels.drawTimeline(this.range.start, this.range.end, this.width, composer, 0);
            EditorPanels.drawTrimHandles(this.context, this.range, this.width, composer, 72);
            FeatureComposables.SectionDivider(0, composer);
            ImageVector iconVector30 = LogUtil.timerIcon;
            // The vector is built only while the shared field is empty, and every later call
            // reuses the stored one.
            if (iconVector30 == null) {
                // A 24-unit square viewport. The path below is made of four closed subpaths filled
                // with one solid brush.
                VectorBuilder builder = new VectorBuilder("Outlined.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i3 = ColorConstants.value;
                SolidColor brush = new SolidColor(Color2.solid);
                PathBuilder pathBuilder = new PathBuilder((byte) 0);
                pathBuilder.moveTo(15.0f, 1.0f);
                pathBuilder.horizontalLineTo(9.0f);
                pathBuilder.verticalLineTo(2.0f);
                pathBuilder.relativeHorizontalLineTo(6.0f);
                pathBuilder.relativeVerticalLineTo(1.0f);
                pathBuilder.close();
                pathBuilder.moveTo(11.0f, 14.0f);
                pathBuilder.relativeHorizontalLineTo(2.0f);
                pathBuilder.relativeVerticalLineTo(8.0f);
                pathBuilder.relativeHorizontalLineTo(-2.0f);
                pathBuilder.relativeVerticalLineTo(14.0f);
                pathBuilder.close();
                pathBuilder.moveTo(19.03f, 7.39f);
                pathBuilder.relativeLineTo(1.42f, -1.42f);
                pathBuilder.relativeCurveTo(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f);
                pathBuilder.relativeLineTo(-1.42f, 1.42f);
                pathBuilder.curveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f);
                pathBuilder.relativeCurveTo(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                pathBuilder.relativeQuadTo(4.02f, 9.0f, 9.0f, 9.0f);
                pathBuilder.relativeQuadTo(9.0f, -4.03f, 9.0f, -9.0f);
                pathBuilder.curveTo(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 20.0f);
                pathBuilder.relativeCurveTo(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
                pathBuilder.relativeQuadTo(3.13f, -7.0f, 7.0f, -7.0f);
                pathBuilder.relativeQuadTo(7.0f, 3.13f, 7.0f, 7.0f);
                pathBuilder.quadTo(15.87f, 20.0f, 12.0f, 20.0f);
                pathBuilder.close();
                VectorBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, brush);
                iconVector30 = builder.build();
                LogUtil.timerIcon = iconVector30;
            }
            VideoEditorViewModel videoEditorViewModel = this.context;
            // A new callback is built when the view model instance changed or nothing was
            // remembered yet, so the row never holds one bound to an old view model.
            boolean changed = composer.changed(videoEditorViewModel);
            Object obj4 = composer.rememberedValue();
            if (changed || obj4 == SlotMarkers.EMPTY) {
                obj4 = new EditorThunk(videoEditorViewModel, (byte) 13);
                composer.updateRememberedValue(obj4);
            }
            FeatureComposables.IconOptionRow("Enter exact times", iconVector30, false, false, (Thunk) obj4, composer, 6, 12);
            double d = this.range.speed;
            // At speed 1.0 the caption is fixed text. Otherwise it states the speed and the edited
            // length, which is the range length divided by speed; for example, 10 s at speed 2
            // gives 5 s.
            FeatureComposables.CaptionText(d == 1.0d ? "Preview uses the selected range." : Strings.format("Preview uses the selected range. At ", ClipList.formatSpeed(d), " the edited clip is ", ClipList.formatSeconds((this.range.end - this.range.start) / d), "."), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
