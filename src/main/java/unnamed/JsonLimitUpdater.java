/*
 * Text-change callback that stores new text in a state holder after cutting it to a character
 * limit. The limit is read from a JSON config under a key chosen by kind, with a default when the
 * key is absent: 0 uses the name limit (default 40), 1 uses instructions (500), and any other
 * value uses intro (150).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonObject;

public final class JsonLimitUpdater implements Function1<String, Unit> {
    public final byte kind;
    public final JsonObject json;
    public final MutableState<String> state;

    public JsonLimitUpdater(JsonObject json, MutableState<String> state, byte kind) {
        this.kind = kind;
        this.json = json;
        this.state = state;
    }

    @Override
    public final Unit invoke(String obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState<String> target = this.state;
        JsonObject jsonObject = this.json;
        String str = (String) obj;
        switch (b) {
            case 0:
                Integer integer = JsonFields.getInteger(jsonObject, "forNameMaxChars");
                // With no key, 45 typed characters keep the first 40. Text already within the
                // limit is stored whole.
                int nameLimit = integer != null ? integer.intValue() : 40;
                target.setValue(StringsKt.take(str, nameLimit));
                return unit;
            case 1:
                Integer integer2 = JsonFields.getInteger(jsonObject, "instructionsMaxChars");
                int instructionsLimit;
                if (integer2 != null) {
                    instructionsLimit = integer2.intValue();
                } else {
                    instructionsLimit = 500;
                }
                // The instructions limit works the same way: with no key, 600 characters become
                // the first 500.
                target.setValue(StringsKt.take(str, instructionsLimit));
                return unit;
            default:
                Integer integer3 = JsonFields.getInteger(jsonObject, "introMaxChars");
                // Any kind other than 0 or 1 lands here. With no key, 200 characters become 150.
                int introLimit = integer3 != null ? integer3.intValue() : 150;
                target.setValue(StringsKt.take(str, introLimit));
                return unit;
        }
    }
}
