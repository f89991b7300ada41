package com.braviza.everycord;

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

/**
 * The channels the app makes at start, and the mapping of push keys onto them: every key lands on
 * a channel that exists on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {
    @Test
    public void everyPushKeyMapsToAChannelMadeAtStart() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Object entry : NotificationTypes.typesByKey.entrySet()) {
            Map.Entry<?, ?> keyToChannel = (Map.Entry<?, ?>) entry;
            assertNotNull("push key " + keyToChannel.getKey(), manager.getNotificationChannel((String) keyToChannel.getValue()));
        }
        // Several keys share a channel; short keys gain the dotted prefix.
        assertEquals("live", NotificationTypes.typesByKey.get("past_stream"));
        assertEquals("everycord.payout", NotificationTypes.typesByKey.get("payout_setup"));
        NotificationChannel news = manager.getNotificationChannel((String) NotificationTypes.typesByKey.get("news"));
        assertEquals("News from Lumora", news.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, news.getImportance());
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("like").getImportance());
    }
}
