/*
 * Immutable theme palette of seventeen long colour values plus a dark-mode flag, all supplied once
 * through the constructor. The constructor also copies several of those values into alias fields
 * so the same colour can be read under different names. The aliases are not separate inputs and
 * take no part in equals, hashCode or toString. equals compares each of the seventeen colours with
 * LongFormatter.sameValue and then isDark. hashCode folds the same values in the same order, and
 * toString prints them through Color2.describe.
 */
package unnamed;

public class EcColors {
    /**
     * The fields from accent to sparksHighlight are the constructor's colour inputs and, with
     * isDark, the only state that is compared, hashed and printed.
     */
    public final long accent;
    public final long action;
    public final long background;
    public final long surface;
    public final long raised;
    public final long border;
    public final long selection;
    public final long text;
    public final long secondaryText;
    public final long tertiaryText;
    public final long success;
    public final long warning;
    public final long record;
    public final long brandNavy;
    public final long brandNavyDeep;
    public final long sparks;
    public final long sparksHighlight;
    /**
     * Stored exactly as given; nothing in this class derives it from the colours. It is compared
     * last in equals.
     */
    public final boolean isDark;
    /** The colours under the other names the Java UI reads them by. */
    public final long textPrimary;
    public final long foreground;
    public final long textSecondary;
    public final long textTertiary;
    public final long mutedText;
    public final long danger;
    public final long error;
    public final long primary;
    public final long outline;
    public final long surfaceVariant;
    public final long highlight;
    public final long divider;
    public final long muted;
    public final long highlightText;
    /** The copy's letters for the colours it reads (declaration order: a accent, d surface, f border, i secondaryText, j tertiaryText, m record). */
    public final long a;
    public final long d;
    public final long f;
    public final long i;
    public final long j;
    public final long m;

