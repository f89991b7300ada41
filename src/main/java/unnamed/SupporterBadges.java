/*
 * Compose UI for supporter status. TierBadge lays out a text, an optional "ID verified" icon and,
 * when a tier is given, a TierLabel chip. Both pick their colors through tierColor, which takes a
 * pair's first value in a light theme and its second in a dark one. The screen function remembers
 * a coroutine scope and three form states and hands them to the lambdas it builds. isSupporter
 * combines the app config with the purchase manager's status.
 */
package unnamed;

import android.content.Context;

public abstract class SupporterBadges {
   public static final void SupporterScreen(final Thunk onDismiss, final Thunk onDone, ox2 composer, int changed) {
      composer.c0(-1445935874);
      // Only onDone is probed here, with 32 for changed and 16 for unchanged, so any change bits
      // for onDismiss come from the caller's changed.
      int dirty = changed | (composer.i(onDone) ? 32 : 16);
      if (composer.S(dirty & 1, (dirty & 19) != 18)) {
         AppContainer container = InviteStateProvider.containerOf((Context)composer.k(ViewLocal.b));
         // composer.P returns the next remembered slot, and DEFAULT_CONFIG marks an empty one, so
         // each value is made once and then stored with k0. The slot order (scope, verified, ID
         // text, ID error) must stay fixed on every run, or the values would land in the wrong
         // variables.
         Object remembered = composer.P();
         ComposerEmpty empty = Defaults3.DEFAULT_CONFIG;
         if (remembered == empty) {
            remembered = ApiRoutes.rememberScope(composer);
            composer.k0(remembered);
         }

         cc1 scope = (cc1)remembered;
         // username stays null when no user is signed in, and it is handed to the lambdas as null.
         InviteInfo profile = (InviteInfo)container.users.session.currentUser.getValue();
         String username;
         if (profile != null) {
            username = profile.name;
         } else {
            username = null;
         }

         remembered = composer.P();
         if (remembered == empty) {
            // The remembered states start as verified false, ID text "" and error null.
            remembered = StateFactory.p(false);
            composer.k0(remembered);
         }

         qt4 verified = (qt4)remembered;
         remembered = composer.P();
         if (remembered == empty) {
            remembered = StateFactory.p("");
            composer.k0(remembered);
         }

         qt4 idDocumentId = (qt4)remembered;
         remembered = composer.P();
         if (remembered == empty) {
            remembered = StateFactory.p(null);
            composer.k0(remembered);
         }

         qt4 idError = (qt4)remembered;
         AppHelpers.StyledButton(onDismiss, ComposableLambdas.X(588619190, new cd5(container, scope, onDone, verified, idError, idDocumentId, username), composer), null, ComposableLambdas.X(1059975540, new r31(onDismiss, (byte)13), composer), wh1.z, ComposableLambdas.X(1767010065, new n30((byte)7, verified, username, idDocumentId, idError), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
      } else {
         composer.V();
      }

      // The restart lambda is set whether or not the body ran, so a later recomposition calls the
      // function again with the same arguments.
      m16 restartScope = composer.u();
      if (restartScope != null) {
         restartScope.d = new xg4((byte)13, changed, onDismiss, onDone);
      }

   }

   public static final void TierBadge(final String text, final BadgeTier tier, final boolean verified, rp4 modifier, boolean bold, Color2 color, ox2 composer, int changed, final int defaults) {
      composer.c0(-1561782022);
      // Record which arguments changed; the bits in defaults mark arguments left at their default.
      int dirty = (composer.g(text) ? 4 : 2) | changed;
      // An argument is probed only when the caller's bits for it are clear. The defaults bits 8,
      // 16 and 32 mark modifier, bold and color as left to default, and those mark themselves as
      // settled without a probe.
      if ((changed & 48) == 0) {
         dirty |= composer.g(tier) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.h(verified) ? 256 : 128;
      }

      int modifierDefault = defaults & 8;
      rp4 badgeModifier;
      if (modifierDefault != 0) {
         dirty |= 3072;
         // Every branch keeps the caller's modifier here, and the ModifierCompanion default is
         // applied only inside the body below.
         badgeModifier = modifier;
      } else if ((changed & 3072) == 0) {
         badgeModifier = modifier;
         dirty |= composer.g(modifier) ? 2048 : 1024;
      } else {
         badgeModifier = modifier;
      }

      int boldDefault = defaults & 16;
      if (boldDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composer.h(bold) ? 16384 : 8192;
      }

      int colorDefault = defaults & 32;
      int dirtyAll;
      Color2 badgeColor;
      if (colorDefault != 0) {
         dirtyAll = dirty | 196608;
         badgeColor = color;
      } else {
         badgeColor = color;
         dirtyAll = dirty | (composer.g(color) ? 131072 : 65536);
      }

      if (composer.S(dirtyAll & 1, (dirtyAll & 74899) != 74898)) {
         ModifierCompanion companion = ModifierCompanion.b;
         if (modifierDefault != 0) {
            badgeModifier = companion;
         }

         if (boldDefault != 0) {
            // A defaulted bold is true, so defaults of 48 give bold text and a color taken from
            // the tier.
            bold = true;
         }

         Color2 resolvedColor = null;
         if (colorDefault != 0) {
            badgeColor = null;
         }

         VerticalAlignment alignment = SrtClipper.HORIZONTAL_CENTER;
         ga6 measurePolicy = MeasureLayouts.a(l7.b, alignment, composer, 48);
         int keyHash = Long.hashCode(composer.T);
         dh5 localMap = composer.m();
         rp4 materialized = CloseHelper.T(composer, badgeModifier);
         Defaults2.DEFAULT.getClass();
         composer.e0();
         if (composer.S) {
            composer.l(ThemeTokens.S0);
         } else {
            composer.n0();
         }

         RandomSource.r(SrtClipper.KIND_18, composer, measurePolicy);
         RandomSource.r(SrtClipper.KIND_17, composer, localMap);
         Integer boxedKeyHash = keyHash;
         RandomSource.r(SrtClipper.KIND_19, composer, boxedKeyHash);
         RandomSource.q(composer);
         RandomSource.r(SrtClipper.KIND_16, composer, materialized);
         // An explicit color wins. Otherwise the tier's colorKey, or "amber" when that key is
         // null, is looked up in accentColors. A null tier, or a key missing from the map, leaves
         // resolvedColor null.
         if (badgeColor == null) {
            composer.b0(1178720531);
            if (tier == null) {
               composer.b0(1178720530);
            } else {
               composer.b0(1178720531);
               String colorKey = tier.colorKey;
               String accentKey = colorKey == null ? "amber" : colorKey;
               resolvedColor = tierColor((kotlin.Pair)SupporterTiers.accentColors.get(accentKey), composer);
            }

            // These two closes match the group opened at the outer b0 and the one opened in
            // whichever tier branch ran, and they keep the group nesting balanced.
            composer.q(false);
            composer.q(false);
         } else {
            composer.b0(176569955);
            composer.q(false);
            resolvedColor = badgeColor;
         }

         long textColor;
         // With no resolved color, the text falls back to the theme's text color.
         if (resolvedColor == null) {
            composer.b0(176572546);
            textColor = ((EcColors)composer.k(EcThemeLocals.colors)).text;
            composer.q(false);
         } else {
            composer.b0(176569973);
            composer.q(false);
            textColor = resolvedColor.a;
         }

         BodyStyle textStyle;
         if (bold) {
            textStyle = BodyStyle.e0;
         } else {
            textStyle = BodyStyle.Z;
         }

         TextBlock.b(text, null, textColor, 0L, null, textStyle, null, 0L, null, 0L, 2, false, 1, 0, null, composer, dirtyAll & 14, 24960, 241594);
         // A verified badge adds a 3-unit start gap and then an icon labelled "ID verified",
         // tinted with the theme accent.
         if (verified) {
            composer.b0(1179002538);
            rv3.c(composer, LayoutModifiers.paddingHorizontalStart(companion, 3.0F));
            re3 icon = wx3.w();
            long accent = ((EcColors)composer.k(EcThemeLocals.colors)).accent;
            ic3.a(icon, "ID verified", LayoutModifiers.paddingAllExact(companion, 15.0F), accent, composer, 432, 0);
            composer.q(false);
         } else {
            composer.b0(1179181284);
            composer.q(false);
         }

         // The tier chip, shown after a 4-unit gap, is keyed by tier.tier and not by colorKey, so
         // its color can differ from the badge text's color.
         if (tier != null) {
            composer.b0(1179216004);
            rv3.c(composer, LayoutModifiers.paddingHorizontalStart(companion, 4.0F));
            TierLabel(tier.tier, composer, 0);
            composer.q(false);
         } else {
            composer.b0(1179308260);
            composer.q(false);
         }

         // This closes the layout group opened by e0 above.
         composer.q(true);
      } else {
         composer.V();
      }

      m16 restartScope = composer.u();
      if (restartScope != null) {
         // The restart lambda captures badgeModifier and badgeColor after the defaults were
         // applied, together with the original defaults mask.
         restartScope.d = new CaptionRenderer(text, tier, verified, badgeModifier, bold, badgeColor, changed, defaults);
      }

   }

   public static final void TierLabel(String tier, ox2 composer, int changed) {
      composer.c0(2043528595);
      int dirty = changed | (composer.g(tier) ? 4 : 2);
      if (composer.S(dirty & 1, (dirty & 3) != 2)) {
         // The chip color comes from tierColors keyed by the tier name. An unknown tier falls back
         // to the theme's sparks color as the background.
         Color2 color = tierColor((kotlin.Pair)SupporterTiers.tierColors.get(tier), composer);
         long background;
         if (color == null) {
            composer.b0(1030928377);
            background = ((EcColors)composer.k(EcThemeLocals.colors)).sparks;
            composer.q(false);
         } else {
            composer.b0(1030927199);
            composer.q(false);
            background = color.a;
         }

         String label = SupporterTiers.tierDisplayName(tier);
         z96 shape = aa6.a(4.0F);
         // The text uses a fixed dark-theme color, or Color2.d in a light theme, on a background
         // clipped to a 4-unit rounded shape with 5 by 1 padding.
         TextBlock.b(label, vk1.I(n10.j(Builders.l(ModifierCompanion.b, shape), background, ApiRoutes.defaultShape), 5.0F, 1.0F), ((EcColors)composer.k(EcThemeLocals.colors)).isDark ? n10.d(4279046423L) : Color2.d, nw3.m(10), null, BodyStyle.f0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
      } else {
         composer.V();
      }

      m16 restartScope = composer.u();
      if (restartScope != null) {
         restartScope.d = new qn0(tier, changed, (byte)18);
      }

   }

   public static final Color2 tierColor(kotlin.Pair colors, ox2 composer) {
      composer.b0(2067425623);
      // The early return closes its group before leaving, so both exits keep the b0 and q calls
      // paired.
      if (colors == null) {
         composer.q(false);
         return null;
      }

      // In a dark theme the pair's second number is used and in a light one its first, and the
      // chosen number is converted by n10.d.
      long value = n10.d(((Number)(((EcColors)composer.k(EcThemeLocals.colors)).isDark ? colors.getSecond() : colors.getFirst())).longValue());
      composer.q(false);
      return new Color2(value);
   }

   public static final boolean isSupporter(ox2 composer) {
      androidx.compose.runtime.ProvidableCompositionLocal contextLocal = ViewLocal.b;
      SparksPurchaseManager purchaseManager = InviteStateProvider.containerOf((Context)composer.k(contextLocal)).purchaseManager;
      ObservableValue configState = jz3.h(InviteStateProvider.containerOf((Context)composer.k(contextLocal)).appConfig, composer);
      ObservableValue statusState = jz3.h(purchaseManager.purchaseStatusOut, composer);
      AppConfig config = (AppConfig)configState.getValue();
      Boolean status = (Boolean)statusState.getValue();
      // Returns true only when the config lists at least one active Sparks purchase and the status
      // is exactly Boolean.TRUE, so a null or false status gives false.
      return !SparksPurchaseManager.activeSparksPurchases(config).isEmpty() && ApiRoutes.equalsNullSafe(status, Boolean.TRUE);
   }
}
