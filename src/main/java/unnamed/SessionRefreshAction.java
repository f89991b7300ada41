/*
 * Callback that, when invoked, clears a loading flag and then hands all its captured values to
 * FetchStatusHelper.deserializeFromStream. It has no logic of its own beyond that order of calls.
 */
package unnamed;

import android.content.Context;

public final class SessionRefreshAction implements Thunk
{
	@Override
	public final Object invoke() {
		// Set to false before the call, so the flag is already cleared even if the helper throws.
		loadingState.setValue(Boolean.FALSE);
		// The argument order here differs from the constructor's parameter order, so adding or
		// reordering a value means matching it against the helper's signature, not the
		// constructor.
		FetchStatusHelper.deserializeFromStream(userId, token, enabled, scopes, scope, countsA, countsB, countsC, stateOne, stateTwo, stateThree, appContainer, context, composeModifier, boostKey, countsD, stateFour, stateFive);
		return UnitResult.VALUE;
	}

	public SessionRefreshAction(
			final AppContainer appContainer,
			final BoostKey boostKey,
			final TaskScope scope,
			final StateHolder loadingState,
			final StateHolder stateOne,
			final StateHolder stateTwo,
			final StateHolder stateThree,
			final StateHolder stateFour,
			final StateHolder stateFive,
			final ComposeModifier composeModifier,
			final InviteCounter countsA,
			final InviteCounter countsB,
			final InviteCounter countsC,
			final InviteCounter countsD,
			final Context context,
			final String userId,
			final String token,
			final boolean enabled,
			final String[] scopes
	) {
		// Every parameter is stored as given; the array and holder references are shared with the
		// caller.
		this.loadingState = loadingState;
		this.userId = userId;
		this.token = token;
		this.enabled = enabled;
		this.scopes = scopes;
		this.scope = scope;
		this.countsA = countsA;
		this.countsB = countsB;
		this.countsC = countsC;
		this.stateOne = stateOne;
		this.stateTwo = stateTwo;
		this.stateThree = stateThree;
		this.appContainer = appContainer;
		this.context = context;
		this.composeModifier = composeModifier;
		this.boostKey = boostKey;
		this.countsD = countsD;
		this.stateFour = stateFour;
		this.stateFive = stateFive;
	}

	public final StateHolder loadingState;
	public final String userId, token;
	public final boolean enabled;
	public final String[] scopes;
	public final TaskScope scope;
	public final InviteCounter countsA, countsB, countsC;
	public final StateHolder stateOne, stateTwo, stateThree;
	public final AppContainer appContainer;
	public final Context context;
	public final ComposeModifier composeModifier;
	public final BoostKey boostKey;
	public final InviteCounter countsD;
	public final StateHolder stateFour, stateFive;
}
