package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * Hands the Compose copy's layout names on to the served Compose UI and foundation-layout (1.9.4):
 * Modifier and its layout modifiers, Row, Column, Box and Spacer with their measure policies,
 * scopes, arrangements and alignments, and the calls that emit a layout node. Each name that the
 * Java UI uses for one served type reaches one class here: the served interfaces (Modifier,
 * MeasurePolicy, the scopes, the arrangements and alignments, the node setters and constructors)
 * have the copy's names as interfaces, all implemented by one handle of the served object, which
 * hands every member on to it. ComposeUiNames.kt holds the served calls that take a Dp and the
 * served members that Java can't implement. Sizes are in dp; a set bit of a trailing defaults
 * int means that argument takes the served default.
 */

// ---------------------------------------------------------------------------------------------
// Modifier.

/** The served child weight under the copy's name; what the weight calls below return. */
final class WeightedModifier extends WeightModifier {
    WeightedModifier(float weight, boolean fill) {
        super(weight, fill);
    }

    /**
     * The copy's step that sets the materialized modifier on the node being emitted and then
     * starts the weighted child's modifier: SetModifier, then RowScope/ColumnScope weight on the
     * empty modifier.
     */
    static WeightedModifier setThenWeight(Composer composer, androidx.compose.ui.Modifier materialized, Function2 setModifier, float weight, boolean fill) {
        Updater.set(setModifier, composer, materialized);
        return new WeightedModifier(weight, fill);
    }
}

/** The served materializeModifier under the copy's names: composed modifiers resolved. */
final class Materializer {
    private Materializer() {
    }

    static UiModifier materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(ComposedModifierKt.materializeModifier(composer.served, ModifierHandle.served(modifier)));
    }
}

/**
 * The served materializeModifier under the copy's name (materialize, materializeModifier, T,
 * resolve), and the served closeFinally of Kotlin's use.
 */
final class CloseHelper {
    private CloseHelper() {
    }

    static UiModifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier T(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier resolve(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /**
     * The app's member under this name (StateUpdater2, a drop's game rating): the viewer age that
     * an age rating of DropState.ageRatings asks for, its number ("16+" asks for 16).
     */
    static int minimumAge(String ageRating) {
        return Integer.parseInt(ageRating.substring(0, ageRating.length() - 1));
    }
}

/** The served materializeModifier under the copy's name (other callers use materialize). */
final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    static UiModifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }
}

/** The served materializeModifier and systemBarsPadding under the copy's name. */
final class ModifierNodes {
    private ModifierNodes() {
    }

    static UiModifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier insetsPadding(androidx.compose.ui.Modifier modifier) {
        return Modifiers.systemBarsPadding(modifier);
    }
}

/**
 * The served materializeModifier (T) and window-inset paddings (N the keyboard's, W the
 * navigation bar's) under the copy's scrambled name.
 */
final class xs7 {
    private xs7() {
    }

    static UiModifier T(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier N(androidx.compose.ui.Modifier modifier) {
        return Modifiers.windowPadding(modifier);
    }

    /** The Outlined.Flag icon, built on first use by the code that shows it (the copy's name covers its cache too). */
    static re3 z0;

    static UiModifier W(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(WindowInsetsPadding_androidKt.navigationBarsPadding(ModifierHandle.served(modifier)));
    }
}

// ---------------------------------------------------------------------------------------------
// Emitting a layout node: the served ComposeUiNode's constructor and setters, and Updater.set.

/** A served ComposeUiNode setter under the copy's name. */
interface NodeSetter extends Function2<Object, Object, Unit> {
}

/** A served ComposeUiNode setter under the copy's name. */
interface SetKey extends Function2<Object, Object, Unit> {
}

/** A served ComposeUiNode setter under the copy's scrambled name. */
interface u41 extends Function2<Object, Object, Unit> {
}

/**
 * One served ComposeUiNode setter under every copy name. The node gets the served value: a
 * handle's served modifier or policy.
 */
final class NodeSetterHandle implements NodeSetter, SetKey, u41, NodeUpdater {
    static final NodeSetterHandle SET_MODIFIER = new NodeSetterHandle(ComposeUiNode.Companion.getSetModifier());
    static final NodeSetterHandle SET_LOCALS = new NodeSetterHandle(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    static final NodeSetterHandle SET_MEASURE_POLICY = new NodeSetterHandle(ComposeUiNode.Companion.getSetMeasurePolicy());
    static final NodeSetterHandle SET_KEY_HASH = new NodeSetterHandle(ComposeUiNode.Companion.getSetCompositeKeyHash());

    final Function2 served;

    private NodeSetterHandle(Function2 served) {
        this.served = served;
    }

    /**
     * The served setter for the first commit's ContentLambda3 of kinds 16 to 19 (the node's
     * modifier, locals, measure policy and key hash), whose bodies copy the served node's and
     * can't run on it; any other setter as it is.
     */
    static Function2 of(Function2 setter) {
        if (setter instanceof ContentLambda3) {
            switch (((ContentLambda3) setter).variant) {
            case 16:
                return SET_MODIFIER;
            case 17:
                return SET_LOCALS;
            case 18:
                return SET_MEASURE_POLICY;
            case 19:
                return SET_KEY_HASH;
            default:
                break;
            }
        }
        return setter;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        served.invoke(node, UiHandles.served(value));
        return Unit.INSTANCE;
    }
}

/** The served ComposeUiNode (its Companion) under the copy's name. */
interface UiNode extends ComposeUiNode {
    ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}

/** The served ComposeUiNode companion under the copy's name. */
final class ComposeNodes {
    static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private ComposeNodes() {
    }
}

/**
 * The served ComposeUiNode.Constructor and Row/Column alignments under the copy's name (the
 * readers' names: HORIZONTAL_CENTER is a Row's CenterVertically, VERTICAL_TOP a Column's Start).
 */
final class ThemeTokens {
    static final NodeFactoryHandle CONSTRUCTOR = NodeFactoryHandle.LAYOUT_NODE;
    /** The layout node's constructor as the merged Function0 the first commit declares it by (DefaultsSet kind 0). */
    static final DefaultsSet nodeFactory = new DefaultsSet((byte) 0);
    static final NodeFactoryHandle NODE_FACTORY = CONSTRUCTOR;
    static final NodeFactoryHandle nodeConstructor = CONSTRUCTOR;
    static final NodeFactoryHandle S0 = CONSTRUCTOR;
    static final VerticalAlignment HORIZONTAL_CENTER = VerticalAlignment.CENTER;
    static final HorizontalBias VERTICAL_TOP = HorizontalBias.START;
    /** The layout node's constructor under the name SparksPanelRenderer reads (as nodeFactory). */
    static final DefaultsSet DEFAULTS = nodeFactory;
    /** The layout node's constructor under the name OverlayEditorLambda reads. */
    static final DefaultsSet defaultSet = nodeFactory;
    /**
     * The node setters as the first commit's ContentLambda3 (kinds 16 to 19), under the names the
     * capture status card reads them by where it applies them: KIND_18 the measure policy's,
     * KIND_17 the locals', KIND_16 the key hash's, KIND_19 the modifier's. Updater.set hands each
     * on to the served setter (NodeSetterHandle.of).
     */
    static final ContentLambda3 KIND_18 = new ContentLambda3((byte) 18);
    static final ContentLambda3 KIND_17 = new ContentLambda3((byte) 17);
    static final ContentLambda3 KIND_16 = new ContentLambda3((byte) 19);
    static final ContentLambda3 KIND_19 = new ContentLambda3((byte) 16);

    private ThemeTokens() {
    }
}

/** The served ComposeUiNode companion under the copy's name. */
final class UiNodeFactory {
    static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private UiNodeFactory() {
    }
}

/** The served ComposeUiNode.Constructor under the copy's name. */
final class NodeConstructors {
    static final NodeFactoryHandle LAYOUT_NODE = NodeFactoryHandle.LAYOUT_NODE;

    private NodeConstructors() {
    }
}

/** The served ComposeUiNode.Constructor under the copy's scrambled name (cu3.S0). */
final class cu3 {
    static final NodeFactoryHandle S0 = NodeFactoryHandle.LAYOUT_NODE;

    private cu3() {
    }
}

/**
 * The served Updater.set under the copy's names (as dz3.r): sets value on the node being emitted
 * when it is new or changed. The copy's step after the key hash has nothing left to do (dz3.q).
 */
final class Updater {
    private Updater() {
    }

    static void set(Function2 setter, Composer composer, Object value) {
        dz3.r(setter, composer, value);
    }

    static void applyCompositeKeyHash(Composer composer) {
        dz3.q(composer);
    }

    static void commit(Composer composer) {
        dz3.q(composer);
    }
}

/** The served Updater.set under the copy's name. */
final class Updaters {
    private Updaters() {
    }

    static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    static void commitKeyHash(Composer composer) {
        dz3.q(composer);
    }
}

/** The served Updater.set under the copy's name. */
final class NodeUpdates {
    private NodeUpdates() {
    }

    static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    static void syncKeyHash(Composer composer) {
        dz3.q(composer);
    }
}

/**
 * The copy's outlined set of the composite key hash under its name: reconcile sets it
 * unconditionally (its caller tests inserting and the remembered value first), as the served
 * Updater.set does once that test passes.
 */
final class KeyHashes {
    private KeyHashes() {
    }

    static void reconcile(int keyHash, Composer composer, int sameKeyHash, Function2 setter) {
        composer.served.updateRememberedValue(keyHash);
        composer.served.apply(keyHash, NodeSetterHandle.of(setter));
    }

    static void setAndCommit(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }
}

/** The copy's outlined set of the composite key hash under its name. */
final class CompositionHelpers {
    private CompositionHelpers() {
    }

