/*
 * Immutable account state covering balances, terms acceptance, receive and creator setup, send
 * costs and feature flags, with value equality over all 23 fields. The plain constructor stores
 * every value as given. The bitmask constructor fills absent fields with defaults;
 * childSerializers slot i and presentFields bit 1 << i both belong to the i-th declared field, for
 * example sendCosts at slot 17 and bit 0x20000. copyWithBalances derives a new state with only the
 * two balances replaced, and totalBalance sums them.
 */
package unnamed;

import java.util.Map;

public final class SparksMeState {
    public static final SparksMeStateCompanion Companion = new SparksMeStateCompanion();
    /**
     * There is one entry per field in declaration order; null means that field needs no lazily
     * built serializer.
     */
    public static final LazyValue[] childSerializers;
    public final boolean enabled;
    public final int balance;
    public final int testBalance;
    public final int lifetimeSent;
    public final BadgeTier supporter;
    /**
     * This is nullable, so null is a third state distinct from false in equals and hashCode.
     */
    public final Boolean showBadge;
    public final boolean animateStyle;
    public final LevelInfo nextLevel;
    public final PerksInfo perks;
    public final String termsVersion;
    public final boolean termsAccepted;
    public final String ageStatus;
    public final boolean receiveEnabled;
    public final boolean canReceive;
    public final String creatorTermsVersion;
    public final boolean creatorTermsAccepted;
    public final boolean setupComplete;
    /**
     * This raw Map is compared through Checks.areEqual and defaults to EmptyMapHolder.EMPTY when
     * its bit is clear.
     */
    public final Map sendCosts;
    public final boolean hasEarnings;
    public final boolean videoRequestsEnabled;
    public final int heldForRequests;
    public final boolean boostsEnabled;
    /**
     * This may be null, both when passed as null and when bit 0x400000 is clear.
     */
    public final String appAccountToken;

    static {
        // The provider is wrapped in a lazy value at slot 17, so it is not invoked when the class
        // initializes.
        ProviderLambda sendCostsSerializer = new ProviderLambda((byte) 26);
        // Only sendCosts needs a lazily created child serializer.
        childSerializers = new LazyValue[]{null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, LazyFactory.create(LazyMode.PUBLICATION, sendCostsSerializer), null,
                null, null, null, null};
    }

    public SparksMeState(boolean enabled, int balance, int testBalance, int lifetimeSent, BadgeTier supporter, Boolean showBadge, boolean animateStyle, LevelInfo nextLevel, PerksInfo perks, String termsVersion, boolean termsAccepted, String ageStatus, boolean receiveEnabled, boolean canReceive, String creatorTermsVersion, boolean creatorTermsAccepted, boolean setupComplete, Map sendCosts, boolean hasEarnings, boolean videoRequestsEnabled, int heldForRequests, boolean boostsEnabled, String appAccountToken) {
        this.enabled = enabled;
        this.balance = balance;
        this.testBalance = testBalance;
        this.lifetimeSent = lifetimeSent;
        this.supporter = supporter;
        this.showBadge = showBadge;
        this.animateStyle = animateStyle;
        this.nextLevel = nextLevel;
        this.perks = perks;
        this.termsVersion = termsVersion;
        this.termsAccepted = termsAccepted;
        this.ageStatus = ageStatus;
        this.receiveEnabled = receiveEnabled;
        this.canReceive = canReceive;
        this.creatorTermsVersion = creatorTermsVersion;
        this.creatorTermsAccepted = creatorTermsAccepted;
        this.setupComplete = setupComplete;
        this.sendCosts = sendCosts;
        this.hasEarnings = hasEarnings;
        this.videoRequestsEnabled = videoRequestsEnabled;
        this.heldForRequests = heldForRequests;
        this.boostsEnabled = boostsEnabled;
        this.appAccountToken = appAccountToken;
    }

