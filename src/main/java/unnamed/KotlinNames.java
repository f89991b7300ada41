package unnamed;

import java.io.Serializable;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/*
 * Hands the copy's names for Kotlin's standard library on to the served kotlin-stdlib: kotlin.Unit,
 * kotlin.Pair, the function types that the first commit's lambdas implement, Intrinsics' checks
 * and the collection helpers.
 *
 * kotlin.Unit, kotlin.Pair and Result.Failure are final, so the copy's names for them can't be the served classes.
 * Every name of Unit (UnitValue, UnitResult, VoidResult, dv7 and the Unit whose instance is `a`) reaches
 * the one object UNIT; every name of Pair is a subclass of KotlinNames.Pair, which hands the served
 * Pair on with toPair(); every name of Result.Failure is a subclass of m76. A Java class named Unit or Pair in this package would hide kotlin.Unit and
 * kotlin.Pair from every Kotlin file of the package, so those two are nested here, and a Java file
 * that calls the copy's takes `import unnamed.KotlinNames.Unit;`. Kotlin does not see a
 * package-private class of a Java file of another name, so the names that Kotlin files use
 * (UnitValue, UnitResult, ValuePair, KeyLabelPair, Checks, Checks2) are public, one file each.
 */

/** The holder of the copy's Unit and Pair, and of the one Unit object. */
public final class KotlinNames {
    /** The one object that every copy name of kotlin.Unit reaches. */
    static final UnitObject UNIT = new UnitObject();

    private KotlinNames() {
    }

    /** The copy's kotlin.Unit where a file reads its instance as a (the copy's field name). */
    public interface Unit extends UnitValue {
        Unit INSTANCE = UNIT;
        Unit a = UNIT;
    }

    /**
     * The copy's kotlin.Pair: the data class of two values, which the first commit reads as the
     * fields first and second. toPair() gives the served Pair for served calls.
     */
    public static class Pair implements Serializable {
        public final Object first;
        public final Object second;

        public Pair(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

        public final Object getFirst() {
            return first;
        }

        public final Object getSecond() {
            return second;
        }

        public final kotlin.Pair toPair() {
            return new kotlin.Pair(first, second);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Pair && Intrinsics.areEqual(first, ((Pair) other).first)
                    && Intrinsics.areEqual(second, ((Pair) other).second);
        }

        @Override
        public int hashCode() {
            return toPair().hashCode();
        }

        @Override
        public String toString() {
            return toPair().toString();
        }
    }

    /** A served float range under the copy's names (hx0): served code that hands one in wraps it here. */
    public static ClosedFloatingPointRange<Float> range(ClosedFloatingPointRange<Float> served) {
        return gx0.of(served);
    }
}

/** kotlin.Unit under every copy name that a first-commit file declares a variable of. */
final class UnitObject implements KotlinNames.Unit, UnitResult, VoidResult, dv7 {
    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}

/** The copy's kotlin.Unit as DispatchTask names it. */
interface VoidResult extends UnitValue {
    VoidResult INSTANCE = KotlinNames.UNIT;
}

/** The copy's kotlin.Pair as DispatchCallable names it. */
class Pair2 extends KotlinNames.Pair {
    Pair2(Object first, Object second) {
        super(first, second);
    }
}

// The served function types under the copy's names. A first-commit lambda that implements one goes
// to served code as the served FunctionN it is.

/** The served Function0 (ViewerSessionTask). */
interface NoArgFunction extends Function0<Object> {
}

/** The served Function1 (OverlayScreenKt's onChange). */
interface Callback1 extends Function1<Object, Object> {
}

/** The served Function1 (TypedTransformer). */
interface UnaryCallback extends Function1<Object, Object> {
}

/** The served Function1 (StateUpdater, which names its invoke apply). */
interface UnaryFunction extends Function1<Object, Object> {
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}

/**
 * The served Function2: a composable (composer, changed) or a suspend block (receiver,
 * continuation). EventAdapter names its invoke apply; each hands on to the other.
 */
interface SuspendFunction2 extends Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}

