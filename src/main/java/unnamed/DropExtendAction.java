package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import kotlin.Unit;

/**
 * The creator drop's "Extend end" (moved out of ActionRunner2 kind 7): opens the date picker; the
 * picked time goes into the state, which the drop's change-time confirmation shows.
 */
public final class DropExtendAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public DropExtendAction(Context context, DropsConfig config, MutableState2 state) {
        this.first = context;
        this.second = config;
        this.third = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = (Context) first;
        DropsConfig config = (DropsConfig) second;
        MutableState2 state = (MutableState2) third;
        Object parsed;
        try {
            // Any parse failure is captured instead of thrown; an unparseable start time
            // then shows no picker.
            parsed = Instant.parse(config.startTime);
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        Instant start = (Instant) (!(parsed instanceof Failure) ? parsed : null);
        if (start != null) {
            // The picker window runs from one day to fourteen days after start, with start
            // passed between the two bounds.
            Instant minimum = start.plus(Duration.ofDays(1L));
            DropScreens.showDatePicker(context, minimum, start, start.plus(Duration.ofDays(14L)), new StateValueCallback(state));
        }
        return unit;
    }
}
