/*
 * Relays two video callbacks to the dispatcher fetched from the player, and rebuilds the event
 * time instead of using the one passed in: enabling is stamped with the reading period, dropped
 * frames with the playing period.
 */
package unnamed;

import androidx.media3.transformer.CompositionPlayer;

/**
 * Forwards video events to the analytics dispatcher of the composition player.
 */
public final class CompositionPlayerListener implements PlaybackAnalyticsListener {
    public final CompositionPlayer player;

    public CompositionPlayerListener(CompositionPlayer player) {
        this.player = player;
    }

    @Override
    public final void onVideoEnabled(AnalyticsEventTime eventTime, DecoderStats stats) {
        AnalyticsDispatcher dispatcher = player.z;
        AnalyticsEventTime readingTime = dispatcher.readingPeriodEventTime();
        dispatcher.sendEvent(readingTime, 1015, new DecoderStatsEvent(readingTime, stats, (byte) 1));
    }

    @Override
    public final void onDroppedVideoFrames(AnalyticsEventTime eventTime, int droppedFrames, long elapsedMs) {
        AnalyticsDispatcher dispatcher = player.z;
        AnalyticsEventTime periodTime = dispatcher.eventTimeForPeriod((PeriodId) dispatcher.periodTracker.playingPeriod);
        dispatcher.sendEvent(periodTime, 1018, new DroppedFramesEvent(periodTime, droppedFrames, elapsedMs));
    }
}