/** The served Function2 of a composable (composer, changed). */
interface ComposableFunction2 extends Function2<Object, Object, Object> {
}

/** The served Function2 of a composable (composer, changed). */
interface Callback2 extends Function2<Object, Object, Object> {
}

/** The served Function2 (ContentLambda3). */
interface BinaryFunction extends Function2<Object, Object, Object> {
}

/** The served Function2 of a suspend block (value, continuation). */
interface TwoArgFunction extends Function2<Object, Object, Object> {
}

/**
 * The served Function7 of a composable of five values (then composer and changed), its invoke
 * named n with the copy's types (StreamScreenContent); invoke hands on to n.
 */
interface jw2 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object composer, Object changed) {
        return n(first, (Boolean) second, third, fourth, fifth, (ox2) composer, (Integer) changed);
    }

    Object n(Object first, Boolean second, Object third, Object fourth, Object fifth, ox2 composer, Integer changed);
}

/** The served KMappedMarker: a Java collection or iterator that Kotlin maps to its read-only type. */
interface CollectionMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}

/** Intrinsics.areEqual under the copy's name. */
final class Equality {
    private Equality() {
    }

    static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The served Icons.Outlined.ErrorOutline, the icon of a section that couldn't load (LiveNowContent). */
    static re3 errorIcon() {
        return new re3(androidx.compose.material.icons.outlined.ErrorOutlineKt.getErrorOutline(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }

    /** The served RectangleShape (DropUi's drop card background). */
    static final androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** The same icon under the name LiveFeatureContent calls (kind 3, the Trending clips section that couldn't load). */
    static re3 icon() {
        return errorIcon();
    }
}

/** Kotlin's shared empty set (emptySet()), whose instance the copy reads as X. */
final class EmptySet {
    static final Set X = SetsKt.emptySet();

    private EmptySet() {
    }
}

/** Result.Failure as runCatching makes it, under another copy name (see m76). */
class ResultFailure extends Failure {
    ResultFailure(Throwable exception) {
        super(exception);
    }
}

/** Result.Failure under another copy name (see m76). */
class FailureResult extends Failure {
    FailureResult(Throwable exception) {
        super(exception);
    }
}

/** Result.Failure under another copy name (see m76). */
class CaughtFailure extends Failure {
    CaughtFailure(Throwable exception) {
        super(exception);
    }
}

/** The failures of Kotlin's require, checkNotNull and an index out of range, under the copy's name. */
final class Preconditions {
    private Preconditions() {
    }

    static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    static void throwIllegalStateNothing(String message) {
        throw new IllegalStateException(message);
    }

    static void throwIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}

/** What Kotlin throws after a call that returns Nothing has returned after all. */
final class NothingUtils {
    private NothingUtils() {
    }

    static void unreachable() {
        throw new kotlin.KotlinNothingValueException();
    }
}

/** Kotlin's trim under the copy's name. */
final class StringHelpers {
    private StringHelpers() {
    }

    static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    /** The compiler's string template of a text and a number (see StringJoins.prefixed). */
    static String combine(int value, String text) {
        return StringJoins.prefixed(value, text);
    }
}

/** Kotlin's trim and trimEnd under the copy's name. */
final class TextOps {
    private TextOps() {
    }

    static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    static String trimEnd(String value, char c) {
        return StringsKt.trimEnd(value, new char[]{c});
    }

    static String take(int n, String value) {
        return StringsKt.take(value, n);
    }

    static String takeLast(int n, String value) {
        return StringsKt.takeLast(value, n);
    }

    static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }
}

/** Kotlin's String.replace(oldChar, newChar) under another copy name (ComposeRenderer kind 14's option id). */
final class TextReplace {
    private TextReplace() {
    }

    static String replaceChar(String value, char oldChar, char newChar) {
        return StringsKt.replace(value, oldChar, newChar, false);
    }
}

/** A string template of three parts, and of a prefix and a number. */
final class StringJoins {
    private StringJoins() {
    }

    static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    static String prefixed(int number, String prefix) {
        return prefix + number;
    }
}

/** A data class's toString begun on a StringBuilder under another copy name (HashMix.startBuilder). */
final class KotlinTypeElementPropertyInfo {
    private KotlinTypeElementPropertyInfo() {
    }

    static StringBuilder concatToBuilder(String start, String first, String middle, String second, String end) {
        return HashMix.startBuilder(start, first, middle, second, end);
    }
}

/** A string template built on a StringBuilder: the number, then the suffix. */
final class TextAppend {
    private TextAppend() {
    }

    static String join(long number, String suffix, StringBuilder builder) {
        return builder.append(number).append(suffix).toString();
    }
}

/** Kotlin's listOf under the copy's name. */
final class ListHelpers {
    private ListHelpers() {
    }

    static java.util.List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }
}

/** Kotlin's listOf, of several items or of one, under the copy's name. */
final class ListFactory {
    private ListFactory() {
    }

