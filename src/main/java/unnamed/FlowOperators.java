/*
 * Static helpers that chain a new mapper node onto a Modifier through then, one of them also
 * passing a flag. COUNTER starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlowOperators {
    public static final AtomicInteger COUNTER = new AtomicInteger(0);

    public static final Modifier applyMapper(Modifier modifier, Consumer2 consumer2) {
        return modifier.then(new MapperNode(consumer2));
    }

    public static final Modifier applyMapperFlag(Modifier modifier, boolean flag, Consumer2 consumer2) {
        return modifier.then(new FlagMapperNode(consumer2, flag));
    }
}
