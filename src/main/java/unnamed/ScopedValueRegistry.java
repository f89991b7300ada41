/*
 * Joins a value source and a sink. resolve, contains, lookup and snapshot go to a ScopedDelegate
 * built from mergePolicy and the upstream source wrapped in a SourceWrapper, while remove and
 * content rendering go to sink. renderContent also registers a remembered callback for its first
 * argument. snapshot first removes every key selected in cache from sink, then returns the
 * delegate's snapshot.
 */
package unnamed;

import java.util.Map;

public final class ScopedValueRegistry implements ScopedSource, ProviderKey {
    public final ScopedDelegate delegate;
    public final SlotMap cache;
    public final ProviderKey sink;

    public ScopedValueRegistry(ScopedSource upstream, Map mergePolicy, ProviderKey sink) {
        this.sink = sink;
        SourceWrapper wrappedUpstream = new SourceWrapper(upstream, (byte) 17);
        CompositionLocal fallbackStoreKey = RegistryLocals.defaultCodec;
        this.delegate = new ScopedDelegate(mergePolicy, wrappedUpstream);
        SlotMap empty = Empties.EMPTY_SLOTS;
        this.cache = new SlotMap();
    }

    @Override
    public ResolvedValue resolve(Thunk origin, String fallbackStoreKey) {
        return this.delegate.resolve(origin, fallbackStoreKey);
    }

    @Override
    public void renderContent(Object fileAssetsRoot, ContentLambda sizeLimitBytes, Composer composer, int i) {
        // The flags track three inputs: the first argument (4 or 2), the content lambda (32 or 16)
        // and this registry (256 or 128), each only when the caller left its bits unset.
        composer.startRestartGroup(-858296452);
        int i4;
        if ((i & 6) == 0) {
            i4 = (composer.changedInstance(fileAssetsRoot) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composer.changedInstance(sizeLimitBytes) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composer.changedInstance(this) ? 256 : 128;
        }
        if (composer.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
            // Masking with 126 passes the sink only the flag bits for the first two arguments.
            this.sink.renderContent(fileAssetsRoot, sizeLimitBytes, composer, i4 & 126);
            boolean changed = composer.changedInstance(this) | composer.changedInstance(fileAssetsRoot);
            Object rememberedValue = composer.rememberedValue();
            // The ScopedLambda is rebuilt when this registry or the first argument changes, and
            // rememberCallback is given that argument.
            if (changed || rememberedValue == RememberDefaults.DEFAULT_CONFIG) {
                rememberedValue = new ScopedLambda(this, fileAssetsRoot, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            EffectRunner.rememberCallback(fileAssetsRoot, (Action) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        Key endRestartGroup = composer.recomposeScope();
        // A non-null recompose scope gets a ScopeUpdate that captures this registry, both
        // arguments and the caller's original flags i rather than the computed i4.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ScopeUpdate(this, fileAssetsRoot, sizeLimitBytes, i, (byte) 6);
        }
    }

    @Override
    public boolean contains(Object key) {
        return this.delegate.contains(key);
    }

    @Override
    public Map snapshot() {
        Map snapshot;
        SlotMap slotMap = this.cache;
        Object[] objArr = slotMap.values;
        long[] jArr = slotMap.metadata;
        // Each metadata long covers 8 slots, one byte per slot. A byte below 128 selects the key
        // at values[i * 8 + k] for removal from sink, and words that fail the mask test are
        // skipped whole.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // i2 is 8 for every word before the last. At i == length, ~0 >>> 31 is 1, so
                    // only 7 slots are read and the loop breaks.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            this.sink.remove(objArr[(i << 3) + i3]);
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        snapshot = this.delegate.snapshot();
        return snapshot;
    }

    @Override
    public Object lookup(String storeGetter) {
        return this.delegate.lookup(storeGetter);
    }

    @Override
    public void remove(Object key) {
        this.sink.remove(key);
    }
}
