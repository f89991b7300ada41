/*
 * Holds a billing response code, a sub-code and a debug message. toString looks the code up in
 * ResponseCode.BY_CODE and shows RESPONSE_CODE_UNSPECIFIED for unknown codes.
 */
package unnamed;

public final class ResponseStatus {
   public int responseCode;
   public int subCode;
   public String debugMessage;

   /**
    * Returns a builder, not a ResponseStatus, preset to code 0 and an empty debug message.
    */
   public static ResponseStatusBuilder createDefault() {
      ResponseStatusBuilder res = new ResponseStatusBuilder();
      res.responseCode = 0;
      res.debugMessage = "";
      return res;
   }

   @Override
   public final String toString() {
      int in = this.responseCode;
      int baseCode = BillingDefaults.CODE;
      CodeMap codes = ResponseCode.BY_CODE;
      Integer key = in;
      return CommonUtils.concat("Response Code: ",
         (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode)codes.get(key)).toString(),
         ", Debug Message: ", this.debugMessage);
   }
}
