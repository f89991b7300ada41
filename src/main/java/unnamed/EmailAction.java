package unnamed;

import android.content.Context;
import kotlin.Unit;

/**
 * The live session menu's Spark animations item (DebugSettingsContent, kind 5): turns the setting
 * that the chat's spark effects read, kept in the "display" prefs as sparkAnimations.
 */
public final class EmailAction implements Thunk {
    public final Context context;
    public final ObservableValue setting;
    public final byte kind;

    public EmailAction(Context context, ObservableValue setting, byte kind) {
        this.context = context;
        this.setting = setting;
        this.kind = kind;
    }

    @Override
    public Object run() {
        boolean on = !((Boolean) this.setting.getValue());
        ((MutableState) this.setting).setValue(on);
        this.context.getSharedPreferences("display", Context.MODE_PRIVATE).edit().putBoolean("sparkAnimations", on).apply();
        return Unit.INSTANCE;
    }
}
