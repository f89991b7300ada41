package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.AppContainerKt;
import unnamed.Giveaway;
import unnamed.GiveawaySubdivision;
import unnamed.Giveaways;
import unnamed.RequestPolicy;

/**
 * Who may join a giveaway: the place, the age and the Official Rules, as the app asks and sends
 * them; and the entries a friend's invite code adds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiveawayRulesTest extends StandInScreenTest {
    /**
     * The join form's age box asks the general age and names the places that ask more, or the
     * chosen place's age; a join is refused under 18, without the age confirmed, from a place the
     * giveaway leaves out, and without the Official Rules; a join with all of them counts one
     * entry, once.
     */
    @Test
    public void aJoinTakesAnEligiblePlaceTheAgeAndTheRules() throws Exception {
        String young = SupportConversationTest.signIn(backend, "teo@example.com");
        backend.call("PATCH", "/v1/me", young, new JSONObject().put("ageRange", "16_17"));
        ApiClient api = AppContainerKt.appContainer(RuntimeEnvironment.getApplication()).getApi();
        Giveaway giveaway = call(c -> api.get("/v1/giveaways/current", Giveaway.Companion.serializer(), RequestPolicy.OPTIONAL, c));
        GiveawaySubdivision california = place(giveaway, "US-CA");
        assertRefused("not_eligible_age", giveaway, california, true, true);

        SupportConversationTest.signIn(backend, "ria@example.com");
        AppScreen screen = open("giveaway");
        screen.waitForText("I am at least 18 years old (19 in Alabama and Nebraska, 21 in Mississippi).");
        screen.click("Choose");
        screen.click("Mississippi");
        screen.waitForText("I am at least 21 years old.");
        screen.click("Mississippi");
        screen.click("California");
        screen.waitForText("I am at least 18 years old.");
        assertRefused("not_eligible_age", giveaway, california, false, true);
        assertRefused("not_eligible_location", giveaway, new GiveawaySubdivision(3, "US-TX", "Texas", null), true, true);
        assertRefused("rules_not_accepted", giveaway, california, true, false);
        Giveaway joined = call(c -> Giveaways.submitGiveawayOption(api, giveaway, california, true, true, c));
        assertEquals(1, joined.you.getEntries());
        assertRefused("already_entered", giveaway, california, true, true);
    }

    /** While the config turns giveaways on (the stand-in's does), the invite claim form says what a friend's code adds to the open giveaway. */
    @Test
    public void theInviteClaimFormCountsTheEntriesACodeAdds() throws Exception {
        SupportConversationTest.signIn(backend, "ivy@example.com");
        AppScreen screen = open("inviteClaim?via=manual");
        screen.waitForText("You also get 3 entries in the Chatnest Giveaway. Join the giveaway to make them count.");
    }

    private static GiveawaySubdivision place(Giveaway giveaway, String code) {
        return Giveaways.regionsOf(giveaway).stream().filter(p -> p.place.code.equals(code)).findFirst().get().place;
    }

    private static void assertRefused(String code, Giveaway giveaway, GiveawaySubdivision place, boolean age, boolean rules) throws Exception {
        ApiClient api = AppContainerKt.appContainer(RuntimeEnvironment.getApplication()).getApi();
        try {
            call(c -> Giveaways.submitGiveawayOption(api, giveaway, place, age, rules, c));
            fail("a join was taken, not refused with " + code);
        } catch (Exception refused) {
            if (!(refused instanceof ApiException)) {
                throw refused;
            }
            assertEquals(code, ((ApiException) refused).getCode());
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T call(Function1<Continuation<? super T>, Object> suspending) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> suspending.invoke((Continuation<? super T>) continuation));
    }
}
