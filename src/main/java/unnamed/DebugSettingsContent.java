/*
 * Fills a column with a menu of session actions, emitting each optional item only when its
 * condition on the session, the signed-in account and the constructor flags holds. Each optional
 * item sits between a b0 call and a q(false) call, and the branch that emits nothing calls the
 * same pair with another key. Each action object is read back with P and is rebuilt and handed to
 * k0 when it is the DEFAULT_CONFIG marker or when an i or g check on its inputs returns true. When
 * S returns false, V is called instead.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.KotlinNames.Unit;

public final class DebugSettingsContent implements ContentFunction {
   public final boolean isDebug;
   public final LiveSession session;
   public final boolean isReadOnly;
   public final ComposeModifier navigation;
   public final boolean animationsDisabled;
   public final Context context;
   public final ObservableValue viewModel;
   /**
    * Holds the signed-in account or null; host checks compare its userId with session.host.id.
    */
   public final MutableState accountState;
   /**
    * linkState goes into every action built below, while loadingState, errorState, logState and
    * resetState each go into exactly one.
    */
   public final MutableState linkState;
   public final MutableState loadingState;
   public final MutableState errorState;
   public final MutableState logState;
   public final MutableState resetState;

   public DebugSettingsContent(boolean isDebug, LiveSession session, boolean isReadOnly, ComposeModifier navigation, boolean animationsDisabled, Context context, ObservableValue viewModel, MutableState accountState, MutableState linkState, MutableState loadingState, MutableState errorState, MutableState logState, MutableState resetState) {
      this.isDebug = isDebug;
      this.session = session;
      this.isReadOnly = isReadOnly;
      this.navigation = navigation;
      this.animationsDisabled = animationsDisabled;
      this.context = context;
      this.viewModel = viewModel;
      this.accountState = accountState;
      this.linkState = linkState;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.logState = logState;
      this.resetState = resetState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      Column column = (Column)scopeArg;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      // getClass throws NullPointerException when the column argument is null, before anything is
      // emitted.
      column.getClass();
      // The second argument is false only when bit 4 is set and bit 0 is clear: flags 16 gives
      // false, while 17 and 0 give true.
      if (composer.S(flags & 1, (flags & 17) != 16)) {
         boolean isDebug = this.isDebug;
         LiveSession session = this.session;
         boolean isReadOnly = this.isReadOnly;
         ComposeModifier navigation = this.navigation;
         MutableState accountState = this.accountState;
         MutableState linkState = this.linkState;
         // Each value returned by P is compared with this by identity, and a match makes the code
         // build a new action.
         ComposerEmpty composerEmpty = Defaults3.DEFAULT_CONFIG;
         if (isDebug) {
            String hostId = session.host.id;
            SignInState account = (SignInState)accountState.getValue();
            // The host item needs debug mode, a signed-in userId matching session.host.id, a live
            // session and isReadOnly false. With no account, the id passed is null.
            if (ApiRoutes.equalsNullSafe(hostId, account != null ? account.userId : null) && session.isLive() && !isReadOnly) {
               composer.b0(-901063747);
               Effect hostLabel = InviteStateProvider.hostLiveLabel;
               // Using | instead of || means both i calls run even when the first one returns
               // true.
               boolean hostChanged = composer.i(navigation) | composer.i(session);
               Object hostAction = composer.P();
               if (hostChanged || hostAction == composerEmpty) {
                  hostAction = new SessionAction(navigation, session, linkState, (byte)0);
                  composer.k0(hostAction);
               }

               Effects.item(hostLabel, (Thunk)hostAction, null, null, null, false, null, null, composer, 6, 508);
               composer.q(false);
            } else {
               // Both no-item branches call b0 with the same key -900915753.
               composer.b0(-900915753);
               composer.q(false);
            }
         } else {
            composer.b0(-900915753);
            composer.q(false);
         }

         String ownerId = session.host.id;
         SignInState currentAccount = (SignInState)accountState.getValue();
         // The provider item is shown when equalsNullSafe reports that the host id and account id
         // differ, and Registry.providers holds an entry under session.id.
         if (!ApiRoutes.equalsNullSafe(ownerId, currentAccount != null ? currentAccount.userId : null)) {
            ConcurrentHashMap providerMap = Registry.providers;
            String sessionId = session.id;
            if ((SessionProvider)Registry.providers.get(sessionId) != null) {
               composer.b0(-900828984);
               Effect providerLabel = InviteStateProvider.providerLabel;
               Object providerAction = composer.P();
               // This action is built only when the slot holds the marker, because neither
               // linkState nor loadingState is checked with i or g.
               if (providerAction == composerEmpty) {
                  providerAction = new StateAction(linkState, this.loadingState, (byte)8);
                  composer.k0(providerAction);
               }

               Effects.item(providerLabel, (Thunk)providerAction, null, null, null, false, null, null, composer, 54, 508);
               composer.q(false);
            } else {
               composer.b0(-900691561);
               composer.q(false);
            }
         } else {
            composer.b0(-900691561);
            composer.q(false);
         }

         String shareUrl = session.shareUrl;
         Context context = this.context;
         // The share item needs a non-null shareUrl. The url is checked with g, and context and
         // session are checked with i.
         if (shareUrl != null) {
            composer.b0(-900653028);
            Effect shareLabel = InviteStateProvider.shareLabel;
            boolean shareChanged = composer.i(context) | composer.g(shareUrl) | composer.i(session);
            Object shareAction = composer.P();
            if (shareChanged || shareAction == composerEmpty) {
               ReportAction reportAction = new ReportAction(context, shareUrl, session, linkState, (byte)0);
               composer.k0(reportAction);
               shareAction = reportAction;
            }

            Effects.item(shareLabel, (Thunk)shareAction, null, null, null, false, null, null, composer, 6, 508);
            composer.q(false);
         } else {
            composer.b0(-900653029);
            composer.q(false);
         }

         if (this.animationsDisabled) {
            composer.b0(-900411042);
            Object scaleResult;
            try {
               // a zero animator scale means animations are turned off
               scaleResult = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F;
            } catch (Throwable error) {
               // Any failure while reading the setting is kept as a FailureResult, which is then
               // counted as animations being on.
               scaleResult = new FailureResult(error);
            }

            boolean animationsOff = (Boolean)(scaleResult instanceof FailureResult ? Boolean.FALSE : scaleResult);
            // toggleEnabled is false exactly when the scale reads 0.0. For example, a scale of 0.5
            // gives animationsOff false and toggleEnabled true.
            boolean toggleEnabled = true ^ animationsOff;
            Effect animationLabel = Dimens.remember(737660910, new ScaleHolder((byte)1, animationsOff), composer);
            boolean contextChanged = composer.i(context);
            ObservableValue viewModel = this.viewModel;
            boolean animationChanged = contextChanged | composer.g(viewModel);
            Object animationAction = composer.P();
            // The action is rebuilt when context changes by i or viewModel changes by g.
            if (animationChanged || animationAction == composerEmpty) {
               animationAction = new EmailAction(context, viewModel, (byte)5);
               composer.k0(animationAction);
            }

            // Unlike the other items, this one passes a fifth argument built from animationsOff
            // and viewModel, and passes toggleEnabled where the others pass false.
            Effects.item(animationLabel, (Thunk)animationAction, null, null, Dimens.remember(-1764844046, new AnimationHandler(animationsOff, viewModel), composer), toggleEnabled, null, null, composer, 24582, 460);
            composer.q(false);
         } else {
            composer.b0(-899556713);
            composer.q(false);
         }

         // The moderator item needs a signed-in account, a live session, isReadOnly false and
         // isModerator true for session.myRole.
         if ((SignInState)accountState.getValue() != null && session.isLive() && !isReadOnly) {
            List roles = ChatUtils.roles;
            if (ChatUtils.isModerator(session.myRole)) {
               composer.b0(-899459900);
               Effect moderatorLabel = InviteStateProvider.moderatorLabel;
               Object moderatorAction = composer.P();
               if (moderatorAction == composerEmpty) {
                  moderatorAction = new StateAction(linkState, this.errorState, (byte)9);
                  composer.k0(moderatorAction);
               }

               Effects.item(moderatorLabel, (Thunk)moderatorAction, null, null, null, false, null, null, composer, 54, 508);
               composer.q(false);
            } else {
               composer.b0(-899318633);
               composer.q(false);
            }
         } else {
            composer.b0(-899318633);
            composer.q(false);
         }

         // The session item has no condition and no b0/q(false) pair, so it is emitted on every
         // pass where S returns true.
         Effect sessionLabel = InviteStateProvider.sessionLabel;
         boolean sessionChanged = composer.i(navigation) | composer.i(session);
         Object sessionAction = composer.P();
         if (sessionChanged || sessionAction == composerEmpty) {
            // Host, session and past-stream items share the SessionAction type and are told apart
            // by the last byte: 0, 1 and 2.
            sessionAction = new SessionAction(navigation, session, linkState, (byte)1);
            composer.k0(sessionAction);
         }

         Effects.item(sessionLabel, (Thunk)sessionAction, null, null, null, false, null, null, composer, 6, 508);
         // The past-stream item needs pastStream set, a session that is not live and a signed-in
         // account.
         if (session.pastStream != null && !session.isLive() && (SignInState)accountState.getValue() != null) {
            composer.b0(-899108174);
            Effect pastStreamLabel = InviteStateProvider.pastStreamLabel;
            boolean pastChanged = composer.i(navigation) | composer.i(session);
            Object pastAction = composer.P();
            if (pastChanged || pastAction == composerEmpty) {
               pastAction = new SessionAction(navigation, session, linkState, (byte)2);
               composer.k0(pastAction);
            }

            Effects.item(pastStreamLabel, (Thunk)pastAction, null, null, null, false, null, null, composer, 6, 508);
            composer.q(false);
         } else {
            composer.b0(-898949609);
            composer.q(false);
         }

         // When the account id differs from the host id, the log item and the reset item are
         // emitted inside one group.
         if ((SignInState)accountState.getValue() != null) {
            String sessionHostId = session.host.id;
            SignInState signedIn = (SignInState)accountState.getValue();
            if (!ApiRoutes.equalsNullSafe(sessionHostId, signedIn != null ? signedIn.userId : null)) {
               composer.b0(-898878061);
               Effect viewerLabel = InviteStateProvider.viewerLabel;
               Object logAction = composer.P();
               if (logAction == composerEmpty) {
                  logAction = new StateAction(linkState, this.logState, (byte)10);
                  composer.k0(logAction);
               }

               Effects.item(viewerLabel, (Thunk)logAction, null, null, null, false, null, null, composer, 54, 508);
               // The reset label is remembered under its own key and built from the session.
               Effect resetLabel = Dimens.remember(-1689138584, new ResetAction(session, (byte)0), composer);
               Object resetAction = composer.P();
               if (resetAction == composerEmpty) {
                  resetAction = new StateAction(linkState, this.resetState, (byte)7);
                  composer.k0(resetAction);
               }

               Effects.item(resetLabel, (Thunk)resetAction, null, null, null, false, null, null, composer, 54, 508);
               composer.q(false);
            } else {
               composer.b0(-898505193);
               composer.q(false);
            }
         } else {
            composer.b0(-898505193);
            composer.q(false);
         }
      } else {
         // This branch is reached when S returns false, and no b0 call or item is made.
         composer.V();
      }

      return Unit.a;
   }
}
