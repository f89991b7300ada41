/*
 * Renders one of two UI bodies from the single d() entry point, picked by the kind byte that each
 * constructor fixes. Kind 0 reads mute state and volume from a Timeline. It builds a mute card, a
 * volume header and slider, and fade-in and fade-out sections, and sends changes to a
 * VideoEditorViewModel through cached ViewModelAction objects. Kind 1 builds a boost button label
 * from a failure flag, two booleans and an ab5 count. Both branches use the same check on the
 * changed bits and return dv7.a.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Composable bodies selected by {@code kind}: the audio tab content (mute, volume, fade in/out)
 * and the label of the Sparks boost button.
 */
public final class ClipAudioContent implements ew2 {
    /**
     * Is 0 from the Timeline constructor and 1 from the other one. Any value other than 0 takes
     * the default branch of d.
     */
    public final byte kind;
    /**
     * Holds the Timeline for kind 0 and the qt4 for kind 1. d casts it back to the type its branch
     * expects, so a mismatch throws ClassCastException.
     */
    public final Object first;
    /**
     * In kind 0 this decides whether the slider is enabled and which caption is shown. In kind 1
     * it must be true together with secondFlag to produce "Get Sparks".
     */
    public final boolean firstFlag;
    /**
     * Holds the VideoEditorViewModel for kind 0 and the ab5 count for kind 1.
     */
    public final Object second;
    /**
     * In kind 0 this is forwarded unchanged to both FadeControls instances.
     */
    public final boolean secondFlag;

    public ClipAudioContent(boolean firstFlag, boolean secondFlag, qt4 first, ab5 second) {
        kind = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = first;
        this.second = second;
    }

    public ClipAudioContent(Timeline first, boolean firstFlag, VideoEditorViewModel second, boolean secondFlag) {
        kind = 0;
        this.first = first;
        this.firstFlag = firstFlag;
        this.second = second;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        dv7 unit = dv7.a;
        switch (kind) {
            case 0:
                {
                    Timeline timeline = (Timeline) first;
                    VideoEditorViewModel viewModel = (VideoEditorViewModel) second;
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs only when composer.S returns true; otherwise only composer.V()
                    // is called. For example, changed = 16 makes the second argument false, and 17
                    // makes it true.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        boolean muted = timeline.muted;
                        boolean invalid = composer.i(viewModel);
                        Object muteAction = composer.P();
                        tl0 empty = u51.a;
                        // A new action is built only when composer.i(viewModel) is true or
                        // composer.P() returned the u51.a marker, and that new action is passed to
                        // k0. Otherwise the earlier object is reused.
                        if (invalid || muteAction == empty) {
                            muteAction = new ViewModelAction(viewModel, (byte) 3);
                            composer.k0(muteAction);
                        }
                        ov2 onMuteChange = (ov2) muteAction;
                        boolean hasOriginalAudio = firstFlag;
                        FeatureComposables.ThemePreviewCard("Mute audio", muted, hasOriginalAudio, onMuteChange, composer, 6, 0);
                        FeatureComposables.SectionDivider(0, composer);
                        a01 measurePolicy = yz0.a(new bp(6.0F, true, new SharedLambda((byte) 9)), b73.o0, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        dh5 locals = composer.m();
                        op4 modifier = op4.b;
                        rp4 materialized = xs7.T(composer, modifier);
                        // Emit the column node, then apply its measure policy, locals, key hash and modifier
                        composer.e0();
                        if (composer.S) {
                            composer.l(cu3.S0);
                        } else {
                            composer.n0();
                        }
                        dz3.r(b73.J0, composer, measurePolicy);
                        dz3.r(b73.I0, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        dz3.r(b73.K0, composer, boxedKeyHash);
                        dz3.q(composer);
                        dz3.r(b73.H0, composer, materialized);
                        List entries = ClipAudioLists.entries;
                        Object[] objArr = new Object[1];
                        float volume = timeline.volume;
                        Locale locale = Locale.US;
                        // Multiplying by 100.0 promotes the value to double. With "%.0f%%" a
                        // volume of 0.5 prints "50%", and 0.004 rounds to "0%".
                        objArr[0] = volume * 100.0;
                        FeatureComposables.CollapsibleSection("Volume", String.format(locale, "%.0f%%", Arrays.copyOf(objArr, 1)), false, composer, 6, 4);
                        Object[] objArr2 = new Object[1];
                        float sliderVolume = timeline.volume;
                        gx0 range = new gx0(0.0F, 1.0F);
                        objArr2[0] = sliderVolume * 100.0;
                        // Carries the same number as the header as words, for example "50
                        // percent".
                        String valueLabel = String.format(locale, "%.0f percent", Arrays.copyOf(objArr2, 1));
                        rp4 fillWidth = zt6.e(modifier, 1.0F);
                        // Disabled when there is no original audio or when the clip is muted. For
                        // example, muted = true gives false whatever the flag is.
                        boolean sliderEnabled = hasOriginalAudio && !timeline.muted;
                        boolean volumeInvalid = composer.i(viewModel);
                        Object volumeAction = composer.P();
                        // Uses the same reuse rule as the mute action, but with byte 4, so volume
                        // and mute changes reach the view model through separate actions.
                        if (volumeInvalid || volumeAction == empty) {
                            volumeAction = new ViewModelAction(viewModel, (byte) 4);
                            composer.k0(volumeAction);
                        }
                        FeatureComposables.SwitchRow(sliderVolume, range, "Original audio volume", valueLabel, fillWidth, sliderEnabled, false, (ov2) volumeAction, composer, 24960, 64);
                        // Closes the column emitted above. Only the volume header and slider fall
                        // inside it, so the later divider, fade sections and caption do not.
                        composer.q(true);
                        FeatureComposables.SectionDivider(0, composer);
                        // The two fade sections differ only in the byte passed to FadeControls (0
                        // here, 1 for fade out) and in their key. Both get the same timeline,
                        // secondFlag and view model.
                        FeatureComposables.LabeledSection("Fade in", bh4.X(-1543783216, new FadeControls(timeline, secondFlag, viewModel, (byte) 0), composer), composer, 54);
                        FeatureComposables.LabeledSection("Fade out", bh4.X(1931688697, new FadeControls(timeline, secondFlag, viewModel, (byte) 1), composer), composer, 54);
                        FeatureComposables.CaptionText(hasOriginalAudio ? "Fades apply to the original audio and music at the edited clip’s start and end."
                                : "No original audio. You can add a soundtrack in Music.", composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    d47 failed = (qt4) first;
                    ab5 amount = (ab5) second;
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        String label;
                        // Failure takes priority. With failed false, one flag false and a count of
                        // 1200, the label becomes "Boost for " plus 1200 formatted for the default
                        // locale plus " Sparks".
                        if ((Boolean) failed.getValue()) {
                            label = "Try again";
                        } else if (firstFlag && secondFlag) {
                            label = "Get Sparks";
                        } else {
                            Map table = NumberFormatting.table;
                            int count = amount.f();
                            Locale locale = Locale.getDefault();
                            label = Strings.concat("Boost for ", NumberFormatting.format(count, locale), " Sparks");
                        }
                        wi7.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
