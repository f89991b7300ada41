/*
 * Builds the live stream's Send Sparks panel as a restartable composable that is skipped when none
 * of its five arguments changed. On a run, it keeps its state objects in the composer's remembered
 * slots, creating each only when its slot is still EMPTY. It derives amount and message states
 * from num and str, and starts SparksAccountLoad to fill qt and qt2. It then draws a Surface whose
 * content is SparksSupportContent, which shares all of these states. The restart block re-calls
 * the method with the same arguments.
 */
package unnamed;

import android.content.Context;
import java.util.UUID;
import kotlin.Unit;

/**
 * The live stream's Send Sparks panel (showExportStatus is a reader's name; moved out of
 * MediaUtils unchanged, the rest of that file stays out): a bottom sheet over
 * SparksSupportContent with the catalog, the account's Sparks as SparksAccountLoad loads them,
 * whether the account is a supporter, and the amount and message it was opened with. function0
 * closes it (and is the panel's Done), function2 opens the panel's routes.
 */
public final class SparksSupportPanel {
    private SparksSupportPanel() {
    }

    public static final void showExportStatus(LiveSession liveSession, Integer num, String str, Thunk function0, ContentFunction function2, ox2 composer, int i) {
        // getClass() here only throws NullPointerException on a null str, function0 or function2;
        // liveSession and num are not checked this way.
        str.getClass();
        function0.getClass();
        function2.getClass();
        composer.startRestartGroup(1707956108);
        // The incoming flags are ORed in. 9362 below is 2 in each of the five slots
        // (2+16+128+1024+8192), so the body is skipped only when all five are unchanged.
        int i2 = i | (composer.changed(liveSession) ? 4 : 2) | (composer.changed(num) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | (composer.changedInstance(function0) ? 2048 : 1024) | (composer.changedInstance(function2) ? 16384 : 8192);
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            // The AppContainer is looked up from the current Context each run, so a new container
            // instance is noticed at the SparksAccountLoad slot below.
            AppContainer appContainer = InviteStateProvider.appConfigFrom((Context) composer.consume(ViewLocal.LocalContext));
            Object rememberedValue2 = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (rememberedValue2 == empty) {
                rememberedValue2 = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue2);
            }
            TaskScope cc = (TaskScope) rememberedValue2;
            // The catalog is the config state's value at this run, not a remembered copy.
            SparksCatalog catalog = ((AppConfig) appContainer.configState.getValue()).sparks;
            boolean isSupporter = SupporterBadges.isSupporter(composer);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState qt = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState qt2 = (MutableState) rememberedValue4;
            Object[] objArr = new Object[0];
            // The producers are rebuilt only when num or str is flagged changed.
            boolean changed = (i2 & 112) == 32;
            Object rememberedValue5 = composer.rememberedValue();
            if (changed || rememberedValue5 == empty) {
                rememberedValue5 = new IntLambda(num, (byte) 29);
                composer.updateRememberedValue(rememberedValue5);
            }
            // No keys are passed, so the produced amount state follows num only through the
            // producer swapped in above.
            MutableState qt3 = (MutableState) ProduceStateHelper.produceState(objArr, (Thunk) rememberedValue5, composer, 0);
            Object[] objArr2 = new Object[0];
            // Mask 896 is str's slot (128+256+512): 256 means changed, 128 means unchanged.
            boolean changed2 = (i2 & 896) == 256;
            Object rememberedValue6 = composer.rememberedValue();
            if (changed2 || rememberedValue6 == empty) {
                rememberedValue6 = new StringLambda(str, (byte) 3);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState qt4 = (MutableState) ProduceStateHelper.produceState(objArr2, (Thunk) rememberedValue6, composer, 0);
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                // qt5 starts TRUE and the other extra states start null or FALSE;
                // SparksSupportContent is the only reader shown for them.
                rememberedValue7 = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableState qt5 = (MutableState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue8);
            }
            MutableState qt6 = (MutableState) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue9);
            }
            MutableState qt7 = (MutableState) rememberedValue9;
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == empty) {
                rememberedValue10 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue10);
            }
            MutableState qt8 = (MutableState) rememberedValue10;
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == empty) {
                // The id is generated once, when the slot is first filled, and stays stable across
                // recompositions.
                rememberedValue11 = StateFactory.mutableStateOf(UUID.randomUUID().toString());
                composer.updateRememberedValue(rememberedValue11);
            }
            MutableState qt9 = (MutableState) rememberedValue11;
            boolean changedInstance = composer.changedInstance(appContainer);
            Object rememberedValue12 = composer.rememberedValue();
            // The loader is rebuilt only for a different AppContainer instance, and it writes its
            // results into qt and qt2.
            if (changedInstance || rememberedValue12 == empty) {
                rememberedValue12 = new SparksAccountLoad(appContainer, qt, qt2, null);
                composer.updateRememberedValue(rememberedValue12);
            }
            // With Unit.INSTANCE as the only key, the effect is not restarted by a new key, even
            // after the loader object above is replaced.
            EffectRunner.rememberEffect((EffectBlock) rememberedValue12, composer, Unit.INSTANCE);
            EcColors ecColors = (EcColors) composer.consume(SparksLocals.LocalSparksColors);
            // (i2 >> 9) & 14 moves function0's slot down to the first parameter's flag, for
            // example 2048 >> 9 = 4 for changed and 1024 >> 9 = 2 for unchanged. function0 is
            // passed as the Surface's first argument.
            SurfaceComposables.Surface(function0, null, null, 0.0f, false, null, ecColors.surface, 0L, 0L, null, null, null, ComposableLambdas.composableLambda(-57409554, new SparksSupportContent(liveSession, catalog, function2, qt3, qt4, function0, isSupporter, cc, appContainer, qt, qt2, qt8, qt9, qt6, qt5, qt7), composer), composer, (i2 >> 9) & 14, 8126);
        } else {
            // When skipped, the group's earlier output is kept and none of the remembered slots
            // are read.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The raw i, not i2, is stored, so a restart recomputes the changed flags against the
            // same five arguments.
            endRestartGroup.block = new ExportStatusLambda(liveSession, num, str, function0, function2, i, (byte) 7);
        }
    }
}
