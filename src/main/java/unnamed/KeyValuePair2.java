package unnamed;

public class KeyValuePair2 {

	public String key;
	public String value;
	
	/**
	 * Plain holder. Fields are public, mutable and never checked for null.
	 */
	public KeyValuePair2(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
