package unnamed;

/**
 * The discover list's rows (Element) under the name SparksPanelRenderer calls them by: label is a
 * section still loading (Element.showLoading), sectionLabel a section's one line of text
 * (Element.showSection).
 */
public final class OfferHelper {
    private OfferHelper() {
    }

    public static void label(int changed, Composer composer) {
        Element.showLoading(changed, composer);
    }

    public static void sectionLabel(String title, Composer composer, int changed) {
        Element.showSection(title, composer, changed);
    }
}
