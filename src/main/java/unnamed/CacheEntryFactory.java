/*
 * Builds one DeferredEntry lazily and keeps it in a state slot that starts empty, tying it to a
 * TrackedAnimation registered with the shared FloatAnimatable scope. Later calls reuse that entry
 * and refresh its mapper, spec factory and inputs.
 */
package unnamed;

public final class CacheEntryFactory{
    public final FloatAnimatable scope;
    public final ValueConverter registry;
    public final db5 slot;

    public CacheEntryFactory(FloatAnimatable scope, ValueConverter registry, String sourceTag) {
        this.scope = scope;
        this.registry = registry;
        this.slot = StateFactory.createState(null);
    }

    /**
     * Returns the stored entry, creating it and registering its animation with the
     * scope on first use, then updates it with the given actions and input.
     */
    public final DeferredEntry getOrCreate(
            Action action,
            Object input,
            VectorValue composer,
            Action transform
    ) {
        db5 slot = this.slot;
        DeferredEntry record = (DeferredEntry) slot.getValue();
        FloatAnimatable scope = this.scope;
        // Null only on the first call, because the slot starts empty and is filled below.
        if (record == null)
        {
            var existingConnection = transform.invoke(scope.stateHolder.currentValue());
            var multicaster = transform.invoke(scope.stateHolder.currentValue());
            ValueConverter registry = this.registry;
            // The transformed current value becomes a vector through the registry and is reset
            // before it seeds the tracked animation.
            VectorValue localComposer = (VectorValue) registry.toVector.invoke(multicaster);
            localComposer.reset();
            TrackedAnimation entry = new TrackedAnimation(scope, existingConnection, localComposer, registry);
            record = new DeferredEntry(this, entry, action, transform);
            slot.setValue(record);
            // Registration happens once per entry, since later calls skip this branch.
            scope.animations.add(entry);
        }
        // Rewritten on every call, so the newest mapper and spec factory apply even to a reused
        // record.
        record.valueMapper = transform;
        record.specFactory = action;
        record.update(scope.segment(), input, composer);
        return record;
    }
}
