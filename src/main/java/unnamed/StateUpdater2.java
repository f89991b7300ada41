/*
 * Writes each consumed value into a MutableState2, with the byte kind fixed at construction
 * choosing how. String inputs are cast, most are null-checked through getClass, and many are cut
 * by PathUtils.truncate to a limit of 20, 40, 60, 100, 280, 300 or 500. Number inputs index preset
 * lists. Kinds 13 to 25, apart from 18 and 24, rebuild the current DropState through
 * DropState.copy. The default kind takes a DisposableEffectScope and sets the state to true.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;

/**
 * The kind picks how the consumed value is written into the state. Every branch returns Unit
 * except the default one. It is an Action (a Consumer2 under the app's name, and the copy's ov2),
 * as the text fields that it feeds cast it so (CohostSearchPanel's query).
 */
public final class StateUpdater2 implements Action {
    /**
     * Selects the branch in accept; any value other than 0 to 28, negative bytes included, falls
     * to the default branch.
     */
    public final byte kind;
    /**
     * Target of every write. Only kind 6 checks it for null, so every other kind needs a non-null
     * state.
     */
    public final MutableState2 state;

    public StateUpdater2(MutableState2 mutableState2, byte b) {
        this.kind = b;
        this.state = mutableState2;
    }

    /** A state under the copy's name qt4 (the comments sheet's draft): its handle, a MutableState2. */
    public StateUpdater2(qt4 state, byte b) {
        this(StateHandle.of(state), b);
    }

