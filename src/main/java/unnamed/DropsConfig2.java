/*
 * Holds drops settings: a beat interval, an idle limit, a web-earning switch and a list of claim
 * platforms. The constructor takes a presence mask, so missing values fall back to defaults, and
 * equality, hashing and text cover all four fields.
 */
package unnamed;

import java.util.List;

public final class DropsConfig2 {

  public static final DropsConfig2Companion Companion = new DropsConfig2Companion();
  /**
   * Per-field serializers in field order; only claimPlatforms at index 3 has one, and it is built
   * lazily on first use, while the other three entries stay null.
   */
  public static final LazyValue[] childSerializers;

  public final int beatSeconds;

  public final int idleMinutes;

  public final boolean webEarning;

  public final List claimPlatforms;


  // Bits of i tell which fields were present; absent ones take their defaults.
  public DropsConfig2(int i, int i2, int i3, boolean z, List list) {
    // The defaults are 30 for both int fields, true for webEarning and an empty list for
    // claimPlatforms; for example i = 5 (bits 1 and 4) takes i2 and z, while idleMinutes becomes
    // 30 and claimPlatforms stays empty.
    if ((i & 1) == 0) {
      this.beatSeconds = 30;
    } else {
      this.beatSeconds = i2;
    }

    if ((i & 2) == 0) {
      this.idleMinutes = 30;
    } else {
      this.idleMinutes = i3;
    }

    if ((i & 4) == 0) {
      this.webEarning = true;
    } else {
      this.webEarning = z;
    }

    if ((i & 8) == 0) {
      this.claimPlatforms = EmptyList.INSTANCE;
      
    } else {
      this.claimPlatforms = list;
    }
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DropsConfig2)) {
      return false;
    }
    DropsConfig2 config = (DropsConfig2) other;

    if (this.beatSeconds != config.beatSeconds) {
      return false;
    }

    if (this.idleMinutes != config.idleMinutes) {
      return false;
    }

    if (this.webEarning != config.webEarning) {
      return false;
    }

    return ApiRoutes.equalsNullSafe(this.claimPlatforms, config.claimPlatforms);
  }

  /**
   * Folds the fields in declaration order with multiplier 31, using the same four fields that
   * equals compares, so equal configs hash alike.
   */
  public int hashCode() {
    int hash = Integer.hashCode(this.beatSeconds) * 31;
    hash = Strings.mixBoolean(HashMix.mix(this.idleMinutes, hash, 31), 31,
        this.webEarning);
    return (hash + this.claimPlatforms.hashCode());
  }

  public String toString() {
    return HashMix.joinFields("DropsConfig(beatSeconds=", this.beatSeconds, ", idleMinutes=",
        this.idleMinutes, ", webEarning=")
        .append(this.webEarning).append(", claimPlatforms=")
        .append(this.claimPlatforms).append(")")
        .toString();
  }


  static {
    childSerializers =
        new LazyValue[]{null, null, null,
            LazyUtils.lazy(LazyMode.PUBLICATION, new SerializerInitializer((byte) 12))};
  }
}
