/*
 * Both methods hand a StateFlow and the current Composer to FlowUtils.collectAsState and return
 * its MutableState as is; collect only delegates to collectAsState.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class FlowState {
    private FlowState() {
    }

    static MutableState collectAsState(StateFlow<?> flow, Composer composer) {
        return FlowUtils.collectAsState(flow, composer);
    }

    static MutableState collect(StateFlow<?> flow, Composer composer) {
        return collectAsState(flow, composer);
    }
}
