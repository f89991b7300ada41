package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whole numbers in a locale's grouping ("1,234" in English): the number parts of the Java UI
 * (ClipAudioContent's "Boost for N Sparks"). table keeps one formatter a locale, made on first use;
 * the number parsers read it as this class loads (Lookups, IntInRangeParser's name for it).
 */
public class NumberFormatting {
    static final Map<Locale, NumberFormat> table = new ConcurrentHashMap<>();

    NumberFormatting() {
    }

    /** The count in the locale's grouping. */
    public static String format(int value, Locale locale) {
        NumberFormat format = table.computeIfAbsent(locale, NumberFormat::getIntegerInstance);
        synchronized (format) {
            return format.format(value);
        }
    }
}
