package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * The served mutableIntStateOf under the copy's scrambled name: f reads it, h sets it (a boost
 * button's amount, ClipAudioContent kind 1; SuspendLambdaTask.kt's page and viewer count). Public
 * in a file of its own, as Kotlin names it.
 */
public class ab5 {
    public final MutableIntState served;

    public ab5(int value) {
        this.served = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public int f() {
        return served.getIntValue();
    }

    public void h(int value) {
        served.setIntValue(value);
    }
}
