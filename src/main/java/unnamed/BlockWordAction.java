package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.Unit;

/**
 * The live chat's "Block a word" (moved out of ActionRunner2 kind 14): opens the add dialog while
 * fewer than 50 words are blocked, else a toast says so.
 */
public final class BlockWordAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public BlockWordAction(Context context, ObservableValue words, MutableState2 showDialog) {
        this.first = context;
        this.second = words;
        this.third = showDialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = (Context) first;
        ObservableValue words = (ObservableValue) second;
        MutableState2 showDialog = (MutableState2) third;
        // At 50 or more words the dialog is not opened and a toast is shown instead.
        if (((List) words.getValue()).size() >= 50) {
            Presets.showToast(context, "You can block up to 50 words. Remove one to add another.", false);
        } else {
            showDialog.setValue(Boolean.TRUE);
        }
        return unit;
    }
}
