package unnamed;

import java.io.IOException;

/**
 * Fetches a URL (an animation file) and hands back the response to read and close.
 */
public interface HttpRequester {
    HttpFetchResult open(String url) throws IOException;
}