    /**
     * Parameters follow declaration order, which is also the order in which equals compares and
     * toString prints. All but the last parameter are long, so swapping two colours still
     * compiles.
     */
    public EcColors(long accent, long action, long background, long surface, long raised, long border, long selection, long text, long secondaryText, long tertiaryText, long success, long warning, long record, long brandNavy, long brandNavyDeep, long sparks, long sparksHighlight, boolean isDark) {
        this.accent = accent;
        this.action = action;
        this.background = background;
        this.surface = surface;
        this.raised = raised;
        this.border = border;
        this.selection = selection;
        this.text = text;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.success = success;
        this.warning = warning;
        this.record = record;
        this.brandNavy = brandNavy;
        this.brandNavyDeep = brandNavyDeep;
        this.sparks = sparks;
        this.sparksHighlight = sparksHighlight;
        this.isDark = isDark;
        // From here on, each alias copies a parameter already assigned. For example, text feeds
        // textPrimary and foreground; tertiaryText feeds textTertiary, mutedText, muted and j;
        // record feeds danger, error and m. Because all are final, an alias can never differ from
        // its base colour.
        this.textPrimary = text;
        this.foreground = text;
        this.textSecondary = secondaryText;
        this.textTertiary = tertiaryText;
        this.mutedText = tertiaryText;
        this.danger = record;
        this.error = record;
        this.primary = accent;
        this.outline = border;
        this.surfaceVariant = surface;
        this.highlight = selection;
        this.divider = border;
        this.muted = tertiaryText;
        // highlightText takes sparks, whereas highlight takes selection.
        this.highlightText = sparks;
        this.a = accent;
        this.d = surface;
        this.f = border;
        this.i = secondaryText;
        this.j = tertiaryText;
        this.m = record;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EcColors)) {
            return false;
        }
        EcColors that = (EcColors) other;
        int colorSeed = Color2.seed;
        // The && chain stops at the first mismatch; isDark is consulted only when all seventeen
        // colours match.
        if (LongFormatter.sameValue(this.accent, that.accent) &&
            LongFormatter.sameValue(this.action, that.action) &&
            LongFormatter.sameValue(this.background, that.background) &&
            LongFormatter.sameValue(this.surface, that.surface) &&
            LongFormatter.sameValue(this.raised, that.raised) &&
            LongFormatter.sameValue(this.border, that.border) &&
            LongFormatter.sameValue(this.selection, that.selection) &&
            LongFormatter.sameValue(this.text, that.text) &&
            LongFormatter.sameValue(this.secondaryText, that.secondaryText) &&
            LongFormatter.sameValue(this.tertiaryText, that.tertiaryText) &&
            LongFormatter.sameValue(this.success, that.success) &&
            LongFormatter.sameValue(this.warning, that.warning) &&
            LongFormatter.sameValue(this.record, that.record) &&
            LongFormatter.sameValue(this.brandNavy, that.brandNavy) &&
            LongFormatter.sameValue(this.brandNavyDeep, that.brandNavyDeep) &&
            LongFormatter.sameValue(this.sparks, that.sparks) &&
            LongFormatter.sameValue(this.sparksHighlight, that.sparksHighlight)) {
            return this.isDark == that.isDark;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int colorSeed = Color2.seed;
        int hashCode = Long.hashCode(this.accent);
        int hash1 = NavigationHelper.mix(hashCode * 31, 31, this.action);
        int hash2 = NavigationHelper.mix(hash1, 31, this.background);
        int hash3 = NavigationHelper.mix(hash2, 31, this.surface);
        int hash4 = NavigationHelper.mix(hash3, 31, this.raised);
        int hash5 = NavigationHelper.mix(hash4, 31, this.border);
        int hash6 = NavigationHelper.mix(hash5, 31, this.selection);
        int hash7 = NavigationHelper.mix(hash6, 31, this.text);
        int hash8 = NavigationHelper.mix(hash7, 31, this.secondaryText);
        int hash9 = NavigationHelper.mix(hash8, 31, this.tertiaryText);
        int hash10 = NavigationHelper.mix(hash9, 31, this.success);
        int hash11 = NavigationHelper.mix(hash10, 31, this.warning);
        int hash12 = NavigationHelper.mix(hash11, 31, this.record);
        int hash13 = NavigationHelper.mix(hash12, 31, this.brandNavy);
        int hash14 = NavigationHelper.mix(hash13, 31, this.brandNavyDeep);
        int hash15 = NavigationHelper.mix(hash14, 31, this.sparks);
        int hash16 = NavigationHelper.mix(hash15, 31, this.sparksHighlight);
        int hashCode2 = Boolean.hashCode(this.isDark);
        return hashCode2 + hash16;
    }

    @Override
    public final String toString() {
        String accentText = Color2.describe(this.accent);
        String actionText = Color2.describe(this.action);
        String backgroundText = Color2.describe(this.background);
        String surfaceText = Color2.describe(this.surface);
        String raisedText = Color2.describe(this.raised);
        String borderText = Color2.describe(this.border);
        String selectionText = Color2.describe(this.selection);
        String textText = Color2.describe(this.text);
        String secondaryTextText = Color2.describe(this.secondaryText);
        String tertiaryTextText = Color2.describe(this.tertiaryText);
        String successText = Color2.describe(this.success);
        String warningText = Color2.describe(this.warning);
        String recordText = Color2.describe(this.record);
        String brandNavyText = Color2.describe(this.brandNavy);
        String brandNavyDeepText = Color2.describe(this.brandNavyDeep);
        String sparksText = Color2.describe(this.sparks);
        String sparksHighlightText = Color2.describe(this.sparksHighlight);
        // Arguments alternate value and label. Each appendAll call ends on the label whose value
        // the next call begins with, so the chain closes with the sparksHighlight label before its
        // value is appended below.
        StringBuilder sb = TextBuilders.start("EcColors(accent=", accentText, ", action=", actionText, ", background=");
        TextBuilders.appendAll(sb, backgroundText, ", surface=", surfaceText, ", raised=");
        TextBuilders.appendAll(sb, raisedText, ", border=", borderText, ", selection=");
        TextBuilders.appendAll(sb, selectionText, ", text=", textText, ", secondaryText=");
        TextBuilders.appendAll(sb, secondaryTextText, ", tertiaryText=", tertiaryTextText, ", success=");
        TextBuilders.appendAll(sb, successText, ", warning=", warningText, ", record=");
        TextBuilders.appendAll(sb, recordText, ", brandNavy=", brandNavyText, ", brandNavyDeep=");
        TextBuilders.appendAll(sb, brandNavyDeepText, ", sparks=", sparksText, ", sparksHighlight=");
        sb.append(sparksHighlightText);
        sb.append(", isDark=");
        sb.append(this.isDark);
        sb.append(")");
        return sb.toString();
    }
}
