package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.compose.ui.text.AnnotatedString;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.FirebaseOptions;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import kotlinx.serialization.internal.InlineClassDescriptor;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import unnamed.KotlinNames.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * ChatAndMessagingUtils' boost badge, moved out of it unchanged: its animated draw-behind layer
 * (applyBoostEffect), its label (buildTitleWithSubtitle, BoostBadge), its click semantics
 * (withBoostSemantics) and the Sparks check beside it (rememberSparksEnabled). No app code calls them.
 */
public final class BoostBadgeContent {

    /**
     * Returns the modifier unchanged unless the title has a key, BoostRepository.hasBoost accepts
     * it, the "boosts" feature flag is on, and the key is not in SuppressedKeys.KEYS. When all
     * hold, it starts a boost animation task keyed on the boost key and adds a draw-behind layer
     * fed by a shared phase array.
     */
    public static final Modifier applyBoostEffect(Modifier modifier, TitleHolder title, Composer composer) {
        modifier.getClass();
        // Every return path below calls composer.q(false) after this b0 call, so any new early
        // return must do the same.
        composer.b0(-1951673405);
        if (title != null) {
            String key = title.key;
            if (key != null) {
                Map boosts = BoostRepository.BOOSTS;
                String boostKey = !BoostRepository.hasBoost(title) ? null : key;
                if (boostKey != null) {
                    AppContainer appConfig = InviteStateProvider.get((Context) composer.k(ViewLocal.CONTEXT));
                    ObservableValue flags = FlowUtils.collectAsState(appConfig.featureFlags, composer);
                    // The flag state is collected from appConfig.featureFlags each composition, so
                    // turning the flag off restores the plain modifier on the next pass.
                    if (((FeatureFlags) flags.getValue()).isEnabled("boosts") && !SuppressedKeys.KEYS.contains(boostKey)) {
                        // The BoostEffect is rebuilt from the flags' boostSettings only when the
                        // FeatureFlags value passed to composer.g changes, or on first use.
                        boolean flagsChanged = composer.g((FeatureFlags) flags.getValue());
                        Object effectSlot = composer.P();
                        EmptyMarker empty = NullValues.EMPTY;
                        if (flagsChanged || effectSlot == empty) {
                            effectSlot = ModifierUtils.boostEffect(((FeatureFlags) flags.getValue()).boostSettings);
                            composer.k0(effectSlot);
                        }
                        BoostEffect effect = (BoostEffect) effectSlot;
                        ProviderState providerState = ((Provider2) composer.k(LocalProvider.LOCAL)).current();
                        View view = (View) composer.k(ViewLocal.VIEW);
                        boolean keyChanged = composer.g(boostKey);
                        Object phaseSlot = composer.P();
                        // A one-element double array acts as a mutable phase shared by the
                        // animation task and the draw lambda. A new array is made when the boost
                        // key changes, so a different boost starts from a fresh phase.
                        if (keyChanged || phaseSlot == empty) {
                            phaseSlot = new double[1];
                            composer.k0(phaseSlot);
                        }
                        double[] phase = (double[]) phaseSlot;
                        // All six inputs are OR-ed with the non-short-circuit | operator so every
                        // composer.i/g call runs each time. A new SuspendLambdaTask is built when
                        // any of them reports true.
                        boolean changed = composer.i(effect) | composer.g(boostKey) | composer.i(providerState) | composer.i(view) | composer.i(phase) | composer.i(appConfig);
                        Object taskSlot = composer.P();
                        if (changed || taskSlot == empty) {
                            SuspendLambdaTask task = new SuspendLambdaTask(effect, boostKey, providerState, view, phase, appConfig, null);
                            composer.k0(task);
                            taskSlot = task;
                        }
                        // The effect is keyed on boostKey and effect, so
                        // EffectRunner.launchedEffect receives the same keys for as long as the
                        // boost and its settings stay the same.
                        EffectRunner.launchedEffect(boostKey, effect, (SuspendFunction2) taskSlot, composer);
                        boolean phaseChanged = composer.i(phase);
                        Object drawSlot = composer.P();
                        // The draw lambda captures only the phase array, so it is rebuilt only
                        // when that array is replaced.
                        if (phaseChanged || drawSlot == empty) {
                            drawSlot = new DispatchFunction2(phase, (byte) 5);
                            composer.k0(drawSlot);
                        }
                        Modifier result = UiUtils.withDrawBehind(modifier, (Consumer2) drawSlot);
                        composer.q(false);
                        return result;
                    }
                    composer.q(false);
                    return modifier;
                }
            }
        }
        composer.q(false);
        return modifier;
    }

