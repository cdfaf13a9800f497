/*
 * Builds and throws an IllegalStateException whose message is the prefix followed by the int and
 * the object.
 */
package unnamed;

public final class IntObjectIllegalStateHelper
{

    public IntObjectIllegalStateHelper()
    {
    }

    public static void throwIllegalState(String s, int i, Object obj)
    {
        throw new IllegalStateException((new StringBuilder(s)).append(i).append(obj).toString());
    }
}
