/*
 * Holds an Android Context and a volatile ready flag, initially false.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public volatile boolean ready = false;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
