/*
 * Starts the app under Robolectric and reads the channels it has registered with
 * NotificationManager: thirteen in all, and one for each channel id that
 * NotificationTypes.typesByKey maps an incoming key to. The name and importance of the payout,
 * like and live channels are then checked.
 */
package com.braviza.everycord.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationTypes;

/** The channels that the started app has made, and the incoming keys that lead to them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {
    @Test
    public void everyIncomingKeyHasItsChannel() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The app's startup has already made these thirteen channels; the test creates none
        // itself.
        assertEquals(13, manager.getNotificationChannels().size());
        for (Object entry : NotificationTypes.typesByKey.entrySet()) {
            String channel = (String) ((Map.Entry) entry).getValue();
            // The incoming key is the failure message, so a missing channel names the key that
            // leads to it.
            assertNotNull((String) ((Map.Entry) entry).getKey(), manager.getNotificationChannel(channel));
        }
        NotificationChannel payouts = manager.getNotificationChannel((String) NotificationTypes.typesByKey.get("payout_security"));
        assertEquals("Payouts", payouts.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, payouts.getImportance());
        // "like" is looked up directly as a channel id, not through typesByKey.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("like").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel((String) NotificationTypes.typesByKey.get("live")).getImportance());
    }
}
