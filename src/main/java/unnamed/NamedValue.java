/*
 * BaseModel subclass holding a public string key and string value.
 */
package unnamed;

public class NamedValue extends BaseModel {
    public String key;
    public String value;

    public NamedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
