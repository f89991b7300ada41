/*
 * Checks LinkParser.parseUrl against a table of scheme, host and path inputs. Most cases go
 * through parse, which fixes the web host, and their results are checked through assertRoute for
 * route and feature list. appSchemeHosts covers the everycord scheme, shareHosts covers the https
 * share hosts and the web host, and linkTypes covers the first path segment that picks a link
 * type. A null result marks a rejected link; an InviteLink result is checked for its trimmed code
 * instead.
 */
package com.braviza.everycord.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.InviteLink;
import unnamed.LinkParser;
import unnamed.LinkResult;
import unnamed.LinkTarget;

/** LinkParser's hosts and link types. */
public class LinkParserTest {
    @Test
    public void appSchemeHosts() {
        // The support host opens the "support" route, gated by the single feature "support".
        assertRoute("support", List.of("support"), parse("everycord", "support"));
        // The scheme matches regardless of case ("EveryCord"), and "video-requests" becomes the
        // "videoRequests" route, gated by both "sparks" and "videoRequests".
        assertRoute("videoRequests", List.of("sparks", "videoRequests"), parse("EveryCord", "sparks", "video-requests"));
        // With an id after the segment, which also matches regardless of case, the route becomes
        // "videoRequest/r1" and only "sparks" is required.
        assertRoute("videoRequest/r1", List.of("sparks"), parse("everycord", "sparks", "Video-Requests", "r1"));
        // An id that is not one falls back to the list.
        assertRoute("videoRequests", List.of("sparks", "videoRequests"), parse("everycord", "sparks", "video-requests", "a b"));
        // The empty segment between "sparks" and "earnings" still yields "earnings", gated by
        // "sparks" and "sparksPayouts".
        assertRoute("earnings", List.of("sparks", "sparksPayouts"), parse("everycord", "sparks", "", "earnings"));
        assertRoute("boosts", List.of("sparks", "boosts"), parse("everycord", "sparks", "boosts"));
        // An unrecognised sparks subpath, or none at all, falls back to the plain "sparks" route.
        assertRoute("sparks", List.of("sparks"), parse("everycord", "sparks", "elsewhere"));
        assertRoute("sparks", List.of("sparks"), parse("everycord", "sparks"));
        // A null feature list means the route has no feature gate.
        assertRoute("library", null, parse("everycord", "library"));
        assertRoute("search", null, parse("everycord", "search"));
        assertRoute("social", null, parse("everycord", "social"));
        assertRoute("user/ana", null, parse("everycord", "social", "user", "ana"));
        // Any other host is read as a link type.
        assertRoute("clip/c1", null, parse("everycord", "clip", "c1"));
        // An empty host, an unknown host and a scheme other than everycord or https all give null.
        assertNull(parse("everycord", ""));
        assertNull(parse("everycord", "unknown", "x"));
        assertNull(parse("ftp", "support"));
    }

    @Test
    public void shareHosts() {
        // Share hosts match regardless of case, and "u" is the short form of "user".
        assertRoute("user/ana", null, parse("https", "LINKS.example", "u", "ana"));
        assertRoute("user/ana", null, parse("https", "share.partner.example", "user", "ana"));
        // The fourth argument is the web host; "web.example" matches "Web.Example" regardless of
        // case.
        assertRoute("live/ana", null, LinkParser.parseUrl("https", "web.example", List.of("live", "ana"), "Web.Example"));
        // With no web host given, the same link is rejected.
        assertNull(LinkParser.parseUrl("https", "web.example", List.of("live", "ana"), null));
        assertNull(parse("https", "unknown.example", "u", "ana"));
        // A share host with no path opens social.
        assertRoute("social", null, parse("https", "links.example"));
    }

    @Test
    public void linkTypes() {
        // The type letter matches regardless of case, and the leading "@" is dropped from the user
        // id.
        assertRoute("user/ana", null, parse("https", "links.example", "U", "@ana"));
        // An id with a slash or space is rejected, as is a user link with no id.
        assertNull(parse("https", "links.example", "u", "a/b c"));
        assertNull(parse("https", "links.example", "u"));
        // An invite link opens the user's live route.
        assertRoute("live/ana", null, parse("https", "links.example", "invite", "ana"));
        assertRoute("clip/c-1", null, parse("https", "links.example", "clip", "c-1"));
        assertRoute("clip/c-1", null, parse("https", "links.example", "c", "c-1"));
        assertNull(parse("https", "links.example", "c", "c 1"));
        // "i" yields an InviteLink whose code has the surrounding spaces trimmed; the
        // one-character code "a" is rejected.
        assertEquals("AB12cd", ((InviteLink) parse("https", "links.example", "i", " AB12cd ")).code);
        assertNull(parse("https", "links.example", "i", "a"));
        // A sixteen-character "j" code opens the co-host route.
        assertRoute("cohostLink/abcdefgh12345678", null, parse("https", "links.example", "j", "abcdefgh12345678"));
        // An invalid co-host code opens social.
        assertRoute("social", null, parse("https", "links.example", "j", "short"));
        // A giveaway link takes no id: alone it is gated by "giveaways" with "social" as fallback;
        // with an extra segment it is rejected.
        LinkResult giveaway = (LinkResult) parse("https", "links.example", "giveaway");
        assertRoute("giveaway", List.of("giveaways"), giveaway);
        assertEquals("social", giveaway.fallback);
        assertNull(parse("https", "links.example", "giveaway", "x"));
        assertNull(parse("https", "links.example", "other", "x"));
    }

    private static LinkTarget parse(String scheme, String host, String... path) {
        // No test host equals "streamly.example", so the web-host branch is reached only by the
        // direct parseUrl calls in shareHosts.
        return LinkParser.parseUrl(scheme, host, Arrays.asList(path), "streamly.example");
    }

    private static void assertRoute(String route, List<String> features, LinkTarget target) {
        // A null or non-LinkResult target makes this helper throw rather than compare, which also
        // fails the test.
        LinkResult link = (LinkResult) target;
        assertEquals(route, link.route);
        assertEquals(features, link.features);
    }
}
