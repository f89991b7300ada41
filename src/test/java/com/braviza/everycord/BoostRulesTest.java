package com.braviza.everycord;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BoostErrors;
import unnamed.BoostKey;
import unnamed.InviteCounter;
import unnamed.SendCost;
import unnamed.SendSparksKt;
import unnamed.SizeCandidateSupplier;

/** The rules under a boost's form and a send's price: the options, their defaults, the error texts and the cost. */
@RunWith(RobolectricTestRunner.class)
public class BoostRulesTest {
    private static int choice(BoostKey key, int mode) {
        return ((InviteCounter) new SizeCandidateSupplier(key, (byte) mode).invoke()).getCount();
    }

    /** The stand-in's limits give the presets and prefer 1,000 Sparks, a bid of 100 and a day. */
    @Test
    public void defaultsWithinWideLimits() {
        BoostKey key = new BoostKey(300, 10000, 168, 0, 50, 400, 300, 24, true, "");
        assertEquals(Arrays.asList(300, 500, 1000, 2500, 5000), BoostErrors.boostCountOptions(key));
        assertEquals(Arrays.asList(50, 100, 200), BoostErrors.rangeOptions(50, 400, Arrays.asList(100, 200), true));
        assertEquals(Arrays.asList(6, 24, 72, 168), BoostErrors.boostDurationOptions(key));
        assertEquals(1000, choice(key, 0));
        assertEquals(100, choice(key, 1));
        assertEquals(24, choice(key, 2));
    }

    /** Narrow limits: the lowest budget, the lowest bid, and the limit itself as the only duration. */
    @Test
    public void defaultsWithinNarrowLimits() {
        BoostKey key = new BoostKey(500, 800, 4, 0, 150, 400, 500, 12, false, "");
        assertEquals(Arrays.asList(500), BoostErrors.boostCountOptions(key));
        assertEquals(500, choice(key, 0));
        assertEquals(150, choice(key, 1));
        assertEquals(Arrays.asList(4), BoostErrors.boostDurationOptions(key));
        assertEquals(4, choice(key, 2));
        // A preset limit is not offered twice, and a default duration among the options wins over a day.
        assertEquals(Arrays.asList(500, 1000), BoostErrors.boostCountOptions(new BoostKey(500, 1000, 72, 0, 50, 400, 500, 72, false, "")));
        assertEquals(72, choice(new BoostKey(500, 1000, 72, 0, 50, 400, 500, 72, false, ""), 2));
    }

    /** The error texts: known codes, the running boosts, the Sparks missing, and none for unknown codes. */
    @Test
    public void errorMessages() {
        Locale.setDefault(Locale.US);
        BoostKey key = new BoostKey(300, 10000, 168, 3, 50, 400, 300, 24, true, "");
        assertEquals("You have 3 boosts running. Stop one or wait for one to end.", BoostErrors.errorMessage("too_many_boosts", key));
        assertEquals("This is already boosted.", BoostErrors.errorMessage("already_boosted", null));
        assertEquals("This account can\u2019t boost right now.", BoostErrors.errorMessage("account_suspended", null));
        assertEquals(null, BoostErrors.errorMessage("below_minimum", null));
        assertEquals(null, BoostErrors.errorMessage("", null));
        assertEquals("You need 2,500 more Sparks.", BoostErrors.sparksNeededMessage(2500, Locale.US));
        assertEquals("You need 1 more Spark.", BoostErrors.sparksNeededMessage(1, Locale.US));
    }

    /** A send's price from its milliunits and currency; an unknown currency gives no price. */
    @Test
    public void sendCost() {
        Locale.setDefault(Locale.US);
        assertEquals("About $0.50", SendSparksKt.sendCostText(new SendCost(500, 3, "USD")));
        assertEquals("About $1.99", SendSparksKt.sendCostText(new SendCost(1990, 3, "USD")));
        assertEquals("", SendSparksKt.sendCostText(new SendCost(500, 3, "NOPE")));
    }
}
