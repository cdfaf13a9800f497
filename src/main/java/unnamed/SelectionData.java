/*
 * Serializable holder for a selected code, with a fixed default of "00".
 */
package unnamed;

public class SelectionData extends SerializableBase {
    public String code;
    public String defaultCode = "00";

    public void setCode(String code) {
        this.code = code;
    }

}
