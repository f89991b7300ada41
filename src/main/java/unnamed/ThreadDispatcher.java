/*
 * Dispatcher state for one Context. It holds two synchronized sets that keep insertion order, and
 * two lazily built handles whose initializers receive this dispatcher with selector 0 or 1.
 * handlerThread and handler stay null until assigned elsewhere. pendingJob is volatile, so a write
 * on one thread is seen by others. The constructor sets the tuning fields to fixed starting
 * values: level 3, limit 2, step 1, and enabled and active true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ThreadDispatcher {
    public final Context context;
    public final Set primaryEntries;
    public final LazyValue primaryHandle;
    public final Set secondaryEntries;
    public volatile DispatchJob pendingJob;
    public HandlerThread handlerThread;
    public Handler handler;
    public final LazyValue secondaryHandle;
    public byte status;
    public byte level;
    public final boolean enabled;
    public final boolean active;
    public int limit;
    public int step;
    public static final LazyValue SHARED;

    static {
        SHARED = LazyFactory.create(LazyMode.NONE, LazyInitializers.SHARED_FACTORY);
    }

    public ThreadDispatcher(Context context0) {
        super();
        this.context = context0;
        // Wrapped with Collections.synchronizedSet, so single calls are locked. Iterating still
        // needs a manual lock on the set.
        this.primaryEntries = Collections.synchronizedSet(new LinkedHashSet());
        this.primaryHandle = LazyFactory.create(LazyMode.NONE, new DispatcherInitializer(this, (byte) 0));
        this.secondaryEntries = Collections.synchronizedSet(new LinkedHashSet());
        this.secondaryHandle = LazyFactory.create(LazyMode.NONE, new DispatcherInitializer(this, (byte) 1));
        this.enabled = true;
        this.level = 3;
        this.active = true;
        this.limit = 2;
        this.step = 1;
    }
}
