package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The app's loads that the first commit makes as state machines of their own frames. */
public final class AppUiUtil {
    private AppUiUtil() {
    }

    /**
     * Reads the account's Sparks (GET /v1/sparks/me) into account; on a failure the last loaded
     * account stays and only the error is set. StateCollectorContinuation is its frame: it keeps the
     * two states over the request and re-enters with nulls when the request resumes it.
     */
    @SuppressWarnings("unchecked")
    public static Object fetchSparkBalance(AppContainer container, Continuation continuation, MutableState account, MutableState error) {
        StateCollectorContinuation frame;
        if (continuation instanceof StateCollectorContinuation && (((StateCollectorContinuation) continuation).suspendFlags & Integer.MIN_VALUE) != 0) {
            frame = (StateCollectorContinuation) continuation;
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new StateCollectorContinuation(continuation);
        }
        Object outcome;
        switch (frame.suspendFlags) {
            case 0:
                frame.firstState = account;
                frame.secondState = error;
                frame.suspendFlags = 1;
                try {
                    outcome = SparksScreenKt.fetchSparksAccount(container.getApi(), frame);
                } catch (Throwable e) {
                    outcome = new m76(e);
                }
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                outcome = frame.resumeValue instanceof kotlin.Result.Failure
                        ? new m76(((kotlin.Result.Failure) frame.resumeValue).exception) : frame.resumeValue;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (outcome instanceof m76) {
            frame.secondState.setValue(AppHelpers.INSTANCE.userFacingErrorMessage(((m76) outcome).exception));
        } else {
            frame.firstState.setValue(outcome);
            frame.secondState.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * UserStreamsLoader's load of the profile's clips: their first page (ProfileScreen.kt's
     * loadMoreClips over its loading, loaded and cursor states), started in the app's scope on the
     * main thread while the loader goes on to the profile's live stream and past streams.
     */
    public static kotlinx.coroutines.Job loadUserContent(androidx.compose.runtime.MutableState<Boolean> loading, androidx.compose.runtime.MutableState<Boolean> loaded, androidx.compose.runtime.MutableState<String> cursor, AppContainer container, androidx.compose.runtime.snapshots.SnapshotStateList<ClipItem> clips, String userId) {
        return ProfileScreenKt.launchMoreClips(loading, loaded, cursor, container, clips, userId);
    }

    /** The share-clip form's title field's label (ShareClipPanel; the title is capped at 80). */
    public static final Effect keyThirteen = new Effect(-1811306013, false, fieldLabel("Clip title"));

    /** The share-clip form's description field's label (ShareClipPanel; capped at 500). */
    public static final Effect keyFourteen = new Effect(-1811306014, false, fieldLabel("Description"));

    /** A recording's captions' buttons (RecordingCaptionsContent): share them as SRT, and make them. */
    public static final Effect keyEleven = new Effect(-1811306011, false, buttonLabel("Export captions (SRT)"));

    public static final Effect keyTwelve = new Effect(-1811306012, false, buttonLabel("Make captions"));

    private static ComposableFunction buttonLabel(final String label) {
        return new ComposableFunction() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                Composer c = (Composer) composer;
                int flags = (Integer) changed;
                if (c.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    wi7.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    private static kotlin.jvm.functions.Function2<Object, Object, Object> fieldLabel(String label) {
        return (composer, changed) -> {
            Composer c = (Composer) composer;
            int flags = (Integer) changed;
            if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
                wi7.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            } else {
                c.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    /** Shares a profile's link (ProfileScreen.kt's shareProfile), under the name TaskDispatcher's kind 3 calls. */
    public static void shareProfile(android.content.Context context, UserProfile profile) {
        ProfileScreenKt.shareProfile(context, profile);
    }

    /** shareProfile under the name the profile menu's share calls (ActionRunner2 kind 24, ProfileMenuShare). */
    public static void open(android.content.Context context, UserProfile profile) {
        shareProfile(context, profile);
    }
}
