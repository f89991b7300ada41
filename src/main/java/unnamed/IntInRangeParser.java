/*
 * Turns typed text into an int inside the inclusive range min to max, returning 0 whenever the
 * text is empty, too long, non-numeric or out of range.
 */
package unnamed;

import java.util.Map;

public final class IntInRangeParser implements Action {
    public final int min;
    public final int max;

    public IntInRangeParser(int i, int i2) {
        this.min = i;
        this.max = i2;
    }

    @Override // unnamed.Action
    public final Object c(Object obj) {
        String input = (String) obj;
        input.getClass();
        Map table = Lookups.table;
        String trimmed = StringUtils.J0(input).toString();
        // Drop grouping and decimal separators before parsing
        StringBuilder builder = new StringBuilder();
        int result = 0;
        for (int i = 0; i < trimmed.length(); i++) {
            char ch = trimmed.charAt(i);
            if (ch != ',' && ch != '.' && ch != ' ' && ch != '\u00a0' && ch != '\'') {
                builder.append(ch);
            }
        }
        String digits = builder.toString();
        // Nine digits at most keeps parseInt below int overflow; e.g. "1,234" becomes "1234" and
        // parses to 1234.
        if (digits.length() != 0 && digits.length() <= 9) {
            for (int i = 0; i < digits.length(); i++) {
                char ch = digits.charAt(i);
                if ('0' > ch || ch >= ':') {
                    return result;
                }
            }
            int parsed = Integer.parseInt(digits);
            // Out-of-range values leave result at 0, so a return of 0 cannot be told apart from a
            // valid 0.
            if (this.min <= parsed && parsed <= this.max) {
                result = parsed;
            }
        }
        return result;
    }
}