    /**
     * Produces an AnnotatedString whose first part is BoostRepository.displayName(title) in medium
     * weight, optionally followed by " · " and the subtitle. For example, a title shown as "Gold"
     * with subtitle "2 left" gives "Gold · 2 left".
     */
    public static final AnnotatedString buildTitleWithSubtitle(TitleHolder title, String subtitle) {
        StringBuilderHolder builderHolder = new StringBuilderHolder();
        SpanStyleHolder style = new SpanStyleHolder(0L, 0L, FontWeights.MEDIUM, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
        StringBuilder text;
        // The span range starts at the current text length, which is 0 for a fresh builder, so the
        // style covers the display name from its first character.
        SpanRange range = new SpanRange(style, (text = builderHolder.text).length(), 0, 12);
        ArrayList ranges = builderHolder.ranges;
        ranges.add(range);
        builderHolder.styleStack.add(range);
        int size = ranges.size() - 1;
        StringBuilder appended;
        try {
            Map boosts = BoostRepository.BOOSTS;
            appended = text.append(BoostRepository.displayName(title));
        } finally {
            // pop(size) runs in finally so the style range is closed even if displayName throws.
            // Because the subtitle is appended after this point, it is not covered by the
            // medium-weight span.
            builderHolder.pop(size);
        }
        // An empty subtitle adds nothing, so no dangling separator appears.
        if (subtitle.length() > 0) {
            appended.append(" \u00b7 ".concat(subtitle));
        }
        return builderHolder.build();
    }

    /**
     * Reports whether the sparks feature is available to the signed-in user. The user must be
     * signed in with both the "sparks" and "boosts" flags enabled, and the remembered per-user
     * state must be Boolean.TRUE; a null state counts as false.
     */
    public static final boolean rememberSparksEnabled(Composer composer) {
        AppContainer appConfig = InviteStateProvider.get((Context) composer.k(ViewLocal.CONTEXT));
        ObservableValue account = FlowUtils.collectAsState(appConfig.session.account, composer);
        ObservableValue flags = FlowUtils.collectAsState(appConfig.featureFlags, composer);
        SignInState signIn = (SignInState) account.getValue();
        Boolean noValue = null;
        String userId;
        if (signIn != null) {
            userId = signIn.userId;
        } else {
            userId = null;
        }
        boolean eligible;
        // Signed-out users are never eligible, whatever the flags say.
        if (userId != null && ((FeatureFlags) flags.getValue()).isEnabled("sparks") && ((FeatureFlags) flags.getValue()).isEnabled("boosts")) {
            eligible = true;
        } else {
            eligible = false;
        }
        boolean userChanged = composer.g(userId);
        Object stateSlot = composer.P();
        EmptyMarker empty = NullValues.EMPTY;
        // The state is recreated when the user ID changes. It starts from
        // UiConstants.PRESET_SPARKS_VALUE for the preset account and from null for everyone else.
        if (userChanged || stateSlot == empty) {
            stateSlot = StateFactory.mutableStateOf(userId != null && userId.equals(UiConstants.PRESET_ACCOUNT_ID) ? UiConstants.PRESET_SPARKS_VALUE : noValue);
            composer.k0(stateSlot);
        }
        MutableState2 sparksState = (MutableState2) stateSlot;
        Boolean eligibleKey = eligible;
        boolean changed = composer.g(userId) | composer.h(eligible) | composer.g(sparksState) | composer.i(appConfig);
        Object taskSlot = composer.P();
        Object task;
        String effectKey;
        // effectKey is the user ID on both branches; it is assigned inside the constructor call
        // only on the rebuild branch.
        if (!changed && taskSlot != empty) {
            task = taskSlot;
            effectKey = userId;
        } else {
            task = new SparksCheckTask(effectKey = userId, eligible, appConfig, sparksState, null);
            composer.k0(task);
        }
        // The check task is keyed on the user ID and eligibility, so signing in as someone else or
        // a flag change passes different keys to launchedEffect.
        EffectRunner.launchedEffect(effectKey, eligibleKey, (SuspendFunction2) task, composer);
        return eligible && EffectRunner.areEqual((Boolean) sparksState.getValue(), Boolean.TRUE);
    }

    /**
     * Adds a click semantics action only for titles that BoostRepository.hasBoost accepts; other
     * titles get the modifier back unchanged. Both arguments are null-checked first.
     */
    public static final Modifier withBoostSemantics(Modifier modifier, TitleHolder title, Thunk onClick) {
        modifier.getClass();
        onClick.getClass();
        Map boosts = BoostRepository.BOOSTS;
        if (!BoostRepository.hasBoost(title)) {
            return modifier;
        }
        return Semantics.semantics(modifier, false, new SemanticsAction(onClick, (byte) 6));
    }

    /**
     * Draws a small label with the boost's display name in 11-unit medium text on a 4-unit rounded
     * surfaceContainer background. The label is clickable only when onClick is non-null.
     */
    public static final void BoostBadge(TitleHolder title, Modifier modifier, Thunk onClick, Composer composer, int changed) {
        composer.c0(762419864);
        // 0x30 fills the modifier slot, so only the title goes through composer.g.
        int dirty = changed | (composer.g(title) ? 4 : 2) | 0x30;
        Modifier resolvedModifier;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            Map boosts = BoostRepository.BOOSTS;
            String label = BoostRepository.displayName(title);
            Shape shape = Shapes.rounded(4.0F);
            Modifier clickModifier = ModifierCompanion.INSTANCE;
            Modifier clipped = CoroutineHelpers.clip(clickModifier, shape);
            ColorsLocal colors = Locals.COLORS;
            Modifier background = UiUtils.background(clipped, ((SparksTheme) composer.k(colors)).surfaceContainer, EffectRunner.DEFAULT_SHAPE);
            // With a null onClick the plain companion modifier is chained after the background, so
            // the label has no click handling.
            if (onClick != null) {
                Modifier clickable = ClickableModifiers.clickable(clickModifier, false, null, null, onClick, 15);
                resolvedModifier = clickModifier;
                clickModifier = clickable;
            } else {
                resolvedModifier = clickModifier;
            }
            // The padding of 6 by 2 is applied outside the background and click modifiers.
            TextBlock.text(label, ModifierUtils.padding(background.d(clickModifier), 6.0F, 2.0F), ((SparksTheme) composer.k(colors)).onSurfaceVariant, TextUnits.sp(11), null, FontWeights.MEDIUM, null, 0L, null, 0L, 0,
                    false, 1, 0, null, composer, 1597440, 24576, 245672);
        } else {
            composer.V();
            resolvedModifier = modifier;
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new DialogActions(title, resolvedModifier, onClick, changed, (byte) 13);
        }
    }
}
