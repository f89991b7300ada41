/*
 * Checks the user-facing text that PurchaseMessages builds for each purchase status, the message
 * for missing Sparks, and how a store response code plus a product list becomes a query result.
 * Each test calls the static methods directly with fixed inputs and compares exact strings or
 * singleton instances, so no Android runtime or backend is involved. The locale is pinned before
 * every test because counts are formatted with grouping separators.
 */
package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

import unnamed.AwaitingApproval;
import unnamed.BillingUnavailable;
import unnamed.CreditFailed;
import unnamed.EarlierPurchaseFinished;
import unnamed.ProductQueryFailed;
import unnamed.ProductsLoaded;
import unnamed.ProductsUnavailable;
import unnamed.PurchaseMessages;
import unnamed.PurchaseNotFinished;
import unnamed.PurchaseResult;
import unnamed.PurchaseResultStatus;
import unnamed.SilentStatus;
import unnamed.UnconfirmedPurchase;

/** PurchaseMessages' rules: each purchase status's words, the missing Sparks and the store's answers. */
public class PurchaseMessagesTest {
    @Before
    public void englishDigits() {
        // Counts such as 1234 render as "1,234" only with US grouping, so any other default locale
        // would break the exact-string assertions. Locale.setDefault changes the whole JVM, not
        // just this class.
        Locale.setDefault(Locale.US);
    }

    private static String result(String state, String orderId, int sparks, boolean currentAccount, boolean explicit, boolean showAmount) {
        // Wraps a backend result (state, order id, Spark count, whether it went to the account now
        // signed in) in a PurchaseResultStatus. explicit marks that the user asked, and showAmount
        // asks for the amount wording.
        return PurchaseMessages.statusMessage(new PurchaseResultStatus(new PurchaseResult(state, orderId, sparks, currentAccount)), explicit, showAmount);
    }

    /** The backend's states: credited always speaks, already credited only when asked, others by state. */
    @Test
    public void resultStates() {
        // A credited result speaks even with both flags false. 1234 is grouped as "1,234", and a
        // count of 1 takes the singular "Spark".
        assertEquals("1,234 Sparks added", result("credited", null, 1234, true, false, false));
        assertEquals("1 Spark added", result("credited", null, 1, true, false, false));
        // When currentAccount is false, the other-account sentence replaces the amount even though
        // showAmount is set.
        assertEquals("These Sparks were added to the Northwind account you were signed in to when you bought them.",
                result("credited", null, 100, false, true, true));
        // already_credited stays silent (null) unless showAmount is set. With a different account
        // it speaks whatever the flags are.
        assertNull(result("already_credited", null, 100, true, false, false));
        assertEquals("100 Sparks added", result("already_credited", null, 100, true, false, true));
        assertEquals("These Sparks were added to the Northwind account you were signed in to when you bought them.",
                result("already_credited", null, 100, false, false, false));
        assertEquals("We received this purchase and are checking it. Your Sparks will be added within 1 business day."
                + " If they aren't, contact Live Support and mention purchase GPA.1.", result("held", "GPA.1", 100, true, false, false));
        // A blank order id (" ") drops the "mention purchase" clause, just as a missing one would.
        assertEquals("We received this purchase and are checking it. Your Sparks will be added within 1 business day."
                + " If they aren't, contact Live Support.", result("held", " ", 100, true, false, false));
        assertEquals("This purchase was refunded, so no Sparks were added.", result("refunded", null, 100, true, false, false));
        assertTrue(result("deleted_account", null, 100, true, false, false).startsWith("This purchase belongs to a deleted"));
        // pending_review yields null even with both flags true.
        assertNull(result("pending_review", null, 100, true, true, true));
    }

    /** Awaiting approval, unconfirmed, unavailable and unfinished speak only when the user asked. */
    @Test
    public void explicitOnlyStatuses() {
        assertEquals("Waiting for approval. Your Sparks are added after the purchase is approved.",
                PurchaseMessages.statusMessage(AwaitingApproval.INSTANCE, true, false));
        assertTrue(PurchaseMessages.statusMessage(UnconfirmedPurchase.INSTANCE, true, false).startsWith("We couldn't confirm this purchase yet."));
        assertEquals("Buying Sparks on Android isn't available right now. Try again later.",
                PurchaseMessages.statusMessage(BillingUnavailable.INSTANCE, true, false));
        assertEquals("The purchase didn't finish. Try again.", PurchaseMessages.statusMessage(PurchaseNotFinished.INSTANCE, true, false));
        // With explicit false these four give null even when showAmount is true, so showAmount
        // alone never makes them speak.
        for (Object status : new Object[] {AwaitingApproval.INSTANCE, UnconfirmedPurchase.INSTANCE, BillingUnavailable.INSTANCE, PurchaseNotFinished.INSTANCE}) {
            assertNull(status.toString(), PurchaseMessages.statusMessage((unnamed.PurchaseStatus) status, false, true));
        }
        // CreditFailed and EarlierPurchaseFinished speak without being asked. CreditFailed puts
        // its order id into the text.
        assertEquals("We couldn't add these Sparks. Contact Live Support and mention purchase GPA.7.",
                PurchaseMessages.statusMessage(new CreditFailed("GPA.7"), false, false));
        assertEquals("An earlier purchase of this pack just finished. Tap the pack again to buy more.",
                PurchaseMessages.statusMessage(EarlierPurchaseFinished.INSTANCE, false, false));
        assertNull(PurchaseMessages.statusMessage(SilentStatus.INSTANCE, true, true));
    }

    @Test
    public void missingSparksAndStoreAnswers() {
        // A shortfall of -5 still reads "1 more Spark", so the count is raised to at least 1. 2500
        // is grouped.
        assertEquals("You need 1 more Spark.", PurchaseMessages.missingSparksMessage(-5));
        assertEquals("You need 2,500 more Sparks.", PurchaseMessages.missingSparksMessage(2500));
        List<String> products = Collections.singletonList("sparks_100");
        // Code 0 with a non-empty list gives ProductsLoaded holding the very same list instance
        // (assertSame), not a copy.
        assertSame(products, ((ProductsLoaded) PurchaseMessages.toProductQueryResult(0, products)).products);
        // Code 0 with an empty list, as well as codes -2 and 3, all give ProductsUnavailable. Code
        // 6 gives ProductQueryFailed instead.
        assertSame(ProductsUnavailable.INSTANCE, PurchaseMessages.toProductQueryResult(0, Collections.emptyList()));
        assertSame(ProductsUnavailable.INSTANCE, PurchaseMessages.toProductQueryResult(-2, products));
        assertSame(ProductsUnavailable.INSTANCE, PurchaseMessages.toProductQueryResult(3, products));
        assertSame(ProductQueryFailed.INSTANCE, PurchaseMessages.toProductQueryResult(6, products));
        // The digest comes back as 64 lowercase hex characters.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", PurchaseMessages.sha256Hex("abc"));
    }
}
