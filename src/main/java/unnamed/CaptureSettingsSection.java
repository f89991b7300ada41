package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The capture settings' pickers (StreamSettingsSection's kind 1, moved out): Quality, Frame rate,
 * Size, the Video encoder while advanced is on, Audio, Sample rate and Channels, each a menu whose
 * choice goes through FilterStateMapper to the owner as new CaptureSettings, then the note on app
 * audio and the frame rate.
 */
public final class CaptureSettingsSection implements ContentFunction {
    /** The CaptureSettings shown. */
    public final Object state;
    public final boolean advancedEnabled;
    /** The Action that takes the changed CaptureSettings. */
    public final Object owner;

    /**
     * Always builds the capture settings body (kind 1).
     */
    public CaptureSettingsSection(CaptureSettings captureSettings, Action owner, boolean advancedEnabled) {
        this.state = captureSettings;
        this.owner = owner;
        this.advancedEnabled = advancedEnabled;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object flagsValue) {
        dv7 unit = dv7.a;
        EmptyValue emptyValue = NullValues.empty;
        Object ownerValue = this.owner;
        boolean advanced = this.advancedEnabled;
        Object stateValue = this.state;
        CaptureSettings settings = (CaptureSettings) stateValue;
        Action action = (Action) ownerValue;
        b01 column = (b01) receiver;
        ox2 composer = (ox2) composerValue;
        int flags = (Integer) flagsValue;
        column.getClass();
        // Unlike kind 0, flags are used exactly as passed here. The second argument is
        // false only when the 0x11 bits equal exactly 16.
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
            String label = settings.video.label;
            Iterable qualityValues;
            // Options follow Quality.VALUES order, but the current label comes from
            // settings.video.
            ArrayList qualityLabels = new ArrayList<>(az0.i0(qualityValues = Quality.VALUES, 10));
            for (Object quality : qualityValues) {
                qualityLabels.add(((Quality) quality).label);
            }
            // The non-short-circuit | makes both g(action) and i(settings) run on every
            // pass. The handler is rebuilt if either reports a change.
            boolean changed = composer.g(action) | composer.i(settings);
            Object onQuality = composer.P();
            if (changed || onQuality == emptyValue) {
                // Each menu passes its own byte to FilterStateMapper, 5 to 11; keep each
                // byte matched to the menu it is passed to.
                onQuality = new FilterStateMapper((byte) 5, settings, action);
                composer.k0(onQuality);
            }
            UserUtils.settingMenu("Quality", label, qualityLabels, (Action) onQuality, composer, 6);
            UserUtils.spacer(0, composer);
            String frameRateLabel = HashMix.format(settings.frameRate, " fps");
            Iterable frameRates;
            ArrayList frameRateLabels = new ArrayList<>(az0.i0(frameRates = CaptureSettings.FRAME_RATES, 10));
            Iterator it = frameRates.iterator();
            while (it.hasNext()) {
                // Each label is intValue() plus " fps", so 30 gives "30 fps".
                frameRateLabels.add(((Number) it.next()).intValue() + " fps");
            }
            boolean changed2 = composer.g(action) | composer.i(settings);
            Object onFrameRate = composer.P();
            if (changed2 || onFrameRate == emptyValue) {
                onFrameRate = new FilterStateMapper((byte) 6, settings, action);
                composer.k0(onFrameRate);
            }
            UserUtils.settingMenu("Frame rate", frameRateLabel, frameRateLabels, (Action) onFrameRate, composer, 6);
            UserUtils.spacer(0, composer);
            // The Size menu reads settings.quality. A value of 100 shows as "Full", and
            // any other value goes through HashMix.format with "%".
            int size = settings.quality;
            String sizeLabel = size == 100 ? "Full" : HashMix.format(size, "%");
            Iterable sizes;
            ArrayList sizeLabels = new ArrayList<>(az0.i0(sizes = CaptureSettings.QUALITIES, 10));
            for (Object sizeValue : sizes) {
                int percent = ((Number) sizeValue).intValue();
                sizeLabels.add(percent == 100 ? "Full" : HashMix.format(percent, "%"));
            }
            boolean changed3 = composer.g(action) | composer.i(settings);
            Object onSize = composer.P();
            if (changed3 || onSize == emptyValue) {
                onSize = new FilterStateMapper((byte) 7, settings, action);
                composer.k0(onSize);
            }
            UserUtils.settingMenu("Size", sizeLabel, sizeLabels, (Action) onSize, composer, 6);
            // The encoder menu appears only when advancedEnabled is set. Both branches
            // call q(false), so the pairing holds either way.
            if (advanced) {
                composer.b0(-149075892);
                UserUtils.spacer(0, composer);
                String encoderLabel = settings.encoder.label;
                Iterable encoders;
                ArrayList encoderLabels = new ArrayList<>(az0.i0(encoders = Encoder.VALUES, 10));
                for (Object encoder : encoders) {
                    encoderLabels.add(((Encoder) encoder).label);
                }
                boolean changed4 = composer.g(action) | composer.i(settings);
                Object onEncoder = composer.P();
                if (changed4 || onEncoder == emptyValue) {
                    onEncoder = new FilterStateMapper((byte) 8, settings, action);
                    composer.k0(onEncoder);
                }
                UserUtils.settingMenu("Video encoder", encoderLabel, encoderLabels, (Action) onEncoder, composer, 6);
                composer.q(false);
            } else {
                composer.b0(-148858706);
                composer.q(false);
            }
            UserUtils.spacer(0, composer);
            String audioLabel = settings.audio.label;
            Iterable audioEncoders;
            ArrayList audioLabels = new ArrayList<>(az0.i0(audioEncoders = AudioMode.VALUES, 10));
            for (Object audioEncoder : audioEncoders) {
                audioLabels.add(((AudioMode) audioEncoder).label);
            }
            boolean changed5 = composer.g(action) | composer.i(settings);
            Object onAudio = composer.P();
            if (changed5 || onAudio == emptyValue) {
                onAudio = new FilterStateMapper((byte) 9, settings, action);
                composer.k0(onAudio);
            }
            UserUtils.settingMenu("Audio", audioLabel, audioLabels, (Action) onAudio, composer, 6);
            UserUtils.spacer(0, composer);
            // Locale.US fixes the grouping separator, so 44100 always renders as "44,100
            // Hz" regardless of the device locale.
            String sampleRateLabel = String.format(Locale.US, "%,d Hz", settings.sampleRate);
            Iterable sampleRates;
            ArrayList sampleRateLabels = new ArrayList<>(az0.i0(sampleRates = CaptureSettings.SAMPLE_RATES, 10));
            for (Object sampleRate : sampleRates) {
                sampleRateLabels.add(String.format(Locale.US, "%,d Hz", ((Number) sampleRate).intValue()));
            }
            boolean changed6 = composer.g(action) | composer.i(settings);
            Object onSampleRate = composer.P();
            if (changed6 || onSampleRate == emptyValue) {
                onSampleRate = new FilterStateMapper((byte) 10, settings, action);
                composer.k0(onSampleRate);
            }
            UserUtils.settingMenu("Sample rate", sampleRateLabel, sampleRateLabels, (Action) onSampleRate, composer, 6);
            UserUtils.spacer(0, composer);
            String channelLabel = settings.stereo ? "Stereo" : "Mono";
            // The two options are fixed. The current label is "Stereo" when
            // settings.stereo is true, else "Mono".
            List channelLabels = wp.F(new String[]{"Mono", "Stereo"});
            boolean changed7 = composer.g(action) | composer.i(settings);
            Object onChannels = composer.P();
            if (changed7 || onChannels == emptyValue) {
                onChannels = new FilterStateMapper((byte) 11, settings, action);
                composer.k0(onChannels);
            }
            // This menu passes 390 where the others pass 6.
            UserUtils.settingMenu("Channels", channelLabel, channelLabels, (Action) onChannels, composer, 390);
            // The HEVC sentence is appended only when advancedEnabled is set, matching the
            // encoder menu shown above.
            TextBlock.text("App audio comes from apps that allow it to be recorded. Actual frame rate depends on the device." + (advanced ? " HEVC makes smaller files; Vistora falls back to H.264 when HEVC can't start." : ""), Paddings.padded(ModifierCompanion.instance, 0.0F, 8.0F, 0.0F, 0.0F, 13), ((AppColors) composer.k(CompositionLocals.appColors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((it7) composer.k(ThemeStyles.STYLES)).l, composer, 48, 0, 131064);
        } else {
            composer.V();
        }
        return unit;
    }
}
