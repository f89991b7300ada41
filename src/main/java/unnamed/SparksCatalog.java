/*
 * Holds eighteen immutable settings: product lists, send amounts, pin durations, a message length
 * limit, levels, name colors, reactions, payout figures, version strings and links. The
 * constructor takes a seen bitmask along with the values, and any field whose bit is clear gets a
 * fixed default in place of the passed argument. childSerializers supplies a lazily built
 * serializer at each collection-typed field's position. equals, hashCode and toString all cover
 * the eighteen fields in declaration order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SparksCatalog {
   public final List products;
   public final List googleProducts;
   public final CreatorShare creatorShare;
   public final List sendAmounts;
   public final Map pinSeconds;
   public final int messageMaxChars;
   public final List levels;
   public final List nameColors;
   public final List supporterReactions;
   public final boolean styleMotion;
   public final int holdDays;
   public final int minimumPayoutCents;
   public final List payoutCountries;
   public final String termsVersion;
   public final String creatorTermsVersion;
   public final String termsUrl;
   public final String creatorTermsUrl;
   public final String helpUrl;
   public static final SparksCatalogCompanion Companion = new SparksCatalogCompanion();
   /**
    * One slot per field, in declaration order. The eight filled slots are exactly the List and Map
    * fields, each wrapped by LazyUtils.lazy with LazyMode.PUBLICATION; the other ten slots are
    * null.
    */
   public static final LazyValue[] childSerializers = new LazyValue[]{
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 18)),
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 19)),
      null,
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 20)),
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 21)),
      null,
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 22)),
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 23)),
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 24)),
      null,
      null,
      null,
      LazyUtils.lazy(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 25)),
      null,
      null,
      null,
      null,
      null
   };

   // Each bit of seen marks a field that was present; missing fields take their defaults.
   public SparksCatalog(
      int seen,
      List products,
      List googleProducts,
      CreatorShare creatorShare,
      List sendAmounts,
      Map pinSeconds,
      int messageMaxChars,
      List levels,
      List nameColors,
      List supporterReactions,
      boolean styleMotion,
      int holdDays,
      int minimumPayoutCents,
      List payoutCountries,
      String termsVersion,
      String creatorTermsVersion,
      String termsUrl,
      String creatorTermsUrl,
      String helpUrl
   ) {
      // Bit n of seen matches the nth field, from 0x1 for products to 0x20000 for helpUrl.
      // Example: seen 0x21 keeps products and messageMaxChars from the arguments and gives every
      // other field its default, such as holdDays 30 and minimumPayoutCents 5000; seen 0x3FFFF
      // keeps every argument. A set bit passes its argument through unchecked, null included, and
      // an argument whose bit is clear is dropped.
      List empty = EmptyList.INSTANCE;
      this.products = (seen & 1) == 0 ? empty : products;
      this.googleProducts = (seen & 2) == 0 ? empty : googleProducts;
      // creatorShare is the one field whose default is null.
      this.creatorShare = (seen & 4) == 0 ? null : creatorShare;
      this.sendAmounts = (seen & 8) == 0 ? CollectionUtils.listOf(new Integer[]{10, 50, 100, 500, 1000}) : sendAmounts;
      // pinSeconds falls back to the shared empty map, and the list fields to the single
      // EmptyList.INSTANCE.
      this.pinSeconds = (seen & 0x10) == 0 ? EmptyMapObject.INSTANCE : pinSeconds;
      this.messageMaxChars = (seen & 0x20) == 0 ? 100 : messageMaxChars;
      this.levels = (seen & 0x40) == 0 ? empty : levels;
      this.nameColors = (seen & 0x80) == 0 ? empty : nameColors;
      this.supporterReactions = (seen & 0x100) == 0 ? empty : supporterReactions;
      // An absent styleMotion turns it on, not off.
      this.styleMotion = (seen & 0x200) == 0 ? true : styleMotion;
      this.holdDays = (seen & 0x400) == 0 ? 30 : holdDays;
      this.minimumPayoutCents = (seen & 0x800) == 0 ? 5000 : minimumPayoutCents;
      this.payoutCountries = (seen & 0x1000) == 0 ? empty : payoutCountries;
      // Absent version strings become empty strings, not null, and the three links fall back to
      // fixed defaults.
      this.termsVersion = (seen & 0x2000) == 0 ? "" : termsVersion;
      this.creatorTermsVersion = (seen & 0x4000) == 0 ? "" : creatorTermsVersion;
      this.termsUrl = (seen & 0x8000) == 0 ? "https://streamhall.example/sparks-terms" : termsUrl;
      this.creatorTermsUrl = (seen & 0x10000) == 0 ? "https://streamhall.example/creator-terms" : creatorTermsUrl;
      this.helpUrl = (seen & 0x20000) == 0 ? "https://streamhall.example/sparks" : helpUrl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SparksCatalog)) {
         return false;
      } else {
         SparksCatalog catalog = (SparksCatalog) other;
         // Compares all eighteen fields in declaration order and returns false at the first
         // mismatch: equalsNullSafe for the object fields, != for the ints and the boolean.
         if (!EffectRunner.equalsNullSafe(this.products, catalog.products)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.googleProducts, catalog.googleProducts)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.creatorShare, catalog.creatorShare)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.sendAmounts, catalog.sendAmounts)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.pinSeconds, catalog.pinSeconds)) {
            return false;
         } else if (this.messageMaxChars != catalog.messageMaxChars) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.levels, catalog.levels)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.nameColors, catalog.nameColors)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.supporterReactions, catalog.supporterReactions)) {
            return false;
         } else if (this.styleMotion != catalog.styleMotion) {
            return false;
         } else if (this.holdDays != catalog.holdDays) {
            return false;
         } else if (this.minimumPayoutCents != catalog.minimumPayoutCents) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.payoutCountries, catalog.payoutCountries)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.termsVersion, catalog.termsVersion)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.creatorTermsVersion, catalog.creatorTermsVersion)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.termsUrl, catalog.termsUrl)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.creatorTermsUrl, catalog.creatorTermsUrl)) {
            return false;
         } else {
            return EffectRunner.equalsNullSafe(this.helpUrl, catalog.helpUrl);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the same eighteen fields in the same order as equals, with a factor of 31 per step.
      int hash = HashMix.mixList(this.products.hashCode() * 31, 31, this.googleProducts);
      CreatorShare share = this.creatorShare;
      // A null creatorShare adds 0 instead of being dereferenced.
      int shareHash = HashMix.mixList((hash + (share == null ? 0 : share.hashCode())) * 31, 31, this.sendAmounts);
      int pinHash = HashSupport.mixMap(this.pinSeconds, shareHash, 31);
      int motionHash = Strings.mixBoolean(
         HashMix.mixList(HashMix.mixList(HashMix.mixList(HashMix.mixInt(this.messageMaxChars, pinHash, 31), 31, this.levels), 31, this.nameColors), 31, this.supporterReactions),
         31,
         this.styleMotion
      );
      int holdHash = HashMix.mixInt(this.holdDays, motionHash, 31);
      int urlHash = HashSupport.mixString(
         HashSupport.mixString(
            HashSupport.mixString(
               HashSupport.mixString(
                  HashMix.mixList(HashMix.mixInt(this.minimumPayoutCents, holdHash, 31), 31, this.payoutCountries),
                  31,
                  this.termsVersion
               ),
               31,
               this.creatorTermsVersion
            ),
            31,
            this.termsUrl
         ),
         31,
         this.creatorTermsUrl
      );
      return this.helpUrl.hashCode() + urlHash;
   }

   @Override
   public final String toString() {
      // Prints each field with its name in declaration order; holdDays and minimumPayoutCents go
      // through appendIntPair together with the labels that follow them.
      StringBuilder builder = new StringBuilder("SparksCatalog(products=");
      builder.append(this.products);
      builder.append(", googleProducts=");
      builder.append(this.googleProducts);
      builder.append(", creatorShare=");
      builder.append(this.creatorShare);
      builder.append(", sendAmounts=");
      builder.append(this.sendAmounts);
      builder.append(", pinSeconds=");
      builder.append(this.pinSeconds);
      builder.append(", messageMaxChars=");
      builder.append(this.messageMaxChars);
      builder.append(", levels=");
      builder.append(this.levels);
      builder.append(", nameColors=");
      builder.append(this.nameColors);
      builder.append(", supporterReactions=");
      builder.append(this.supporterReactions);
      builder.append(", styleMotion=");
      builder.append(this.styleMotion);
      builder.append(", holdDays=");
      FormatHelpers.appendIntPair(this.holdDays, this.minimumPayoutCents, ", minimumPayoutCents=", ", payoutCountries=", builder);
      builder.append(this.payoutCountries);
      builder.append(", termsVersion=");
      builder.append(this.termsVersion);
      builder.append(", creatorTermsVersion=");
      HashMix.appendParts(builder, this.creatorTermsVersion, ", termsUrl=", this.termsUrl, ", creatorTermsUrl=");
      return FormatHelpers.finishString(builder, this.creatorTermsUrl, ", helpUrl=", this.helpUrl, ")");
   }
}
