package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The track of FeatureComposables.SwitchRow's slider: the part up to the thumb in the foreground
 * colour, the rest in the outline colour; a mirrored row (flipped differing from the layout's
 * right-to-left) fills from the other end.
 */
public final class SwitchRowTrack implements Function3<Object, Object, Object, Object> {
    public final boolean isRtl;
    public final boolean flipped;
    public final long outline;
    public final long foreground;

    public SwitchRowTrack(boolean isRtl, boolean flipped, long outline, long foreground) {
        this.isRtl = isRtl;
        this.flipped = flipped;
        this.outline = outline;
        this.foreground = foreground;
    }

    @Override
    public final Object invoke(Object sliderState, Object composerArg, Object changedArg) {
        boolean mirrored = this.isRtl != this.flipped;
        ComposeMaterial3NamesKt.materialSliderTrack(sliderState, mirrored ? this.outline : this.foreground, mirrored ? this.foreground : this.outline,
                (Composer) composerArg);
        return Unit.INSTANCE;
    }
}
