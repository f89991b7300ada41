package unnamed;

/**
 * What the chat's moderation sheet shows (ChatAndMessagingUtils.ModerationActionsDialog): the
 * message whose actions are open, and the author waiting on a ban or block confirmation or the
 * message waiting on a report. Null closes each.
 */
public final class ModerationState {
    public final MutableState2 selectedMessage = StateFactory.mutableStateOf(null);
    public final MutableState2 pendingBan = StateFactory.mutableStateOf(null);
    public final MutableState2 pendingBlock = StateFactory.mutableStateOf(null);
    public final MutableState2 pendingReport = StateFactory.mutableStateOf(null);
    /** pendingReport under the name the report's action (ChatReportAction, PriceAction kind 6) reads. */
    public final MutableState2 pendingShare = pendingReport;
}
