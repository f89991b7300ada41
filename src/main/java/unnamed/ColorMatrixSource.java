/*
 * Default program building passes an empty first list and a one-element list that holds this
 * source.
 */
package unnamed;

import android.content.Context;

public interface ColorMatrixSource extends ShaderEffect {
    @Override
    default EffectProgram toShaderProgram(Context context, boolean flag) {
        ListHolder shared = SingletonLists.SHARED;
        return EffectPrograms.create(context, SharedLists.EMPTY, SingletonLists.of(this), flag);
    }

    float[] getColorMatrix(boolean flag);
}
