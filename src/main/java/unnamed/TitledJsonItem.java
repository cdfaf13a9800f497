/*
 * Holds a fixed title as a BaseItem whose value lookup always returns null and whose JSON form is
 * always a new, empty object.
 */
package unnamed;

import org.json.JSONObject;

public class TitledJsonItem extends BaseItem {

    public final String title;

    public TitledJsonItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String findValue(String argKey) {
        return null;
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
