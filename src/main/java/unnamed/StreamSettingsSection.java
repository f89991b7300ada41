package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** Composable bodies sharing one class; {@code kind} selects which one runs. */
public final class StreamSettingsSection implements ContentFunction {
    /**
     * Which fields are read depends on kind. Kind 0 expects a CohostSink state and a MutableState2
     * owner, and kind 1 a CaptureSettings state and an Action owner. Any other kind expects a
     * ThemeState state and a ModifierHolder owner.
     */
    public final byte kind;
    public final Object state;
    public final boolean advancedEnabled;
    public final Object owner;

    /**
     * Kind is stored as given, and any value other than 0 or 1 runs the default branch. State and
     * owner must match that branch's casts, or invoke throws ClassCastException.
     */
    public StreamSettingsSection(Object state, boolean advancedEnabled, Object owner, byte kind) {
        this.kind = kind;
        this.state = state;
        this.advancedEnabled = advancedEnabled;
        this.owner = owner;
    }

    /**
     * Always builds the capture settings body (kind 1).
     */
    public StreamSettingsSection(CaptureSettings captureSettings, Action owner, boolean advancedEnabled) {
        this.kind = 1;
        this.state = captureSettings;
        this.owner = owner;
        this.advancedEnabled = advancedEnabled;
    }

