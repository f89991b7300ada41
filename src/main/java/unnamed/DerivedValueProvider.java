/*
 * Computes one derived value from a single observable on each invoke, with mode choosing the
 * derivation. The result is built from the observable's current value each time, and nothing is
 * kept between calls.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import java.util.ArrayList;
import java.util.List;

public final class DerivedValueProvider implements Thunk {
    public final byte mode;
    public final ObservableValue state;

    public DerivedValueProvider(ObservableValue state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        ObservableValue observableValue = this.state;
        switch (b) {
            case 0:
                // When signed out, or when the display name is missing, the result is an empty
                // string, which is then wrapped by StateFactory.of.
                SignInState signInState = (SignInState) observableValue.getValue();
                String displayName = signInState != null ? signInState.displayName : null;
                if (displayName == null) {
                    displayName = "";
                }
                return StateFactory.of(displayName);
            case 1:
                // Keeps only back stack entries whose destination uses the navigator named
                // composable. They go into a new list in their original order.
                Iterable iterable = (List) observableValue.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object item : iterable) {
                    if (EffectRunner.equalsNullSafe(((NavBackStackEntry) item).getDestination().getNavigatorName(), "composable")) {
                        arrayList.add(item);
                    }
                }
                return arrayList;
            case 2:
                // Modes 2 and 3 convert any Number to a Float; for example, an Integer 3 becomes
                // 3.0f.
                return Float.valueOf(((Number) observableValue.getValue()).floatValue());
            case 3:
                return Float.valueOf(((Number) observableValue.getValue()).floatValue());
            case 4:
                // Modes 4 and 5 return the current OffsetFormat itself.
                OffsetFormat offsetFormat = (OffsetFormat) observableValue.getValue();
                long packed = offsetFormat.packedValue;
                return offsetFormat;
            case 5:
                MotionSpec spec = MotionDefaults.DEFAULT;
                OffsetFormat offsetFormat2 = (OffsetFormat) observableValue.getValue();
                long packed2 = offsetFormat2.packedValue;
                return offsetFormat2;
            case 6:
                // Mode 6 and any other value report whether the number is strictly positive, so 0
                // and negatives give false.
                return Boolean.valueOf(((Number) observableValue.getValue()).floatValue() > 0.0f);
            default:
                return Boolean.valueOf(((Number) observableValue.getValue()).floatValue() > 0.0f);
        }
    }
}
