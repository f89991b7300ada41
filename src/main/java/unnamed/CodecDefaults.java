/*
 * Builds one shared StateFactory, wrapping a new ServiceFactory, when the class loads.
 */
package unnamed;

public abstract class CodecDefaults {

   public static final StateFactory defaultCodec;


   static {
      ServiceFactory coding = new ServiceFactory((byte)2);
      defaultCodec = new StateFactory(coding, (byte)1);
   }
}
