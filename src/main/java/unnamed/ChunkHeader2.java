package unnamed;

public final class ChunkHeader2 extends SdpField {
   public String name;
   public int value;

   // Writes the "b=" line, with the optional name before a colon.
   @Override
   public final String encode() {
      String prefix = this.name != null ? NavigationHelper.appendString(new StringBuilder("b="), this.name, ":") : "b=";
      // Example: name "AS" and value 512 give "b=AS:512\r\n". SDP lines end in CRLF.
      return NavigationHelper.appendInt(new StringBuilder(prefix), this.value, "\r\n");
   }
}
