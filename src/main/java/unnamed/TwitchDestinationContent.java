package unnamed;

import android.content.Context;

import net.everycord.app.R;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Twitch destination at "twitch" (kind 4 of the first commit's StreamUiLambda, moved out; the
 * rest of that file stays out). Signed out: the sign-in prompt and "Sign in with Twitch", which
 * opens Twitch's authorize page (TwitchSignInAction). Signed in: the channel's name, the add of
 * its stream key to the next stream (CreatorAction kind 21; the label turns to "Added to your next
 * stream" while added holds, and the button is then disabled) and "Sign out of Twitch"
 * (TwitchSignOutAction). The error text held in flag follows either.
 */
public final class TwitchDestinationContent implements ContentFunction {
    public final Object context;
    public final Object state;
    public final Object onAction;
    public final Object extra;
    public final MutableState flag;

    /** The screen's context and scope, the signed-in channel (a TwitchSession or null), whether the key is added, and the error text. */
    public TwitchDestinationContent(final Context context, final CoroutineScope scope, final ObservableValue session, final MutableState added, final MutableState flag) {
        this.context = context;
        this.state = scope;
        this.onAction = session;
        this.extra = added;
        this.flag = flag;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        do {
                final Context context4 = (Context)this.context;
                final CoroutineScope coroutineScope3 = (CoroutineScope)this.state;
                final ObservableValue observableValue = (ObservableValue)this.onAction;
                final MutableState mutableState3 = (MutableState)this.extra;
                final Composer composer3 = (Composer)o2;
                final int intValue3 = (Integer)o3;
                if (composer3.shouldExecute(intValue3 & 0x1, (intValue3 & 0x11) != 0x10)) {
                    final TwitchSession sessionState = (TwitchSession)observableValue.getValue();
                    final EmptyModifier base = EmptyModifier.INSTANCE;
                    final ObservableValue flag = this.flag;
                    // A null session means not signed in, so the Twitch sign-in prompt is shown.
                    // Otherwise the account name and its actions are shown.
                    if (sessionState == null) {
                        composer3.startReplaceGroup(994484671);
                        final LocalKey colorsKey = ThemeLocals.COLORS;
                        TextBlock.text("Sign in to Twitch to stream to your channel without copying a stream key.", null, ((EcColors)composer3.consume(colorsKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262138);
                        Spacers.spacer(composer3, LayoutModifiers.height(base, 12.0f));
                        final boolean i7 = composer3.changedInstance(context4);
                        Object p5 = composer3.rememberedValue();
                        if (i7 || p5 == ComposerSlots.EMPTY) {
                            p5 = new TwitchSignInAction(context4);
                            composer3.updateRememberedValue(p5);
                        }
                        SignInButtons.providerButton(R.drawable.ic_twitch, "Sign in with Twitch", false, (Thunk)p5, composer3, 48, 4);
                        TextBlock.text("Relaywick asks only to read your stream key. Your Twitch sign-in stays on this phone.", ColumnInsets.paddingEach(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), ((EcColors)composer3.consume(colorsKey)).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle)composer3.consume(ThemeStyles.TYPOGRAPHY)).small, composer3, 54, 0, 131064);
                        composer3.endGroup(false);
                    }
                    else {
                        composer3.startReplaceGroup(995077422);
                        TextBlock.text("Signed in as ".concat(sessionState.userName), null, 0L, 0L, null, BodyStyle.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1572864, 0, 262078);
                        // The Boolean read from mutableState3 is negated, so the button is enabled
                        // only while that state is false. A null value there would fail when
                        // unboxed.
                        final boolean enabled = !(Boolean)NavigationHelper.spacedValue(base, 12.0f, composer3, mutableState3);
                        final Modifier e = LayoutModifiers.fillMaxWidth(base, 1.0f);
                        final boolean changed3 = composer3.changedInstance(coroutineScope3) | composer3.changedInstance(sessionState);
                        Object p6 = composer3.rememberedValue();
                        if (changed3 || p6 == ComposerSlots.EMPTY) {
                            p6 = new CreatorAction(coroutineScope3, sessionState, mutableState3, flag, (byte)21, false);
                            composer3.updateRememberedValue(p6);
                        }
                        Stacks.filledButton((Thunk)p6, e, enabled, null, null, null, null, null, Dimens.composableLambda(-1013513898, new StreamScreenContent2(mutableState3, (byte)20), composer3), composer3, 805306416, 504);
                        final boolean i10 = composer3.changedInstance(coroutineScope3);
                        Object p7 = composer3.rememberedValue();
                        if (i10 || p7 == ComposerSlots.EMPTY) {
                            p7 = new TwitchSignOutAction(coroutineScope3);
                            composer3.updateRememberedValue(p7);
                        }
                        Stacks.outlinedButton((Thunk)p7, LayoutModifiers.fillMaxWidth(base, 1.0f), false, null, null, null, null, ApiRoutes.SECONDARY_BUTTON_CONTENT, composer3, 805306416, 508);
                        composer3.endGroup(false);
                    }
                    // The error text held in flag is shown after either branch.
                    ErrorText.show((String)flag.getValue(), composer3, 0);
                    break;
                }
                composer3.skipToGroupEnd();
                break;
        } while (false);
        return Unit.INSTANCE;
    }
}
