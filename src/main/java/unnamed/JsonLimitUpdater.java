package unnamed;

/**
 * Cuts the incoming string to a length limit read from json and stores the result in state. kind
 * chooses which limit applies.
 */
public final class JsonLimitUpdater implements UnaryFunction {
    public final byte kind;
    public final kotlinx.serialization.json.c json;
    public final MutableValue state;

    public JsonLimitUpdater(kotlinx.serialization.json.c json, MutableValue state, byte kind) {
        this.kind = kind;
        this.json = json;
        this.state = state;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        MutableValue target = this.state;
        kotlinx.serialization.json.c jsonObject = this.json;
        // obj must be a String, or the cast throws.
        String str = (String) obj;
        switch (b) {
            case 0:
                Integer integer = JsonFields.getInteger(jsonObject, "forNameMaxChars");
                // Falls back to 40 when getInteger gives null. A 60-character name is then stored
                // as its first 40 characters.
                int nameLimit = integer != null ? integer.intValue() : 40;
                target.setValue(StringExt.take(nameLimit, str));
                return unit;
            case 1:
                Integer integer2 = JsonFields.getInteger(jsonObject, "instructionsMaxChars");
                int instructionsLimit;
                if (integer2 != null) {
                    instructionsLimit = integer2.intValue();
                } else {
                    // Default limit of 500 characters.
                    instructionsLimit = 500;
                }
                target.setValue(StringExt.take(instructionsLimit, str));
                return unit;
            // Any kind other than 0 or 1 uses the intro limit, 150 by default.
            default:
                Integer integer3 = JsonFields.getInteger(jsonObject, "introMaxChars");
                int introLimit = integer3 != null ? integer3.intValue() : 150;
                target.setValue(StringExt.take(introLimit, str));
                return unit;
        }
    }
}
