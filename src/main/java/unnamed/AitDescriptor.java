/*
 * Metadata entry holding a control code and a URL; toString writes Ait(controlCode=, the code and
 * ,url=, then hands the URL and closing parenthesis to Snippets.finish.
 */
package unnamed;

public final class AitDescriptor implements MetadataEntry {
   public final int controlCode;
   public final String url;

   public AitDescriptor(int controlCode, String url) {
      this.controlCode = controlCode;
      this.url = url;
   }

   @Override
   public final String toString() {
      return Snippets.finish(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
   }
}
