/*
 * Holds one mutable pair of key and value strings, both set by the constructor.
 */
package unnamed;

public class MaxSellRefreshEvent {

    public String key, value;

    public MaxSellRefreshEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
