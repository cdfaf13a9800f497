/*
 * Closeable HTTP fetch result exposing content type, body stream or text, and a success flag.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface HttpFetchResult extends Closeable {
  String getContentType();
  InputStream getStream() throws IOException;
  String getBody();
  boolean isSuccessful();
}
