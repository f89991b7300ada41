/*
 * Immutable snapshot of a drop form: the item, game and publisher texts, the age and watch-time
 * requirements, the code type and relationship, and the start and end instants. New states come
 * from copy, which takes each field either from an argument or from an existing state, as a
 * bitmask says. The same thirteen fields feed toJson, which writes the dates only when they
 * changed against a previous state. They also feed the ordered lists from toValues and
 * getSavedValue, and equals, hashCode and toString. minutes and minAgeDays mirror two of them and
 * take no part in equality.
 */
package unnamed;

import java.time.Instant;
import java.util.List;

public final class DropState {
   public final String itemName;
   public final String itemDescription;
   public final String gameName;
   public final String gameRating;
   public final int minViewerAge;
   public final String codeType;
   public final String relationship;
   public final String publisherName;
   public final String proofNote;
   public final int requiredMinutes;
   public final int minAccountDays;
   public final Instant startsAt;
   public final Instant endsAt;
   /** requiredMinutes and minAccountDays under the names the drop's requirements read (SettingsScreenLambda kind 4). */
   public final int minutes;
   public final int minAgeDays;
   /**
    * Shared option lists, built once when the class loads.
    */
   public static final List ageRatings = ListHelpers.listOf(new String[]{"4+", "9+", "12+", "13+", "16+", "17+", "18+"});
   public static final List restrictedAges = ListHelpers.listOf(new Integer[]{13, 16, 18});
   public static final List durationDays = ListHelpers.listOf(new Integer[]{7, 14, 30, 90});
   /** durationDays under the name the requirements' "Accounts at least" menu reads (StateUpdater2 kind 17 sets minAccountDays from it). */
   public static final List ageOptions = durationDays;

