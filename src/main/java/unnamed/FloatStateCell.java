package unnamed;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * The copy's float state, new FloatStateCell(value): the served mutableFloatStateOf. Public in a
 * file of its own, as Kotlin (the recording's share-clip form) makes one.
 */
public final class FloatStateCell extends StateHandle<Float> implements za5 {
    public FloatStateCell(float value) {
        super(PrimitiveSnapshotStateKt.mutableFloatStateOf(value));
    }

    public float getFloatValue() {
        return ((androidx.compose.runtime.MutableFloatState) (Object) served).getFloatValue();
    }

    public void setFloatValue(float value) {
        ((androidx.compose.runtime.MutableFloatState) (Object) served).setFloatValue(value);
    }

    @Override
    public float f() {
        return getFloatValue();
    }
}
