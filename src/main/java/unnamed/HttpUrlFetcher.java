/*
 * Opens the URL with HttpURLConnection as a GET, connects at once and wraps the open connection in
 * an HttpConnectionResponse.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlFetcher implements HttpRequester {
   @Override
   public HttpFetchResult open(String url) throws IOException {
      HttpURLConnection h = (HttpURLConnection) new URL(url).openConnection();
      h.setRequestMethod("GET");
      h.connect();
      return new HttpConnectionResponse(h);
   }
}