    static void updateKeyHash(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    static String concat(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}

/**
 * The copy's outlined steps of an emitted node under its name: the set of the composite key hash,
 * and a node's content followed by the end of the node; and string joins.
 */
final class ComposeHelpers {
    private ComposeHelpers() {
    }

    static void setCompositeKeyHash(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    static void setCompositeKey(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    /** Runs a node's content (a composable of the composer and changed) and ends the node. */
    static void invokeContent(int changed, Object content, Composer composer, boolean isNode) {
        UiHandles.invoke(content, composer, changed);
        composer.end(isNode);
    }

    static String concat(String first, String second) {
        return first + second;
    }

    static String concatAll(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}

/**
 * The served ComposeUiNode setters, its constructor and the Box/Row/Column alignments under the
 * copy's scrambled name (J0, I0, K0, H0 the setters; o0 Start, p0 CenterHorizontally, m0
 * CenterVertically, l0 Top, g0 Center, Z TopStart).
 */
final class b73 {
    static final NodeSetterHandle J0 = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle I0 = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle K0 = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle H0 = NodeSetterHandle.SET_MODIFIER;
    static final HorizontalBias o0 = HorizontalBias.START;
    static final HorizontalBias p0 = HorizontalBias.CENTER;
    static final VerticalAlignment m0 = VerticalAlignment.CENTER;
    static final VerticalAlignment l0 = VerticalAlignment.TOP;
    static final BiasAlignment g0 = BiasAlignment.CENTER;
    static final BiasAlignment Z = BiasAlignment.TOP_START;

    private b73() {
    }
}

// ---------------------------------------------------------------------------------------------
// Measure policies of Row, Column and Box.

/** A served MeasurePolicy under the copy's name. */
interface MeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's name. */
interface RowMeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's name. */
interface ColumnMeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's name. */
interface BoxMeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's name. */
interface BoxPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's name. */
interface ColumnPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's name. */
interface RowPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/**
 * A served MeasurePolicy under the copy's name; what LayoutHelpers.resolveNode returns, which its
 * callers name gj4, ResolvedNode and NodeResult too.
 */
interface LayoutPolicy extends androidx.compose.ui.layout.MeasurePolicy, gj4, ResolvedNode, NodeResult {
}

/** A served MeasurePolicy (a Box's) under the copy's name. */
interface ResolvedNode extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy (a Box's) under the copy's name. */
interface NodeResult extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's name. */
interface ColumnLayoutPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's scrambled name. */
interface a01 extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's scrambled name. */
interface ga6 extends androidx.compose.ui.layout.MeasurePolicy {
}

/** A served MeasurePolicy under the copy's scrambled name. */
interface gj4 extends androidx.compose.ui.layout.MeasurePolicy {
}

/**
 * One served MeasurePolicy under every copy name; the served Row, Column and Box policies are
 * made here. The copy names its policy calls as its readers guessed (a column's policy from a
 * call named for a row), so row and column tell themselves apart by the cross-axis alignment: a
 * vertical one is a Row's, a horizontal one a Column's.
 */
class MeasurePolicyHandle implements ServedMeasurePolicy, MeasurePolicy, RowMeasurePolicy, ColumnMeasurePolicy,
        BoxMeasurePolicy, BoxPolicy, ColumnPolicy, RowPolicy, LayoutPolicy, ColumnLayoutPolicy, a01, ga6, gj4 {
    final androidx.compose.ui.layout.MeasurePolicy served;

    MeasurePolicyHandle(androidx.compose.ui.layout.MeasurePolicy served) {
        this.served = served;
    }

    static MeasurePolicyHandle of(androidx.compose.ui.layout.MeasurePolicy policy) {
        if (policy == null || policy instanceof MeasurePolicyHandle) {
            return (MeasurePolicyHandle) policy;
        }
        return new MeasurePolicyHandle(policy);
    }

    /** The served rowMeasurePolicy or columnMeasurePolicy, as the alignment tells. */
    static MeasurePolicyHandle rowOrColumn(Object arrangement, Object alignment, Composer composer, int changed) {
        Object served = UiHandles.served(alignment);
        Object spacing = UiHandles.served(arrangement);
        // The copy's default arrangement under one name (Alignments.DEFAULT) is a column's Top and a
        // row's Start (LiveFeatureContent's rows give it with a vertical alignment).
        if (served instanceof androidx.compose.ui.Alignment.Vertical) {
            return of(RowKt.rowMeasurePolicy(spacing instanceof androidx.compose.foundation.layout.Arrangement.Horizontal
                            ? (androidx.compose.foundation.layout.Arrangement.Horizontal) spacing : androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(),
                    (androidx.compose.ui.Alignment.Vertical) served, composer.served, changed));
        }
        return of(ColumnKt.columnMeasurePolicy(spacing instanceof androidx.compose.foundation.layout.Arrangement.Vertical
                        ? (androidx.compose.foundation.layout.Arrangement.Vertical) spacing : androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                (androidx.compose.ui.Alignment.Horizontal) served, composer.served, changed));
    }

    /** The served Box policy for the content alignment. */
    static MeasurePolicyHandle box(Object alignment, boolean propagateMinConstraints) {
        return of(BoxKt.maybeCachedBoxMeasurePolicy((androidx.compose.ui.Alignment) UiHandles.served(alignment), propagateMinConstraints));
    }

    @Override
    public androidx.compose.ui.layout.MeasurePolicy servedPolicy() {
        return served;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MeasurePolicyHandle ? served.equals(((MeasurePolicyHandle) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

/**
 * The served Box policy under the copy's name: new AlignedBoxPolicy(alignment,
 * propagateMinConstraints) (the served one for that alignment).
 */
final class AlignedBoxPolicy extends MeasurePolicyHandle {
    AlignedBoxPolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        super(BoxKt.maybeCachedBoxMeasurePolicy((androidx.compose.ui.Alignment) UiHandles.served(alignment), propagateMinConstraints));
    }
}

/** The served Row/Column policies under the copy's name. */
final class MeasureLayouts {
    private MeasureLayouts() {
    }

    static MeasurePolicyHandle rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    static MeasurePolicyHandle rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    static MeasurePolicyHandle measure(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    static MeasurePolicyHandle a(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    static MeasurePolicyHandle layout(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    static MeasurePolicyHandle rememberColumn(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served rowMeasurePolicy under the copy's name. */
final class RowMeasurePolicies {
    private RowMeasurePolicies() {
    }

    static MeasurePolicyHandle rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served rowMeasurePolicy under the copy's name. */
final class RowLayouts {
    private RowLayouts() {
    }

    static MeasurePolicyHandle measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served rowMeasurePolicy under the copy's scrambled name. */
final class fa6 {
    private fa6() {
    }

    static MeasurePolicyHandle a(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served columnMeasurePolicy under the copy's scrambled name. */
final class yz0 {
    private yz0() {
    }

    static MeasurePolicyHandle a(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served columnMeasurePolicy under the copy's name. */
final class ColumnMeasurePolicies {
    private ColumnMeasurePolicies() {
    }

    static MeasurePolicyHandle columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served columnMeasurePolicy under the copy's name. */
final class ColumnLayouts {
    private ColumnLayouts() {
    }

    static MeasurePolicyHandle columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }

    static MeasurePolicyHandle columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served columnMeasurePolicy under the copy's name. */
final class ColumnLayout {
    private ColumnLayout() {
    }

    static MeasurePolicyHandle measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served columnMeasurePolicy under the copy's name. */
final class ColumnPolicies {
    private ColumnPolicies() {
    }

    static MeasurePolicyHandle columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served columnMeasurePolicy under the copy's name. */
final class AlignmentHelper {
    private AlignmentHelper() {
    }

    static MeasurePolicyHandle columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served columnMeasurePolicy under the copy's name. */
final class TextFormatter {
    private TextFormatter() {
    }

    static MeasurePolicyHandle toColumnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served Row/Column policy under the copy's name (called for a Column with a Box's name). */
final class BoxMeasures {
    private BoxMeasures() {
    }

    static MeasurePolicyHandle rememberBox(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served Box policy under the copy's name. */
final class BoxLayouts {
    private BoxLayouts() {
    }

    static MeasurePolicyHandle measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return MeasurePolicyHandle.box(alignment, propagateMinConstraints);
    }
}

/** The served Box policy under the copy's name. */
final class BoxPolicies {
    private BoxPolicies() {
    }

    static MeasurePolicyHandle boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return MeasurePolicyHandle.box(alignment, propagateMinConstraints);
    }
}

/** The served Box policy under the copy's scrambled name. */
final class g80 {
    private g80() {
    }

    static MeasurePolicyHandle c(Object alignment, boolean propagateMinConstraints) {
        return MeasurePolicyHandle.box(alignment, propagateMinConstraints);
    }
}

// ---------------------------------------------------------------------------------------------
// Arrangements.

/** A served horizontal Arrangement under the copy's name. */
interface HorizontalArrangement extends androidx.compose.foundation.layout.Arrangement.Horizontal {
}

/** A served horizontal Arrangement under the copy's name. */
interface RowArrangement extends androidx.compose.foundation.layout.Arrangement.Horizontal {
}

/** A served vertical Arrangement under the copy's name. */
interface VerticalArrangement extends androidx.compose.foundation.layout.Arrangement.Vertical {
}

/** A served vertical Arrangement under the copy's name. */
interface ArrangementSpec extends androidx.compose.foundation.layout.Arrangement.Vertical {
}

/** A served vertical Arrangement under the copy's scrambled name. */
interface zo extends androidx.compose.foundation.layout.Arrangement.Vertical {
}

/**
 * A served Arrangement under the copy's name, and the served arrangements the copy reads from it:
 * top (Arrangement.Top) and start (Arrangement.Start).
 */
interface Arrangement extends androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
    ArrangementHandle top = ArrangementHandle.TOP;
    ArrangementHandle start = ArrangementHandle.START;
}

/** One served Arrangement under every copy name. */
class ArrangementHandle implements ServedArrangement, HorizontalArrangement, RowArrangement, VerticalArrangement, ArrangementSpec, zo, Arrangement {
    static final ArrangementHandle START = new ArrangementHandle(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart());
    static final ArrangementHandle TOP = new ArrangementHandle(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());
    static final ArrangementHandle SPACE_BETWEEN = new ArrangementHandle(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween());

    final Object served;

    ArrangementHandle(Object served) {
        this.served = served;
    }

    @Override
    public Object servedArrangement() {
        return served;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrangementHandle ? served.equals(((ArrangementHandle) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}

/**
 * The served Arrangement.spacedBy under the copy's name: new SpacedArrangement(space, rtlMirror,
 * alignment). The copy passes the two values that the served spacedBy(space) puts there itself
 * (true and its default alignment lambda), so the served spacedBy makes it.
 */
class SpacedArrangement extends ArrangementHandle {
    SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
        super(ServedLayout.spacedBy(space));
    }
}

/** The served Arrangement.spacedBy under the copy's name. */
class SpacedAligned extends SpacedArrangement {
    SpacedAligned(float space, boolean rtlMirror, Object alignment) {
        super(space, rtlMirror, alignment);
    }
}

/** The served Arrangement.spacedBy under the copy's scrambled name. */
final class bp extends SpacedAligned {
    bp(float space, boolean rtlMirror, Object alignment) {
        super(space, rtlMirror, alignment);
    }
}

/**
 * The default alignment lambda of the served Arrangement.spacedBy (kind 9: the spaced children
 * start at the start of the free space), under the copy's names for it.
 */
class SpacingAlignment implements Function2<Integer, LayoutDirection, Integer> {
    final byte kind;

    SpacingAlignment(byte kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        return androidx.compose.ui.Alignment.Companion.getStart().align(0, size, layoutDirection);
    }
}

/** The served spacedBy's default alignment under the copy's name. */
class AlignmentFactory extends SpacingAlignment {
    AlignmentFactory(byte kind) {
        super(kind);
    }
}

/** The served spacedBy's default alignment under the copy's name. */
class AlignFunction extends AlignmentFactory {
    AlignFunction(byte kind) {
        super(kind);
    }
}

/** The served spacedBy's default alignment under the copy's name. */
class ArrangementLambda extends AlignFunction {
    ArrangementLambda(byte kind) {
        super(kind);
    }
}

/** The served spacedBy's default alignment under the copy's name. */
final class SharedLambda extends ArrangementLambda {
    SharedLambda(byte kind) {
        super(kind);
    }
}

/** The served arrangements under the copy's name. */
final class Arrangements {
    static final ArrangementHandle START = ArrangementHandle.START;
    static final ArrangementHandle start = START;
    static final ArrangementHandle TOP = ArrangementHandle.TOP;
    static final ArrangementHandle top = TOP;
    /** A Row's default, Arrangement.Start. */
    static final ArrangementHandle HORIZONTAL = START;

    private Arrangements() {
    }
}

/**
 * The served Row and Column defaults under the copy's name for the Alignment companion: its
 * readers named these arrangements as alignments (START and TopStart are Arrangement.Start, a
 * Row's, End is Arrangement.Top, a Column's).
 */
final class Alignment {
    static final ArrangementHandle START = ArrangementHandle.START;
    static final ArrangementHandle TopStart = START;
    static final ArrangementHandle End = ArrangementHandle.TOP;

    private Alignment() {
    }
}

/**
 * The served Row/Column defaults under the copy's name: DEFAULT and top are Arrangement.Top,
 * start Arrangement.Start.
 */
final class Alignments {
    static final ArrangementHandle DEFAULT = ArrangementHandle.TOP;
    static final ArrangementHandle top = DEFAULT;
    static final ArrangementHandle start = ArrangementHandle.START;

    private Alignments() {
    }
}

/** The served Arrangement.Top and Start under the copy's scrambled name (l7.d, l7.b). */
final class l7 {
    static final ArrangementHandle d = ArrangementHandle.TOP;
    static final ArrangementHandle b = ArrangementHandle.START;

    /** The Filled.Delete icon, built on first use by the code that shows it (the copy's name covers its cache too). */
    static re3 l0;

    /**
     * The comments sheet's fixed contents (CommentsContent kind 0), the first commit's labels: the
     * retry button's "Try again" (ActionDispatcher kind 25), the sign-in button's "Sign in to
     * comment" (26), the comment field's placeholder "Add a comment" (LabelledActionContent kind 1)
     * and the send button's "Post" arrow (2).
     */
    static final ActionDispatcher p = new ActionDispatcher((byte) 25);
    static final ActionDispatcher t = new ActionDispatcher((byte) 26);
    static final LabelledActionContent u = new LabelledActionContent((byte) 1);
    static final LabelledActionContent v = new LabelledActionContent((byte) 2);

    private l7() {
    }
}

// ---------------------------------------------------------------------------------------------
// Alignments.

/** A served vertical Alignment (a Row's cross axis) under the copy's name. */
interface VerticalAlignmentImpl extends androidx.compose.ui.Alignment.Vertical {
}

/** A served vertical Alignment under the copy's name. */
interface RowAlignment extends androidx.compose.ui.Alignment.Vertical {
}

/** A served vertical Alignment under the copy's scrambled name. */
interface f50 extends androidx.compose.ui.Alignment.Vertical {
}

/**
 * A served vertical Alignment (a Row's cross axis) under every copy name; new
 * VerticalAlignment(bias) is the served BiasAlignment.Vertical, -1 the top.
 */
final class VerticalAlignment implements androidx.compose.ui.Alignment.Vertical, VerticalAlignmentImpl, RowAlignment, f50 {
    static final VerticalAlignment TOP = new VerticalAlignment(-1.0F);
    static final VerticalAlignment CENTER = new VerticalAlignment(0.0F);
    /** The served Orientation.Vertical, which the copy reads under this name. */
    static final androidx.compose.foundation.gestures.Orientation Vertical = androidx.compose.foundation.gestures.Orientation.Vertical;

    final androidx.compose.ui.Alignment.Vertical served;

    VerticalAlignment(float bias) {
        this(new androidx.compose.ui.BiasAlignment.Vertical(bias));
    }

    private VerticalAlignment(androidx.compose.ui.Alignment.Vertical served) {
        this.served = served;
    }

    static VerticalAlignment of(androidx.compose.ui.Alignment.Vertical alignment) {
        return alignment == null || alignment instanceof VerticalAlignment ? (VerticalAlignment) alignment : new VerticalAlignment(alignment);
    }

    @Override
    public int align(int size, int space) {
        return served.align(size, space);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalAlignment ? served.equals(((VerticalAlignment) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

/** A served horizontal Alignment (a Column's cross axis) under the copy's name. */
interface HorizontalAlignment extends androidx.compose.ui.Alignment.Horizontal {
}

/** A served horizontal Alignment under the copy's scrambled name. */
interface e50 extends androidx.compose.ui.Alignment.Horizontal {
}

/**
 * A served horizontal Alignment (a Column's cross axis) under every copy name; new
 * HorizontalBias(bias) is the served BiasAlignment.Horizontal, -1 the start.
 */
final class HorizontalBias implements androidx.compose.ui.Alignment.Horizontal, HorizontalAlignment, e50 {
    static final HorizontalBias START = new HorizontalBias(-1.0F);
    static final HorizontalBias CENTER = new HorizontalBias(0.0F);

    final androidx.compose.ui.Alignment.Horizontal served;

    HorizontalBias(float bias) {
        this(new androidx.compose.ui.BiasAlignment.Horizontal(bias));
    }

    private HorizontalBias(androidx.compose.ui.Alignment.Horizontal served) {
        this.served = served;
    }

    static HorizontalBias of(androidx.compose.ui.Alignment.Horizontal alignment) {
        return alignment == null || alignment instanceof HorizontalBias ? (HorizontalBias) alignment : new HorizontalBias(alignment);
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return served.align(size, space, layoutDirection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalBias ? served.equals(((HorizontalBias) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

/** A served two-axis Alignment (a Box's) under the copy's name. */
interface Alignment2 extends androidx.compose.ui.Alignment {
}

/** A served two-axis Alignment under the copy's scrambled name. */
interface g50 extends androidx.compose.ui.Alignment {
}

/** A served two-axis Alignment under the copy's name. */
interface Aligner extends androidx.compose.ui.Alignment {
    /** The served align, sizes and offset packed (width or x in the high 32 bits). */
    default long align(long size, long space, LayoutDir layoutDirection) {
        return ServedLayout.align(this, size, space, layoutDirection.served);
    }
}

/**
 * A served two-axis Alignment under every copy name; new BiasAlignment(horizontal, vertical) is
 * the served BiasAlignment. Its statics are what the copy reads from the served layout under
 * this name: a Row's CenterVertically and the ComposeUiNode setters.
 */
final class BiasAlignment implements ServedAlignment, Alignment2, g50, Aligner {
    static final BiasAlignment TOP_START = new BiasAlignment(-1.0F, -1.0F);
    static final BiasAlignment CENTER = new BiasAlignment(0.0F, 0.0F);
    static final VerticalAlignment CENTER_VERTICALLY = VerticalAlignment.CENTER;
    static final NodeSetterHandle SET_MEASURE_POLICY = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle SET_LOCALS = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle SET_COMPOSITE_HASH = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle SET_MODIFIER = NodeSetterHandle.SET_MODIFIER;

    final androidx.compose.ui.Alignment served;

    BiasAlignment(float horizontalBias, float verticalBias) {
        this(new androidx.compose.ui.BiasAlignment(horizontalBias, verticalBias));
    }

    private BiasAlignment(androidx.compose.ui.Alignment served) {
        this.served = served;
    }

    static BiasAlignment of(androidx.compose.ui.Alignment alignment) {
        return alignment == null || alignment instanceof BiasAlignment ? (BiasAlignment) alignment : new BiasAlignment(alignment);
    }

    @Override
    public androidx.compose.ui.Alignment servedAlignment() {
        return served;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BiasAlignment ? served.equals(((BiasAlignment) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

// ---------------------------------------------------------------------------------------------
// The served layout's constants under the copy's names: the node setters and constructor, and
// the Row/Column/Box defaults.

/** The served ComposeUiNode setters and layout alignments under the copy's name. */
final class UiConstants {
    static final NodeSetterHandle SET_MEASURE_POLICY = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle SetMeasurePolicy = SET_MEASURE_POLICY;
    static final NodeSetterHandle policySetter = SET_MEASURE_POLICY;
    static final NodeSetterHandle SET_LOCAL_MAP = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle SET_LOCALS = SET_LOCAL_MAP;
    static final NodeSetterHandle SetLocalMap = SET_LOCAL_MAP;
    static final NodeSetterHandle localsSetter = SET_LOCAL_MAP;
    static final NodeSetterHandle SET_COMPOSITE_KEY_HASH = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle SET_KEY_HASH = SET_COMPOSITE_KEY_HASH;
    static final NodeSetterHandle SetCompositeKeyHash = SET_COMPOSITE_KEY_HASH;
    static final NodeSetterHandle keyHashSetter = SET_COMPOSITE_KEY_HASH;
    static final NodeSetterHandle SET_MODIFIER = NodeSetterHandle.SET_MODIFIER;
    static final NodeSetterHandle SetModifier = SET_MODIFIER;
    static final NodeSetterHandle modifierSetter = SET_MODIFIER;
    static final VerticalAlignment CENTER_VERTICALLY = VerticalAlignment.CENTER;
    static final VerticalAlignment CenterVertically = CENTER_VERTICALLY;
    static final VerticalAlignment TOP = VerticalAlignment.TOP;
    static final VerticalAlignment Top = TOP;
    static final HorizontalBias START = HorizontalBias.START;
    static final HorizontalBias Start = START;
    static final BiasAlignment TOP_START = BiasAlignment.TOP_START;
    static final BiasAlignment BoxAlignment = TOP_START;
    static final BiasAlignment sessionAlignment = BiasAlignment.CENTER;
    static final BiasAlignment loaderAlignment = BiasAlignment.CENTER;

    private UiConstants() {
    }
}

/** The served ComposeUiNode setters and constructor and layout alignments under the copy's name. */
final class NodeDefaults {
    static final NodeSetterHandle setMeasurePolicy = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle setLocals = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle setCompositeKeyHash = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle setModifier = NodeSetterHandle.SET_MODIFIER;
    static final NodeFactoryHandle SetNode = NodeFactoryHandle.LAYOUT_NODE;
    static final ComposeUiNode.Companion DEFAULT = ComposeUiNode.Companion;
    static final VerticalAlignment centerVertically = VerticalAlignment.CENTER;
    static final HorizontalBias start = HorizontalBias.START;

    private NodeDefaults() {
    }
}

/** The served ComposeUiNode setters and layout alignments under the copy's name. */
final class UiDefaults {
    static final NodeSetterHandle setMeasurePolicy = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle setCompositionLocals = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle setCompositeKeyHash = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle setModifier = NodeSetterHandle.SET_MODIFIER;
    static final VerticalAlignment centerVertically = VerticalAlignment.CENTER;
    static final VerticalAlignment topAlignment = VerticalAlignment.TOP;
    static final HorizontalBias startAlignment = HorizontalBias.START;
    /** The AddPhotoAlternate icon, built on first use by the code that shows it (ContentLambda3 kind 4). */
    static VectorIcon addPhotoIcon;

    private UiDefaults() {
    }

    /** The served spring(dampingRatio, stiffness, visibilityThreshold), as SpringAnimation. */
    static SpringAnimation springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new SpringAnimation(dampingRatio, stiffness, visibilityThreshold, defaults);
    }
}

/** The served ComposeUiNode setters and Row/Column/Box defaults under the copy's name. */
final class BoxAlignments {
    static final NodeSetterHandle setMeasurePolicy = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle setLocals = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle setKeyHash = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle setModifier = NodeSetterHandle.SET_MODIFIER;
    /** A Box's content alignment, Alignment.Center. */
    static final BiasAlignment centerHorizontally = BiasAlignment.CENTER;
    /** A Column's cross-axis alignment, Alignment.CenterHorizontally. */
    static final HorizontalBias centerVertically = HorizontalBias.CENTER;

    private BoxAlignments() {
    }
}

/**
 * The served ComposeUiNode setters and Row/Column defaults under the copy's name (the readers'
 * names: boxAlignment is a Column's Arrangement.Top, columnArrangement a Row's
 * Arrangement.Start); the class is also Kotlin's empty map under the copy's name (DEFAULT).
 */
class LayoutDefaults extends java.util.AbstractMap<androidx.compose.ui.layout.AlignmentLine, Integer> {
    /** Kotlin's emptyMap() as the copy passes a layout's alignment lines (ActionDispatcher kinds 0-2): none. */
    static final LayoutDefaults DEFAULT = new LayoutDefaults();
    static final NodeSetterHandle setMeasurePolicy = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle SET_MEASURE_POLICY = setMeasurePolicy;
    static final NodeSetterHandle setLocalMap = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle SET_LOCALS = setLocalMap;
    static final NodeSetterHandle setCompoundKey = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle setCompositeKeyHash = setCompoundKey;
    static final NodeSetterHandle SET_COMPOSITE_KEY_HASH = setCompoundKey;
    static final NodeSetterHandle setModifier = NodeSetterHandle.SET_MODIFIER;
    static final NodeSetterHandle SET_MODIFIER = setModifier;
    static final ArrangementHandle START = ArrangementHandle.START;
    static final ArrangementHandle columnArrangement = START;
    static final ArrangementHandle SPACE_BETWEEN = ArrangementHandle.SPACE_BETWEEN;
    static final ArrangementHandle TOP = ArrangementHandle.TOP;
    static final ArrangementHandle boxAlignment = TOP;
    static final HorizontalBias alignStart = HorizontalBias.START;
    static final HorizontalBias start = alignStart;
    static final VerticalAlignment CENTER_VERTICALLY = VerticalAlignment.CENTER;
    static final VerticalAlignment centerVertically = CENTER_VERTICALLY;

    LayoutDefaults() {
    }

    @Override
    public java.util.Set<Entry<androidx.compose.ui.layout.AlignmentLine, Integer>> entrySet() {
        return java.util.Collections.emptySet();
    }
}

/**
 * The served Row/Column arrangements under the copy's name for the layout tokens; the Switch tokens
 * it also reads come from SwitchTokenValues (FeatureComposables' LabeledSwitch).
 */
final class Tokens extends SwitchTokenValues {
    static final ArrangementHandle ArrangementStart = ArrangementHandle.START;
    static final ArrangementHandle ArrangementTop = ArrangementHandle.TOP;
    static final ArrangementHandle ArrangementSpaceBetween = ArrangementHandle.SPACE_BETWEEN;

    private Tokens() {
    }
}

// ---------------------------------------------------------------------------------------------
// Scopes of Row, Column and Box content.

/** The served RowScope under the copy's name. */
interface RowScope extends androidx.compose.foundation.layout.RowScope {
}

/** The served RowScope under the copy's name. */
interface RowContent extends androidx.compose.foundation.layout.RowScope {
}

/** The served RowScope under the copy's name. */
interface ActionRowScope extends androidx.compose.foundation.layout.RowScope {
}

/** The served RowScope under the copy's name. */
interface RowReceiver extends androidx.compose.foundation.layout.RowScope {
}

/** The served RowScope under the copy's scrambled name. */
interface ha6 extends androidx.compose.foundation.layout.RowScope {
}

/** The served RowScope under the copy's name. */
interface RowLayoutScope extends androidx.compose.foundation.layout.RowScope {
}

/** The served FlowRowScope under the copy's name. */
interface FlowRowLayoutScope extends androidx.compose.foundation.layout.FlowRowScope {
}

/** The served FlowRowScope under the copy's name FlowScope (the editor's info rows). */
interface FlowScope extends FlowRowLayoutScope {
}

/** The served ColumnScope under the copy's name. */
interface ColumnScope extends androidx.compose.foundation.layout.ColumnScope {
}

/** The served ColumnScope under the copy's name. */
interface Column extends androidx.compose.foundation.layout.ColumnScope {
}

/** The served ColumnScope under the copy's name. */
interface ColumnLayoutScope extends androidx.compose.foundation.layout.ColumnScope {
}

/** The served ColumnScope under the copy's name. */
interface ColumnReceiver extends androidx.compose.foundation.layout.ColumnScope {
}

/** The served ColumnScope under the copy's scrambled name. */
interface b01 extends androidx.compose.foundation.layout.ColumnScope {
}

/** The served ColumnScope under the copy's scrambled name. */
interface dw3 extends androidx.compose.foundation.layout.ColumnScope {
}

/** The served ColumnScope under the copy's name. */
interface ColumnContent extends androidx.compose.foundation.layout.ColumnScope {
}

/**
 * A layout scope under the copy's name whose kind its only use (a content lambda that just
 * tests it for null) doesn't tell: the scope handle passes its cast.
 */
interface ContentScope {
}

/** The served BoxScope under the copy's name. */
interface BoxScope extends androidx.compose.foundation.layout.BoxScope {
}

/** The served BoxScope under the copy's scrambled name: a is the served BoxScopeInstance's handle, a(m, al) its align. */
interface t80 extends BoxScope {
    t80 a = LayoutScopeHandle.of(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE);

    UiModifier a(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment);
}

/**
 * One served Row, Column or Box scope under every copy name of the three: the copy's content
 * lambdas cast the scope they are handed to their name for it, so one handle passes every cast.
 * Each member hands on to the wrapped scope, which must be of the member's kind.
 */
final class LayoutScopeHandle implements RowScope, Row, RowContent, ActionRowScope, RowReceiver, ha6, RowLayoutScope,
        FlowRowLayoutScope, FlowScope, ColumnScope, Column, ColumnLayoutScope, ColumnReceiver, b01, dw3, ColumnContent, BoxScope, ContentScope, t80, hv3,
        BoxScopeImpl {
    final Object served;

    private LayoutScopeHandle(Object served) {
        this.served = served;
    }

    static LayoutScopeHandle of(Object scope) {
        return scope == null || scope instanceof LayoutScopeHandle ? (LayoutScopeHandle) scope : new LayoutScopeHandle(scope);
    }

    private androidx.compose.foundation.layout.RowScope row() {
        return (androidx.compose.foundation.layout.RowScope) served;
    }

    private androidx.compose.foundation.layout.ColumnScope column() {
        return (androidx.compose.foundation.layout.ColumnScope) served;
    }

    @Override
    public UiModifier weight(androidx.compose.ui.Modifier modifier, float weight, boolean fill) {
        androidx.compose.ui.Modifier base = ModifierHandle.served(modifier);
        return ModifierHandle.of(served instanceof androidx.compose.foundation.layout.RowScope
                ? row().weight(base, weight, fill) : column().weight(base, weight, fill));
    }

    @Override
    public UiModifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment.Vertical alignment) {
        return ModifierHandle.of(row().align(ModifierHandle.served(modifier), alignment));
    }

    @Override
    public UiModifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment.Horizontal alignment) {
        return ModifierHandle.of(column().align(ModifierHandle.served(modifier), alignment));
    }

    @Override
    public UiModifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return ModifierHandle.of(((androidx.compose.foundation.layout.BoxScope) served).align(ModifierHandle.served(modifier), alignment));
    }

    /** BoxScope.align under the copy's scrambled name. */
    @Override
    public UiModifier a(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return align(modifier, alignment);
    }

    @Override
    public UiModifier matchParentSize(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(((androidx.compose.foundation.layout.BoxScope) served).matchParentSize(ModifierHandle.served(modifier)));
    }

    @Override
    public UiModifier alignBy(androidx.compose.ui.Modifier modifier, HorizontalAlignmentLine alignmentLine) {
        return ModifierHandle.of(row().alignBy(ModifierHandle.served(modifier), alignmentLine));
    }

    @Override
    public UiModifier alignBy(androidx.compose.ui.Modifier modifier, VerticalAlignmentLine alignmentLine) {
        return ModifierHandle.of(column().alignBy(ModifierHandle.served(modifier), alignmentLine));
    }

    @Override
    public UiModifier alignBy(androidx.compose.ui.Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        androidx.compose.ui.Modifier base = ModifierHandle.served(modifier);
        return ModifierHandle.of(served instanceof androidx.compose.foundation.layout.RowScope
                ? row().alignBy(base, alignmentLineBlock) : column().alignBy(base, alignmentLineBlock));
    }

    @Override
    public UiModifier alignByBaseline(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(row().alignByBaseline(ModifierHandle.served(modifier)));
    }

    @Override
    public UiModifier fillMaxRowHeight(androidx.compose.ui.Modifier modifier, float fraction) {
        return ModifierHandle.of(((androidx.compose.foundation.layout.FlowRowScope) served).fillMaxRowHeight(ModifierHandle.served(modifier), fraction));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutScopeHandle ? served.equals(((LayoutScopeHandle) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

// ---------------------------------------------------------------------------------------------
// Spacer.

/** The served Spacer under the copy's name (Spacer.add): the composer, then the modifier. */
final class Spacer {
    private Spacer() {
    }

    static void add(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}

/** The served Spacer under the copy's name (RowSpacer.add): the composer, then the modifier. */
final class RowSpacer {
    private RowSpacer() {
    }

    static void add(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}

// ---------------------------------------------------------------------------------------------
// The boundary between the served layout and the copy's code.

// ---------------------------------------------------------------------------------------------
// Layout modifiers: size and padding.

/**
 * The served size modifiers under the copy's name. The copy's readers named several of them as
 * paddings; each is what the copy builds: paddingAllExact is size, paddingHorizontalStart width,
 * verticalPadding height, verticalPaddingAll requiredHeight, paddingEach sizeIn and sizeIn
 * defaultMinSize.
 */
final class LayoutModifiers {
    /** The empty modifier's fillMaxSize. */
    static final UiModifier fillBoth = ModifierHandle.of(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F));
    /** The empty modifier's fillMaxWidth. */
    static final UiModifier fillWidth = ModifierHandle.of(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F));

    private LayoutModifiers() {
    }

    static UiModifier fillMaxWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return ModifierHandle.of(SizeKt.fillMaxWidth(ModifierHandle.served(modifier), fraction));
    }

    static UiModifier fillWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    static UiModifier width(androidx.compose.ui.Modifier modifier, float width) {
        return ModifierHandle.of(ServedLayout.width(ModifierHandle.served(modifier), width));
    }

    static UiModifier height(androidx.compose.ui.Modifier modifier, float height) {
        return ModifierHandle.of(ServedLayout.height(ModifierHandle.served(modifier), height));
    }

    static UiModifier size(androidx.compose.ui.Modifier modifier, float size) {
        return ModifierHandle.of(ServedLayout.size(ModifierHandle.served(modifier), size));
    }

    static UiModifier size(androidx.compose.ui.Modifier modifier, float width, float height) {
        return ModifierHandle.of(ServedLayout.size(ModifierHandle.served(modifier), width, height));
    }

    /** heightIn(min, max); bits 1 and 2 of defaults leave min and max unspecified. */
    static UiModifier heightIn(androidx.compose.ui.Modifier modifier, float min, float max, int defaults) {
        return ModifierHandle.of(ServedLayout.heightIn(ModifierHandle.served(modifier), (defaults & 1) != 0 ? Float.NaN : min,
                (defaults & 2) != 0 ? Float.NaN : max));
    }

    static UiModifier paddingAllExact(androidx.compose.ui.Modifier modifier, float size) {
        return size(modifier, size);
    }

    static UiModifier paddingHorizontalStart(androidx.compose.ui.Modifier modifier, float width) {
        return width(modifier, width);
    }

    static UiModifier verticalPadding(androidx.compose.ui.Modifier modifier, float height) {
        return height(modifier, height);
    }

    static UiModifier verticalPaddingAll(androidx.compose.ui.Modifier modifier, float height) {
        return ModifierHandle.of(ServedLayout.requiredHeight(ModifierHandle.served(modifier), height));
    }

    /**
     * sizeIn(minWidth, minHeight, maxWidth) with maxHeight unspecified; bits 1, 2 and 4 of defaults
     * leave the first three unspecified.
     */
    static UiModifier paddingEach(androidx.compose.ui.Modifier modifier, float minWidth, float minHeight, float maxWidth, int defaults) {
        return ModifierHandle.of(ServedLayout.sizeIn(ModifierHandle.served(modifier), (defaults & 1) != 0 ? Float.NaN : minWidth,
                (defaults & 2) != 0 ? Float.NaN : minHeight, (defaults & 4) != 0 ? Float.NaN : maxWidth, Float.NaN));
    }

    static UiModifier sizeIn(androidx.compose.ui.Modifier modifier, float minWidth, float minHeight) {
        return ModifierHandle.of(ServedLayout.defaultMinSize(ModifierHandle.served(modifier), minWidth, minHeight));
    }
}

/** The served size modifiers under the copy's name. */
final class SizeModifiers {
    static final UiModifier FILL_MAX_SIZE = LayoutModifiers.fillBoth;

    private SizeModifiers() {
    }

    static UiModifier size(androidx.compose.ui.Modifier modifier, float size) {
        return LayoutModifiers.size(modifier, size);
    }

    static UiModifier width(androidx.compose.ui.Modifier modifier, float width) {
        return LayoutModifiers.width(modifier, width);
    }

    static UiModifier height(androidx.compose.ui.Modifier modifier, float height) {
        return LayoutModifiers.height(modifier, height);
    }

    static UiModifier fillMaxWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return LayoutModifiers.fillMaxWidth(modifier, fraction);
    }

    static UiModifier heightIn(androidx.compose.ui.Modifier modifier, float min, float max, int defaults) {
        return LayoutModifiers.heightIn(modifier, min, max, defaults);
    }
}

/**
 * The served size modifiers under the copy's scrambled name: e fillMaxWidth, c fillMaxHeight,
 * q width, g height.
 */
final class zt6 {
    private zt6() {
    }

    static UiModifier e(androidx.compose.ui.Modifier modifier, float fraction) {
        return LayoutModifiers.fillMaxWidth(modifier, fraction);
    }

    static UiModifier c(androidx.compose.ui.Modifier modifier, float fraction) {
        return ModifierHandle.of(SizeKt.fillMaxHeight(ModifierHandle.served(modifier), fraction));
    }

    static UiModifier q(androidx.compose.ui.Modifier modifier, float width) {
        return LayoutModifiers.width(modifier, width);
    }

    static UiModifier g(androidx.compose.ui.Modifier modifier, float height) {
        return LayoutModifiers.height(modifier, height);
    }
}

/** The served Modifier.padding under the copy's scrambled name (vk1): H all, I and J axes, L sides. */
final class vk1 {
    private vk1() {
    }

    static UiModifier H(androidx.compose.ui.Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    static UiModifier I(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return Paddings.padding(modifier, horizontal, vertical);
    }

    static UiModifier J(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier L(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }
}

/** The served Modifier.padding and alpha under the copy's name. */
final class ModifierExt {
    private ModifierExt() {
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingAll(androidx.compose.ui.Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    static UiModifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return Paddings.padding(modifier, horizontal, vertical);
    }

    static UiModifier paddingSymmetricDefault(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }

    /** The served Modifier.alpha. */
    static UiModifier alpha(androidx.compose.ui.Modifier modifier, float alpha) {
        return ModifierHandle.of(androidx.compose.ui.draw.AlphaKt.alpha(ModifierHandle.served(modifier), alpha));
    }
}

/** The served Modifier.padding under the copy's name. */
final class ComposeParts {
    private ComposeParts() {
    }

    /**
     * The edit-profile fields' slots (ProfileNameFields): the name's label, "Your name"; its
     * placeholder, which no file gives, so none shows; the username's label, placeholder and "@"
     * prefix (ProfileFieldLabels 20 to 23).
     */
    static final Object firstFieldLabel = new ProfileFieldLabels((byte) 20);
    static final Object firstFieldHint = null;
    static final Object secondFieldLabel = new ProfileFieldLabels((byte) 21);
    static final Object secondFieldHint = new ProfileFieldLabels((byte) 22);
    static final Object secondFieldExtra = new ProfileFieldLabels((byte) 23);

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return Paddings.padding(modifier, horizontal, vertical);
    }
}

/** The served Modifier.padding and PaddingValues under the copy's name. */
final class Padding {
    private Padding() {
    }

    static UiModifier paddingHorizontalVertical(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingOf(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return Paddings.padding(modifier, horizontal, vertical);
    }

    static UiModifier paddingAll(androidx.compose.ui.Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    /** The served Modifier.padding of padding values. */
    static UiModifier withShape(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        return Paddings.padding(modifier, padding);
    }

    /** The served PaddingValues(horizontal, vertical); bits 1 and 2 of defaults take 0. */
    static Insets insetsOf(float horizontal, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0F : horizontal;
        return new Insets(h, 0.0F, h, 0.0F);
    }
}

/** The served Modifier.padding under the copy's name. */
final class PaddingModifiers {
    private PaddingModifiers() {
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier paddingAll(androidx.compose.ui.Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    static UiModifier paddingAxes(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier paddingEdges(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }
}

/** The served Modifier.padding under the copy's name. */
final class ModifierUtils {
    private ModifierUtils() {
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return Paddings.padding(modifier, horizontal, vertical);
    }

    static UiModifier paddingDefaults(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }

    static UiModifier paddingDefaults(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    /** kotlin's Char.isWhitespace. */
    static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}

/**
 * The served Arrangement.spacedBy (new Spacing(space, rtlMirror, alignment), as SpacedArrangement)
 * and Modifier.padding under the copy's name.
 */
final class Spacing extends SpacedArrangement {
    Spacing(float space, boolean rtlMirror, Object alignment) {
        super(space, rtlMirror, alignment);
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingRange(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }
}

/** The served Modifier.padding under the copy's name. */
final class ApiRoutes2 {
    private ApiRoutes2() {
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingVertical(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }
}

/** The served Modifier.padding under the copy's name. */
final class ColumnInsets {
    private ColumnInsets() {
    }

    static UiModifier paddingEach(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }
}

/** The served Modifier.padding of padding values under the copy's name. */
final class ModifierHelpers {
    private ModifierHelpers() {
    }

    static UiModifier applyPadding(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        return Paddings.padding(modifier, padding);
    }

    /** The served Modifier.defaultMinSize(minWidth, minHeight); bits 1 and 2 of defaults leave each unspecified (MenuLabels kind 5). */
    static UiModifier fillMaxSize(androidx.compose.ui.Modifier modifier, float minWidth, float minHeight, int defaults) {
        float w = (defaults & 1) != 0 ? Float.NaN : minWidth;
        float h = (defaults & 2) != 0 ? Float.NaN : minHeight;
        return ModifierHandle.of(ServedLayout.defaultMinSize(ModifierHandle.served(modifier), w, h));
    }
}

/** The served Modifier.padding under the copy's name. */
final class VerticalPadding {
    private VerticalPadding() {
    }

    static UiModifier paddingEdges(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }
}

/** The served Modifier.padding under the copy's name. */
final class ModifierHelper {
    private ModifierHelper() {
    }

    static UiModifier paddingEdges(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }

    static UiModifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }
}

/** The served Modifier.padding under the copy's name. */
final class PaddingUtils {
    private PaddingUtils() {
    }

    static UiModifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }
}

/**
 * The served Modifier.padding, the outlined set of the composite key hash and a string join
 * under the copy's name.
 */
final class ComposeUtils {
    /** The served RectangleShape (the overlays screen's background), as CommonUtils'. */
    static final RectShape RECTANGLE = CommonUtils.RectangleShape;

    private ComposeUtils() {
    }

    static UiModifier paddingVertical(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.padding(modifier, horizontal, vertical, defaults);
    }

    static void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    /** The served rememberCoroutineScope, as EffectRunner's. */
    static Object rememberScope(Composer composer) {
        return EffectRunner.rememberScope(composer);
    }

    /** The served LaunchedEffect of one key, as EffectRunner's. */
    static void launchedEffect(Object block, Composer composer, Object key) {
        EffectRunner.launchedEffect(block, composer, key);
    }

    /** Kotlin's Char.titlecase(locale), which the copy's name also stands for. */
    static String titleCase(char c, java.util.Locale locale) {
        return kotlin.text.CharsKt.titlecase(c, locale);
    }

    static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}

/**
 * The copy's outlined Spacer followed by a state read (a spacer of the height above a field that
 * shows the state): spacerThenValue.
 */
final class Outlines {
    private Outlines() {
    }

    static Object spacerThenValue(androidx.compose.ui.Modifier modifier, float height, Composer composer, androidx.compose.runtime.State<?> state) {
        Spacers.spacer(composer, LayoutModifiers.height(modifier, height));
        return state.getValue();
    }

    /** The served ButtonDefaults.buttonColors of a container and a content colour. */
    static androidx.compose.material3.ButtonColors buttonColors(long containerColor, long contentColor, Composer composer, int defaults) {
        return ComposeMaterial3NamesKt.materialButtonColors(containerColor, contentColor, composer, defaults);
    }
}

/**
 * The copy's outlined step that sets the materialized modifier of the node being emitted and
 * starts a child's weight (RowScope/ColumnScope weight on the empty modifier), under the copy's
 * names.
 */
final class RowScopes {
    private RowScopes() {
    }

    static WeightedModifier applyModifierWithWeight(Composer composer, androidx.compose.ui.Modifier materialized, Function2 setModifier, float weight, boolean fill) {
        return WeightedModifier.setThenWeight(composer, materialized, setModifier, weight, fill);
    }
}

/** The copy's outlined set-modifier-then-weight step (see RowScopes) under its scrambled name (qb1.h). */
final class qb1 {
    private qb1() {
    }

    static WeightedModifier h(Composer composer, androidx.compose.ui.Modifier materialized, Function2 setModifier, float weight, boolean fill) {
        return WeightedModifier.setThenWeight(composer, materialized, setModifier, weight, fill);
    }

    /** A served icon path that starts with a move to (x, y); the copy's name covers it too. */
    static fe5 i(float x, float y) {
        fe5 path = new fe5((byte) 0);
        path.moveTo(x, y);
        return path;
    }
}

// ---------------------------------------------------------------------------------------------
// Units.

/** A served PaddingValues under the copy's name. */
interface PaddingSpec extends androidx.compose.foundation.layout.PaddingValues {
}

/** A served PaddingValues under the copy's name. */
interface ContentPadding extends androidx.compose.foundation.layout.PaddingValues {
}

/** A served PaddingValues (a pager's content padding) under the copy's name. */
interface PagerContentPadding extends androidx.compose.foundation.layout.PaddingValues {
}

/**
 * A served PaddingValues under every copy name: new Insets(start, top, end, bottom) is the served
 * PaddingValues of those sides.
 */
final class Insets implements ServedPaddingValues, PaddingSpec, ContentPadding, PagerContentPadding {
    final androidx.compose.foundation.layout.PaddingValues served;

    Insets(float start, float top, float end, float bottom) {
        this(ServedLayout.paddingValues(start, top, end, bottom));
    }

    private Insets(androidx.compose.foundation.layout.PaddingValues served) {
        this.served = served;
    }

    static Insets of(androidx.compose.foundation.layout.PaddingValues padding) {
        return padding == null || padding instanceof Insets ? (Insets) padding : new Insets(padding);
    }

    static androidx.compose.foundation.layout.PaddingValues served(androidx.compose.foundation.layout.PaddingValues padding) {
        return padding instanceof Insets ? ((Insets) padding).served : padding;
    }

    @Override
    public androidx.compose.foundation.layout.PaddingValues servedPadding() {
        return served;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Insets ? served.equals(((Insets) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

/** A served Dp, its value in dp, under the copy's name: new Dp(value); ordered as the served Dp. */
final class Dp implements Comparable<Dp> {
    final float value;

    Dp(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(Dp other) {
        return Float.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dp && Float.compare(value, ((Dp) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}

/**
 * The served Density under the copy's name: fontScale, density (a), toDp (R) of a px size in dp
 * and toPx (e0) of a dp size.
 * DensityHandle wraps a served one.
 */
interface Density extends androidx.compose.ui.unit.Density {
    default float fontScale() {
        return getFontScale();
    }

    default float toDp(int px) {
        return ServedLayout.toDp(this, px);
    }

    default float R(int px) {
        return toDp(px);
    }

    default float a() {
        return getDensity();
    }

    /** A dp size in px. */
    default float e0(float dp) {
        return ServedLayout.toPx(this, dp);
    }
}

/** A served Density under the copy's name. */
final class DensityHandle implements Density {
    final androidx.compose.ui.unit.Density served;

    private DensityHandle(androidx.compose.ui.unit.Density served) {
        this.served = served;
    }

    static Density of(androidx.compose.ui.unit.Density density) {
        return density == null || density instanceof Density ? (Density) density : new DensityHandle(density);
    }

    @Override
    public float getDensity() {
        return served.getDensity();
    }

    @Override
    public float getFontScale() {
        return served.getFontScale();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DensityHandle ? served.equals(((DensityHandle) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

/** The served LocalDensity and LocalLayoutDirection under the copy's name. */
final class LayoutDirections {
    static final androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density> Density =
            androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    static final androidx.compose.runtime.ProvidableCompositionLocal<LayoutDirection> Local =
            androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();

    private LayoutDirections() {
    }
}

// ---------------------------------------------------------------------------------------------
// A custom layout's measure and placement: the served MeasureScope, Measurable, Constraints,
// Placeable and PlacementScope under the copy's names (UiHandles.of wraps them where the served
// layout hands them to a copy's measure lambda).

/** The served Constraints, packed, under the copy's name: value. */
final class LayoutConstraints {
    final long value;

    LayoutConstraints(long value) {
        this.value = value;
    }

    /** The packed value of served (boxed) Constraints. */
    static LayoutConstraints of(androidx.compose.ui.unit.Constraints constraints) {
        return new LayoutConstraints(ServedLayout.packed(constraints));
    }
}

/** The served Constraints' reads under the copy's name: d hasBoundedHeight, h maxHeight. */
final class Constraints {
    private Constraints() {
    }

    static boolean d(long constraints) {
        return ServedLayout.hasBoundedHeight(constraints);
    }

    static int h(long constraints) {
        return ServedLayout.maxHeight(constraints);
    }
}

/**
 * The served Constraints made under the copy's name: of is Constraints.offset (the horizontal and
 * vertical px first, the constraints last); pack the Constraints of bounds, a set bit of defaults
 * (1, 2, 4, 8 for minWidth, maxWidth, minHeight, maxHeight) taking the served default (0, or no
 * maximum).
 */
final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    static long of(int horizontal, int vertical, long constraints) {
        return ServedLayout.offset(constraints, horizontal, vertical);
    }

    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        int infinity = androidx.compose.ui.unit.Constraints.Infinity;
        return ServedLayout.constraints((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? infinity : maxWidth,
                (defaults & 4) != 0 ? 0 : minHeight, (defaults & 8) != 0 ? infinity : maxHeight);
    }
}

/**
 * The served MeasureScope under the copy's name: toPx rounds a dp size to px (roundToPx), layout
 * (and layoutWithRulers) report the size and run the copy's placement lambda with the placement
 * scope under the copy's name.
 */
final class MeasureContext {
    final androidx.compose.ui.layout.MeasureScope served;

    private MeasureContext(androidx.compose.ui.layout.MeasureScope served) {
        this.served = served;
    }

    static MeasureContext of(androidx.compose.ui.layout.MeasureScope scope) {
        return scope == null ? null : new MeasureContext(scope);
    }

    int toPx(float dp) {
        return ServedLayout.roundToPx(served, dp);
    }

    androidx.compose.ui.layout.MeasureResult layout(int width, int height, java.util.Map<androidx.compose.ui.layout.AlignmentLine, Integer> alignmentLines,
            Object placement) {
        return served.layout(width, height, alignmentLines, scope -> {
            UiHandles.invoke(placement, PlacementContext.of(scope));
            return Unit.INSTANCE;
        });
    }

    androidx.compose.ui.layout.MeasureResult layoutWithRulers(int width, int height, java.util.Map<androidx.compose.ui.layout.AlignmentLine, Integer> alignmentLines,
            Object rulers, Object placement) {
        return served.layout(width, height, alignmentLines, rulerScope -> {
            UiHandles.invoke(rulers, rulerScope);
            return Unit.INSTANCE;
        }, scope -> {
            UiHandles.invoke(placement, PlacementContext.of(scope));
            return Unit.INSTANCE;
        });
    }
}

/** The served Measurable under the copy's name: measure with packed constraints. */
class Lifecycled {
    final androidx.compose.ui.layout.Measurable served;

    Lifecycled(androidx.compose.ui.layout.Measurable served) {
        this.served = served;
    }

    static Lifecycled of(androidx.compose.ui.layout.Measurable measurable) {
        return measurable == null ? null : new MeasuredChild(measurable);
    }

    MeasuredItem measure(long constraints) {
        return new PlacedItem(ServedLayout.measure(served, constraints));
    }
}

/** The served Placeable under the copy's name: its measured width and height. */
class MeasuredBox {
    final androidx.compose.ui.layout.Placeable served;
    final int width;
    final int height;

    MeasuredBox(androidx.compose.ui.layout.Placeable served) {
        this.served = served;
        this.width = served.getWidth();
        this.height = served.getHeight();
    }
}

/** The served Placeable under the copy's name (the most derived one): its parent data too. */
class MeasuredItem extends MeasuredBox {
    MeasuredItem(androidx.compose.ui.layout.Placeable served) {
        super(served);
    }

    Object parentData() {
        return served.getParentData();
    }
}

/** The served PlacementScope under the copy's name: placeAt (place) and placeRelativeAt (placeRelative). */
class PlacementContext {
    final androidx.compose.ui.layout.Placeable.PlacementScope served;

    PlacementContext(androidx.compose.ui.layout.Placeable.PlacementScope served) {
        this.served = served;
    }

    static PlacementContext of(androidx.compose.ui.layout.Placeable.PlacementScope scope) {
        return scope == null ? null : new PlacementScope(scope);
    }

    static void placeAt(PlacementContext context, MeasuredBox placeable, int x, int y) {
        context.served.place(placeable.served, x, y, 0.0F);
    }

    static void placeRelativeAt(PlacementContext context, MeasuredBox placeable, int x, int y) {
        context.served.placeRelative(placeable.served, x, y, 0.0F);
    }
}

/**
 * The served BoxWithConstraintsScope under the copy's name: its density (the copy's Density),
 * packed constraints and maxWidth in dp, and the BoxScope members.
 */
final class BoxConstraintsScope implements BoxScope {
    final androidx.compose.foundation.layout.BoxWithConstraintsScope served;
    final Density density;
    final long constraints;

    private BoxConstraintsScope(androidx.compose.foundation.layout.BoxWithConstraintsScope served, androidx.compose.ui.unit.Density density) {
        this.served = served;
        this.density = DensityHandle.of(density);
        this.constraints = ServedLayout.constraintsOf(served);
    }

    /** The scope under the copy's name, with the density that its content composes under. */
    static BoxConstraintsScope of(androidx.compose.foundation.layout.BoxWithConstraintsScope scope, androidx.compose.ui.unit.Density density) {
        return scope == null ? null : new BoxConstraintsScope(scope, density);
    }

    float getMaxWidth() {
        return ServedLayout.maxWidthOf(served);
    }

    float maxWidth() {
        return getMaxWidth();
    }

    @Override
    public UiModifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return ModifierHandle.of(served.align(ModifierHandle.served(modifier), alignment));
    }

    @Override
    public UiModifier matchParentSize(androidx.compose.ui.Modifier modifier) {
        return ModifierHandle.of(served.matchParentSize(ModifierHandle.served(modifier)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxConstraintsScope ? served.equals(((BoxConstraintsScope) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

// ---------------------------------------------------------------------------------------------
// Geometry.

/** The served IntRect under the copy's name: its sides as fields, width and height. */
final class IntRect {
    final int left;
    final int top;
    final int right;
    final int bottom;

    IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    int width() {
        return right - left;
    }

    int height() {
        return bottom - top;
    }

    static IntRect of(androidx.compose.ui.unit.IntRect rect) {
        return rect == null ? null : new IntRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRect)) {
            return false;
        }
        IntRect rect = (IntRect) other;
        return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}

// ---------------------------------------------------------------------------------------------
// The Android locals and the key hash step under more of the copy's names.

/** The served LocalContext and LocalView under the copy's name (each field name a reader gave). */
final class ViewLocal {
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> CONTEXT =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> LocalContext = CONTEXT;
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> localContext = CONTEXT;
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> contextLocal = CONTEXT;
    /** CONTEXT under the copy's scrambled name (SupporterBadges). */
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> b = CONTEXT;
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.view.View> VIEW =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView();

    private ViewLocal() {
    }
}

/** The served LocalContext and LocalView under the copy's other name. */
final class AndroidLocals {
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> LOCAL_CONTEXT = ViewLocal.CONTEXT;
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> LocalContext = ViewLocal.CONTEXT;
    static final androidx.compose.runtime.ProvidableCompositionLocal<android.view.View> localView = ViewLocal.VIEW;

    private AndroidLocals() {
    }
}

/**
 * The served LocalLayoutDirection under the copy's name Locals (the name also holds the app's
 * theme locals, which are not the library's).
 */
final class Locals {
    static final androidx.compose.runtime.ProvidableCompositionLocal<LayoutDirection> layoutDirection = LayoutDirections.Local;

    /** The app's colours (ColorLocals.COLORS), which the name also stands for. */
    static final h42<EcColors> theme = ColorLocals.COLORS;
    static final h42<EcColors> COLORS = ColorLocals.COLORS;
    static final h42<EcColors> SPARKS_THEME = ColorLocals.COLORS;

    private Locals() {
    }
}

/** The served LayoutDirection's values under the copy's scrambled name. */
final class lt3 {
    static final LayoutDirection Ltr = LayoutDirection.Ltr;
    static final LayoutDirection Rtl = LayoutDirection.Rtl;

    private lt3() {
    }
}

/** The copy's outlined set of the composite key hash under its scrambled name. */
final class pd0 {
    private pd0() {
    }

    static void r(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    /** A string template of a number and a suffix; the copy's name covers it too. */
    static String i(int number, String suffix) {
        return number + suffix;
    }
}

/**
 * The copy's outlined set of the composite key hash under its name Helpers (the name also holds
 * app helpers, which are not the library's).
 */
final class Helpers {
    private Helpers() {
    }

    static void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    /** A string template of a number and a suffix. */
    static String withSuffix(int number, String suffix) {
        return number + suffix;
    }

    /** A string template of a number and a suffix. */
    static String numberWithSuffix(int number, String suffix) {
        return number + suffix;
    }

    /** A string template of four parts. */
    static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The served ComposeUiNode setters under the copy's names: measure policy, locals, key hash, modifier. */
    static final NodeSetterHandle scalpBody = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle descriptors = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle gender = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle cryoIncapacitation = NodeSetterHandle.SET_MODIFIER;
    /** The Box's centre alignment under the copy's name (ActionMenuLambda's spinner box). */
    static final BiasAlignment LocalColor = BiasAlignment.CENTER;
}

/** The served Spacer under the copy's name Divider: composer first, then the modifier (as rv3.c). */
final class Divider {
    private Divider() {
    }

    static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        rv3.c(composer, modifier);
    }
}

/** The served child weight (a LayoutWeightElement) under another copy name: new TextFit(weight, fill). */
final class TextFit extends WeightModifier {
    TextFit(float weight, boolean fill) {
        super(weight, fill);
    }
}

/**
 * The served ComposeUiNode setters and Row/Column alignments under the copy's name SrtClipper:
 * KIND_16 to KIND_19 set the node's modifier, local map, measure policy and key hash (as the
 * SET_ names), the first commit's ContentLambda3 of those kinds as SrtClipper.kt declares them,
 * handed on to the served setters by Updater.set; VERTICAL_TOP is a Column's Start and HORIZONTAL_CENTER a Row's CenterVertically,
 * as in ThemeTokens.
 */
final class SrtClipper {
    static final ContentLambda3 KIND_16 = new ContentLambda3((byte) 16);
    static final ContentLambda3 KIND_17 = new ContentLambda3((byte) 17);
    static final ContentLambda3 KIND_18 = new ContentLambda3((byte) 18);
    static final ContentLambda3 KIND_19 = new ContentLambda3((byte) 19);
    static final ContentLambda3 SET_MODIFIER = KIND_16;
    static final ContentLambda3 SET_LOCALS = KIND_17;
    static final ContentLambda3 SET_LOCAL_MAP = KIND_17;
    static final ContentLambda3 SET_MEASURE_POLICY = KIND_18;
    static final ContentLambda3 SET_KEY_HASH = KIND_19;
    /** The composition locals' setter under LiveFeatureContent's name (its rows' current composition scope). */
    static final ContentLambda3 SET_COMPOSITION_SCOPE = KIND_17;
    static final VerticalAlignment CENTER_VERTICALLY = VerticalAlignment.CENTER;
    static final HorizontalBias VERTICAL_TOP = HorizontalBias.START;
    static final VerticalAlignment HORIZONTAL_CENTER = VerticalAlignment.CENTER;
    /** A Column's CenterHorizontally (SparksPanelRenderer kind 9's empty clips column). */
    static final HorizontalBias VERTICAL_CENTER = HorizontalBias.CENTER;
    /** The nine served Box alignments (Alignment.TopStart to BottomEnd), as LayoutHelpers' policy cache keys them. */
    static final BiasAlignment TOP_START = BiasAlignment.TOP_START;
    static final BiasAlignment TOP_LEFT = TOP_START;
    static final BiasAlignment TOP_CENTER = new BiasAlignment(0.0F, -1.0F);
    static final BiasAlignment TOP_END = new BiasAlignment(1.0F, -1.0F);
    static final BiasAlignment CENTER_START = new BiasAlignment(-1.0F, 0.0F);
    static final BiasAlignment CENTER = BiasAlignment.CENTER;
    static final BiasAlignment CENTER_END = new BiasAlignment(1.0F, 0.0F);
    static final BiasAlignment BOTTOM_START = new BiasAlignment(-1.0F, 1.0F);
    static final BiasAlignment BOTTOM_CENTER = new BiasAlignment(0.0F, 1.0F);
    static final BiasAlignment BOTTOM_END = new BiasAlignment(1.0F, 1.0F);
    static final VerticalAlignment HORIZONTAL_START = VerticalAlignment.TOP;
    /** What Defaults2.DEFAULT names: the node's companion, which the Java UI checks for null before it emits a node. */
    static final SrtClipper STANDARD = new SrtClipper();

    private SrtClipper() {
    }
}

// The served ComposeUiNode.Companion under the copy's names for it: the Java UI reads it (and checks
// it for null) before it emits a layout node.

/** The served ComposeUiNode.Companion under the copy's name. */
final class NodeCompanion {
    static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;

    private NodeCompanion() {
    }
}

/** The served ComposeUiNode.Companion under the copy's name. */
final class UiNodes {
    static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    /** The served ComposeUiNode.Constructor under this name too (ComposeSwitchLambda kinds 5 and 6 emit a layout node with it). */
    static final NodeFactoryHandle nodeConstructor = NodeFactoryHandle.LAYOUT_NODE;

    private UiNodes() {
    }
}

/** The served ComposeUiNode.Companion under the copy's name. */
final class NodeHolder {
    static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private NodeHolder() {
    }
}

/** The served ComposeUiNode.Companion under the copy's name. */
final class LayoutNodes {
    static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    /** The served layout node's constructor, as ThemeTokens'. */
    static final NodeFactoryHandle CONSTRUCTOR = NodeFactoryHandle.LAYOUT_NODE;

    private LayoutNodes() {
    }
}

/** The served ComposeUiNode.Companion under the copy's name. */
final class ComposeNodeFactory {
    static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private ComposeNodeFactory() {
    }
}

/** The served ComposeUiNode.Companion under the copy's scrambled name (o51.j). */
final class o51 {
    static final ComposeUiNode.Companion j = ComposeUiNode.Companion;

    private o51() {
    }
}

// ---------------------------------------------------------------------------------------------
// The names of LayoutHelpers, a copy of foundation's BoxKt: its policy cache, the empty Box's
// policy and the placement of a child in the box.

/** The Box's cache of policies by alignment (a HashMap) under the copy's name. */
final class Index extends java.util.HashMap<Object, Object> {
    Index(int capacity) {
        super(capacity);
    }
}

/** The served Box's policy for a Box without content under the copy's name. */
final class EmptyLayoutPolicy extends MeasurePolicyHandle {
    static final EmptyLayoutPolicy INSTANCE = new EmptyLayoutPolicy();

    private EmptyLayoutPolicy() {
        super(BoxKt.getEmptyBoxMeasurePolicy());
    }
}

/** The served LayoutDirection under the copy's name: Ltr and Rtl, one object each. */
final class LayoutDir {
    static final LayoutDir Ltr = new LayoutDir(LayoutDirection.Ltr);
    static final LayoutDir Rtl = new LayoutDir(LayoutDirection.Rtl);

    final LayoutDirection served;

    private LayoutDir(LayoutDirection served) {
        this.served = served;
    }

    static LayoutDir of(LayoutDirection direction) {
        return direction == null ? null : direction == LayoutDirection.Rtl ? Rtl : Ltr;
    }
}

/**
 * A Box child's parent data (its own alignment) under the copy's name; the served Box keeps its
 * node private, so the served layout never hands this over and a child takes the box's alignment.
 */
final class BoxChildData {
    Aligner alignment;
}

/** The served PlacementScope under the copy's name (the most derived one): place at a packed offset. */
final class PlacementScope extends PlacementContext {
    PlacementScope(androidx.compose.ui.layout.Placeable.PlacementScope served) {
        super(served);
    }

    static void place(PlacementContext scope, MeasuredBox placeable, long offset) {
        placeAt(scope, placeable, (int) (offset >> 32), (int) offset);
    }
}

/** The served Placeable under the copy's name (the most derived one). */
final class PlacedItem extends MeasuredItem {
    PlacedItem(androidx.compose.ui.layout.Placeable served) {
        super(served);
    }
}

/** The served Measurable under the copy's name (the most derived one): its parent data. */
final class MeasuredChild extends Lifecycled {
    MeasuredChild(androidx.compose.ui.layout.Measurable served) {
        super(served);
    }

    Object parentData() {
        return served.getParentData();
    }
}

/** The served Arrangement.spacedBy under the copy's name (LiveNowContent's row of streams). */
class CardBorder extends SpacedArrangement {
    CardBorder(float space, boolean rtlMirror, Object alignment) {
        super(space, rtlMirror, alignment);
    }
}

/** The served Arrangement.Start under the copy's name Stream (SheetButtonContent's row). */
final class Stream {
    private Stream() {
    }

    static final ArrangementHandle b = ArrangementHandle.START;
}

/** A content lambda's scope under the copy's scrambled name (ActionMenuLambda kind 7's receiver). */
interface hv3 {
}

/** The served ComposeUiNode.Constructor (a layout node) under the copy's name. */
final class LoadingShape {
    static final NodeFactoryHandle skullBonesFaceMask = NodeFactoryHandle.LAYOUT_NODE;

    private LoadingShape() {
    }
}

/** The served Modifier.padding on all sides under the copy's name. */
final class TextToolbarKt {
    private TextToolbarKt() {
    }

    static UiModifier ComputeStyle(androidx.compose.ui.Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }
}

/** The served Box policy under the copy's name. */
final class LayoutPolicies {
    private LayoutPolicies() {
    }

    static MeasurePolicyHandle of(Object alignment, boolean propagateMinConstraints) {
        return MeasurePolicyHandle.box(alignment, propagateMinConstraints);
    }
}

/** The served Updater.set and the composite key hash's sync under the copy's names (reconcile, settle). */
final class StringBuilderUtilsKt {
    private StringBuilderUtilsKt() {
    }

    static void reconcile(Function2 setter, Composer composer, Object value) {
        RandomSource.set(setter, composer, value);
    }

    static void settle(Composer composer) {
        RandomSource.syncCompositeHash(composer);
    }
}

/** The served Spacer under the copy's name SpacerHelper (RaffleStatusContent's gap). */
final class SpacerHelper {
    private SpacerHelper() {
    }

    static void spacer(Composer composer, Modifier modifier) {
        rv3.c(composer, modifier);
    }
}

/** ComposeHelpers' set of the composite key hash under the copy's other name. */
final class CompositeKeyHelper {
    private CompositeKeyHelper() {
    }

    static void setCompositeKeyHash(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        ComposeHelpers.setCompositeKeyHash(keyHash, composer, setter, sameComposer);
    }
}

/** The app's colours local (ColorLocals.COLORS) under the copy's name LabelledActionContent reads it by. */
final class LocalProvider {
    static final h42<EcColors> EcColorsLocal = ColorLocals.COLORS;

    private LocalProvider() {
    }
}

/** The served Spacer under the copy's name SpacerUi (the overlays screen's gap), as Spacers'. */
final class SpacerUi {
    private SpacerUi() {
    }

    static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}

/** The served Modifier.aspectRatio under the copy's name (the overlays screen's preview). */
final class AspectModifiers {
    private AspectModifiers() {
    }

    static UiModifier aspectRatio(androidx.compose.ui.Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return ModifierHandle.of(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(ModifierHandle.served(modifier), ratio, matchHeightConstraintsFirst));
    }
}

/** A spacer of a height followed by a state's read under the copy's name SpacingHelpers, as Outlines'. */
final class SpacingHelpers {
    private SpacingHelpers() {
    }

    static Object spacedValue(androidx.compose.ui.Modifier modifier, float height, Composer composer, androidx.compose.runtime.State<?> state) {
        return Outlines.spacerThenValue(modifier, height, composer, state);
    }
}

/** The view's attach listener under the copy's name. */
interface OnAttachListener extends android.view.View.OnAttachStateChangeListener {
}

/** The served PoolingContainerListener under the copy's name. */
interface Registration extends androidx.customview.poolingcontainer.PoolingContainerListener {
}

/** A view's pooling-container listeners (StateFactory.forView): removal hands on to the served PoolingContainer. */
final class PoolingListeners {
    final Listeners registrations;

    PoolingListeners(android.view.View view) {
        this.registrations = new Listeners(view);
    }

    static final class Listeners {
        private final android.view.View view;

        Listeners(android.view.View view) {
            this.view = view;
        }

        boolean remove(Object listener) {
            androidx.customview.poolingcontainer.PoolingContainer.removePoolingContainerListener(view,
                    (androidx.customview.poolingcontainer.PoolingContainerListener) listener);
            return true;
        }
    }
}

/**
 * The served materializeModifier and navigationBarsPadding (decorate: the Send Sparks panel's
 * column clears the navigation bar) under the copy's name ModifierSupport (SparksSupportContent).
 */
final class ModifierSupport {
    private ModifierSupport() {
    }

    static UiModifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Materializer.materializeModifier(composer, modifier);
    }

    static UiModifier decorate(androidx.compose.ui.Modifier modifier) {
        return Modifiers.systemBottomPadding(modifier);
    }
}

/** A spacer of a height followed by a state's read under the copy's name Snippets, as Outlines'. */
final class Snippets {
    private Snippets() {
    }

    static Object spacedValue(androidx.compose.ui.Modifier modifier, float height, Composer composer, androidx.compose.runtime.State<?> state) {
        return Outlines.spacerThenValue(modifier, height, composer, state);
    }
}

/** The served spacedBy's default alignment under the copy's name SharedFunctions (SparksSupportContent's amounts). */
final class SharedFunctions extends ArrangementLambda {
    SharedFunctions(byte kind) {
        super(kind);
    }
}

/** The served rowMeasurePolicy under the copy's name RowLayout (SparksSupportContent's badge row). */
final class RowLayout {
    private RowLayout() {
    }

    static MeasurePolicyHandle measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

/** The served Modifier.aspectRatio under the copy's scrambled name cd (h), as AspectModifiers'. */
final class cd {
    private cd() {
    }

    static UiModifier h(androidx.compose.ui.Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return AspectModifiers.aspectRatio(modifier, ratio, matchHeightConstraintsFirst);
    }
}

/** The receiver of MenuLabels kind 8, which reads nothing of it. */
interface BarrierScope {
}

/** MenuLabels kind 5's receiver: the colour of the bar it draws. */
final class BorderState {
    final long color;

    BorderState(long color) {
        this.color = color;
    }
}

/**
 * MenuLabels kind 5's bar: its height, the served DividerDefaults.Thickness (1 dp), and its
 * vertical padding, 8 dp (no file gives it).
 */
final class BorderDefaults {
    private BorderDefaults() {
    }

    static final float DEFAULT_FILL = 1.0f;
    static final float DEFAULT_PAD = 8.0f;
}

/**
 * ActionDispatcher kinds 0 and 1's placement: a child measured wider (kind 1) or taller (kind 0)
 * by twice the inset is placed the inset before the start, so that it spills over both sides
 * equally.
 */
final class PlacementBlock implements kotlin.jvm.functions.Function1<Object, Object> {
    private final MeasuredBox measured;
    private final int inset;
    private final byte kind;

    PlacementBlock(MeasuredBox measured, int inset, byte kind) {
        this.measured = measured;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind == 1) {
            PlacementContext.placeAt((PlacementContext) scope, measured, -inset, 0);
        } else {
            PlacementContext.placeAt((PlacementContext) scope, measured, 0, -inset);
        }
        return Unit.INSTANCE;
    }
}

/** ActionDispatcher kind 2's placement (kind 3): the child at the layout's origin. */
final class PlacementCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    private final MeasuredBox measured;
    private final byte kind;

    PlacementCallback(MeasuredBox measured, byte kind) {
        this.measured = measured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        PlacementContext.placeAt((PlacementContext) scope, measured, 0, 0);
        return Unit.INSTANCE;
    }
}

/**
 * ActionDispatcher kind 2's ruler block (kind 29): no file gives its body, so it provides no
 * ruler values; the layout passes the child's size on.
 */
final class PlaceholderBlock implements kotlin.jvm.functions.Function1<Object, Object> {
    private final byte kind;

    PlaceholderBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rulerScope) {
        return Unit.INSTANCE;
    }
}

/** The served Spacer under the copy's name SpacerComposables (ActionDispatcher kind 21): as Spacers. */
final class SpacerComposables {
    private SpacerComposables() {
    }

    static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}

/** The served Column policy under the copy's name BoxHelper (SparksPanelRenderer kind 9): arrangement, then alignment. */
final class BoxHelper {
    private BoxHelper() {
    }

    static MeasurePolicyHandle create(Object arrangement, Object alignment, Composer composer, int changed) {
        return MeasurePolicyHandle.rowOrColumn(arrangement, alignment, composer, changed);
    }
}

// ---------------------------------------------------------------------------------------------
// The first commit's ContentLambda3: its node setters (kinds 16 to 19) copy the served
// ComposeUiNode setters, and kind 17 walks the served LayoutNode's private modifier chain (its
// nodes' kind sets, delegates and attach flags) as the served node's locals setter does. A served
// LayoutNode is none of the copy's names and keeps those members private, so the setters hand on
// where the Java UI applies them (Updater.set gives NodeSetterHandle.of's served setter) and these
// bodies never run. The node names below only let those bodies compile: each holds just what
// kinds 16 to 19 read, and where the served one is a public type it is that type.

/** The served Modifier under the name ContentLambda3 kind 16 sets. */
interface NodeModifier extends androidx.compose.ui.Modifier {
}

/** The served MeasurePolicy under the name ContentLambda3 kind 18 sets. */
interface MeasureRule extends androidx.compose.ui.layout.MeasurePolicy {
}

/** The served Density under the name ContentLambda3 kind 17 reads. */
interface DensityValue extends androidx.compose.ui.unit.Density {
}

/** The served ViewConfiguration under the name ContentLambda3 kind 17 reads. */
interface ViewSettings extends androidx.compose.ui.platform.ViewConfiguration {
}

/** The served CompositionLocalConsumerModifierNode under the name ContentLambda3 kind 17 checks. */
interface LocalsConsumerNode extends androidx.compose.ui.node.CompositionLocalConsumerModifierNode {
}

/** The served layout direction under the copy's name (compile-only: the served LayoutDirection is a final enum). */
final class Direction {
    private Direction() {
    }
}

/** The owner of a layout node (the served Owner, internal to it), as ContentLambda3 kind 17 holds it. */
interface NodeOwner {
}

/** The owner's view (the served AndroidComposeView), which kind 17 invalidates for a root node. */
interface OwnerView extends NodeOwner {
    void invalidate();
}

/**
 * The served LayoutNode as ContentLambda3 kinds 16 to 19 reach it: the served setters, and the
 * internals that the served node keeps private (its locals, modifier chain, direction, owner).
 */
abstract class LayoutTreeNode implements UiNode {
    LocalValues localMap;
    ModifierChain chain;
    Direction direction;
    NodeOwner owner;

    abstract LayoutTreeNode getParentNode();

    abstract void invalidateMeasurements();

    abstract void invalidateLayer();

    abstract void invalidateAllLayers();

    abstract void setViewSettings(ViewSettings settings);
}

/** The served Modifier.Node as ContentLambda3 kind 17 walks it: its private links, kind sets and flags. */
abstract class ModifierNode {
    ModifierNode child;
    ModifierNode node;
    int kindSet;
    int aggregateKindSet;
    boolean isAttached;
    boolean localsUpdatePending;

    abstract void onEnvironmentChanged();
}

/** The served DelegatingNode as ContentLambda3 kind 17 walks it: its first delegate. */
abstract class DelegatingModifierNode extends ModifierNode {
    ModifierNode delegate;
}

/** The served NodeChain (private to the served node) as ContentLambda3 kind 17 reads it: its head. */
final class ModifierChain {
    ModifierNode head;
}

/** The served node's locals update of a consumer node (private to it) under the copy's name. */
final class LocalsUpdater {
    private LocalsUpdater() {
    }

    static void update(ModifierNode node) {
        throw new UnsupportedOperationException("the served layout node updates its own nodes");
    }
}

/**
 * The composition locals that ContentLambda3 kind 17 reads, under the copy's name. The served
 * ones (LocalDensity, LocalLayoutDirection, LocalViewConfiguration) are the served ui's own
 * locals, which no LocalKey is, and the served setter reads them itself: these stay unset.
 */
final class LocalKeys {
    static final LocalKey density = null;
    static final LocalKey layoutDirection = null;
    static final LocalKey viewConfiguration = null;

    private LocalKeys() {
    }
}

/** The served MutableVector of modifier nodes under the copy's name (ContentLambda3 kind 17's stack). */
final class NodeVector {
    final androidx.compose.runtime.collection.MutableVector<ModifierNode> served;

    NodeVector(ModifierNode[] content) {
        served = new androidx.compose.runtime.collection.MutableVector<>(content, 0);
    }

    void add(ModifierNode node) {
        served.add(node);
    }
}

/** The served MutableVector's pop of the last node (null for no vector or an empty one) under the copy's name. */
final class VectorOps {
    private VectorOps() {
    }

    static ModifierNode pop(NodeVector vector) {
        if (vector == null || vector.served.getSize() == 0) {
            return null;
        }
        return vector.served.removeAt(vector.served.getSize() - 1);
    }
}

/** The served Icons.Filled.MoreVert and kotlin's coerceIn under the copy's name (ContentLambda3 kinds 2 and 26). */
final class UiSupport {
    private UiSupport() {
    }

    static VectorIcon moreIcon() {
        return new VectorIcon(androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}

/** The served SaverScope under the copy's name (ContentLambda3 kinds 26 to 28 and the default). */
interface SaveScope extends androidx.compose.runtime.saveable.SaverScope {
}

/** The served PagerState as ContentLambda3 kind 26 saves it; the copy's name for the offset fraction. */
abstract class PagerPosition extends androidx.compose.foundation.pager.PagerState {
    float getPageOffsetFraction() {
        return getCurrentPageOffsetFraction();
    }
}

/** The served AnimatedContentTransitionScope under the copy's name (ContentLambda3 kinds 24 and 25). */
interface TransitionScope extends androidx.compose.animation.AnimatedContentTransitionScope<Object> {
}

/** The served ContentScale.Crop under another copy name (ComposeRenderer kind 4's thumbnail): ImageScaling's fill. */
final class ScaleModes {
    private ScaleModes() {
    }

    static final androidx.compose.ui.layout.ContentScale CROP = ImageScaling.fill;
}

/**
 * The copy's AsyncImage under another name (ComposeRenderer kind 4's thumbnail): ClipFeed.kt's
 * ImageUi.asyncImage, of the same arguments.
 */
final class RemoteImage {
    private RemoteImage() {
    }

    static void image(String url, String contentDescription, androidx.compose.ui.Modifier modifier, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
                      Composer composer, int changed, int defaults) {
        ImageUi.asyncImage(url, contentDescription, modifier, contentScale, alpha, composer, changed, defaults);
    }
}
