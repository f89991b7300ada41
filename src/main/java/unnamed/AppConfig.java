/*
 * Immutable client configuration with a default for each field. It is built either by the
 * no-argument constructor, which applies every default, or by the mask constructor, which takes an
 * argument only where that field's presence bit is set. equals, hashCode and toString cover all
 * nineteen fields in the same declaration order. isFeatureEnabled reads string flags from the
 * features map. The static serializers array has one slot per field in that order, and only the
 * two collection fields have filled slots.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Client configuration: sign-in options, clip limits, reactions, legal links and feature flags.
 */
public final class AppConfig {
    /**
     * Static initializers run in textual order, so this shared companion exists before the static
     * block that builds serializers.
     */
    public static final AppConfigCompanion Companion = new AppConfigCompanion();
    /**
     * Indexed by field position; an entry is null unless that field needs its own lazily built
     * serializer.
     */
    public static final LazyValue[] serializers;

    /** Apple sign-in is enabled. */
    public final boolean appleSignIn;
    /** Google sign-in is enabled. */
    public final boolean googleSignIn;
    /** Email sign-in is enabled. */
    public final boolean emailSignIn;
    /** Cohosting is enabled. */
    public final boolean cohosting;
    /** Maximum clip size, in bytes. */
    public final long maxClipBytes;
    /** Maximum clip duration, in seconds. */
    public final int maxClipSeconds;
    /** Allowed reaction identifiers. */
    public final List<String> reactions;

    /** Support e-mail address. */
    public final String supportEmail;
    /** Terms of service URL. */
    public final String termsUrl;
    /** Privacy policy URL. */
    public final String privacyUrl;
    /** Drops configuration, or null. */
    public final DropsConfig2 drops;
    /** Boosts configuration, or null. */
    public final JsonObject boosts;
    /** Analytics configuration, or null. */
    public final JsonObject analytics;
    /** Feature flags keyed by name. */
    public final Map features;
    /** Sparks catalog, or null. */
    public final SparksCatalog sparks;
    /** Video request configuration, or null. */
    public final JsonObject videoRequests;
    /** Playback adaptation configuration, or null. */
    public final JsonObject playbackAdaptation;

    /** Minimum client version, or null. */
    public final JsonElement minClientVersion;
    /** Minimum client OS, or null. */
    public final JsonElement minClientOS;

    public AppConfig() {
        // These defaults must match the ones the mask constructor uses for absent fields;
        // otherwise a default-built config and one built with mask 0 would differ in equals and
        // hashCode.
        final List<String> list = CollectionUtils.listOf(new String[] { "heart", "fire", "clap", "star" });
        this.appleSignIn = false;
        this.googleSignIn = false;
        // Email sign-in is the only sign-in flag that defaults to on.
        this.emailSignIn = true;
        this.cohosting = false;
        this.maxClipBytes = 99614720L;
        this.maxClipSeconds = 180;
        this.reactions = list;
        this.supportEmail = "";
        this.termsUrl = "https://terms-host.example/terms-of-service.html";
        this.privacyUrl = "https://privacy-host.example/privacy";
        this.drops = null;
        this.boosts = null;
        this.analytics = null;
        // A shared empty map instead of null lets isFeatureEnabled call get directly.
        this.features = EmptyMapObject.INSTANCE;
        this.sparks = null;
        this.videoRequests = null;
        this.playbackAdaptation = null;
        this.minClientVersion = null;
        this.minClientOS = null;
    }

