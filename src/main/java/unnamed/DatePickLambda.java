package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Picking a day of the drop (SettingsScreenLambda kind 4's "Starts" and "Ends"), one class chosen by
 * kind: 0 the start, 1 the end. The system's date picker opens at the day set; the day picked keeps
 * the time of day and goes to the edited drop through StateUpdater2 (kind 25 for the start, which
 * moves the end along where needed, 23 for the end).
 */
public final class DatePickLambda implements Thunk {
    public final Context context;
    public final DropState drop;
    public final MutableState state;
    public final byte kind;

    public DatePickLambda(Context context, DropState drop, MutableState state, byte kind) {
        this.context = context;
        this.drop = drop;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("No action of kind " + kind);
        }
        ZonedDateTime current = (kind == 0 ? drop.startsAt : drop.endsAt).atZone(ZoneId.systemDefault());
        StateUpdater2 update = new StateUpdater2(state, kind == 0 ? (byte) 25 : (byte) 23);
        new DatePickerDialog(context, (view, year, month, day) -> {
            Instant picked = current.with(LocalDate.of(year, month + 1, day)).toInstant();
            update.accept(picked);
        }, current.getYear(), current.getMonthValue() - 1, current.getDayOfMonth()).show();
        return kotlin.Unit.INSTANCE;
    }
}
