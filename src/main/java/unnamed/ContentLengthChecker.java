package unnamed;

import java.io.IOException;

public final class ContentLengthChecker {
    // Always throws an IOException describing the length mismatch.
    public static void checkLength(long declared, int actual) throws IOException {
        // Both values only appear in the message; they are never compared here.
        throw new IOException("Content-Length (" + declared + ") and stream length (" + actual + ") disagree");
    }
}