   /**
    * The blank drop that a new drop's form starts from (DropScreens.kt's DropForm()): no texts and
    * no kind of codes chosen; the viewers' age, the account age, the watch minutes and the reason
    * are CreatorDrop's defaults (13, 7 days, 30 minutes, "developer"); it starts now, to the minute,
    * and ends 7 days later (the end StateUpdater2 kind 25 gives a moved start).
    */
   public DropState() {
      this("", "", "", "", 13, "", "developer", "", "", 30, 7, Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES));
   }

   private DropState(String itemName, String itemDescription, String gameName, String gameRating, int minViewerAge, String codeType, String relationship, String publisherName, String proofNote, int requiredMinutes, int minAccountDays, Instant startsAt) {
      // Duration.ofDays adds exactly 7 × 86,400 = 604,800 seconds to the instant, so the end keeps
      // the start's UTC clock time whatever daylight shifts the local zone has.
      this(itemName, itemDescription, gameName, gameRating, minViewerAge, codeType, relationship, publisherName, proofNote, requiredMinutes, minAccountDays, startsAt, startsAt.plus(java.time.Duration.ofDays(7L)));
   }

   /** The form kept as JSON across a configuration change (DropScreens.kt's savers): DropStateJson. */
   public static kotlinx.serialization.KSerializer<DropState> serializer() {
      return DropStateJson.INSTANCE;
   }

   public DropState(String itemName, String itemDescription, String gameName, String gameRating, int minViewerAge, String codeType, String relationship, String publisherName, String proofNote, int requiredMinutes, int minAccountDays, Instant startsAt, Instant endsAt) {
      // getClass() on a null argument throws NullPointerException, so these six strings must be
      // non-null; gameRating, publisherName and the two instants get no such check here.
      itemName.getClass();
      itemDescription.getClass();
      gameName.getClass();
      codeType.getClass();
      relationship.getClass();
      proofNote.getClass();
      this.itemName = itemName;
      this.itemDescription = itemDescription;
      this.gameName = gameName;
      this.gameRating = gameRating;
      this.minViewerAge = minViewerAge;
      this.codeType = codeType;
      this.relationship = relationship;
      this.publisherName = publisherName;
      this.proofNote = proofNote;
      this.requiredMinutes = requiredMinutes;
      this.minAccountDays = minAccountDays;
      this.startsAt = startsAt;
      this.endsAt = endsAt;
      // Copied once at construction, so for the life of the object they stay equal to
      // requiredMinutes and minAccountDays.
      this.minutes = requiredMinutes;
      this.minAgeDays = minAccountDays;
   }

   // Each set bit of mask takes that field from the given state instead of the argument.
   public static DropState copy(DropState state, String itemName, String itemDescription, String gameName, String gameRating, int minViewerAge, String codeType, String relationship, String publisherName, String proofNote, int requiredMinutes, int minAccountDays, Instant startsAt, Instant endsAt, int mask) {
      // Bits follow constructor order, 1 for itemName up to 4096 for endsAt. Example: mask 2049 (1
      // + 2048) keeps itemName and startsAt from state and takes every other field from the
      // arguments. Mask 0 uses only the arguments, and mask 8191 returns a state equal to state.
      if ((mask & 1) != 0) {
         itemName = state.itemName;
      }

      if ((mask & 2) != 0) {
         itemDescription = state.itemDescription;
      }

      if ((mask & 4) != 0) {
         gameName = state.gameName;
      }

      if ((mask & 8) != 0) {
         gameRating = state.gameRating;
      }

      if ((mask & 16) != 0) {
         minViewerAge = state.minViewerAge;
      }

      if ((mask & 32) != 0) {
         codeType = state.codeType;
      }

      if ((mask & 64) != 0) {
         relationship = state.relationship;
      }

      if ((mask & 128) != 0) {
         publisherName = state.publisherName;
      }

      if ((mask & 256) != 0) {
         proofNote = state.proofNote;
      }

      if ((mask & 512) != 0) {
         requiredMinutes = state.requiredMinutes;
      }

      if ((mask & 1024) != 0) {
         minAccountDays = state.minAccountDays;
      }

      if ((mask & 2048) != 0) {
         startsAt = state.startsAt;
      }

      if ((mask & 4096) != 0) {
         endsAt = state.endsAt;
      }

      // A new object is built even when the mask takes every field from state.
      return new DropState(itemName, itemDescription, gameName, gameRating, minViewerAge, codeType, relationship, publisherName, proofNote, requiredMinutes, minAccountDays, startsAt, endsAt);
   }

   // Start and end are only written when they differ from the previous state.
   public final kotlinx.serialization.json.JsonObject toJson(DropState previous) {
      JsonFieldsBuilder builder = new JsonFieldsBuilder();
      // The five free-text fields pass through StringHelpers.trim before writing; gameRating,
      // codeType and relationship go out as stored.
      AppUtils.putStringField(builder, "itemName", StringHelpers.trim(this.itemName).toString());
      AppUtils.putStringField(builder, "itemDescription", StringHelpers.trim(this.itemDescription).toString());
      AppUtils.putStringField(builder, "gameName", StringHelpers.trim(this.gameName).toString());
      AppUtils.putStringField(builder, "gameRating", this.gameRating);
      AppUtils.putNumberField(builder, "minViewerAge", this.minViewerAge);
      AppUtils.putStringField(builder, "codeType", this.codeType);
      AppUtils.putStringField(builder, "relationship", this.relationship);
      AppUtils.putStringField(builder, "publisherName", StringHelpers.trim(this.publisherName).toString());
      AppUtils.putStringField(builder, "proofNote", StringHelpers.trim(this.proofNote).toString());
      AppUtils.putNumberField(builder, "requiredMinutes", this.requiredMinutes);
      AppUtils.putNumberField(builder, "minAccountDays", this.minAccountDays);
      // With a null previous, both comparisons are against null, which Instant.equals never
      // matches, so a first save writes both dates. If previous has the same start and a moved
      // end, only endsAt is written.
      Instant previousStart = null;
      if (previous != null) {
         previousStart = previous.startsAt;
      }

      if (!this.startsAt.equals(previousStart)) {
         // Instant.toString gives the ISO-8601 form in UTC.
         AppUtils.putStringField(builder, "startsAt", this.startsAt.toString());
      }

      Instant previousEnd = null;
      if (previous != null) {
         previousEnd = previous.endsAt;
      }

      if (!this.endsAt.equals(previousEnd)) {
         AppUtils.putStringField(builder, "endsAt", this.endsAt.toString());
      }

      return builder.build();
   }

   /**
    * Holds the same thirteen values in constructor order as getSavedValue, except that startsAt
    * and endsAt become ISO-8601 strings here, while getSavedValue keeps them as Instant objects.
    */
   public final List toValues() {
      Integer viewerAge = this.minViewerAge;
      Integer minutes = this.requiredMinutes;
      Integer accountDays = this.minAccountDays;
      String start = this.startsAt.toString();
      String end = this.endsAt.toString();
      return ListHelpers.listOf(
         new Object[]{
            this.itemName, this.itemDescription, this.gameName, this.gameRating, viewerAge, this.codeType, this.relationship, this.publisherName, this.proofNote, minutes, accountDays, start, end
         }
      );
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DropState)) {
         return false;
      } else {
         DropState state = (DropState) other;
         // Compares all thirteen stored fields in constructor order and returns false at the first
         // difference; minutes and minAgeDays need no check, since they copy requiredMinutes and
         // minAccountDays.
         if (!EffectRunner.equalsNullSafe(this.itemName, state.itemName)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.itemDescription, state.itemDescription)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.gameName, state.gameName)) {
            return false;
         } else if (!this.gameRating.equals(state.gameRating)) {
            return false;
         } else if (this.minViewerAge != state.minViewerAge) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.codeType, state.codeType)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.relationship, state.relationship)) {
            return false;
         } else if (!this.publisherName.equals(state.publisherName)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.proofNote, state.proofNote)) {
            return false;
         } else if (this.requiredMinutes != state.requiredMinutes) {
            return false;
         } else if (this.minAccountDays != state.minAccountDays) {
            return false;
         } else if (!this.startsAt.equals(state.startsAt)) {
            return false;
         } else {
            return this.endsAt.equals(state.endsAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds exactly the fields that equals compares, in the same order, multiplying by 31
      // between steps.
      int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.itemName.hashCode() * 31, 31, this.itemDescription), 31, this.gameName), 31, this.gameRating);
      int textHash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashMix.mixInt(this.minViewerAge, hash, 31), 31, this.codeType), 31, this.relationship), 31, this.publisherName), 31, this.proofNote);
      int minutesHash = HashMix.mixInt(this.requiredMinutes, textHash, 31);
      int daysHash = HashMix.mixInt(this.minAccountDays, minutesHash, 31);
      int startHash = (this.startsAt.hashCode() + daysHash) * 31;
      return this.endsAt.hashCode() + startHash;
   }

   @Override
   public final String toString() {
      // The printed label is DropDraft, not the class name.
      StringBuilder builder = HashMix.startBuilder(
         "DropDraft(itemName=", this.itemName, ", itemDescription=", this.itemDescription, ", gameName="
      );
      HashMix.appendParts(builder, this.gameName, ", gameRating=", this.gameRating, ", minViewerAge=");
      builder.append(this.minViewerAge);
      builder.append(", codeType=");
      builder.append(this.codeType);
      builder.append(", relationship=");
      HashMix.appendParts(builder, this.relationship, ", publisherName=", this.publisherName, ", proofNote=");
      return builder.append(this.proofNote).append(", requiredMinutes=").append(this.requiredMinutes).append(", minAccountDays=").append(this.minAccountDays)
         .append(", startsAt=").append(this.startsAt).append(", endsAt=").append(this.endsAt).append(")").toString();
   }

   /** copy under the name that the drop form's setters call (StateUpdater kind 0): the same mask. */
   public static DropState copy$default(DropState state, String itemName, String itemDescription, String gameName, String gameRating, int minViewerAge, String codeType, String relationship, String publisherName, String proofNote, int requiredMinutes, int minAccountDays, Instant startsAt, Instant endsAt, int mask) {
      return copy(state, itemName, itemDescription, gameName, gameRating, minViewerAge, codeType, relationship, publisherName, proofNote, requiredMinutes, minAccountDays, startsAt, endsAt, mask);
   }

   /**
    * What a saved drop draft keeps (ContentLambda3 kinds 27 and 28 save it so): its thirteen
    * fields in the constructor's order, each a value the saved state can hold.
    */
   public final java.util.List getSavedValue() {
      return ListHelpers.listOf(new Object[]{itemName, itemDescription, gameName, gameRating, minViewerAge, codeType, relationship, publisherName, proofNote, requiredMinutes, minAccountDays, startsAt, endsAt});
   }
}
