package unnamed;

import androidx.constraintlayout.core.parser.CLElement;
import androidx.constraintlayout.core.parser.CLParsingException;

public final class ParseErrors {
    /**
     * Throws a {@link CLParsingException} whose message is the given text
     * followed by the given index.
     *
     * @param conversion A message describing the parse error.
     * @param index      The index appended to the message.
     * @param object     The {@link CLElement} that caused the parse error.
     * @throws CLParsingException A parsing exception describing the parse error.
     */
    public static void throwParseError(String conversion, int index, CLElement object) throws CLParsingException {
        // No separator is added, so ("Bad key at ", 3) gives "Bad key at 3". The text must carry
        // its own trailing spacing.
        final String message = conversion + index;
        throw new CLParsingException(message, object);
    }
}
