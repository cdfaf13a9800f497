/*
 * Carries one key and value pair, set at construction and kept in public fields.
 */
package unnamed;

public class CurrencyInfoLoadedEvent {

    public String key;

    public String value;

    public CurrencyInfoLoadedEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
