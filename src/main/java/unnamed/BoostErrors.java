/*
 * Maps boost error codes to user-facing text and follow-up actions, and builds the option lists
 * and query strings used when setting up a boost. Error codes go through errorMessage for text and
 * through actionForError for the next step. Count and duration choices are filtered against the
 * limits in a BoostKey. distinctBy and displayName tidy lists of promoted items. Every method is
 * static, and the only shared state is the messages map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BoostErrors {
   /**
    * Fixed text per code, and several codes share one message, such as account_restricted and
    * account_suspended. errorMessage handles needs_sparks and too_many_boosts itself and returns
    * null for any code missing here.
    */
   public static final Map messages = MapUtils.mapOfPairs(new KeyValuePair[]{new KeyValuePair("under_18", "Boosting is for people 18 and older."), new KeyValuePair("not_owner", "You can only boost your own streams and clips."), new KeyValuePair("account_restricted", "This account can\u2019t boost right now."), new KeyValuePair("account_suspended", "This account can\u2019t boost right now."), new KeyValuePair("payouts_frozen", "Boosts aren\u2019t available while your earnings are on hold. Contact Live Support."), new KeyValuePair("on_hold", "Boosts aren\u2019t available while your earnings are on hold. Contact Live Support."), new KeyValuePair("test_stream", "Test streams can\u2019t be boosted."), new KeyValuePair("not_live", "This stream has ended. Once it\u2019s on your profile as a Past stream, you can boost it there."), new KeyValuePair("not_public", "Post this Past stream to your profile to boost it."), new KeyValuePair("removed", "This was removed by Brightwave and can\u2019t be boosted."), new KeyValuePair("reported", "This can\u2019t be boosted while Brightwave reviews a report about it."), new KeyValuePair("unsupported", "Past streams can\u2019t be boosted yet."), new KeyValuePair("age_required", "Confirm you\u2019re 18 or older first."), new KeyValuePair("terms_required", "Agree to the current Sparks Terms first. They include how boosts work."), new KeyValuePair("already_boosted", "This is already boosted."), new KeyValuePair("boost_ended", "This boost has ended."), new KeyValuePair("client_id_reused", "Something changed while boosting. Try again."), new KeyValuePair("unavailable", "Boosts aren\u2019t available right now."), new KeyValuePair("not_found", "This isn\u2019t available anymore.")});

   /**
    * on_hold and payouts_frozen break out of the switch to reach SUPPORT. age_required and
    * terms_required both lead to SETUP, and any unlisted code gives NONE. A null code throws
    * NullPointerException, as any string switch does.
    */
   public static BoostAction actionForError(String error) {
      switch (error) {
         case "on_hold":
            break;
         case "terms_required":
            return BoostAction.SETUP;
         case "too_many_boosts":
            return BoostAction.VIEW_BOOSTS;
         case "already_boosted":
            return BoostAction.VIEW_BOOST;
         case "age_required":
            return BoostAction.SETUP;
         case "payouts_frozen":
            break;
         default:
            return BoostAction.NONE;
      }

      return BoostAction.SUPPORT;
   }

   /**
    * Offers the fixed counts that lie between the grant's min and max, and puts the minimum first
    * when it is not one of them. Example: min 300 and max 2000 give [300, 500, 1000].
    */
   public static List boostCountOptions(BoostKey grant) {
      List options = CollectionUtils.listOfItems(new Integer[]{500, 1000, 2500, 5000});
      int min = grant.minAmount;
      return rangeOptions(min, grant.maxAmount, options, !options.contains(min));
   }

   /**
    * Keeps the standard durations in hours that do not exceed the grant's maximum, and offers the
    * maximum alone if none fit. Example: max 48 gives [6, 24], and max 4 gives [4].
    */
   public static List boostDurationOptions(BoostKey grant) {
      int maxHours = grant.maxDurationHours;
      Iterable durations = CollectionUtils.listOfItems(new Integer[]{6, 24, 72, 168});
      ArrayList options = new ArrayList<>();
      for (Object duration : durations) {
         if (((Number) duration).intValue() <= maxHours) {
            options.add(duration);
         }
      }

      if (options.isEmpty()) {
         return CollectionUtils.listOfSingle(maxHours);
      }

      return options;
   }

   /**
    * Returns "Promoted" when the promotion or its name is null, or when the name is empty after
    * trimming.
    */
   public static String displayName(Promotion originator) {
      if (originator != null) {
         String name = originator.name;
         if (name != null) {
            String trimmed = StringUtils.trim(name).toString();
            if (trimmed.length() > 0) {
               return trimmed;
            }
         }
      }

      return "Promoted";
   }

   /**
    * Returns null for a null or empty code, and for unknown codes through the map lookup.
    * needs_sparks always reports one missing, since Math.max(1, 0) is 1. Only too_many_boosts
    * reads budget, so budget must be non-null for that code. Digits are grouped for the default
    * locale.
    */
   public static String errorMessage(String error, BoostKey budget) {
      Locale locale = Locale.getDefault();
      if (error != null) {
         switch (error) {
            case "":
               return null;
            case "needs_sparks":
               return sparksNeededMessage(Math.max(1, 0), locale);
            case "too_many_boosts":
               return Strings.concat("You have ", formatCount(budget.activeBoosts, locale), " boosts running. Stop one or wait for one to end.");
            default:
               break;
         }

         return (String)messages.get(error);
      }

      return null;
   }

   /**
    * True only for a non-null promotion whose value is not blank by StringUtils.isBlank.
    */
   public static boolean hasValue(Promotion originator) {
      return originator != null && !StringUtils.isBlank(originator.value);
   }

   /**
    * Puts low first when includeCurrent is set and low <= high, then each value within [low, high]
    * in input order. If low > high, the result is empty. A value equal to low is skipped. Repeats
    * inside values are kept, because the contains check only sees options before matches are
    * appended.
    */
   public static List rangeOptions(int low, int high, List values, boolean includeCurrent) {
      ArrayList options = new ArrayList<>();
      if (includeCurrent && low <= high) {
         options.add(low);
      }

      ArrayList matches = new ArrayList<>();

      for(Object element : values) {
         int it = ((Number)element).intValue();
         if (low <= it && it <= high && !options.contains(it)) {
            matches.add(element);
         }
      }

      for(Object item : matches) {
         options.add(((Number)item).intValue());
      }

      return ListUtils.toList(options);
   }

   // Items whose info has a value come first; then only the first item per key is kept.
   public static ArrayList distinctBy(ArrayList items, Mapper keySelector, Mapper infoSelector) {
      // Each group keeps input order, so among items sharing a key the earliest one with a value
      // wins, or else the earliest without.
      ArrayList matches = new ArrayList<>();
      ArrayList misses = new ArrayList<>();

      for(Object element : items) {
         if (hasValue((Promotion)infoSelector.map(element))) {
            matches.add(element);
         } else {
            misses.add(element);
         }
      }

      ArrayList ordered = ListUtils.plus(matches, misses);
      HashSet set = new HashSet<>();
      ArrayList list = new ArrayList<>();

      for(Object element : ordered) {
         // HashSet.add returns false for a key already seen, so later items with that key are
         // dropped. Keys compare by equals and hashCode.
         if (set.add(keySelector.map(element))) {
            list.add(element);
         }
      }

      return list;
   }

   /**
    * Uses the locale's grouping separator: 12345 becomes 12,345 in an English locale.
    */
   public static String formatCount(int value, Locale locale) {
      return String.format(locale, "%,d", Arrays.copyOf(new Object[]{value}, 1));
   }

   /**
    * Returns an empty string when cursor is null or empty. Otherwise it builds the promoted
    * parameter from the cursor and adds the skip part only when skip > 0, with skip capped at 100.
    */
   public static String promotedQuery(int skip, String cursor) {
      if (cursor != null && cursor.length() != 0) {
         return Strings.concat("promoted=", cursor, skip > 0 ? Strings.concatNumber(Math.min(skip, 100), "&promotedSkip=") : "");
      }

      return "";
   }

   /**
    * Exactly 1 gets the singular text. Every other count, including 0, gets the plural with
    * grouped digits.
    */
   public static String sparksNeededMessage(int missing, Locale locale) {
      if (missing == 1) {
         return "You need 1 more Spark.";
      }

      return Strings.concat("You need ", formatCount(missing, locale), " more Sparks.");
   }
}
