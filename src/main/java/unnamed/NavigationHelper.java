package unnamed;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** Opens the route made of prefix and id, such as "user/" and a user's id. */
    public static void navigateToPath(String prefix, String id, ComposeModifier navigator) {
        ComposeModifier.navigateTo(navigator, prefix + id);
    }

    /**
     * Appends value and end to sb and returns the text, the end of a data class's toString.
     */
    public static String wrap(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** wrap, with an int value. */
    public static String finish(StringBuilder sb, int value, String end) {
        return wrap(sb, String.valueOf(value), end);
    }

    /**
     * One step of a data class's hashCode: adds the hash of the colour value to hash and
     * multiplies by factor.
     */
    public static int mix(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** A served icon path that starts with a move to (x, y), as PathFactory's. */
    public static PathBuilder startPath(float x, float y) {
        return PathFactory.startPath(x, y);
    }

    /** Appends a boolean value and tail to sb and returns its text (a data class's toString ending). */
    public static String appendAndBuild(StringBuilder sb, boolean value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    /** Appends value and tail to sb and returns its text (a data class's toString ending). */
    public static String appendTail(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    // The copy's outlined steps of an emitted layout node under this name (handed on to the served
    // Compose UI in ComposeUiNames.java).

    /** Sets the materialized modifier of the node being emitted and starts a child's weight. */
    public static WeightedModifier applyModifierWithWeight(Composer composer, androidx.compose.ui.Modifier materialized,
            kotlin.jvm.functions.Function2 setModifier, float weight, boolean fill) {
        return WeightedModifier.setThenWeight(composer, materialized, setModifier, weight, fill);
    }

    /** applyModifierWithWeight. */
    public static WeightedModifier applyWeight(Composer composer, androidx.compose.ui.Modifier materialized,
            kotlin.jvm.functions.Function2 setModifier, float weight, boolean fill) {
        return WeightedModifier.setThenWeight(composer, materialized, setModifier, weight, fill);
    }

    /** applyModifierWithWeight. */
    public static WeightedModifier withPadding(Composer composer, androidx.compose.ui.Modifier materialized,
            kotlin.jvm.functions.Function2 setModifier, float weight, boolean fill) {
        return WeightedModifier.setThenWeight(composer, materialized, setModifier, weight, fill);
    }

    /** Sets the composite key hash on the node being emitted (its caller tested that it changed). */
    public static void updateNode(int keyHash, Composer composer, int sameKeyHash, kotlin.jvm.functions.Function2 setter) {
        KeyHashes.reconcile(keyHash, composer, sameKeyHash, setter);
    }

    /** A spacer of the height, then the state's value (what the field below it shows). */
    public static Object readAfterSpacer(androidx.compose.ui.Modifier modifier, float height, Composer composer, androidx.compose.runtime.State<?> state) {
        return Outlines.spacerThenValue(modifier, height, composer, state);
    }

    /** readAfterSpacer. */
    public static Object spacedValue(androidx.compose.ui.Modifier modifier, float height, Composer composer, androidx.compose.runtime.State<?> state) {
        return Outlines.spacerThenValue(modifier, height, composer, state);
    }

    /**
     * Opens the route made of prefix and id (LiveChannelAction's "live/", EditRecordingAction's
     * "editor/"), on the navigator under any of its names.
     */
    public static void navigate(String prefix, String id, ScreenNavigator navigator) {
        navigator.navigate(prefix + id, null, null);
    }

    /** appendAndBuild under the name Activity2 calls. */
    public static String appendEnd(StringBuilder sb, boolean value, String end) {
        return appendAndBuild(sb, value, end);
    }

    /** A data class's toString start: start, the first value, the label, the int and the next label. */
    public static StringBuilder r(int value, String start, String first, String label, String nextLabel) {
        return new StringBuilder(start).append(first).append(label).append(value).append(nextLabel);
    }

    /** appendAndBuild under the copy's scrambled name (GooglePurchaseResult's toString end). */
    public static String p(StringBuilder sb, boolean value, String end) {
        return appendAndBuild(sb, value, end);
    }

    /** r under the name StreamSummary calls: prefix, text, then label and the int value, then next. */
    public static StringBuilder startToString(int value, String prefix, String text, String label, String next) {
        return r(value, prefix, text, label, next);
    }

    /** The end of a data class's toString: the last value, then end. */
    public static String finishToString(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** navigateToPath under the copy's scrambled name, on the navigator's fw4 name (DropsCreatorAction). */
    public static void B(String prefix, String id, fw4 navigator) {
        fw4.b(navigator, prefix + id);
    }
}