    static java.util.List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    static java.util.List listOf(Object item) {
        return CollectionsKt.listOf(item);
    }
}

/** Kotlin's listOf and the failure of an index past Int.MAX_VALUE, under the copy's name. */
final class Lists {
    private Lists() {
    }

    static java.util.List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}

/** The served collectionSizeOrDefault, which sizes the list that map and the like build. */
final class CollectionSizes {
    private CollectionSizes() {
    }

    static int sizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    static int capacityFor(Iterable items, int fallback) {
        return sizeOrDefault(items, fallback);
    }
}

/** collectionSizeOrDefault under the copy's other names. */
final class IterableUtils {
    private IterableUtils() {
    }

    static int collectionSizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    static int sizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}

/** collectionSizeOrDefault under the copy's scrambled name (az0.i0). */
final class az0 {
    private az0() {
    }

    static int i0(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}

/** Intrinsics.areEqual under the copy's other name. */
final class ValueChecks {
    private ValueChecks() {
    }

    static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

/** The copy's string template join (a data class's toString). */
final class TextHashing {
    private TextHashing() {
    }

    static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A data class's hashCode step: (acc + the flag's hash) * multiplier. */
    static int combineBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** A data class's toString step: first, the label, second and the next label. */
    static void appendIntPair(int first, int second, String label, String nextLabel, StringBuilder builder) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }
}

/** kotlin-stdlib's number parsing of strings under the copy's name. */
final class NumberParsing {
    private NumberParsing() {
    }

    static Double toDoubleOrNull(String value) {
        return kotlin.text.StringsKt.toDoubleOrNull(value);
    }

    /** kotlin's String.toIntOrNull (SettingsUpdater's goal field). */
    static Integer parseIntOrNull(String value) {
        return kotlin.text.StringsKt.toIntOrNull(value);
    }
}

/** A data class's hashCode step for an int: (acc + value's hash) * multiplier. */
final class IntHashing {
    private IntHashing() {
    }

    static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}

/** A data class's hashCode steps for objects: (acc + the value's hash, 0 for null) * multiplier. */
final class ObjectHashing {
    private ObjectHashing() {
    }