    /** Returns true when the value under [key] is a JSON primitive whose content is "true". */
    public final boolean isFeatureEnabled(final String key) {
        // A missing key and a non-primitive value, such as a nested object or array, both leave
        // primitive null; JsonNull is a JsonPrimitive whose content is "null", so it also reads as
        // off.
        final Object value = this.features.get(key);
        final JsonPrimitive primitive;
        if (value instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) value;
        } else {
            primitive = null;
        }
        // Example: a JSON boolean true and the string "true" both have content "true" and give
        // true, while the number 1 has content "1" and gives false.
        return ApiRoutes.equalsNullSafe(primitive != null ? primitive.getContent() : null, "true");
    }

    /** isFeatureEnabled under the name the settings' Support rows (SupportRowsContent) call. */
    public final boolean isEnabled(final String key) {
        // Pure delegate, so any change to the flag rule in isFeatureEnabled applies here too.
        return isFeatureEnabled(key);
    }

    @Override
    public boolean equals(final Object o) {
        // The identity check skips all nineteen field comparisons.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AppConfig)) {
            return false;
        }
        final AppConfig appConfig = (AppConfig)o;
        // Primitive fields are compared first with !=, then the remaining fields go through
        // ApiRoutes.equalsNullSafe in declaration order; the first mismatch returns false.
        if (this.appleSignIn != appConfig.appleSignIn) {
            return false;
        }
        if (this.googleSignIn != appConfig.googleSignIn) {
            return false;
        }
        if (this.emailSignIn != appConfig.emailSignIn) {
            return false;
        }
        if (this.cohosting != appConfig.cohosting) {
            return false;
        }
        if (this.maxClipBytes != appConfig.maxClipBytes) {
            return false;
        }
        if (this.maxClipSeconds != appConfig.maxClipSeconds) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.reactions, appConfig.reactions)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.supportEmail, appConfig.supportEmail)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.termsUrl, appConfig.termsUrl)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.privacyUrl, appConfig.privacyUrl)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.drops, appConfig.drops)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.boosts, appConfig.boosts)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.analytics, appConfig.analytics)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.features, appConfig.features)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.sparks, appConfig.sparks)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.videoRequests, appConfig.videoRequests)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.playbackAdaptation, appConfig.playbackAdaptation)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.minClientVersion, appConfig.minClientVersion)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.minClientOS, appConfig.minClientOS)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds appleSignIn (its hash times 31), the other three flags and maxClipBytes into one
        // running hash, with 31 passed to each helper as the multiplier.
        final int flagsHash = HashSupport.mixLong(Strings.mixBoolean(Strings.mixBoolean(Strings.mixBoolean(Boolean.hashCode(this.appleSignIn) * 31, 31, this.googleSignIn), 31, this.emailSignIn), 31, this.cohosting), 31, this.maxClipBytes);
        // Continues the same chain through maxClipSeconds, reactions and the three strings, in the
        // order equals checks them.
        final int textHash = HashSupport.mixString(HashSupport.mixString(HashSupport.mixString(HashMix.mixList(HashMix.mixInt(this.maxClipSeconds, flagsHash, 31), 31, this.reactions), 31, this.supportEmail), 31, this.termsUrl), 31, this.privacyUrl);
        final DropsConfig2 drops = this.drops;
        // A null field adds 0; the sum is then multiplied by 31 before the next field, so the
        // field order here must stay aligned with equals.
        final int hashCode3 = (textHash + (drops == null ? 0 : drops.hashCode())) * 31;
        final JsonObject boosts = this.boosts;
        final int hashCode4 = (hashCode3 + (boosts == null ? 0 : boosts.hashCode())) * 31;
        final JsonObject analytics = this.analytics;
        final int hashCode5 = (hashCode4 + (analytics == null ? 0 : analytics.hashCode())) * 31;
        // features goes through HashSupport.mixMap, which takes the running hash and 31 like the
        // other helpers, instead of an inline null branch.
        final int featuresHash = HashSupport.mixMap(this.features, hashCode5, 31);
        final SparksCatalog sparks = this.sparks;
        final int hashCode6 = (featuresHash + (sparks == null ? 0 : sparks.hashCode())) * 31;
        final JsonObject videoRequests = this.videoRequests;
        final int hashCode7 = (hashCode6 + (videoRequests == null ? 0 : videoRequests.hashCode())) * 31;
        final JsonObject playbackAdaptation = this.playbackAdaptation;
        final int hashCode8 = (hashCode7 + (playbackAdaptation == null ? 0 : playbackAdaptation.hashCode())) * 31;
        final JsonElement minClientVersion = this.minClientVersion;
        final int hashCode9 = (hashCode8 + (minClientVersion == null ? 0 : minClientVersion.hashCode())) * 31;
        final JsonElement minClientOS = this.minClientOS;
        // The last field is added without a trailing multiply, which ends the chain.
        return hashCode9 + (minClientOS != null ? minClientOS.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field appears as name=value in declaration order, matching equals.
        return "AppConfig(appleSignIn=" + this.appleSignIn + ", googleSignIn=" + this.googleSignIn + ", emailSignIn=" + this.emailSignIn + ", cohosting=" + this.cohosting + ", maxClipBytes=" + this.maxClipBytes + ", maxClipSeconds=" + this.maxClipSeconds + ", reactions=" + this.reactions + ", supportEmail=" + this.supportEmail + ", termsUrl=" + this.termsUrl + ", privacyUrl=" + this.privacyUrl + ", drops=" + this.drops + ", boosts=" + this.boosts + ", analytics=" + this.analytics + ", features=" + this.features + ", sparks=" + this.sparks + ", videoRequests=" + this.videoRequests + ", playbackAdaptation=" + this.playbackAdaptation + ", minClientVersion=" + this.minClientVersion + ", minClientOS=" + this.minClientOS + ")";
    }

    /** Deserialization constructor: bits of [mask] mark which fields are present; absent ones get defaults. */
    public AppConfig(final int mask, final boolean appleSignIn, final boolean googleSignIn, final boolean emailSignIn, final boolean cohosting, final long maxClipBytes, final int maxClipSeconds, final List reactions, final String supportEmail, final String termsUrl, final String privacyUrl, final DropsConfig2 drops, final JsonObject boosts, final JsonObject analytics, final Map map, final SparksCatalog sparks, final JsonObject videoRequests, final JsonObject playbackAdaptation, final JsonElement minClientVersion, final JsonElement minClientOS) {
        // Bit n of mask belongs to the nth field in declaration order, from 0x1 for appleSignIn up
        // to 0x40000 for minClientOS. Example: mask 0x24 has bits 0x4 and 0x20 set, so emailSignIn
        // and maxClipSeconds come from the arguments and every other field gets its default.
        super();
        if ((mask & 0x1) == 0x0) {
            this.appleSignIn = false;
        }
        else {
            this.appleSignIn = appleSignIn;
        }
        if ((mask & 0x2) == 0x0) {
            this.googleSignIn = false;
        }
        else {
            this.googleSignIn = googleSignIn;
        }
        if ((mask & 0x4) == 0x0) {
            this.emailSignIn = true;
        }
        else {
            this.emailSignIn = emailSignIn;
        }
        if ((mask & 0x8) == 0x0) {
            this.cohosting = false;
        }
        else {
            this.cohosting = cohosting;
        }
        if ((mask & 0x10) == 0x0) {
            this.maxClipBytes = 99614720L;
        }
        else {
            this.maxClipBytes = maxClipBytes;
        }
        if ((mask & 0x20) == 0x0) {
            this.maxClipSeconds = 180;
        }
        else {
            this.maxClipSeconds = maxClipSeconds;
        }
        if ((mask & 0x40) == 0x0) {
            // Each instance gets a fresh default list with the same four identifiers as the
            // no-argument constructor.
            this.reactions = CollectionUtils.listOf(new String[] { "heart", "fire", "clap", "star" });
        }
        else {
            this.reactions = reactions;
        }
        if ((mask & 0x80) == 0x0) {
            this.supportEmail = "";
        }
        else {
            this.supportEmail = supportEmail;
        }
        if ((mask & 0x100) == 0x0) {
            this.termsUrl = "https://terms-host.example/terms-of-service.html";
        }
        else {
            this.termsUrl = termsUrl;
        }
        if ((mask & 0x200) == 0x0) {
            this.privacyUrl = "https://privacy-host.example/privacy";
        }
        else {
            this.privacyUrl = privacyUrl;
        }
        if ((mask & 0x400) == 0x0) {
            this.drops = null;
        }
        else {
            this.drops = drops;
        }
        if ((mask & 0x800) == 0x0) {
            this.boosts = null;
        }
        else {
            this.boosts = boosts;
        }
        if ((mask & 0x1000) == 0x0) {
            this.analytics = null;
        }
        else {
            this.analytics = analytics;
        }
        // Unlike the other fields, the argument goes into a local first and is replaced by the
        // shared empty map when bit 0x2000 is clear.
        Map features = map;
        if ((mask & 0x2000) == 0x0) {
            features = EmptyMapObject.INSTANCE;
        }
        this.features = features;
        if ((mask & 0x4000) == 0x0) {
            this.sparks = null;
        }
        else {
            this.sparks = sparks;
        }
        if ((mask & 0x8000) == 0x0) {
            this.videoRequests = null;
        }
        else {
            this.videoRequests = videoRequests;
        }
        if ((mask & 0x10000) == 0x0) {
            this.playbackAdaptation = null;
        }
        else {
            this.playbackAdaptation = playbackAdaptation;
        }
        if ((mask & 0x20000) == 0x0) {
            this.minClientVersion = null;
        }
        else {
            this.minClientVersion = minClientVersion;
        }
        if ((mask & 0x40000) == 0x0) {
            this.minClientOS = null;
            // The early return skips only the final assignment, because every other field is
            // already set at this point.
            return;
        }
        this.minClientOS = minClientOS;
    }

    static {
        final SerializerInitializer reactionsInitializer = new SerializerInitializer((byte)22);
        final LazyMode mode = yy3.PUBLICATION;
        // Slot 6 (reactions) and slot 13 (features) get lazily created values in PUBLICATION mode;
        // the other seventeen slots stay null.
        serializers = new LazyValue[] { null, null, null, null, null, null, my7.I(mode, reactionsInitializer), null, null, null, null, null, null, my7.I(mode, new SerializerInitializer((byte)23)), null, null, null, null, null };
    }
}
