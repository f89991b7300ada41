/*
 * Immutable holder of a text, a time and a source reference exposed through BaseSource. type()
 * parses the text with CoroutineSingletons2.parse and returns null when the text is null or
 * parsing throws IllegalArgumentException.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ParsedSource extends BaseSource {
    public final String text;
    public final long timeUs;
    public final SourceRef rawSource;

    public ParsedSource(String text, long timeUs, SourceRef rawSource) {
        this.text = text;
        this.timeUs = timeUs;
        this.rawSource = rawSource;
    }

    @Override // unnamed.BaseSource
    public final DataSource source() {
        return rawSource;
    }

    @Override // unnamed.BaseSource
    public final long length() {
        return timeUs;
    }

    @Override // unnamed.BaseSource
    public final ApiLogger type() {
        String str = text;
        if (str != null) {
            Pattern pattern = ApiLogger.PATTERN;
            try {
                return CoroutineSingletons2.parse(str);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }
}