    @Override
    public final Object accept(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState2 state = this.state;
        switch (this.kind) {
            case 0:
                String input = (String) obj;
                // getClass serves as a null check: a null input throws NullPointerException here
                // before anything is written.
                input.getClass();
                // Lower-cases with Locale.ROOT so the result does not depend on the device
                // language, keeps only letters, digits, '_' and '.', then truncates to 20;
                // "My.Name 1!" becomes "my.name1".
                String lowerCase = input.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                StringBuilder sb = new StringBuilder();
                int length = lowerCase.length();
                for (int i = 0; i < length; i++) {
                    char charAt = lowerCase.charAt(i);
                    if (Character.isLetterOrDigit(charAt) || charAt == '_' || charAt == '.') {
                        sb.append(charAt);
                    }
                }
                state.setValue(PathUtils.truncate(20, sb.toString()));
                return unit;
            case 1:
                String text1 = (String) obj;
                text1.getClass();
                // Kinds 1 and 12 keep the text as given, cut to 40.
                state.setValue(PathUtils.truncate(40, text1));
                return unit;
            case 2:
                // Kinds 2, 7, 9, 18, 26, 27 and 28 store the string unchanged; of these, only kind
                // 2 skips the getClass null check.
                state.setValue((String) obj);
                return unit;
            case 3:
                // Kinds 3 and 4 both store the Label as given.
                state.setValue((Label) obj);
                return unit;
            case 4:
                state.setValue((Label) obj);
                return unit;
            case 5:
                ChoiceValue choiceValue = (ChoiceValue) obj;
                // Stores alternate when useAlternate is set, otherwise primary.
                state.setValue(choiceValue.useAlternate ? choiceValue.alternate : choiceValue.primary);
                return unit;
            case 6:
                List list = (List) obj;
                // Kind 6 skips the write when the state is null.
                if (state != null) {
                    state.setValue(list);
                }
                return unit;
            case 7:
                String text7 = (String) obj;
                text7.getClass();
                state.setValue(text7);
                return unit;
            case 8:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                state.setValue(bool);
                return unit;
            case 9:
                String text9 = (String) obj;
                text9.getClass();
                state.setValue(text9);
                return unit;
            case 10:
                String text10 = (String) obj;
                text10.getClass();
                state.setValue(PathUtils.truncate(300, text10));
                return unit;
            case 11:
                Float f = (Float) obj;
                f.getClass();
                state.setValue(f);
                return unit;
            case 12:
                String text12 = (String) obj;
                text12.getClass();
                state.setValue(PathUtils.truncate(40, text12));
                return unit;
            case 13:
                String text13 = (String) obj;
                text13.getClass();
                // Kinds 13 to 17, 19 to 23 and 25 write a DropState.copy of the current value with
                // one or two fields replaced and the rest kept; each text field goes through
                // PathUtils.truncate with its own limit.
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, PathUtils.truncate(100, text13), null, 0, null, null, null, null, 0, 0, null, null, 8187));
                return unit;
            case 14:
                int ageIndex = ((Number) obj).intValue();
                String ageRating = (String) DropState.ageRatings.get(ageIndex);
                // Picks the age rating by index and keeps the larger of the current minimum viewer
                // age and CloseHelper.minimumAge for that rating, so the minimum is never lowered.
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, null, ageRating, Math.max(((DropState) state.getValue()).minViewerAge, CloseHelper.minimumAge(ageRating)), null, null, null, null, 0, 0, null, null, 8167));
                return unit;
            case 15:
                String text15 = (String) obj;
                text15.getClass();
                state.setValue(DropState.copy((DropState) state.getValue(), PathUtils.truncate(60, text15), null, null, null, 0, null, null, null, null, 0, 0, null, null, 8190));
                return unit;
            case 16:
                String text16 = (String) obj;
                text16.getClass();
                state.setValue(DropState.copy((DropState) state.getValue(), null, PathUtils.truncate(280, text16), null, null, 0, null, null, null, null, 0, 0, null, null, 8189));
                return unit;
            case 17:
                int durationIndex = ((Number) obj).intValue();
                // Maps the index through DropState.durationDays. Here and in kinds 14, 19 and 20,
                // an index outside the list makes List.get throw before any write.
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, null, null, 0, null, null, null, null, 0, ((Number) DropState.durationDays.get(durationIndex)).intValue(), null, null, 7167));
                return unit;
            case 18:
                String text18 = (String) obj;
                text18.getClass();
                state.setValue(text18);
                return unit;
            case 19:
                int codeTypeIndex = ((Number) obj).intValue();
                // Kinds 19 and 20 store the value field of the preset at the index, cast to
                // String.
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, null, null, 0, (String) ((ImportedFile) Presets.codeTypes.get(codeTypeIndex)).value, null, null, null, 0, 0, null, null, 8159));
                return unit;
            case 20:
                int reasonIndex = ((Number) obj).intValue();
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, null, null, 0, null, (String) ((ImportedFile) Presets.creatorReasons.get(reasonIndex)).value, null, null, 0, 0, null, null, 8127));
                return unit;
            case 21:
                String text21 = (String) obj;
                text21.getClass();
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, null, null, 0, null, null, PathUtils.truncate(60, text21), null, 0, 0, null, null, 8063));
                return unit;
            case 22:
                String text22 = (String) obj;
                text22.getClass();
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, null, null, 0, null, null, null, PathUtils.truncate(500, text22), 0, 0, null, null, 7935));
                return unit;
            case 23:
                Instant endsAt = (Instant) obj;
                endsAt.getClass();
                // Kind 23 replaces only endsAt; kind 25 is the one that also moves the start.
                state.setValue(DropState.copy((DropState) state.getValue(), null, null, null, null, 0, null, null, null, null, 0, 0, null, endsAt, 4095));
                return unit;
            case 24:
                Instant instant = (Instant) obj;
                instant.getClass();
                state.setValue(instant);
                return unit;
            case 25:
                Instant startsAt = (Instant) obj;
                startsAt.getClass();
                Instant currentEnd = ((DropState) state.getValue()).endsAt;
                // keep the current end only while the drop lasts between the minimum and 30 days
                boolean keepEnd = Duration.between(startsAt, currentEnd).compareTo(Presets.minDropDuration) >= 0 && Duration.between(startsAt, currentEnd).compareTo(Duration.ofDays(30L)) <= 0;
                DropState dropState = (DropState) state.getValue();
                Instant newEnd = currentEnd;
                if (!keepEnd) {
                    // Otherwise the end moves to seven days after the new start: an end 40 days
                    // after the new start, over the 30-day cap, becomes the start plus 7 days.
                    newEnd = startsAt.plus(Duration.ofDays(7L));
                }
                newEnd.getClass();
                state.setValue(DropState.copy(dropState, null, null, null, null, 0, null, null, null, null, 0, 0, startsAt, newEnd, 2047));
                return unit;
            case 26:
                String text26 = (String) obj;
                text26.getClass();
                state.setValue(text26);
                return unit;
            case 27:
                String text27 = (String) obj;
                text27.getClass();
                state.setValue(text27);
                return unit;
            case 28:
                String text28 = (String) obj;
                text28.getClass();
                state.setValue(text28);
                return unit;
            default:
                // Any other kind takes a DisposableEffectScope, sets the state to true, and
                // returns a DisposeCallback built from the scope, the state and byte 2.
                DisposableEffectScope request = (DisposableEffectScope) obj;
                request.getClass();
                state.setValue(Boolean.TRUE);
                return new DisposeCallback(request, state, (byte) 2);
        }
    }
}
