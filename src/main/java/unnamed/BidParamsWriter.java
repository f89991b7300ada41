/*
 * Writes a fixed set of bid parameters into a JSON body builder. The constructor captures seven
 * values. When applyTo is handed the builder, it puts each value under its own key as a string,
 * number or boolean field, in the order the fields are declared, and then returns the unit result.
 */
package unnamed;

public final class BidParamsWriter implements Action {
    public final String targetType;
    public final String targetId;
    public final int budgetSparks;
    public final int bidPerThousand;
    public final int durationHours;
    public final boolean useEarnedSparks;
    public final String clientId;

    public BidParamsWriter(String targetType, String targetId, int budgetSparks, int bidPerThousand, int durationHours, boolean useEarnedSparks, String clientId) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.budgetSparks = budgetSparks;
        this.bidPerThousand = bidPerThousand;
        this.durationHours = durationHours;
        this.useEarnedSparks = useEarnedSparks;
        this.clientId = clientId;
    }

    @Override
    public final Object applyTo(Object obj) {
        JsonBodyBuilder buildJsonObject = (JsonBodyBuilder) obj;
        // getClass() on the cast builder acts as a null check, so a null argument throws a
        // NullPointerException before any field is written.
        buildJsonObject.getClass();
        AppUtils.putStringField(buildJsonObject, "targetType", this.targetType);
        AppUtils.putStringField(buildJsonObject, "targetId", this.targetId);
        AppUtils.putNumberField(buildJsonObject, "budgetSparks", this.budgetSparks);
        AppUtils.putNumberField(buildJsonObject, "bidPerThousand", this.bidPerThousand);
        AppUtils.putNumberField(buildJsonObject, "durationHours", this.durationHours);
        AppUtils.putBooleanField(buildJsonObject, "useEarnedSparks", this.useEarnedSparks);
        AppUtils.putStringField(buildJsonObject, "clientId", this.clientId);
        return UnitResult.INSTANCE;
    }
}
