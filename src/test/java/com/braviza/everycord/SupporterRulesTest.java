/*
 * Checks the supporter badge's rules on their own: tier display names and name colors from
 * SupporterTiers, and which received chat messages a ChatEventReducer gives a spark effect. The
 * reducer is built from plain MutableState values and a shared effects map keyed by message id,
 * which the assertions read after each message.
 */
package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.BadgeTier;
import unnamed.ChatEventReducer;
import unnamed.InviteCounter;
import unnamed.Inviter;
import unnamed.MessageReceived;
import unnamed.ShareItem;
import unnamed.SignInState;
import unnamed.SparkEffect;
import unnamed.SparkLimiter;
import unnamed.SupporterTiers;

/** The supporter badge's rules: the tiers' names, the name color chosen, and which messages spark. */
@RunWith(RobolectricTestRunner.class)
public class SupporterRulesTest {
    @Test
    public void aBadgeNamesItsTierAndColorsTheName() {
        assertEquals("Gold", SupporterTiers.tierDisplayName("gold"));
        assertEquals("Supporter", SupporterTiers.tierDisplayName("supporter"));
        // Tier keys match case-sensitively: a capitalized key, like a null one, gets an empty
        // name.
        assertEquals("", SupporterTiers.tierDisplayName("Gold"));
        assertEquals("", SupporterTiers.tierDisplayName(null));
        // The picked color, by theme; amber while none is picked; none for an unknown color or no badge.
        assertEquals(Long.valueOf(4290648157L), SupporterTiers.nameColor(new BadgeTier("gold", null, "pink"), false));
        // The same pink key gives a different value when the second argument is true, so the color
        // depends on that flag as well as on the key.
        assertEquals(Long.valueOf(4294210230L), SupporterTiers.nameColor(new BadgeTier("gold", null, "pink"), true));
        assertEquals(Long.valueOf(4288892678L), SupporterTiers.nameColor(new BadgeTier("bronze", null, null), false));
        // An unknown color key and a missing badge both give null.
        assertNull(SupporterTiers.nameColor(new BadgeTier("bronze", null, "teal"), false));
        assertNull(SupporterTiers.nameColor(null, false));
    }

    @Test
    public void badgedMessagesSparkOncePerWindowAndFiveInTwoSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, SparkEffect> effects = new HashMap<>();
        // The config is decoded from JSON with the sparks feature on and passed to the reducer as
        // one of its states.
        AppConfig config = Json.Default.decodeFromString(AppConfig.Companion.serializer(), "{\"features\": {\"sparks\": true}}");
        ChatEventReducer reducer = new ChatEventReducer(new ArrayList<>(), new ArrayList<>(), effects, new SparkLimiter(), context, state(null),
                new InviteCounter(0), state(true), state(false), state(false), state(new SignInState("u-viewer")), state(null), state(config), null,
                state(null), state(""), state(false), state(null), state(null), state(true), state(null), state(false));
        BadgeTier gold = new BadgeTier("gold", null, null);
        reducer.j(new MessageReceived(message("m1", "u-plain", null, false)), null);
        reducer.j(new MessageReceived(message("m2", "u-still", new BadgeTier("gold", false, null), false)), null);
        // Neither the unbadged message nor the badge whose second field is false adds anything to
        // the map.
        assertTrue(effects.isEmpty());
        // The first message of a badged author sparks; the next within 30 s only when boosted with gold.
        reducer.j(new MessageReceived(message("m3", "u-ann", gold, false)), null);
        assertTrue(effects.get("m3").firstInWindow);
        assertFalse(effects.get("m3").gold);
        reducer.j(new MessageReceived(message("m4", "u-ann", gold, false)), null);
        // m4 from the same author right after m3 gets no effect. m5, which is boosted, does, and
        // it is marked gold and not first in the window.
        assertFalse(effects.containsKey("m4"));
        reducer.j(new MessageReceived(message("m5", "u-ann", gold, true)), null);
        assertTrue(effects.get("m5").gold);
        assertFalse(effects.get("m5").firstInWindow);
        // At most five badged messages in two seconds spark, whoever sends them.
        reducer.j(new MessageReceived(message("m6", "u-bo", gold, false)), null);
        reducer.j(new MessageReceived(message("m7", "u-cy", gold, false)), null);
        reducer.j(new MessageReceived(message("m8", "u-di", gold, false)), null);
        assertTrue(effects.containsKey("m6") && effects.containsKey("m7"));
        // m6 and m7 spark, but m8 gets nothing. It is the sixth gold-badged message since m3.
        assertFalse(effects.containsKey("m8"));
        // With the system's animations off, nothing sparks.
        effects.clear();
        // A zero animator duration scale is the system's animations-off setting. After it, even a
        // new author's badged message adds nothing.
        Settings.Global.putFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        reducer.j(new MessageReceived(message("m9", "u-ed", gold, false)), null);
        assertTrue(effects.isEmpty());
    }

    /**
     * Builds a chat item whose author id fills the Inviter's first three fields. Only the id,
     * author, badge and boosted flag vary between messages.
     */
    private static ShareItem message(String id, String authorId, BadgeTier badge, boolean boosted) {
        return new ShareItem(id, new Inviter(authorId, authorId, authorId, badge), "hi", null, boosted, false, null, false, "viewer");
    }

    /**
     * Wraps a value in a Compose MutableState with structural equality, the type the reducer's
     * constructor takes for its state arguments.
     */
    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
