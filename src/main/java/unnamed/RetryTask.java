/*
 * Callback that captures screen state at construction and, when run, either moves the flow forward
 * or records a blocked attempt. If the busy state is false and a payload is present, it opens the
 * route directly, raises a prompt when items are pending, or otherwise hands the captured values
 * to Options.start. In every other case it only increments the attempt counter.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RetryTask implements Thunk {
    public final kotlinx.serialization.json.JsonObject payload;
    public final boolean openDirectly;
    public final ComposeModifier router;
    public final String route;
    public final int pendingCount;
    public final MutableState busyState;
    public final InviteCounter attemptCounter;
    public final MutableState promptState;
    public final String firstText;
    public final String secondText;
    public final boolean enabled;
    public final String[] values;
    public final CoroutineScope scope;
    public final InviteCounter firstCounter;
    public final InviteCounter secondCounter;
    public final InviteCounter thirdCounter;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final AppContainer container;
    public final Context context;
    public final BoostKey boostKey;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public RetryTask(kotlinx.serialization.json.JsonObject payload, boolean openDirectly, ComposeModifier router, String route, int pendingCount, MutableState busyState, InviteCounter attemptCounter, MutableState promptState, String firstText, String secondText, boolean enabled, String[] values, CoroutineScope scope, InviteCounter firstCounter, InviteCounter secondCounter, InviteCounter thirdCounter, MutableState firstState, MutableState secondState, MutableState thirdState, AppContainer container, Context context, BoostKey boostKey, MutableState fourthState, MutableState fifthState) {
        this.payload = payload;
        this.openDirectly = openDirectly;
        this.router = router;
        this.route = route;
        this.pendingCount = pendingCount;
        this.busyState = busyState;
        this.attemptCounter = attemptCounter;
        this.promptState = promptState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.enabled = enabled;
        this.values = values;
        this.scope = scope;
        this.firstCounter = firstCounter;
        this.secondCounter = secondCounter;
        this.thirdCounter = thirdCounter;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.container = container;
        this.context = context;
        this.boostKey = boostKey;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object run() {
        // The busy state is read when run is called, not at construction, so the current value
        // decides the outcome; the state must hold a non-null Boolean, or unboxing throws.
        boolean busy = (Boolean) busyState.getValue();
        InviteCounter attemptCounter = this.attemptCounter;
        // The three outcomes are tried in order, so openDirectly wins even when pendingCount is
        // positive.
        if (!busy && payload != null) {
            if (openDirectly) {
                ComposeModifier.open(router, route);
            } else if (pendingCount > 0) {
                promptState.setValue(Boolean.TRUE);
            } else {
                // The started flow receives the same router and the same attemptCounter that this
                // task increments on blocked runs.
                Options.start(firstText, secondText, enabled, values, scope, firstCounter, secondCounter, thirdCounter, firstState, secondState, thirdState, container, context, router, boostKey, attemptCounter, fourthState, fifthState);
            }
        } else {
            // When busy is true or the payload is null, the counter goes up by one, for example
            // from 3 to 4, and nothing else happens.
            attemptCounter.setIntValue(attemptCounter.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
