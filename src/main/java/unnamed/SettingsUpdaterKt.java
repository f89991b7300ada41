package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The pickers' entries that SettingsUpdater's kinds 11 and 12 take by index: the overlay widget's
 * corners (privacies, in OverlayWidget.positions' order) and styles (captionLangs, in
 * OverlayWidget.themes' order), each as a Choice of its key.
 */
public final class SettingsUpdaterKt {
    public static final List<Choice> privacies = keys(OverlayWidget.positions);
    public static final List<Choice> captionLangs = keys(OverlayWidget.themes);

    private SettingsUpdaterKt() {
    }

    private static List<Choice> keys(List<Pair<String, String>> entries) {
        List<Choice> choices = new ArrayList<>();
        for (Pair<String, String> entry : entries) {
            choices.add(new Choice(entry.getFirst()));
        }
        return choices;
    }
}