    static int combineString(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    static int combineMap(java.util.Map value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}

/** A data class's toString end: the value, then end, as text. */
final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    static String appendAndClose(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}

/** kotlin's emptyMap() under the copy's name. */
final class EmptyMapHolder {
    static final java.util.Map EMPTY = kotlin.collections.MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}

/** kotlin-stdlib's FileTreeWalk of a folder, bottom-up (deleteRecursively's walk), under the copy's name. */
final class FileTreeWalker {
    final kotlin.io.FileTreeWalk walk;

    FileTreeWalker(java.io.File start) {
        this.walk = kotlin.io.FilesKt.walkBottomUp(start);
    }
}

/** The copy's Iterator over files. */
interface FileIterator extends java.util.Iterator<Object> {
}

/** The FileTreeWalk's iterator under the copy's name. */
final class FileTreeIterator implements FileIterator {
    private final java.util.Iterator<java.io.File> files;

    FileTreeIterator(FileTreeWalker walker) {
        this.files = walker.walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public Object next() {
        return files.next();
    }
}

/** kotlin-stdlib's CharSequence.contains(Char) under the copy's name. */
final class TextUtil {
    private TextUtil() {
    }

    static boolean containsChar(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }
}

/** kotlin's String.toDoubleOrNull under the copy's name. */
final class NumberParser {
    private NumberParser() {
    }

    static Double toDoubleOrNull(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}

/** kotlin.math's roundToLong under the copy's name. */
final class MathUtils {
    private MathUtils() {
    }

    static long roundToLong(double value) {
        return kotlin.math.MathKt.roundToLong(value);
    }
}

/** kotlin's collection helpers under the copy's name. */
final class CollectionsHelper {
    private CollectionsHelper() {
    }

    static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}

/** kotlin's failure of an index past Int.MAX_VALUE under another copy name (ComposeLambda kind 13's indexed loop). */
final class CollectionErrors {
    private CollectionErrors() {
    }

    static void indexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}

/** kotlin's CharSequence.isBlank under the copy's names (n0 is the scrambled one). */
final class PathUtils {
    private PathUtils() {
    }

    static boolean n0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    static boolean isBlank(CharSequence text) {
        return n0(text);
    }

    /** kotlin's String.take: the first count characters (RaffleStatusContent's end date). */
    static String truncate(int count, String text) {
        return kotlin.text.StringsKt.take(text, count);
    }
}

/** kotlin's `when` without a matching branch under the copy's name: NoWhenBranchMatchedException. */
final class WhenBranches {
    private WhenBranches() {
    }

    static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

/** The same under the copy's other name, WhenErrors (BoostErrorPanel's). */
final class WhenErrors {
    private WhenErrors() {
    }

    static void noMatch() {
        WhenBranches.noMatch();
    }
}

/** kotlin's string templates of three and five parts under the copy's name. */
final class TextJoiner {
    private TextJoiner() {
    }

    static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}

/** Kotlin's String.endsWith(suffix, ignoreCase) under the copy's name. */
final class CaseMatcher {
    private CaseMatcher() {
    }

    static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}

/** kotlin's throwIndexOverflow (a forEachIndexed index past Int.MAX_VALUE) under the copy's name. */
final class ECFieldElement {
    private ECFieldElement() {
    }

    static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}

/** kotlin's Array.asList (a fixed-size list over the array) under the copy's name. */
final class ArrayHelpers {
    private ArrayHelpers() {
    }

    static java.util.List asList(Object[] values) {
        return kotlin.collections.ArraysKt.asList(values);
    }
}

/** kotlin's CharSequence.isBlank under the copy's name StringChecks (CohostSearchPanel's names). */
final class StringChecks {
    private StringChecks() {
    }

    static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}

/** Kotlin's EnumEntries under the copy's name: an enum's entries in order (the capture pickers' ENTRIES). */
final class EntryList {
    private final java.util.List<?> entries;

    EntryList(java.util.List<?> entries) {
        this.entries = entries;
    }

    Object get(int index) {
        return entries.get(index);
    }
}


/** kotlin's Set plus and minus of one element (a new set, in order) under the copy's name. */
final class SetOps {
    private SetOps() {
    }

    static java.util.Set plus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    static java.util.Set minus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }
}

/** kotlin's Char.isWhitespace under the copy's name. */
final class CharOps {
    private CharOps() {
    }

    static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}

/** Kotlin's FunctionReference under the copy's name: what a bound method reference (MethodReference) is. */
interface FunctionRef {
}

/** kotlin's listOf(vararg) under the copy's name (ContentLambda3 kind 26's saved pager). */
final class FieldElement {
    private FieldElement() {
    }

    static java.util.List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }
}

/** The compiler's string concatenation of a number between two texts, under the copy's name ("Watch " 30 " minutes"). */
final class TextWrap {
    private TextWrap() {
    }

    static String around(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

/** The compiler's string concatenation of a number and a text, under the copy's name (30 " days old"). */
final class TextFormat {
    private TextFormat() {
    }

    static String suffix(int value, String suffix) {
        return value + suffix;
    }
}
