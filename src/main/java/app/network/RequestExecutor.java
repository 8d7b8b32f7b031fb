/*
 * Declares the steps of one HTTP exchange: writing request headers and a body sink, flushing and
 * finishing the request, reading response headers, opening the response body source, reporting
 * content length, and cancelling.
 */
package app.network;

import app.http.call.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface RequestExecutor {
   void flushRequest();

   void writeRequestHeaders(Request request);

   Sink createRequestBody(Request request, long contentLength);

   void cancel();

   Response.Builder readResponseHeaders(boolean expectContinue);

   RealConnection getConnection();

   void finishRequest();

   Source openResponseBody(Response response);

   long contentLength(Response response);
}
