/*
 * One suspend-block class serves ten boolean checks, selected by kind. invoke casts the incoming
 * value to the type its kind expects, create makes a fresh block of the same kind holding that
 * value, and invokeSuspend runs the check on the held argument. Because each invoke works on a new
 * instance, the argument of the block that was invoked is left unchanged, so one block can be
 * invoked with many values.
 */
package unnamed;

/**
 * Suspend block shared by several predicates; kind selects which one runs
 * on the captured argument.
 */
public final class FlowContinuation2 extends SuspendBlock implements TwoArgFunction {
    /**
     * Set by create on the new block and read by invokeSuspend.
     */
    public Object argument;
    /**
     * Kinds 0 to 8 each have their own branch; any other value takes the default branch in all
     * three methods.
     */
    public final byte kind;

    public FlowContinuation2(int arity, Resumable continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                ConnectionState state = (ConnectionState) value;
                return ((FlowContinuation2) create((Resumable) continuation, state)).invokeSuspend(unit);
            }
            case 1: {
                ConnectionState state = (ConnectionState) value;
                return ((FlowContinuation2) create((Resumable) continuation, state)).invokeSuspend(unit);
            }
            case 2: {
                AppConfig config = (AppConfig) value;
                return ((FlowContinuation2) create((Resumable) continuation, config)).invokeSuspend(unit);
            }
            case 3: {
                ConnectionState state = (ConnectionState) value;
                return ((FlowContinuation2) create((Resumable) continuation, state)).invokeSuspend(unit);
            }
            case 4: {
                LoadState state = (LoadState) value;
                return ((FlowContinuation2) create((Resumable) continuation, state)).invokeSuspend(unit);
            }
            case 5: {
                UnitValue unitValue = (UnitValue) value;
                return ((FlowContinuation2) create((Resumable) continuation, unitValue)).invokeSuspend(unit);
            }
            case 6: {
                NavEntry entry = (NavEntry) value;
                return ((FlowContinuation2) create((Resumable) continuation, entry)).invokeSuspend(unit);
            }
            case 7: {
                ServiceStatus status = (ServiceStatus) value;
                return ((FlowContinuation2) create((Resumable) continuation, status)).invokeSuspend(unit);
            }
            case 8: {
                ReplayCacheAction action = (ReplayCacheAction) value;
                return ((FlowContinuation2) create((Resumable) continuation, action)).invokeSuspend(unit);
            }
            default: {
                TaskScope scope = (TaskScope) value;
                return ((FlowContinuation2) create((Resumable) continuation, scope)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Resumable create(Resumable continuation, Object argument) {
        // Every block made here has arity 2 and copies this kind, except that the default branch
        // writes 9; a kind outside 0 to 8 therefore becomes 9, which still lands in the default
        // branch.
        switch (kind) {
            case 0: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 0);
                block.argument = argument;
                return block;
            }
            case 1: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 1);
                block.argument = argument;
                return block;
            }
            case 2: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 2);
                block.argument = argument;
                return block;
            }
            case 3: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 3);
                block.argument = argument;
                return block;
            }
            case 4: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 4);
                block.argument = argument;
                return block;
            }
            case 5: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 5);
                block.argument = argument;
                return block;
            }
            case 6: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 6);
                block.argument = argument;
                return block;
            }
            case 7: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 7);
                block.argument = argument;
                return block;
            }
            case 8: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 8);
                block.argument = argument;
                return block;
            }
            default: {
                FlowContinuation2 block = new FlowContinuation2(2, continuation, (byte) 9);
                block.argument = argument;
                return block;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                ConnectionState state = (ConnectionState) this.argument;
                // True for Connecting or Connected; a null argument fails both instanceof tests
                // and gives false.
                return state instanceof Connecting || state instanceof Connected;
            }
            case 1:
                CoroutineUtils.throwOnFailure(result);
                // Only Connected passes; Connecting gives false here, unlike kind 0.
                return (ConnectionState) this.argument instanceof Connected;
            case 2: {
                AppConfig config = (AppConfig) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // True when the config lists at least one feature; config must be non-null.
                return !config.features.isEmpty();
            }
            case 3:
                CoroutineUtils.throwOnFailure(result);
                // Anything but Disconnected passes, a null argument included, since instanceof on
                // null is false.
                return !((ConnectionState) this.argument instanceof Disconnected);
            case 4:
                CoroutineUtils.throwOnFailure(result);
                // Same shape as kind 3: true unless the state is Loading, null included.
                return !((LoadState) this.argument instanceof Loading);
            case 5:
                CoroutineUtils.throwOnFailure(result);
                // True only when no unit value was captured.
                return (UnitValue) this.argument == null;
            case 6: {
                NavEntry entry = (NavEntry) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // False when the destination route is signin or onboarding, true for any other
                // route.
                return !ListUtils.contains((Iterable) ByteArrayUtils.asList(new String[]{"signin", "onboarding"}),
                        (String) entry.destination.info.route);
            }
            case 7:
                CoroutineUtils.throwOnFailure(result);
                // Identity comparison: ShutDown is the only value that passes.
                return (ServiceStatus) this.argument == ServiceStatus.ShutDown;
            case 8: {
                ReplayCacheAction action = (ReplayCacheAction) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Any action other than START passes, null included.
                return action != ReplayCacheAction.START;
            }
            default: {
                // The captured scope is never read in this branch; the value comes from
                // TwitchFollowers.fetch after the failure check.
                CoroutineUtils.throwOnFailure(result);
                // Follower total of the signed-in Twitch channel (moved to TwitchFollowers).
                return TwitchFollowers.fetch();
            }
        }
    }
}
