package unnamed;

/**
 * Throws an IllegalStateException whose message is the given text followed by the value.
 */
public final class StateErrorThrower
{
	public static void throwState(String message, Object obj)
	{
		// A null obj is appended as the text "null".
		String msg = message + obj;
		throw new IllegalStateException(msg.toString());
	}	
}
