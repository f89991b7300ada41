/*
 * Draws the leading icon, an 8-sized spacer and the label inside the capture card's mute and stop
 * buttons, choosing the branch by id and reading target as that branch's state. The mute branch
 * reads the snapshot's muted flag to pick the crossed-out or plain microphone and its tint; the
 * stop branch reads the capture mode only for the label. Each icon vector is built once and then
 * reused from a static cache field, which every instance shares.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The labels of the capture status card's buttons (kinds 4 and 5 of the first commit's
 * ComposeLambda): kind 4 the microphone's mute button (icon and "Mute microphone" or "Unmute
 * microphone", from the capture's snapshot), any other kind the stop button (icon and "Stop
 * recording" or "End stream", from the capture mode).
 */
public final class CaptureButtonLabels implements ComposableFunction {

    /**
     * Selects the branch in invoke: 4 for the mute button, anything else for the stop button.
     */
    public final byte id;
    /**
     * The state the branch reads: a CaptureSnapshot for id 4, a CaptureMode otherwise; a mismatch
     * fails with ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order.
     */
    public CaptureButtonLabels(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    /**
     * Called with the row scope, the composer and the changed flags; obj is never read, and both
     * branches return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // One Modifier.Companion start value, used for each spacer's size modifier.
        Modifier modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.id) {
            case 4: {
                CaptureSnapshot settings = (CaptureSnapshot) captured;
                Composer composer = (Composer) obj2;
                // The changed flags arrive boxed as an Integer and are unboxed before masking.
                int intValue = ((Integer) obj3).intValue();
                // Renders unless bit 0x10 is set and bit 0x01 is clear: changed 16 skips to the
                // group end, while 17 or 0 renders.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    boolean muted = settings.muted;
                    ImageVector icon;
                    if (muted) {
                        // Each icon is built on first use and stored in its cache field. Later
                        // recompositions reuse that vector instead of rebuilding the path.
                        icon = MicOffIcon.cache;
                        if (icon == null) {
                            // The same builder arguments are used for all three icons; only the
                            // name differs.
                            VectorBuilder builder = new VectorBuilder("Filled.MicOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = FillTypes.NON_ZERO;
                            // Each path in this file is painted with a solid black brush.
                            SolidBrush brush = new SolidBrush(ColorValues.black);
                            PathBuilder path = new PathBuilder((byte) 0);
                            // Path coordinates are in the 24 by 24 viewport given to the builder.
                            path.moveTo(19.0F, 11.0F);
                            path.horizontalLineToRelative(-1.7F);
                            path.curveToRelative(0.0F, 0.74F, -0.16F, 1.43F, -0.43F, 2.05F);
                            path.lineToRelative(1.23F, 1.23F);
                            path.curveToRelative(0.56F, -0.98F, 0.9F, -2.09F, 0.9F, -3.28F);
                            path.close();
                            path.moveTo(14.98F, 11.17F);
                            path.curveToRelative(0.0F, -0.06F, 0.02F, -0.11F, 0.02F, -0.17F);
                            path.lineTo(15.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                            path.verticalLineToRelative(0.18F);
                            path.lineToRelative(5.98F, 5.99F);
                            path.close();
                            path.moveTo(4.27F, 3.0F);
                            path.lineTo(3.0F, 4.27F);
                            path.lineToRelative(6.01F, 6.01F);
                            path.lineTo(9.01F, 11.0F);
                            path.curveToRelative(0.0F, 1.66F, 1.33F, 3.0F, 2.99F, 3.0F);
                            path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                            path.lineToRelative(1.66F, 1.66F);
                            path.curveToRelative(-0.71F, 0.33F, -1.5F, 0.52F, -2.31F, 0.52F);
                            path.curveToRelative(-2.76F, 0.0F, -5.3F, -2.1F, -5.3F, -5.1F);
                            path.lineTo(5.0F, 11.0F);
                            path.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
                            path.lineTo(11.0F, 21.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-3.28F);
                            path.curveToRelative(0.91F, -0.13F, 1.77F, -0.45F, 2.54F, -0.9F);
                            path.lineTo(19.73F, 21.0F);
                            path.lineTo(21.0F, 19.73F);
                            path.lineTo(4.27F, 3.0F);
                            path.close();
                            // The path's nodes are handed to the builder with the brush, and build
                            // turns them into the vector that is cached below.
                            VectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                            icon = builder.build();
                            // Stored so later muted renders find it non-null and skip the
                            // building.
                            MicOffIcon.cache = icon;
                        }
                    } else {
                        icon = MicIcon.cache;
                        if (icon == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = FillTypes.NON_ZERO;
                            SolidBrush brush = new SolidBrush(ColorValues.black);
                            // Unlike MicOff, this path begins through PathStarts.startAt instead
                            // of a PathBuilder followed by moveTo.
                            PathBuilder path = PathStarts.startAt(12.0F, 14.0F);
                            path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
                            path.lineTo(15.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            path.close();
                            path.moveTo(17.3F, 11.0F);
                            path.curveToRelative(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
                            path.reflectiveCurveTo(6.7F, 14.0F, 6.7F, 11.0F);
                            path.lineTo(5.0F, 11.0F);
                            path.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
                            path.lineTo(11.0F, 21.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-3.28F);
                            path.curveToRelative(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
                            path.horizontalLineToRelative(-1.7F);
                            path.close();
                            VectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                            icon = builder.build();
                            MicIcon.cache = icon;
                        }
                    }
                    // Read as a packed long colour from the EcColors local: its record field when
                    // muted, its text field otherwise.
                    long tint;
                    if (muted) {
                        // The tint comes from the colors local inside a group keyed per branch:
                        // danger when muted, primaryText otherwise.
                        composer.startReplaceableGroup(1903947918);
                        tint = ((EcColors) composer.consume(ColorLocals.COLORS)).record;
                    } else {
                        composer.startReplaceableGroup(1903948651);
                        tint = ((EcColors) composer.consume(ColorLocals.COLORS)).text;
                    }
                    // Closes whichever group the branch opened; each branch must open exactly one
                    // group for this single end to balance.
                    composer.end(false);
                    // Draws the cached icon with that tint, then an 8-sized spacer separates it
                    // from the label.
                    IconView.show(icon, null, null, tint, composer, 48, 4);
                    SpacerView.show(composer, SizeModifiers.size(modifierCompanion, 8.0F));
                    // The label names the action a tap performs, the opposite of the current
                    // state.
                    TextLabel.show(muted ? "Unmute microphone" : "Mute microphone", null, 0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When skipped, neither the snapshot nor the icon caches are read in this
                    // pass.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any id other than 4 lands here, not only 5.
            default: {
                // Only compared against RECORD below; the icon does not depend on it.
                CaptureMode streamState = (CaptureMode) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Same build-once cache as the microphone icons, held in StopIcon.cache.
                    ImageVector icon = StopIcon.cache;
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Stop", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = FillTypes.NON_ZERO;
                        SolidBrush brush = new SolidBrush(ColorValues.black);
                        // Room for 32 nodes, though the square needs five.
                        ArrayList list = new ArrayList<>(32);
                        // Traced: start at (6,6), move right 12 to x 18, down 12 to y 18, back to
                        // x 6, then close to (6,6), giving a 12 by 12 square.
                        list.add(new PathNode.MoveTo(6.0F, 6.0F));
                        list.add(new PathNode.RelativeHorizontalTo(12.0F));
                        list.add(new PathNode.RelativeVerticalTo(12.0F));
                        list.add(new PathNode.HorizontalTo(6.0F));
                        list.add(PathNode.Close.INSTANCE);
                        VectorBuilder.addPath(builder, list, brush);
                        icon = builder.build();
                        StopIcon.cache = icon;
                    }
                    // No tint colour is computed here; 0L and 12 are passed where the mute branch
                    // passes its tint and 4.
                    IconView.show(icon, null, null, 0L, composer, 48, 12);
                    SpacerView.show(composer, SizeModifiers.size(modifierCompanion, 8.0F));
                    // Only CaptureMode.RECORD says "Stop recording". Every other state says "End
                    // stream".
                    TextLabel.show(streamState == CaptureMode.RECORD ? "Stop recording" : "End stream", null, 0L, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Same skip as the mute branch when the check refuses.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
