/*
 * Turns every call to fail into an UnsupportedOperationException carrying the given message.
 */
package unnamed;

public final class Unsupported
{
    public static void fail(final String message)
    {
        throw new UnsupportedOperationException(message);
    }
}
