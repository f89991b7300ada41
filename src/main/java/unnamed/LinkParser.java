/*
 * Turns a URL's scheme, host and path into a LinkTarget, or null when the link is not recognised.
 * parseUrl drops empty path segments and lowercases scheme and host, then either checks an https
 * host against allowedHosts or a frontend host, or reads the host of the other accepted scheme as
 * a section name. Path-based links go through parseSocialLink, which takes the first segment as a
 * link type for parseLink, and parseLink checks the value against usernamePattern or codePattern
 * before building a route.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class LinkParser {
   public static final Set allowedHosts = ByteArrayUtils.toSet(
      new String[]{"links.example", "www.links.example", "share.partner.example"}
   );
   /**
    * 1 to 64 letters, digits, underscores, dots or hyphens.
    */
   public static final Pattern2 usernamePattern = new Pattern2("^[A-Za-z0-9_.-]{1,64}$");
   /**
    * 16 to 64 letters, digits, underscores or hyphens; no dots.
    */
   public static final Pattern2 codePattern = new Pattern2("^[A-Za-z0-9_-]{16,64}$");

   public static LinkTarget parseLink(String type, String value) {
      // A null or empty value rejects every type.
      if (value != null && value.length() != 0) {
         return switch (type) {
            case "user", "u" -> {
               // A leading "@" is removed before matching, e.g. ("u", "@abc_1") gives the route
               // "user/abc_1".
               value = StringExtensions.removePrefix(value, "@");
               if (!usernamePattern.matches(value)) value = null;
               yield value != null ? new LinkResult(6, "user/" + value, null) : null;
            }
            case "live" -> {
               if (!usernamePattern.matches(value)) value = null;
               yield value != null ? new LinkResult(6, "live/" + value, null) : null;
            }
            case "invite" -> {
               if (!usernamePattern.matches(value)) value = null;
               yield value != null ? new LinkResult(6, "live/" + value, null) : null;
            }
            case "clip" -> {
               if (!usernamePattern.matches(value)) value = null;
               yield value != null ? new LinkResult(6, "clip/" + value, null) : null;
            }
            case "i" -> {
               String inviteCode = Dimens.parseInviteCode(value);
               yield inviteCode != null ? new InviteLink(inviteCode) : null;
            }
            case "c" -> {
               if (!usernamePattern.matches(value)) value = null;
               yield value != null ? new LinkResult(6, "clip/" + value, null) : null;
            }
            // Unlike the other cases this never returns null: a value failing codePattern still
            // opens the "social" route.
            case "j" -> new LinkResult(
                  6, codePattern.matches(value) ? "cohostLink/" + value : "social", null
               );
            default -> null;
         };
      } else {
         return null;
      }
   }

   public static LinkTarget parseSocialLink(ArrayList segments) {
      // An empty list gives the plain social route; otherwise the lowercased first segment picks
      // the link type and the second, if any, is its value, so ["User", "@abc"] gives "user/abc".
      String first = (String)StringUtils.firstOrNull(segments);
      if (first != null) {
         String lower = first.toLowerCase(Locale.ROOT);
         if (lower.equals("giveaway")) {
            // giveaway is accepted only as the sole segment; anything after it rejects the link.
            if (segments.size() == 1) {
               return new LinkResult("giveaway", "social", CollectionUtils.singletonList("giveaways"));
            }

            return null;
         } else {
            return parseLink(lower, (String)StringUtils.getOrNull(1, segments));
         }
      } else {
         return new LinkResult(6, "social", null);
      }
   }

   public static LinkTarget parseUrl(String scheme, String host, List pathSegments, String frontendHost) {
      ArrayList filteredPath = new ArrayList<>();

      // Empty segments are dropped so that positions 0 and 1 refer to non-empty parts of the path.
      for (Object segment : pathSegments) {
         if (((String) segment).length() > 0) {
            filteredPath.add(segment);
         }
      }

      // Locale.ROOT keeps lowercasing independent of the device language.
      String lowerHost = host == null ? null : host.toLowerCase(Locale.ROOT);
      String lowerScheme = scheme == null ? null : scheme.toLowerCase(Locale.ROOT);

      if (ApiRoutes.equalsNullSafe(lowerScheme, "https")) {
         if (lowerHost == null) {
            return null;
         }
         // A host outside allowedHosts is still accepted when it equals frontendHost, ignoring
         // case; a null frontendHost never matches.
         if (!allowedHosts.contains(lowerHost)) {
            String lowerFrontendHost = frontendHost == null ? null : frontendHost.toLowerCase(Locale.ROOT);
            if (!lowerHost.equals(lowerFrontendHost)) {
               return null;
            }
         }
         return parseSocialLink(filteredPath);
      }

      // Any other scheme, or a null host, is rejected.
      if (!ApiRoutes.equalsNullSafe(lowerScheme, "everycord") || lowerHost == null) {
         return null;
      }

      switch (lowerHost) {
         case "support":
            return new LinkResult(4, "support", CollectionUtils.singletonList("support"));
         case "sparks":
            String first = (String)StringUtils.firstOrNull(filteredPath);
            String kind = first == null ? null : first.toLowerCase(Locale.ROOT);
            String secondArg = (String)StringUtils.getOrNull(1, filteredPath);
            // The second segment counts only if it matches usernamePattern:
            // sparks/video-requests/abc opens "videoRequest/abc", while sparks/video-requests
            // alone opens "videoRequests".
            String uuid = secondArg != null && usernamePattern.matches(secondArg) ? secondArg : null;
            if (kind != null) {
               switch (kind) {
                  case "video-requests":
                     return uuid == null
                        ? new LinkResult(
                           4,
                           "videoRequests",
                           CollectionUtils.listOf(new String[]{"sparks", "videoRequests"})
                        )
                        : new LinkResult(
                           4, "videoRequest/" + uuid, CollectionUtils.singletonList("sparks")
                        );
                  case "earnings":
                     return new LinkResult(
                        4,
                        "earnings",
                        CollectionUtils.listOf(new String[]{"sparks", "sparksPayouts"})
                     );
                  case "boosts":
                     return new LinkResult(
                        4, "boosts", CollectionUtils.listOf(new String[]{"sparks", "boosts"})
                     );
               }
            }

            // Unknown or missing sub-sections fall back to the sparks root.
            return new LinkResult(4, "sparks", CollectionUtils.singletonList("sparks"));
         case "library":
            return new LinkResult(6, "library", null);
         case "social":
            return parseSocialLink(filteredPath);
         case "search":
            return new LinkResult(6, "search", null);
         case "":
            return null;
      }

      // Any other host is read as a link type with the first segment as its value, e.g. host
      // "live" with path /abc gives "live/abc"; unknown types give null.
      return parseLink(lowerHost, (String)StringUtils.firstOrNull(filteredPath));
   }
}
