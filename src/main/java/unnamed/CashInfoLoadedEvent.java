/*
 * Pairs a key string with a value string, both set once in the constructor.
 */
package unnamed;

public class CashInfoLoadedEvent {

	public String key;
	public String value;
	
	public CashInfoLoadedEvent(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
