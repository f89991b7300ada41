package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The report reasons as key and label pairs (OverlayEditorLambda kind 5's choices: the reasons
 * that ScreenParts.kt's reportReasons gives the backend), and a person's picture by its address
 * (the app's Avatar).
 */
final class SignInAvatar {
    private SignInAvatar() {
    }

    static final List<ValuePair> items = pairs(ScreenPartsKt.getReportReasons());

    private static List<ValuePair> pairs(Map<String, String> reasons) {
        List<ValuePair> list = new ArrayList<>();
        for (Map.Entry<String, String> reason : reasons.entrySet()) {
            list.add(new ValuePair(reason.getKey(), reason.getValue()));
        }
        return list;
    }

    static void Avatar(String url, float size, androidx.compose.ui.Modifier modifier, String contentDescription, Composer composer, int changed, int defaults) {
        AvatarKt.Avatar(url, size, modifier, contentDescription, composer, changed, defaults);
    }
}
