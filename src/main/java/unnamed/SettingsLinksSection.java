package unnamed;

/**
 * The settings' rows to the app's other screens (StreamSettingsSection's kind 0, moved out): Sparks,
 * Past streams, Video requests, Stream overlays, Giveaway, Invite friends and Drops while the remote
 * config turns each feature on, Run drops while advanced is on, and Activity, each a row with a
 * divider after it but the last. Each row opens its route through FreeTierAction.
 */
public final class SettingsLinksSection implements ContentFunction {
    /** The navigator (a CohostSink). */
    public final Object state;
    public final boolean advancedEnabled;
    /** The remote config's state (a MutableState2 of AppConfig). */
    public final Object owner;

    public SettingsLinksSection(Object state, boolean advancedEnabled, Object owner) {
        this.state = state;
        this.advancedEnabled = advancedEnabled;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object flagsValue) {
        dv7 unit = dv7.a;
        EmptyValue emptyValue = NullValues.empty;
        Object ownerValue = this.owner;
        boolean advanced = this.advancedEnabled;
        Object stateValue = this.state;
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
}
