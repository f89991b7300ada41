/*
 * The steps of one HTTP exchange: writing request headers, creating and opening bodies, flushing,
 * finishing, reading response headers, cancelling and reaching the connection.
 */
package unnamed;

public interface RequestExchange {

   RequestBuilder readResponseHeaders(boolean expectContinue);

   void writeRequestHeaders(HttpRequest request);

   long reportedLength(RequestHead head);

   void flush();

   void finishRequest();

   void cancel();

   HttpConnection getConnection();

   BodySink createRequestBody(RequestHead head);

   BodySource openBodySource(HttpRequest request, long length);
}
