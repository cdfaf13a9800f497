package unnamed;

import org.json.JSONObject;

/**
 * A titled item that answers a value by key and gives itself as JSON (TitledJsonItem is one).
 */
public abstract class BaseItem {
    public abstract String getTitle();

    public abstract String findValue(String argKey);

    public abstract JSONObject toJson();
}
