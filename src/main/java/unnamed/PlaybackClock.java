package unnamed;

/**
 * The chat settings sheet's clock (ChatAndMessagingUtils.ChatSettingsContent): the time it shows
 * things against, from the first composition on, moved on each second by ClockTicker.
 */
public final class PlaybackClock {
    public final MutableState<Long> now;

    @SuppressWarnings("unchecked")
    public PlaybackClock(long startMillis) {
        this.now = StateFactory.mutableStateOf(startMillis);
    }
}
