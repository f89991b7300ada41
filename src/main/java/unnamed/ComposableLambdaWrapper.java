/*
 * A single composable lambda class whose type byte picks the screen or section to render with the
 * shared CohostSink content. Most cases pass content and the composer on to one composable, giving
 * updateChangedFlags(1) rather than the incoming changed value. Cases 11 and 16 instead draw an
 * action button inline and keep a ContentLambdaWrapper as its click handler, remembered in the
 * composer. Every path returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableLambdaWrapper implements SuspendFunction2 {

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch( this.type )
        {
            case 0:
                // Forwarding cases never read the changed argument; the callee always receives
                // updateChangedFlags(1).
                SupportRow.SupportItem( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 1:
                SupportRow.SupportItemCompact( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 2:
                SupportRow.SupportItemDetail( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 3:
                AppHelpers.AddStreamSection( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 4:
                // Cases 4 and 5 call the same composable, as do cases 9 and 10, so each pair of
                // bytes produces the same output.
                UserUtils.UserSection( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 5:
                UserUtils.UserSection( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 6:
                UserUtils.UserHeader( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 7:
                AppUiUtil.DevicesScreen( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 8:
                DropScreens.DropsListScreen( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 9:
                AppHelpers.EditProfileScreen( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 10:
                AppHelpers.EditProfileScreen( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 11:
            {
                Composer $composer = (Composer)composer;
                int $changed = (Integer)changed;
                // shouldExecute receives bit 0 of changed and whether its low two bits differ from
                // 2. For changed 2 it receives 0 and false, which lets the composer skip to the
                // group end and keep the last output.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    boolean invalid = $composer.changed(this.content);
                    Object it = $composer.rememberedValue();
                    // The click lambda is rebuilt only when content changed since the last
                    // composition or nothing has been remembered yet (the Empty sentinel). As a
                    // result, the button gets the same instance across recompositions.
                    if (invalid || it == ComposerDefaults.Empty) {
                        it = new ContentLambdaWrapper(this.content, (byte) 1);
                        $composer.updateRememberedValue(it);
                    }

                    // Draws the primary button with the remembered lambda and
                    // UserUtils.buttonLabel.
                    ActionButton.primary((Function0)it, null, false, null, null, null, null, null, UserUtils.buttonLabel, $composer, 805306368, 510);
                    break;
                }

                $composer.skipToGroupEnd();
                break;
            }
            case 12:
                FetchStatusHelper.StatusRow( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 13:
                FetchStatusHelper.StatusBanner( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 14:
                FetchStatusHelper.StatusDialog( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 15:
                FetchStatusHelper.StatusFooter( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 16:
            {
                Composer $composer = (Composer)composer;
                int $changed = (Integer)changed;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    boolean invalid = $composer.changed(this.content);
                    Object it = $composer.rememberedValue();
                    if (invalid || it == ComposerDefaults.Empty) {
                        // Uses the same remember pattern as case 11, but the wrapper is built with
                        // kind 10 and the button is the secondary one with
                        // AbstractCoroutineOp.actionLabel.
                        it = new ContentLambdaWrapper(this.content, (byte) 10);
                        $composer.updateRememberedValue(it);
                    }

                    ActionButton.secondary((Function0) it, null, false, null, null, null, AbstractCoroutineOp.actionLabel, $composer, 805306368, 510);
                    break;
                }

                $composer.skipToGroupEnd();
                break;
            }
            case 17:
                KeyEvents.KeyHandler( this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 18:
                OverlayScreenKt.StreamOverlays( this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 19:
                AppHelpers.SuggestionsSection( this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1) );
                break;
            case 20:
                AppHelpers.PastStreamsSection(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 21:
                EffectRunner.PastStreamsScreen(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 22:
                UserUtils.UserSummary(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 23:
                AppUiUtil.ActivityContent(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 24:
                UiUtils.SocialLinks(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 25:
                Dimens.DimensSection(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 26:
                Dimens.DimensEditor(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 27:
                Dimens.DimensActions(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 28:
                Dimens.DimensList(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Any type outside 0 to 28 ends up here.
                AppUtils.SupportConversationScreen(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }

        return Unit.INSTANCE;
    }

    /**
     * kind is stored as type and selects the branch in invoke; values 0 to 28 have their own
     * cases.
     */
    public ComposableLambdaWrapper( final CohostSink content, byte kind ) {
        this.type    = kind;
        this.content = content;
    }

    /**
     * Builds the same wrapper as the two-argument constructor.
     */
    public ComposableLambdaWrapper( CohostSink content, int i, byte kind ) {
        this.type    = kind;
        this.content = content;
    }

    public final byte type;
    public final CohostSink content;
}
