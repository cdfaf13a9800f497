/*
 * Callback receiving an event code plus a key and content string.
 */
package unnamed;

public interface LogListener {
	public abstract void onEvent(int event, String key, String content);

}