    /**
     * Kinds 0 and 1 emit rows and return unit. Every other kind returns the modifier built by
     * ThemeModifiers.build.
     */
    @Override
    public final Object invoke(Object receiver, Object composerValue, Object flagsValue) {
        byte selectedKind = this.kind;
        dv7 unit = dv7.a;
        EmptyValue emptyValue = NullValues.empty;
        Object ownerValue = this.owner;
        boolean advanced = this.advancedEnabled;
        Object stateValue = this.state;
        boolean enabled = true;
        switch (selectedKind) {
            case 0: {
                CohostSink cohostSink = (CohostSink) stateValue;
                ObservableValue appConfigValue = (MutableState2) ownerValue;
                b01 column = (b01) receiver;
                ox2 composer = (ox2) composerValue;
                int flags = (Integer) flagsValue;
                // getClass() only forces a NullPointerException when receiver is null; the class
                // itself is not used.
                column.getClass();
                // When bits 2 and 4 are both clear, one of them is set from composer.g(column): 4
                // if it returned true, else 2. Example: flags 0 becomes 4 or 2.
                if ((flags & 6) == 0) {
                    flags |= composer.g(column) ? 4 : 2;
                }
                // The second argument is false only when the 0x13 bits equal exactly 18, that is
                // bits 2 and 16 set and bit 1 clear. In the else branch nothing is emitted and
                // only V() is called.
                if (composer.S(flags & 1, (flags & 0x13) != 18)) {
                    // getValue() is called again for every row, so each row checks the config
                    // value current at that point.
                    if (((AppConfig) appConfigValue.getValue()).isFeatureEnabled("sparks")) {
                        // Every optional row calls b0 with its own constant in both branches and
                        // is followed by q(false) either way. This keeps the calls paired whether
                        // or not the row appears.
                        composer.b0(-333444394);
                        // The click action is rebuilt only when composer.i reports cohostSink
                        // changed or nothing was stored yet. Otherwise the stored FreeTierAction
                        // is reused.
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            // Each row passes a distinct byte, 1 to 9, to FreeTierAction; keep
                            // each byte matched to its row label.
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 1);
                            composer.k0(rememberedValue);
                        }
                        // Rows with a subtitle pass 54 and 0, while rows with a null subtitle pass
                        // 6 and 2.
                        SupportRow.item("Sparks", "Balance, style, earnings and payouts", (Thunk) rememberedValue, composer, 54, 0);
                        // Only flag bits 0x2, 0x4 and 0x8 are forwarded to the divider.
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-333350216);
                    }
                    composer.q(false);
                    if (((AppConfig) appConfigValue.getValue()).isFeatureEnabled("pastStreams")) {
                        composer.b0(-333291006);
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 2);
                            composer.k0(rememberedValue);
                        }
                        SupportRow.item("Past streams", "Your streams kept on Vistora, Quick clips", (Thunk) rememberedValue, composer, 54, 0);
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-333177608);
                    }
                    composer.q(false);
                    if (((AppConfig) appConfigValue.getValue()).isFeatureEnabled("videoRequests")) {
                        composer.b0(-333116104);
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 3);
                            composer.k0(rememberedValue);
                        }
                        SupportRow.item("Video requests", "Personal videos you asked for or were asked to make", (Thunk) rememberedValue, composer, 54, 0);
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-332993096);
                    }
                    composer.q(false);
                    if (((AppConfig) appConfigValue.getValue()).isFeatureEnabled("overlays")) {
                        composer.b0(-332936769);
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 4);
                            composer.k0(rememberedValue);
                        }
                        SupportRow.item("Stream overlays", "Lower thirds, badges and widgets in your streams", (Thunk) rememberedValue, composer, 54, 0);
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-332820488);
                    }
                    composer.q(false);
                    if (((AppConfig) appConfigValue.getValue()).isFeatureEnabled("giveaways")) {
                        composer.b0(-332764688);
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 5);
                            composer.k0(rememberedValue);
                        }
                        SupportRow.item("Vistora Giveaway", null, (Thunk) rememberedValue, composer, 6, 2);
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-332695496);
                    }
                    composer.q(false);
                    if (((AppConfig) appConfigValue.getValue()).isFeatureEnabled("invites")) {
                        composer.b0(-332640936);
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 6);
                            composer.k0(rememberedValue);
                        }
                        SupportRow.item("Invite friends", "Your invite code and link", (Thunk) rememberedValue, composer, 54, 0);
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-332548680);
                    }
                    composer.q(false);
                    if (((AppConfig) appConfigValue.getValue()).isFeatureEnabled("drops")) {
                        composer.b0(-332496352);
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 7);
                            composer.k0(rememberedValue);
                        }
                        SupportRow.item("Drops", "Items you earned by watching", (Thunk) rememberedValue, composer, 54, 0);
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-332411784);
                    }
                    composer.q(false);
                    // This row depends on advancedEnabled, not on an AppConfig feature.
                    if (advanced) {
                        composer.b0(-332372042);
                        boolean changed = composer.i(cohostSink);
                        Object rememberedValue = composer.P();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FreeTierAction(cohostSink, (byte) 8);
                            composer.k0(rememberedValue);
                        }
                        SupportRow.item("Run drops", "Give viewers an in-game item for watching your live streams", (Thunk) rememberedValue, composer, 54, 0);
                        SupportRow.divider(column, composer, flags & 0xe);
                    } else {
                        composer.b0(-332247112);
                    }
                    composer.q(false);
                    // Activity is always emitted, always last, and has no divider after it.
                    boolean changed = composer.i(cohostSink);
                    Object rememberedValue = composer.P();
                    if (changed || rememberedValue == emptyValue) {
                        rememberedValue = new FreeTierAction(cohostSink, (byte) 9);
                        composer.k0(rememberedValue);
                    }
                    SupportRow.item("Activity", null, (Thunk) rememberedValue, composer, 6, 2);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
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
                    ArrayList audioLabels = new ArrayList<>(az0.i0(audioEncoders = AudioEncoder.VALUES, 10));
                    for (Object audioEncoder : audioEncoders) {
                        audioLabels.add(((AudioEncoder) audioEncoder).label);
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
                    TextBlock.text("App audio comes from apps that allow it to be recorded. Actual frame rate depends on the device." + (advanced ? " HEVC makes smaller files; Vistora falls back to H.264 when HEVC can't start." : ""), Paddings.padded(ModifierCompanion.instance, 0.0F, 8.0F, 0.0F, 0.0F, 13), ((AppColors) composer.k(CompositionLocals.appColors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((it7) composer.k(ThemeStyles.textStyle)).l, composer, 48, 0, 131064);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                ThemeState themeState = (ThemeState) stateValue;
                db5 directionState = themeState.direction;
                ModifierHolder holder = (ModifierHolder) ownerValue;
                rp4 modifier = (rp4) receiver;
                ox2 composer = (ox2) composerValue;
                ((Integer) flagsValue).getClass();
                // This b0 is closed by q(false) just before the result is returned.
                composer.b0(-2137546592);
                boolean rtl = composer.k(Locals.layoutDirection) == lt3.Rtl;
                // Vertical layouts and left-to-right horizontal layouts are reversed.
                boolean reverse = (((SwipeDirection) directionState.getValue()) == SwipeDirection.Vertical || !rtl);
                boolean changed8 = composer.g(themeState);
                Object source = composer.P();
                // ThemeSource is rebuilt whenever composer.g reports that themeState changed.
                if (changed8 || source == emptyValue) {
                    source = new ThemeSource(themeState, (byte) 4);
                    composer.k0(source);
                }
                MutableState2 sourceState = StateFactory.rememberState((Action) source, composer);
                Object snapshotValue = composer.P();
                // The provider is created only when nothing is stored yet. Later passes keep it
                // even when sourceState or themeState change.
                if (snapshotValue == emptyValue) {
                    SettingsUpdater updater = new SettingsUpdater(sourceState, (byte) 25);
                    SnapshotProvider provider = new SnapshotProvider(updater);
                    composer.k0(provider);
                    snapshotValue = provider;
                }
                // The stored value is read back as a ThemeSnapshot, so SnapshotProvider must be
                // one.
                ThemeSnapshot snapshot = (ThemeSnapshot) snapshotValue;
                boolean changed9 = composer.g(snapshot) | composer.g(themeState);
                Object lambda = composer.P();
                if (changed9 || lambda == emptyValue) {
                    lambda = new ThemeLambda(snapshot, themeState);
                    composer.k0(lambda);
                }
                // The enabled argument is true only when advancedEnabled is set and
                // themeState.offset is nonzero.
                rp4 result = ThemeModifiers.build((ThemeLambda) lambda, (SwipeDirection) directionState.getValue(), (!advanced || themeState.offset.floatValue() == 0.0f) ? false : enabled, reverse, holder);
                composer.q(false);
                return result;
            }
        }
    }
}
