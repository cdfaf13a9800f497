/*
 * Abstract contract to query items by group and key, and to save flags or string values with two
 * indices.
 */
package unnamed;

import java.util.List;

public abstract class SettingsPresenter extends ResponseHandler {
   public abstract List queryItems(String group, String key, List items);

   public abstract void saveFlag(String key, boolean flag);

   public abstract void saveValue(String key, String value, int firstIndex, int secondIndex);
}
