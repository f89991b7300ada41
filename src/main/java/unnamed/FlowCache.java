/*
 * Provides a CatchingFlow built over the host's sharedFlow, this instance and byte 5. Alongside
 * it, an insertion-ordered map starts empty and a timeout is stored.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FlowCache implements FlowProvider {
    public final CatchingFlow flow;
    public final LinkedHashMap entries;
    public final long timeoutMillis;

    public FlowCache(FlowHost host, long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        // The map is created before the flow, so it already exists when CatchingFlow receives this
        // instance.
        this.entries = new LinkedHashMap();
        this.flow = new CatchingFlow(host.sharedFlow, this, (byte) 5);
    }

    @Override
    public final ro2 getFlow() {
        return flow;
    }
}
