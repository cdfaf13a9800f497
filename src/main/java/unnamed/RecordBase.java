package unnamed;

/**
 * Base type whose records carry a timestamp.
 */
public abstract class RecordBase {

	/**
	 * Stays 0 until a subclass or caller sets it.
	 */
	public long timestamp = 0;
}