    // Deserialization constructor: a clear bit in presentFields selects that field's default.
    public SparksMeState(int presentFields, boolean enabled, int balance, int testBalance, int lifetimeSent, BadgeTier supporter, Boolean showBadge, boolean animateStyle, LevelInfo nextLevel, PerksInfo perks, String termsVersion, boolean termsAccepted, String ageStatus, boolean receiveEnabled, boolean canReceive, String creatorTermsVersion, boolean creatorTermsAccepted, boolean setupComplete, Map sendCosts, boolean hasEarnings, boolean videoRequestsEnabled, int heldForRequests, boolean boostsEnabled, String appAccountToken) {
        // For example, presentFields 0x3 keeps the enabled and balance arguments. It gives the
        // other 21 fields their defaults, ignoring whatever was passed for them.
        if ((presentFields & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((presentFields & 2) == 0) {
            this.balance = 0;
        } else {
            this.balance = balance;
        }
        if ((presentFields & 4) == 0) {
            this.testBalance = 0;
        } else {
            this.testBalance = testBalance;
        }
        if ((presentFields & 8) == 0) {
            this.lifetimeSent = 0;
        } else {
            this.lifetimeSent = lifetimeSent;
        }
        if ((presentFields & 0x10) == 0) {
            this.supporter = null;
        } else {
            this.supporter = supporter;
        }
        if ((presentFields & 0x20) == 0) {
            this.showBadge = null;
        } else {
            this.showBadge = showBadge;
        }
        if ((presentFields & 0x40) == 0) {
            // animateStyle is the only boolean whose absent default is true.
            this.animateStyle = true;
        } else {
            this.animateStyle = animateStyle;
        }
        if ((presentFields & 0x80) == 0) {
            this.nextLevel = null;
        } else {
            this.nextLevel = nextLevel;
        }
        if ((presentFields & 0x100) == 0) {
            // A missing perks field gets a fresh PerksInfo, so this path yields null perks only
            // when null is passed with the bit set.
            this.perks = new PerksInfo();
        } else {
            this.perks = perks;
        }
        if ((presentFields & 0x200) == 0) {
            this.termsVersion = "";
        } else {
            this.termsVersion = termsVersion;
        }
        if ((presentFields & 0x400) == 0) {
            this.termsAccepted = false;
        } else {
            this.termsAccepted = termsAccepted;
        }
        if ((presentFields & 0x800) == 0) {
            // An absent ageStatus reads as "unknown" rather than null.
            this.ageStatus = "unknown";
        } else {
            this.ageStatus = ageStatus;
        }
        if ((presentFields & 0x1000) == 0) {
            this.receiveEnabled = false;
        } else {
            this.receiveEnabled = receiveEnabled;
        }
        if ((presentFields & 0x2000) == 0) {
            this.canReceive = false;
        } else {
            this.canReceive = canReceive;
        }
        if ((presentFields & 0x4000) == 0) {
            this.creatorTermsVersion = "";
        } else {
            this.creatorTermsVersion = creatorTermsVersion;
        }
        if ((0x8000 & presentFields) == 0) {
            this.creatorTermsAccepted = false;
        } else {
            this.creatorTermsAccepted = creatorTermsAccepted;
        }
        if ((0x10000 & presentFields) == 0) {
            this.setupComplete = false;
        } else {
            this.setupComplete = setupComplete;
        }
        this.sendCosts = (0x20000 & presentFields) == 0 ? EmptyMapHolder.EMPTY : sendCosts;
        if ((0x40000 & presentFields) == 0) {
            this.hasEarnings = false;
        } else {
            this.hasEarnings = hasEarnings;
        }
        if ((0x80000 & presentFields) == 0) {
            this.videoRequestsEnabled = false;
        } else {
            this.videoRequestsEnabled = videoRequestsEnabled;
        }
        if ((0x100000 & presentFields) == 0) {
            this.heldForRequests = 0;
        } else {
            this.heldForRequests = heldForRequests;
        }
        if ((0x200000 & presentFields) == 0) {
            this.boostsEnabled = false;
        } else {
            this.boostsEnabled = boostsEnabled;
        }
        // The last field returns early when absent, which has the same effect as the if/else pairs
        // above.
        if ((presentFields & 0x400000) == 0) {
            this.appAccountToken = null;
            return;
        }
        this.appAccountToken = appAccountToken;
    }

    /**
     * Returns a new instance; every other field, including perks and sendCosts, refers to the same
     * objects as in state.
     */
    public static SparksMeState copyWithBalances(SparksMeState state, int balance, int testBalance) {
        return new SparksMeState(state.enabled, balance, testBalance, state.lifetimeSent, state.supporter, state.showBadge, state.animateStyle, state.nextLevel, state.perks, state.termsVersion, state.termsAccepted, state.ageStatus, state.receiveEnabled, state.canReceive, state.creatorTermsVersion, state.creatorTermsAccepted, state.setupComplete, state.sendCosts, state.hasEarnings, state.videoRequestsEnabled, state.heldForRequests, state.boostsEnabled, state.appAccountToken);
    }

    public final int totalBalance() {
        // This is a plain int sum: balance 120 and testBalance 30 give 150.
        return this.balance + this.testBalance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SparksMeState)) {
            return false;
        } else {
            SparksMeState state = (SparksMeState) other;
            if (this.enabled != state.enabled) {
                return false;
            } else if (this.balance != state.balance) {
                return false;
            } else if (this.testBalance != state.testBalance) {
                return false;
            } else if (this.lifetimeSent != state.lifetimeSent) {
                return false;
            } else if (!Checks.areEqual(this.supporter, state.supporter)) {
                return false;
            } else if (!Checks.areEqual(this.showBadge, state.showBadge)) {
                return false;
            } else if (this.animateStyle != state.animateStyle) {
                return false;
            } else if (!Checks.areEqual(this.nextLevel, state.nextLevel)) {
                return false;
            } else if (!Checks.areEqual(this.perks, state.perks)) {
                return false;
            } else if (!Checks.areEqual(this.termsVersion, state.termsVersion)) {
                return false;
            } else if (this.termsAccepted != state.termsAccepted) {
                return false;
            } else if (!Checks.areEqual(this.ageStatus, state.ageStatus)) {
                return false;
            } else if (this.receiveEnabled != state.receiveEnabled) {
                return false;
            } else if (this.canReceive != state.canReceive) {
                return false;
            } else if (!Checks.areEqual(this.creatorTermsVersion, state.creatorTermsVersion)) {
                return false;
            } else if (this.creatorTermsAccepted != state.creatorTermsAccepted) {
                return false;
            } else if (this.setupComplete != state.setupComplete) {
                return false;
            } else if (!Checks.areEqual(this.sendCosts, state.sendCosts)) {
                return false;
            } else if (this.hasEarnings != state.hasEarnings) {
                return false;
            } else if (this.videoRequestsEnabled != state.videoRequestsEnabled) {
                return false;
            } else if (this.heldForRequests != state.heldForRequests) {
                return false;
            } else if (this.boostsEnabled != state.boostsEnabled) {
                return false;
            } else {
                return Checks.areEqual(this.appAccountToken, state.appAccountToken);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields into a running value with multiplier 31, in the same order equals uses.
        // A null supporter, showBadge, nextLevel or appAccountToken contributes 0.
        int enabledHash = Boolean.hashCode(this.enabled) * 31;
        int balanceHash = IntHashing.combine(this.balance, enabledHash, 31);
        int testBalanceHash = IntHashing.combine(this.testBalance, balanceHash, 31);
        int lifetimeHash = IntHashing.combine(this.lifetimeSent, testBalanceHash, 31);
        BadgeTier supporter = this.supporter;
        int supporterHash = (lifetimeHash + (supporter == null ? 0 : supporter.hashCode())) * 31;
        Boolean showBadge = this.showBadge;
        int animateHash = TextHashing.combineBoolean((supporterHash + (showBadge == null ? 0 : showBadge.hashCode())) * 31, 31, this.animateStyle);
        LevelInfo nextLevel = this.nextLevel;
        int nextLevelHash = (animateHash + (nextLevel == null ? 0 : nextLevel.hashCode())) * 31;
        // The nested calls read inside out: perks first, then termsVersion through setupComplete
        // in declaration order.
        int setupHash = TextHashing.combineBoolean(TextHashing.combineBoolean(ObjectHashing.combineString(TextHashing.combineBoolean(TextHashing.combineBoolean(ObjectHashing.combineString(TextHashing.combineBoolean(ObjectHashing.combineString((this.perks.hashCode() + nextLevelHash) * 31, 31, this.termsVersion), 31, this.termsAccepted), 31, this.ageStatus),
                31, this.receiveEnabled), 31, this.canReceive), 31, this.creatorTermsVersion), 31, this.creatorTermsAccepted), 31, this.setupComplete);
        int requestsHash = TextHashing.combineBoolean(TextHashing.combineBoolean(ObjectHashing.combineMap(this.sendCosts, setupHash, 31), 31, this.hasEarnings), 31, this.videoRequestsEnabled);
        int boostsHash = TextHashing.combineBoolean(IntHashing.combine(this.heldForRequests, requestsHash, 31), 31, this.boostsEnabled);
        String appAccountToken = this.appAccountToken;
        // The final field is added without a trailing multiply by 31.
        return boostsHash + (appAccountToken != null ? appAccountToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text prefix is SparksMe rather than the class name.
        StringBuilder builder = new StringBuilder("SparksMe(enabled=");
        builder.append(this.enabled);
        builder.append(", balance=");
        builder.append(this.balance);
        builder.append(", testBalance=");
        // The helper receives testBalance, lifetimeSent and the labels following each, continuing
        // the text begun with ", testBalance=".
        TextHashing.appendIntPair(this.testBalance, this.lifetimeSent, ", lifetimeSent=", ", supporter=", builder);
        // The remaining fields are appended in declaration order; the closing helper adds the
        // token and the closing parenthesis.
        return StringBuilderHelper.appendAndClose(builder.append(this.supporter).append(", showBadge=").append(this.showBadge).append(", animateStyle=").append(this.animateStyle)
                .append(", nextLevel=").append(this.nextLevel).append(", perks=").append(this.perks).append(", termsVersion=").append(this.termsVersion)
                .append(", termsAccepted=").append(this.termsAccepted).append(", ageStatus=").append(this.ageStatus).append(", receiveEnabled=")
                .append(this.receiveEnabled).append(", canReceive=").append(this.canReceive).append(", creatorTermsVersion=").append(this.creatorTermsVersion)
                .append(", creatorTermsAccepted=").append(this.creatorTermsAccepted).append(", setupComplete=").append(this.setupComplete).append(", sendCosts=")
                .append(this.sendCosts).append(", hasEarnings=").append(this.hasEarnings).append(", videoRequestsEnabled=").append(this.videoRequestsEnabled)
                .append(", heldForRequests=").append(this.heldForRequests).append(", boostsEnabled=").append(this.boostsEnabled)
                .append(", appAccountToken="), this.appAccountToken, ")");
    }
}
