package unnamed;

/** The settings' switch row under the copy's name (ChatSettingsContent): FutureFactory.actionRow. */
final class ToggleRows {
    private ToggleRows() {
    }

    static void toggle(String label, String description, boolean checked, Action onChange, Composer composer, int changed) {
        FutureFactory.actionRow(label, description, checked, onChange, composer, changed);
    }
}
