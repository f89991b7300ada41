package unnamed;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The editor's fade controls (ClipAudioContent kind 0, under "Fade in" and "Fade out"), by kind: 0
 * the fade in, 1 the fade out. A slider of 0 to 5 seconds, its length shown beside it, which hands
 * the new length to the view model (setFadeIn, setFadeOut); enabled says whether it moves.
 */
public final class FadeControls implements Function2<Object, Object, Object> {
    public final Timeline timeline;
    public final boolean enabled;
    public final VideoEditorViewModel viewModel;
    public final byte kind;

    public FadeControls(Timeline timeline, boolean enabled, VideoEditorViewModel viewModel, byte kind) {
        this.timeline = timeline;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AudioState state = (AudioState) timeline;
        float seconds = (float) (kind == 0 ? state.fadeInSeconds : state.fadeOutSeconds);
        Action onChange = new Action() {
            @Override
            public Object invoke(Object value) {
                double length = ((Float) value).doubleValue();
                if (kind == 0) {
                    viewModel.setFadeIn(length);
                } else {
                    viewModel.setFadeOut(length);
                }
                return Unit.INSTANCE;
            }
        };
        FeatureComposables.SwitchRow(seconds, new Size2(0.0F, 5.0F), "Length", String.format(Locale.US, "%.1f s", seconds),
                LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), enabled, false, onChange, composer, 24960, 64);
        return Unit.INSTANCE;
    }
}
