package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The click of one age range row of the age question (AgeGateContent): hands its key to onAnswer. */
public final class AgeRangePick implements Function0<Object> {
    public final Function1 onAnswer;
    public final String key;

    public AgeRangePick(Function1 onAnswer, String key) {
        this.onAnswer = onAnswer;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return onAnswer.invoke(key);
    }
}
