/*
 * Adapts an HttpURLConnection to HttpFetchResult. getStream yields the response body, isSuccessful
 * checks for a 2xx status, and getBody builds an error message only for failed requests. close
 * disconnects, so the stream must be read before calling it.
 */
package unnamed;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpConnectionResponse implements HttpFetchResult {
    public final HttpURLConnection connection;

    public HttpConnectionResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public String getContentType() {
        return connection.getContentType();
    }

    public final String readErrorStream(HttpURLConnection connection) throws IOException {
        // With no error body, getErrorStream gives null, which becomes an empty string.
        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder result = new StringBuilder();

        try {
            String line;
            // Lines are rejoined with '\n', so every line, the last included, ends with one.
            // Errors while closing the reader are ignored.
            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append('\n');
            }
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
        return result.toString();
    }

    @Override
    public InputStream getStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    @Override
    public String getBody() {
        try {
            if (isSuccessful()) {
                // null means success; text is built only when the status is outside 200–299.
                return null;
            }
            return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode()
                    + "\n"
                    + readErrorStream(connection);
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            // If the status or the error body cannot be read, the exception message is returned
            // instead.
            return e.getMessage();
        }
    }

    @Override
    public boolean isSuccessful() {
        try {
            // Integer division maps 200–299 to 2; an IOException while reading the status counts
            // as failure.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }
}
