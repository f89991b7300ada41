package unnamed;

/** SendCost's companion; SparksMeState's sendCosts are read in SendSparks.kt, so it has no members yet. */
public final class SendCostCompanion {
}
