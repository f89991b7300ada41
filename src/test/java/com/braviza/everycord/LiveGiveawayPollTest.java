package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.Giveaway;
import unnamed.LiveGiveawayKt;

/** The live screen's poll of the current giveaway (CaptureCoroutine case 4). Its own class: it stops the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveGiveawayPollTest extends StandInScreenTest {
    /** A request that fails (the backend gone) leaves the giveaway that was read before, and the poll goes on. */
    @Test
    public void aFailedPollKeepsThePreviousGiveaway() throws Exception {
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        MutableState<Giveaway> giveaway = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // The first read, then a wait for the next minute's, cut short.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeoutOrNull(3000L, (s, c2) -> LiveGiveawayKt.pollCurrentGiveaway(graph, giveaway, c2), c)));
        Giveaway read = giveaway.getValue();
        assertEquals("Spring Giveaway", read.title);
        backend.stop();
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeoutOrNull(3000L, (s, c2) -> LiveGiveawayKt.pollCurrentGiveaway(graph, giveaway, c2), c)));
        assertSame(read, giveaway.getValue());
    }
}
