/*
 * Builds one text line from five string tokens and an optional payload, joined by single spaces
 * and ended with CRLF; clone gives the copy its own clone of the payload.
 */
package unnamed;

public final class FormattedLogLine extends EncodableLine {
    public String firstToken;
    public String fourthToken;
    public String fifthToken;
    public EncodableValue payload;
    public String secondToken;
    public String thirdToken;

    // Strips the surrounding quotes from a quoted value
    private String removeQuotes(String input) {
        return EncodableValue.isQuoted(input) ? input.substring(1, input.length() - 1) : input;
    }

    @Override
    public final String encode() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.firstToken);
        sb.append(" ");
        sb.append(this.secondToken);
        sb.append(" ");
        sb.append(this.thirdToken);
        sb.append(" ");
        sb.append(this.fourthToken);
        sb.append(" ");
        sb.append(this.fifthToken);
        sb.append(" ");
        EncodableValue value = this.payload;
        // A null payload appends the text "null", since append receives a null String; otherwise
        // one pair of surrounding quotes is dropped when isQuoted reports them, e.g. tokens a b c
        // d e with payload "x" give a b c d e x then CRLF.
        sb.append(value != null ? removeQuotes(value.encode()) : null);
        sb.append("\r\n");
        return sb.toString();
    }

    @Override
    public final Object clone() {
        FormattedLogLine clone = (FormattedLogLine) super.clone();
        EncodableObject original = this.payload;
        if (original != null) {
            clone.payload = (EncodableValue) original.clone();
        }
        return clone;
    }
}
