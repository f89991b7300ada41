package unnamed;

/** The companion of the own live stream's summary (StreamSummary.Companion). */
public final class StreamSummaryCompanion {
}
