/*
 * One callback class that, depending on mode, writes its input into a qt4 state holder. Most modes
 * cast the input and store it, either directly or after truncating strings. Modes 8 to 12 instead
 * replace the StreamSettings held in state with a copy in which one field changes. Modes 7 and 25
 * call the Action stored in the state rather than writing to it. Every mode except 25 returns
 * dv7.a.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class SettingsUpdater implements Action {
    public final byte mode;
    public final qt4 state;

    public SettingsUpdater(final qt4 state, final byte mode) {
        super();
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        // Mode selects the branch; any value outside 0 to 28 falls to default, which stores a
        // Boolean the same way mode 0 does.
        final byte t = this.mode;
        final dv7 unit = dv7.a;
        final qt4 state = this.state;
        switch (t) {
            case 0:
                state.setValue((Boolean) o);
                return unit;
            case 1:
                state.setValue((Boolean) o);
                return unit;
            case 2:
                state.setValue((Boolean) o);
                return unit;
            case 3: {
                // Locale.ROOT makes uppercasing independent of the device locale, such as the
                // Turkish dotted i; the result is then truncated with a limit of 300.
                final String upper = ((String) o).toUpperCase(Locale.ROOT);
                state.setValue(StringUtils.truncate(300, upper));
                return unit;
            }
            case 4:
                state.setValue(StringUtils.truncate(40, (String) o));
                return unit;
            case 5:
                state.setValue((OptionItem) o);
                return unit;
            case 6:
                state.setValue((OptionItem) o);
                return unit;
            case 7:
                ((Action) state.getValue()).invoke((Boolean) o);
                return unit;
            case 8:
                // Builds a new StreamSettings from the current one with the input, truncated to
                // 60, in the fifth slot; each copy call here passes its own fixed final int, 447
                // in this case.
                state.setValue(StreamSettings.copy((StreamSettings) state.getValue(), null, null, false, null,
                        StringUtils.truncate(60, (String) o), null, null, 447));
                return unit;
            case 9: {
                final int index = (Integer) o;
                // Index 0 selects "youtube" and 1 selects "twitch"; any other index throws from
                // get.
                state.setValue(StreamSettings.copy((StreamSettings) state.getValue(), null, null, false, null, null,
                        (String) ArrayHelpers.asList(new String[]{"youtube", "twitch"}).get(index), null, 383));
                return unit;
            }
            case 10: {
                final String s = (String) o;
                final StreamSettings value = (StreamSettings) state.getValue();
                // Keep only the digits of the input
                final StringBuilder builder = new StringBuilder();
                final int length = s.length();
                for (int i = 0; i < length; i++) {
                    final char c = s.charAt(i);
                    // Character.isDigit also accepts non-ASCII digits, such as Arabic-Indic ones.
                    if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                }
                // An input of "12a345" becomes "12345" before parsing; cutting to 8 digits keeps
                // any parsed number below 100,000,000, within int range.
                state.setValue(StreamSettings.copy(value, null, null, false, null, null, null,
                        NumberParsing.parseIntOrNull(StringUtils.truncate(8, builder.toString())), 255));
                return unit;
            }
            case 11: {
                final int index = (Integer) o;
                // Takes the value of the chosen privacies entry as the first copy argument; an
                // out-of-range index throws.
                state.setValue(StreamSettings.copy((StreamSettings) state.getValue(),
                        (String) ((Choice) SettingsUpdaterKt.privacies.get(index)).value, null, false,
                        null, null, null, null, 507));
                return unit;
            }
            case 12: {
                final int index = (Integer) o;
                // Same as mode 11, but the chosen captionLangs value goes into the second slot.
                state.setValue(StreamSettings.copy((StreamSettings) state.getValue(), null,
                        (String) ((Choice) SettingsUpdaterKt.captionLangs.get(index)).value, false,
                        null, null, null, null, 503));
                return unit;
            }
            case 13:
                state.setValue((PickerItem) o);
                return unit;
            case 14:
                state.setValue(StringUtils.truncate(80, (String) o));
                return unit;
            case 15:
                state.setValue((ChoiceItem) o);
                return unit;
            case 16:
                state.setValue((ModeItem) o);
                return unit;
            case 17:
                state.setValue((UserProfile) o);
                return unit;
            case 18:
                state.setValue(StringUtils.truncate(100, (String) o));
                return unit;
            case 19:
                state.setValue((ChoiceItem) o);
                return unit;
            case 20:
                state.setValue(StringUtils.truncate(80, (String) o));
                return unit;
            case 21:
                state.setValue(StringUtils.truncate(500, (String) o));
                return unit;
            case 22:
                state.setValue((Boolean) o);
                return unit;
            case 23:
                // The list is stored as given, with no copy.
                state.setValue((List) o);
                return unit;
            case 24:
                state.setValue((Float) o);
                return unit;
            case 25:
                // The only mode whose result is not dv7.a: it returns the stored Action's result
                // as a float.
                return ((Number) ((Action) state.getValue()).invoke((Float) o)).floatValue();
            case 26:
                state.setValue((UserProfile) o);
                return unit;
            case 27:
                state.setValue(StringUtils.truncate(50, (String) o));
                return unit;
            case 28:
                // Stored without truncation, unlike the other string modes.
                state.setValue((String) o);
                return unit;
            default:
                state.setValue((Boolean) o);
                return unit;
        }
    }
}
